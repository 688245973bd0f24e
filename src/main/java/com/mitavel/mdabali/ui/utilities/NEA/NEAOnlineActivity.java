/*
 * Runs an NEA bill payment in three server calls, each a JSON request built by customerRequest and
 * packed by encode: the counter list on start, the due bills on Proceed, and the payment after the
 * PIN. setSelectedText and loadTransactionHistoryData are public entry points that fill the form
 * from a chosen counter or a saved customer. Ticking bills calls passNEAAmount, which keeps a
 * running total in amount. Any edit to the three form fields clears the listed bills and zeroes
 * that total, so a payment always covers bills fetched for the form as it now stands.
 */
package com.mitavel.mdabali.ui.utilities.NEA;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Adapter.NEAOnlineBillAdapter;
import com.mitavel.mdabali.Adapter.NeaOnlineCounterAdapter;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.Confirm_Khanepani_Payment_Model;
import com.mitavel.mdabali.Pojo.Receive.NeaOnlineBill;
import com.mitavel.mdabali.Pojo.Receive.OnlineCounterList;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;
import com.mitavel.mdabali.sqlite.DatabaseAccessHelper;
import com.mitavel.mdabali.ui.utilities.NEA.nea_offline_transaction.NEAOfflineTransactionModel;
import com.mitavel.mdabali.ui.utilities.NEA.nea_offline_transaction.NeaBottomSheetDialogFragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;

/**
 * NEA customer form: counter, SC number and consumer id. A counter chosen from the counter list,
 * or a customer loaded from the saved entries sheet, fills the form. The due bills are looked up;
 * the ticked ones are paid with the account and PIN, and the customer is saved.
 */
public class NEAOnlineActivity extends BaseActivity implements NEAOnlineBillAdapter.NEAPassAmount, PinDialogFragment.PinDialogCallback {

    static final String URL = "https://coop-banking.example/mobilebanking/api/v2/";

