/*
 * Runs a fund transfer: the user picks a source account, a payment type, an amount and remarks,
 * and Proceed validates the form and asks the server for a service charge. A good quote opens a
 * BaseConfirmationDialog, whose confirm() callback opens a PinOnlyFragment, and the PIN triggers
 * the transaction request. On success the result is kept, transactionProcessed is set and
 * WePayWebViewActivity opens; on the next resume the flag makes this screen query the status and
 * show a success dialog. Each request body is a JSONObject encoded by AppFunction.encodeToJWT,
 * passed through base64EncodeNtimes with a count of 3, and sent with Retrofit's enqueue.
 */
package com.mitavel.mdabali.Activities.wepay;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.wepay.serviceCharge.WePayServiceChargeResponse;
import com.mitavel.mdabali.Activities.wepay.statusCheck.WePayStatusResponse;
import com.mitavel.mdabali.Activities.wepay.webView.WePayWebViewActivity;
import com.mitavel.mdabali.Activities.wepay.wepayTransactionResponse.WepayTransactionData;
import com.mitavel.mdabali.Activities.wepay.wepayTransactionResponse.WepayTransactionResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.ConfirmationDialog.BaseConfirmationDialog;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.Slip.BaseSlipActivity;
import com.mitavel.mdabali.Utils.Slip.Model.BaseSlipModel;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.ActivityWepayBinding;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.AccountNumberDialog;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * Each dialog is built with this activity, so its callback lands here: the PIN dialog calls
 * onPinEntered, the account dialog calls passData, and the confirmation dialog calls confirm.
 */
public class WepayActivity extends BaseActivity implements PinOnlyFragment.PinDialogCallback, AccountNumberDialog.AccountNumberCallback, BaseConfirmationDialog.OkayBtnInterface {


    private ActivityWepayBinding binding;
    /**
     * Read once in onCreate from getImsiSIM1 and sent under the "IMEI" key in all three requests.
     */
    private String imei;
    private TransparentProgressDialog mProgressDialog;
    /**
     * payment_type is the code sent as "paymentType" ("M" or "E"), and payment_type_full is the
     * label shown in the confirmation. Only the spinner listener assigns them.
     */
    String payment_type, payment_type_full;
    /**
     * Set by fetchServiceCharge and read by showConfirmationDialog for the service-charge row.
     */
    WePayServiceChargeResponse wePayServiceChargeResponse;
    /**
     * Set by checkStatus before showSuccessDialog, which reads every field it shows from here.
     */
    WePayStatusResponse wePayStatusResponse;
    RegisterReturn registerReturn;
    BaseConfirmationDialog baseConfirmationDialog;
    /**
     * Set to true after a successful transaction request, and nothing in this class sets it back,
     * so every later onResume of this instance calls checkStatus. Restarting through the success
     * dialog gives a fresh instance where it is false again.
     */
    boolean transactionProcessed = false;
    /**
     * Kept from the transaction response because checkStatus needs its merchant transaction id.
     */
    WepayTransactionData wepayTransactionData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWepayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        String details = GlobalState.singleton.getPREFS_VALID_USER_INFO();
        Gson gson = new Gson();
        // The stored user info is parsed here only to fill the holder name. Each request parses it
        // again for the mobile number.
        registerReturn = gson.fromJson(details, RegisterReturn.class);
        mProgressDialog = new TransparentProgressDialog(WepayActivity.this);
        binding.backBtn.setOnClickListener(view -> {
            onBackPressed();
        });
        binding.proceedBtn.setOnClickListener(view -> {
            if (dataValidated()) {
                fetchServiceCharge();
            }
        });
        // For example, a stored username "rAM bahadur" is shown as "Ram Bahadur".
        binding.acNameEdt.setText(capitalize(registerReturn.getUsername()));
        // The number chosen in the dialog arrives through passData.
        binding.accountNumEdt.setOnClickListener(view -> new AccountNumberDialog(WepayActivity.this).show(getSupportFragmentManager(), "we_pay"));

