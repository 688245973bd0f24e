/*
 * Runs a Khanepani bill payment in three server calls built by customerRequest and packed by
 * encode: the counter list at start, the bill on Proceed, and the payment after the PIN. The
 * counter field opens a picker over the fetched counters that sets counterId and provider, and
 * loadTransactionHistoryData sets the same two from a saved customer. getBill records in
 * billCustomer which counter, provider and code it was asked for, and the Pay button compares that
 * with the form, so a bill is paid only for the customer it was fetched for. The payment always
 * covers the whole total dues of that bill; there is no partial amount.
 */
package com.mitavel.mdabali.ui.utilities.khanepani;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.Confirm_Khanepani_Payment_Model;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;
import com.mitavel.mdabali.sqlite.DatabaseAccessHelper;
import com.mitavel.mdabali.ui.utilities.khanepani.khanepani_offline_transaction.KhanepaniBottomSheetDialogFragment;
import com.mitavel.mdabali.ui.utilities.khanepani.khanepani_offline_transaction.KhanepaniOfflineTransactionModel;
import com.mitavel.mdabali.ui.utilities.khanepani.model.Khanepani_Bill_model;
import com.mitavel.mdabali.ui.utilities.khanepani.model.Khanepani_counter_model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import retrofit.Callback;
import retrofit.Response;

/**
 * Khanepani customer form: counter and customer code. A customer loaded from the saved entries
 * sheet fills the form. The bill is looked up, its dues are paid with the account and PIN, and the
 * customer is saved.
 */
public class KhanepaniActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback {

    static final String URL = "https://coop-banking.example/mobilebanking/api/v2/";