    EditText mCounterEdt, mScNoEdt, mConsumerIdEdt;
    TextView mAmountTv;
    ListView mBillsLv;
    NeaBottomSheetDialogFragment neaBottomSheetDialogFragment;
    /**
     * officeCode is set only from a chosen counter or saved customer, never by typing. gatewayId
     * is taken from the last bill lookup and sent back with the payment.
     */
    String officeCode, gatewayId, imei;
    /**
     * Sum of the ticked bills' payable amounts; BigDecimal keeps sums like 0.10 + 0.20 exact at
     * 0.30.
     */
    BigDecimal amount = BigDecimal.ZERO;
    RegisterReturn registerReturn;
    TransparentProgressDialog mProgressDialog;
    DatabaseAccessHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nea_online);
        LinearLayout backBtn = findViewById(R.id.nea_online_back_btn);
        mCounterEdt = findViewById(R.id.nea_online_counter_edt);
        mScNoEdt = findViewById(R.id.nea_online_sc_no_edt);
        mConsumerIdEdt = findViewById(R.id.nea_online_consumer_id_edt);
        Button savedBtn = findViewById(R.id.nea_online_saved_btn);
        mAmountTv = findViewById(R.id.nea_online_amount_tv);
        mBillsLv = findViewById(R.id.nea_online_bills_lv);
        RecyclerView counterRv = findViewById(R.id.nea_online_counter_rv);
        counterRv.setLayoutManager(new LinearLayoutManager(this));
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        mProgressDialog = new TransparentProgressDialog(this);
        db = new DatabaseAccessHelper(this);

        // One watcher covers all three fields: any change, typed or set by code, drops the bill
        // list and resets amount through showBills(null).
        TextWatcher resetBills = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showBills(null);
            }
        };
        mCounterEdt.addTextChangedListener(resetBills);
        mScNoEdt.addTextChangedListener(resetBills);
        mConsumerIdEdt.addTextChangedListener(resetBills);
        backBtn.setOnClickListener(v -> onBackPressed());
        savedBtn.setOnClickListener(v -> {
            neaBottomSheetDialogFragment = new NeaBottomSheetDialogFragment();
            neaBottomSheetDialogFragment.show(getSupportFragmentManager(), neaBottomSheetDialogFragment.getTag());
        });
        findViewById(R.id.nea_online_proceed_btn).setOnClickListener(v -> getBills());
        // The PIN dialog opens only when amount is above zero, that is, when at least one bill is
        // ticked.
        findViewById(R.id.nea_online_pay_btn).setOnClickListener(v -> {
            if (amount.signum() <= 0) {
                new CustomToastNew(this).showErrorToast("Please select the bills to pay");
            } else {
                new PinDialogFragment(this).show(getSupportFragmentManager(), "nea_payment");
            }
        });
        // The counter list is fetched once, at start, and the search box gets its filter only
        // after the list arrives.
        getCounters(counterRv, findViewById(R.id.nea_online_counter_search_edt));
    }

    /** The requesting customer, and the NEA customer of the form. */
    private JSONObject customerRequest() throws JSONException {
        // Shared base of all three requests. The payment adds its own fields onto it, so counter,
        // office code, SC number and consumer id always reflect the form at the time of the call.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
        jsonObject.put("req_mobile", registerReturn.getMobile());
        jsonObject.put("service", "NEAOL");
        jsonObject.put("counter", mCounterEdt.getText().toString());
        jsonObject.put("office_code", officeCode);
        jsonObject.put("sc_no", mScNoEdt.getText().toString());
        jsonObject.put("consumer_id", mConsumerIdEdt.getText().toString());
        return jsonObject;
    }

    /**
     * Every request body goes through this one packing, so the three calls stay consistent. A
     * JSONException while building a body stops that call after printing a stack trace.
     */
    private static String encode(JSONObject jsonObject) {
        return AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
    }

    /** Fills the searchable counter list; the search box filters it by name. */
    private void getCounters(RecyclerView counterRv, EditText searchEdt) {
        String payload;
        try {
            payload = encode(customerRequest());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RestClient.getClient().getNeaOnlineCounters(URL + "getNeaCounters", payload).enqueue(new Callback<OnlineCounterList>() {
            @Override
            public void onResponse(Response<OnlineCounterList> response) {
                OnlineCounterList body = response.body();
                // A missing body and any status other than the exact string "success" are reported
                // the same way and leave the counter list empty.
                if (body == null || !"success".equals(body.getStatus())) {
                    new CustomToastNew(NEAOnlineActivity.this).showInfoToast(body == null ? "Server/Network Issue" : body.getMessage());
                    return;
                }
                NeaOnlineCounterAdapter adapter = new NeaOnlineCounterAdapter(NEAOnlineActivity.this, body.getCounterlist());
                counterRv.setAdapter(adapter);
                // The watcher captures this adapter, and each keystroke passes the whole search
                // text to the adapter's filter.
                searchEdt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        adapter.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }

            @Override
            public void onFailure(Throwable t) {
                new CustomToastNew(NEAOnlineActivity.this).showInfoToast("Server/Network Issue");
            }
        });
    }

    /** Looks up the customer's due bills and lists them, none ticked. */
    private void getBills() {
        // All three fields must be non-empty; officeCode is not checked here.
        if (mCounterEdt.getText().length() < 1 || mScNoEdt.getText().length() < 1 || mConsumerIdEdt.getText().length() < 1) {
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
        // The progress dialog is dismissed in both callbacks, so every path that shows it also
        // closes it.
        mProgressDialog.show();
        RestClient.getClient().getNeaOnlineBill(URL + "getUserDetailsForPayment", payload).enqueue(new Callback<NeaOnlineBill>() {
            @Override
            public void onResponse(Response<NeaOnlineBill> response) {
                mProgressDialog.dismiss();
                NeaOnlineBill body = response.body();
                if (body == null || !"success".equals(body.getStatus())) {
                    new CustomToastNew(NEAOnlineActivity.this).showInfoToast(body == null ? "Server/Network Issue" : body.getMessage());
                    return;
                }
                // gatewayId is kept before the bills are shown; the payment later sends this id as
                // gateway_id.
                gatewayId = body.getGateway_id();
                // A reply with no bills object is treated like an empty due list.
                List<NeaOnlineBill.bills.due_bills> dueBills = body.getBills() == null ? null : body.getBills().getDue_bills();
                showBills(dueBills);
                // When nothing is due, the list is cleared and the server's message is shown
                // instead.
                if (dueBills == null || dueBills.isEmpty()) {
                    new CustomToastNew(NEAOnlineActivity.this).showInfoToast(body.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(NEAOnlineActivity.this).showInfoToast("Server/Network Issue");
            }
        });
    }

    private void showBills(List<NeaOnlineBill.bills.due_bills> bills) {
        // Every new list starts with nothing ticked, so the total restarts at zero; a null list
        // removes the adapter and empties the view.
        amount = BigDecimal.ZERO;
        // setScale(2) without a rounding mode only pads, so zero shows as 0.00.
        mAmountTv.setText(amount.setScale(2).toPlainString());
        mBillsLv.setAdapter(bills == null ? null : new NEAOnlineBillAdapter(this, bills, this));
    }

    @Override
    public void passNEAAmount(String payableAmount, boolean isChecked) {
        // Ticking adds and unticking subtracts the same amount. Starting at 0, ticking 1200.50 and
        // then 300 gives 1500.50; unticking 1200.50 then gives 300.00. A non-numeric payableAmount
        // throws NumberFormatException, and one with more than two decimals makes setScale(2)
        // throw ArithmeticException.
        BigDecimal bill = new BigDecimal(payableAmount);
        amount = isChecked ? amount.add(bill) : amount.subtract(bill);
        mAmountTv.setText(amount.setScale(2).toPlainString());
    }

    @Override
    public void onPinEntered(String pin, String accessCode, String extra) {
        // Both the PIN and the chosen account code are required before the request is built.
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
            jsonObject.put("beneficiary", mConsumerIdEdt.getText().toString());
            // The plain string keeps the scale of the ticked amounts, so "1500.5" is sent as
            // "1500.5" while the label shows 1500.50.
            jsonObject.put("amount", amount.toPlainString());
            jsonObject.put("gateway_id", gatewayId);
            payload = encode(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The customer is captured before the call, so edits made while it is in flight do not
        // change what gets saved.
        NEAOfflineTransactionModel customer = new NEAOfflineTransactionModel(mCounterEdt.getText().toString(),
                mConsumerIdEdt.getText().toString(), mScNoEdt.getText().toString(), officeCode);
        mProgressDialog.show();
        RestClient.getClient().confirmbKhapaniPayment(URL + "confirmUtilityPayment", payload).enqueue(new Callback<Confirm_Khanepani_Payment_Model>() {
            @Override
            public void onResponse(Response<Confirm_Khanepani_Payment_Model> response) {
                mProgressDialog.dismiss();
                Confirm_Khanepani_Payment_Model body = response.body();
                if (body == null || !"success".equals(body.getStatus())) {
                    new CustomToastNew(NEAOnlineActivity.this).showInfoToast(body == null ? "Server/Network Issue" : body.getMessage());
                    return;
                }
                // Only a successful payment saves the customer locally.
                db.insertneatransaction(customer);
                // Clearing the bills zeroes amount, so the Pay button refuses a second payment
                // until the bills are fetched again.
                showBills(null);
                new AlertDialog.Builder(NEAOnlineActivity.this)
                        .setMessage(body.getMessage())
                        .setPositiveButton("Okay", (dialog, id) -> dialog.dismiss())
                        .show();
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(NEAOnlineActivity.this).showInfoToast("Server/Network Issue");
            }
        });
    }

    /**
     * Fills the counter from a chosen counter and keeps its office code; the setText also clears
     * the bill list through the watcher.
     */
    public void setSelectedText(OnlineCounterList.counterlist counter) {
        mCounterEdt.setText(counter.getName());
        officeCode = counter.getOffice_code();
    }

    /**
     * Fills the form from a saved customer, and each setText clears the bill list. The sheet field
     * must already hold the open sheet, which only the saved button creates.
     */
    public void loadTransactionHistoryData(NEAOfflineTransactionModel item) {
        mCounterEdt.setText(item.getCounter());
        mScNoEdt.setText(item.getSc_no());
        mConsumerIdEdt.setText(item.getConsumer_id());
        officeCode = item.getOffice_code();
        neaBottomSheetDialogFragment.dismiss();
    }
}