        // The order of this list must match the positions in the listener below: position 0 gives
        // "M" and position 1 gives "E".
        List<String> list = new ArrayList<>();
        list.add("Mobile Banking");
        list.add("eBanking");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_layout, list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
        binding.paymentTypeSpinner.setAdapter(dataAdapter);
        binding.paymentTypeSpinner.setSelected(true);
        binding.paymentTypeSpinner.setSelection(0);
        binding.paymentTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // Any other position leaves both values unchanged.
                if (i == 0) {
                    payment_type = "M";
                    payment_type_full = "Mobile Banking";
                } else if (i == 1) {
                    payment_type = "E";
                    payment_type_full = "eBanking";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Sends the amount for a service-charge quote. It only moves on to the confirmation dialog
     * when the body's data code is 0.
     */
    private void fetchServiceCharge() {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            // The amount is sent as trimmed text, not as a parsed number.
            jsonObject.put("amount", binding.amountEdt.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jwtEncodedPayload = AppFunction.encodeToJWT(jsonObject);
        // The encoded JWT string is what the endpoint receives, not the raw JSON.
        String jwtEncodeConfigPayload = AppFunction.base64EncodeNtimes(jwtEncodedPayload, 3);

        Call<WePayServiceChargeResponse> call = RestClient.getClient().fetchServiceChargeWePay("https://coop.example/mobilebanking/wepay/api/v1/ay123opZ2V0U2VydmljZUNoYXJnZQ==", jwtEncodeConfigPayload);
        call.enqueue(new Callback<WePayServiceChargeResponse>() {
            @Override
            public void onResponse(Response<WePayServiceChargeResponse> response) {
                if (response.body() != null) {
                    mProgressDialog.dismiss();
                    // A nonzero code means the server refused, and only the first entry of its
                    // errors list is shown.
                    if (response.body().getData().getCode() == 0) {
                        wePayServiceChargeResponse = response.body();
                        showConfirmationDialog();
                    } else {
                        new CustomToastNew(WepayActivity.this).showErrorToast(response.body().getData().getErrors().get(0).getErrorMessage());
                    }
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(WepayActivity.this).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(WepayActivity.this).showErrorToast("Server/Network Issue");
            }
        });

    }

    /**
     * Builds the rows the user confirms before the PIN is asked for. It reads the service charge
     * stored by fetchServiceCharge, so it must run after that call succeeds.
     */
    private void showConfirmationDialog() {
        ArrayList<BaseSlipModel> baseSlipModels = new ArrayList<>();
        baseSlipModels.add(new BaseSlipModel(getString(R.string.source_account_number), binding.accountNumEdt.getText().toString().trim()));
        baseSlipModels.add(new BaseSlipModel(getString(R.string.payment_type), payment_type_full));
        baseSlipModels.add(new BaseSlipModel(getString(R.string.account_holders_name), binding.acNameEdt.getText().toString().trim()));
        // dataValidated has already rejected an empty amount. For example, "1500" shows as
        // "1,500.00", and Math.abs shows "-20" as "20.00".
        baseSlipModels.add(new BaseSlipModel(getString(R.string.transaction_amount_rs), formatDecimal(Math.abs(Double.parseDouble(binding.amountEdt.getText().toString())))));
        baseSlipModels.add(new BaseSlipModel(getString(R.string.service_charge_rs), formatDecimal(Math.abs(Double.parseDouble(wePayServiceChargeResponse.getData().getData().getServiceCharge())))));
        baseConfirmationDialog = new BaseConfirmationDialog(WepayActivity.this, baseSlipModels);
        baseConfirmationDialog.show(getSupportFragmentManager(), baseConfirmationDialog.getTag());
    }

    @Override
    public void confirm() {
        showPinDialog();
    }

    private void showPinDialog() {
        new PinOnlyFragment(WepayActivity.this).show(WepayActivity.this.getSupportFragmentManager(), "we_pay");
    }

    @Override
    public void onPinEntered(String input) {
        // Only an empty PIN is rejected here. Any other PIN is sent as typed.
        if (input.length() < 1) {
            new CustomToastNew(WepayActivity.this).showErrorToast("Please fill all fields");
        } else {
            processTransaction(input);
        }
    }

    /**
     * Submits the transfer with the entered PIN. Its payload repeats the form fields, so the form
     * must not change between confirmation and this call.
     */
    private void processTransaction(String input) {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("pin", input);
            jsonObject.put("amount", binding.amountEdt.getText().toString().trim());
            jsonObject.put("source_ac", binding.accountNumEdt.getText().toString().trim());
            jsonObject.put("source_name", binding.acNameEdt.getText().toString().trim());
            jsonObject.put("paymentType", payment_type);
            jsonObject.put("remarks", binding.remarksEdt.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jwtEncodedPayload = AppFunction.encodeToJWT(jsonObject);
        String jwtEncodeConfigPayload = AppFunction.base64EncodeNtimes(jwtEncodedPayload, 3);

        Call<WepayTransactionResponse> call = RestClient.getClient().wePayTransaction("https://coop.example/mobilebanking/wepay/api/v1/ay123opcHJvY2Vzc1dlcGF5VHJhbnNhY3Rpb24=", jwtEncodeConfigPayload);
        call.enqueue(new Callback<WepayTransactionResponse>() {
            @Override
            public void onResponse(Response<WepayTransactionResponse> response) {
                // The progress dialog is dismissed before branching, so every response outcome
                // clears it.
                mProgressDialog.dismiss();
                if (response.body() == null) {
                    new CustomToastNew(WepayActivity.this).showErrorToast("Server/Network Issue");
                } else if (response.body().getStatus().equalsIgnoreCase("success")) {
                    wepayTransactionData = response.body().getData();
                    // The flag is set before the web view starts, so that returning to this
                    // activity triggers checkStatus in onResume.
                    transactionProcessed = true;
                    // The transaction data is handed over as a JSON string under the "we_pay_data"
                    // extra.
                    startActivity(new Intent(WepayActivity.this, WePayWebViewActivity.class).putExtra("we_pay_data", new Gson().toJson(response.body().getData())));
                } else {
                    new CustomToastNew(WepayActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                new CustomToastNew(WepayActivity.this).showErrorToast("Server/Network Issue");
                mProgressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume, on every resume once a transaction has gone through,
        // including the first one after the web view closes.
        if (transactionProcessed) {
            checkStatus();
        }
        super.onResume();
    }

    /**
     * Asks the server for the outcome of the transaction kept in wepayTransactionData. Only status
     * "success" together with data code 0 leads to the success dialog.
     */
    private void checkStatus() {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            // substring(6) drops the first six characters of the merchant transaction id, and the
            // rest is base64-decoded as UTF-8. If decoding fails, base64Decode returns null, and
            // org.json's put with a null value removes the key instead of adding it.
            jsonObject.put("originating_unique_id", base64Decode(wepayTransactionData.getMerchantTxId().substring(6)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jwtEncodedPayload = AppFunction.encodeToJWT(jsonObject);
        String jwtEncodeConfigPayload = AppFunction.base64EncodeNtimes(jwtEncodedPayload, 3);

        Call<WePayStatusResponse> call = RestClient.getClient().checkWePayStatus("https://coop.example/mobilebanking/wepay/api/v1/ay123opQ2hlY2tUcmFuc2FjdGlvblN0YXR1cw==", jwtEncodeConfigPayload);
        call.enqueue(new Callback<WePayStatusResponse>() {
            @Override
            public void onResponse(Response<WePayStatusResponse> response) {
                if (response.body() != null) {
                    // Logs the whole status response as JSON under the "wepay_res" tag.
                    Log.d("wepay_res", new Gson().toJson(response.body()));
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        if (response.body().getData().getCode() == 0) {
                            wePayStatusResponse = response.body();
                            mProgressDialog.dismiss();
                            showSuccessDialog();
                        } else {
                            // A "success" status with a nonzero code shows the server's own
                            // message instead of the fixed "Transaction failed" text.
                            new CustomToastNew(WepayActivity.this).showErrorToast(response.body().getData().getMessage());
                            mProgressDialog.dismiss();
                        }
                    } else {
                        new CustomToastNew(WepayActivity.this).showErrorToast("Transaction failed");
                        mProgressDialog.dismiss();
                    }
                } else {
                    new CustomToastNew(WepayActivity.this).showErrorToast("Server/Network Issue");
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                new CustomToastNew(WepayActivity.this).showErrorToast("Server/Network Issue");
                mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Shows the result from wePayStatusResponse in a custom dialog. From there the user either
     * restarts this screen or opens the receipt.
     */
    private void showSuccessDialog() {
        Dialog dialog = new Dialog(WepayActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.we_pay_success_dialog);
        // Not cancelable, so the back key and outside taps leave it open, and only close, skip or
        // view slip dismiss it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // The transparent window background lets the layout's own shape show, and the window is
        // stretched to full width.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView close = dialog.findViewById(R.id.close_btn);
        TextView skip = dialog.findViewById(R.id.skip);
        TextView bankName = dialog.findViewById(R.id.bank_name);
        TextView amount = dialog.findViewById(R.id.amount);
        TextView date = dialog.findViewById(R.id.date);
        TextView serviceCharge = dialog.findViewById(R.id.service_charge);
        TextView remarks = dialog.findViewById(R.id.remarks);
        TextView viewSlip = dialog.findViewById(R.id.view_slip);

        bankName.setText(wePayStatusResponse.getData().getData().getBankName());
        date.setText(wePayStatusResponse.getData().getData().getTxnDate());
        remarks.setText(wePayStatusResponse.getData().getData().getRemark());
        // The amount text is parsed and reformatted, for example "2500.5" becomes "2,500.50".
        amount.setText(formatDecimal(Math.abs(Double.parseDouble(wePayStatusResponse.getData().getData().getAmount()))));

        // Finishing and restarting with the same intent gives a fresh instance with an empty form
        // and transactionProcessed false.
        skip.setOnClickListener(view -> {
            dialog.dismiss();
            finish();
            startActivity(getIntent());
        });
        close.setOnClickListener(view -> {
            dialog.dismiss();
            finish();
            startActivity(getIntent());
        });
        // Builds four receipt rows from the status data and passes them to BaseSlipActivity as a
        // Gson-serialized list under "array_list".
        viewSlip.setOnClickListener(view -> {
            List<BaseSlipModel> baseSlipModels = new ArrayList<>();
            baseSlipModels.add(new BaseSlipModel(getString(R.string.bank_name), wePayStatusResponse.getData().getData().getBankName()));
            baseSlipModels.add(new BaseSlipModel(getString(R.string.transaction_amount_rs), formatDecimal(Math.abs(Double.parseDouble(wePayStatusResponse.getData().getData().getAmount())))));
            baseSlipModels.add(new BaseSlipModel(getString(R.string.remarks), wePayStatusResponse.getData().getData().getRemark()));
            baseSlipModels.add(new BaseSlipModel(getString(R.string.transaction_date), wePayStatusResponse.getData().getData().getTxnDate()));

            startActivity(new Intent(this, BaseSlipActivity.class)
                    .putExtra("toolbar_title", getString(R.string.bank_to_cooperative_fund_transfer))
                    .putExtra("slip_title_text", getString(R.string.bank_to_cooperative_payment_receipt))
                    .putExtra("array_list", new Gson().toJson(baseSlipModels))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            // Finishing here keeps the back key from returning to this completed transfer.
            this.finish();
        });
        dialog.show();
    }

    /**
     * Checks every field without returning early, so each invalid field shows its error at the
     * same time. It returns false if any check failed.
     */
    private boolean dataValidated() {
        boolean allDataValidated = true;
        if (TextUtils.isEmpty(binding.accountNumEdt.getText().toString())) {
            binding.accountNumEdt.setError("This field is required");
            allDataValidated = false;
        }
        if (TextUtils.isEmpty(binding.acNameEdt.getText().toString())) {
            binding.acNameEdt.setError("This field is required");
            allDataValidated = false;
        }
        if (TextUtils.isEmpty(binding.amountEdt.getText().toString())) {
            binding.amountEdt.setError("This field is required");
            allDataValidated = false;
        } else if (binding.amountEdt.getText().toString().equals("0.00") || binding.amountEdt.getText().toString().equals("0")) {
            binding.amountEdt.setError(getResources().getString(R.string.amount_error));
            allDataValidated = false;
        }
        if (TextUtils.isEmpty(binding.remarksEdt.getText().toString())) {
            binding.remarksEdt.setError("This field is required");
            allDataValidated = false;
        }
        return allDataValidated;
    }

    @Override
    public void passData(String account, String name) {
        binding.accountNumEdt.setText(account);
    }

    /**
     * java.text.DecimalFormat uses only the last grouping interval of a pattern, here three
     * digits, so 1234567.5 gives "1,234,567.50". It always shows two decimals, with half-even
     * rounding.
     */
    public String formatDecimal(double number) {
        DecimalFormat decimalFormat = new DecimalFormat("#,##,##,##,##,##0.00");
        return decimalFormat.format(number);
    }

    /**
     * Decodes standard base64 and reads the bytes as UTF-8. Any exception, such as bad base64
     * input, is logged and returns null instead of being thrown.
     */
    public String base64Decode(String stringToConvert) {
        try {
            byte[] data = Base64.decode(stringToConvert, Base64.DEFAULT);
            return new String(data, "UTF-8");
        } catch (Exception e) {
            Log.d("Error==>", e.toString());
            return null;
        }
    }

    /**
     * Upper-cases the first letter of each run of ASCII letters and lower-cases the rest of the
     * run, leaving other characters as they are. For example, "o'NEIL smith" becomes "O'Neil
     * Smith".
     */
    private String capitalize(String str) {
        StringBuffer s = new StringBuffer();
        Matcher m = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(str);
        while (m.find())
            m.appendReplacement(s, m.group(1).toUpperCase() + m.group(2).toLowerCase());
        return m.appendTail(s).toString();
    }
}