    EditText mCounterEdt, mCustomerCodeEdt;
    TextView mBillTv;
    KhanepaniBottomSheetDialogFragment khanepaniBottomSheetDialogFragment;
    /**
     * Null until the counter list arrives; the counter picker does nothing before then.
     */
    List<Khanepani_counter_model.Data> counters;
    /**
     * counterId and provider are set only by the picker or a saved customer, never by typing.
     */
    String counterId, provider, imei;
    /**
     * The last successful bill lookup; it is cleared when a new lookup starts and after a payment
     * succeeds.
     */
    Khanepani_Bill_model bill;
    /**
     * The value of formCustomer at the time of the last lookup, compared with the form before
     * paying.
     */
    String billCustomer;
    RegisterReturn registerReturn;
    TransparentProgressDialog mProgressDialog;
    DatabaseAccessHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khanepani);
        LinearLayout backBtn = findViewById(R.id.khanepani_back_btn);
        mCounterEdt = findViewById(R.id.khanepani_counter_edt);
        mCustomerCodeEdt = findViewById(R.id.khanepani_customer_code_edt);
        Button savedBtn = findViewById(R.id.khanepani_saved_btn);
        mBillTv = findViewById(R.id.khanepani_bill_tv);
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        mProgressDialog = new TransparentProgressDialog(this);
        db = new DatabaseAccessHelper(this);

        backBtn.setOnClickListener(v -> onBackPressed());
        savedBtn.setOnClickListener(v -> {
            khanepaniBottomSheetDialogFragment = new KhanepaniBottomSheetDialogFragment();
            khanepaniBottomSheetDialogFragment.show(getSupportFragmentManager(), khanepaniBottomSheetDialogFragment.getTag());
        });
        // Counter ids come only from this picker or a saved customer; the counter field's text
        // itself is never sent.
        mCounterEdt.setOnClickListener(v -> showCounterDialog());
        findViewById(R.id.khanepani_proceed_btn).setOnClickListener(v -> getBill());
        findViewById(R.id.khanepani_pay_btn).setOnClickListener(v -> {
            // Worked case: a bill fetched for "5|P|123" is refused once the code becomes 124,
            // because formCustomer now gives "5|P|124". A lookup still in flight, or one that
            // failed, leaves bill null and is refused too.
            if (bill == null || !formCustomer().equals(billCustomer)) {
                new CustomToastNew(this).showErrorToast("Please get the bill first");
            } else {
                new PinDialogFragment(this).show(getSupportFragmentManager(), "khanepani_payment");
            }
        });
        getCounters();
    }

    /** The requesting customer, and the Khanepani customer of the form. */
    private JSONObject customerRequest() throws JSONException {
        // Shared base of all three requests; counterId is still null when the counter list is
        // fetched at start.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
        jsonObject.put("req_mobile", registerReturn.getMobile());
        jsonObject.put("service", "KHP");
        jsonObject.put("counter", counterId);
        jsonObject.put("customer_code", mCustomerCodeEdt.getText().toString());
        return jsonObject;
    }

    /** The counter, provider and customer code currently in the form. */
    private String formCustomer() {
        // Joins the three parts with "|" so the check is a single string comparison. counterId is
        // part of it, but the counter field's text is not.
        return counterId + "|" + provider + "|" + mCustomerCodeEdt.getText().toString();
    }

    private static String encode(JSONObject jsonObject) {
        return AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
    }

    private void getCounters() {
        String payload;
        try {
            payload = encode(customerRequest());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The counter list is fetched once, in onCreate; a failure leaves counters null and the
        // picker silent.
        RestClient.getClient().getKhanepaniCounters(URL + "getKhanepaniCounters", payload).enqueue(new Callback<Khanepani_counter_model>() {
            @Override
            public void onResponse(Response<Khanepani_counter_model> response) {
                Khanepani_counter_model body = response.body();
                if (body == null || !"success".equals(body.getStatus())) {
                    new CustomToastNew(KhanepaniActivity.this).showInfoToast(body == null ? "Server/Network Issue" : body.getMessage());
                    return;
                }
                counters = body.getData();
            }

            @Override
            public void onFailure(Throwable t) {
                new CustomToastNew(KhanepaniActivity.this).showInfoToast("Server/Network Issue");
            }
        });
    }

    private void showCounterDialog() {
        if (counters == null) {
            return;
        }
        // Names are copied in list order, so the picked index which also selects the matching
        // counter entry below.
        String[] names = new String[counters.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = counters.get(i).getName();
        }
        new AlertDialog.Builder(this)
                .setTitle("Select Counter")
                .setItems(names, (dialog, which) -> {
                    mCounterEdt.setText(names[which]);
                    counterId = counters.get(which).getValue();
                    provider = counters.get(which).getProvider();
                })
                .show();
    }

    /** Looks up the customer's bill: name, total dues, service charge and the statements. */
    private void getBill() {
        if (mCounterEdt.getText().length() < 1 || mCustomerCodeEdt.getText().length() < 1) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
            return;
        }
        String payload;
        try {
            payload = encode(customerRequest());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Clearing bill and recording billCustomer before the call means a failed or pending
        // lookup never leaves an older bill payable. A reply that arrives after the form changed
        // is still tied to the customer it was asked for.
        bill = null;
        billCustomer = formCustomer();
        mBillTv.setText("");
        mProgressDialog.show();
        RestClient.getClient().getKhanepaniBill(URL + "getUserDetailsForPayment", payload).enqueue(new Callback<Khanepani_Bill_model>() {
            @Override
            public void onResponse(Response<Khanepani_Bill_model> response) {
                mProgressDialog.dismiss();
                Khanepani_Bill_model body = response.body();
                // A missing body, a non-success status or a reply without bills all leave bill
                // null.
                if (body == null || !"success".equals(body.getStatus()) || body.getBills() == null) {
                    new CustomToastNew(KhanepaniActivity.this).showInfoToast(body == null ? "Server/Network Issue" : body.getMessage());
                    return;
                }
                bill = body;
                Khanepani_Bill_model.Bills bills = body.getBills();
                // Example text: the name, then "Total dues: Rs. 850" and "Service charge: Rs. 10",
                // then one line per statement with its date, description and amount.
                StringBuilder text = new StringBuilder(bills.getCustomer_name())
                        .append("\nTotal dues: Rs. ").append(bills.getTotal_dues())
                        .append("\nService charge: Rs. ").append(bills.getService_charge());
                // Statements are optional; without them only the three summary lines show.
                if (bills.getStatements() != null) {
                    for (Khanepani_Bill_model.Bills.Statements statement : bills.getStatements()) {
                        text.append("\n").append(statement.getDate()).append("  ").append(statement.getDesc())
                                .append("  Rs. ").append(statement.getAmt());
                    }
                }
                mBillTv.setText(text);
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(KhanepaniActivity.this).showInfoToast("Server/Network Issue");
            }
        });
    }

    @Override
    public void onPinEntered(String pin, String accessCode, String extra) {
        // Both the PIN and the chosen account code are required.
        if (pin.length() < 1 || accessCode.isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
            return;
        }
        String payload;
        try {
            JSONObject jsonObject = customerRequest();
            jsonObject.put("IMEI", imei);
            jsonObject.put("access_code", accessCode);
            jsonObject.put("pin", pin);
            jsonObject.put("beneficiary", mCustomerCodeEdt.getText().toString());
            // The amount is the whole total dues of the fetched bill, and the gateway id comes
            // from the same reply. Both rely on the Pay button's check that bill is set.
            jsonObject.put("amount", bill.getBills().getTotal_dues());
            jsonObject.put("gateway_id", bill.getGateway_id());
            payload = encode(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The saved customer keeps the counter name, code, counterId, the bill's gateway id and
        // the provider, which is enough for loadTransactionHistoryData to restore the picker
        // choice.
        KhanepaniOfflineTransactionModel customer = new KhanepaniOfflineTransactionModel(mCounterEdt.getText().toString(),
                mCustomerCodeEdt.getText().toString(), counterId, bill.getGateway_id(), provider);
        mProgressDialog.show();
        RestClient.getClient().confirmbKhapaniPayment(URL + "confirmUtilityPayment", payload).enqueue(new Callback<Confirm_Khanepani_Payment_Model>() {
            @Override
            public void onResponse(Response<Confirm_Khanepani_Payment_Model> response) {
                mProgressDialog.dismiss();
                Confirm_Khanepani_Payment_Model body = response.body();
                if (body == null || !"success".equals(body.getStatus())) {
                    new CustomToastNew(KhanepaniActivity.this).showInfoToast(body == null ? "Server/Network Issue" : body.getMessage());
                    return;
                }
                // Only a successful payment saves the customer, and clearing bill then forces a
                // new lookup before paying again.
                db.insertkhanepanitransaction(customer);
                bill = null;
                mBillTv.setText("");
                new AlertDialog.Builder(KhanepaniActivity.this)
                        .setMessage(body.getMessage())
                        .setPositiveButton("Okay", (dialog, id) -> dialog.dismiss())
                        .show();
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(KhanepaniActivity.this).showInfoToast("Server/Network Issue");
            }
        });
    }

    /**
     * Restores counterId and provider along with the text, so a following lookup needs no picker.
     * The sheet field must hold the open sheet, which only the saved button creates.
     */
    public void loadTransactionHistoryData(KhanepaniOfflineTransactionModel model) {
        mCounterEdt.setText(model.getCounter());
        mCustomerCodeEdt.setText(model.getCustomer_code());
        counterId = model.getCounter_id();
        provider = model.getProvider();
        khanepaniBottomSheetDialogFragment.dismiss();
    }
}
