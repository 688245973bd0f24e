/*
 * Lets a signed-in user collect an incoming remittance into one of their own accounts. It does
 * this in three server steps: check the reference, then pay or unlock. On creation it loads the
 * user's accounts into a spinner. Proceed sends the entered reference to the check endpoint, and
 * the stored check response then feeds the detail view and the later pay and unlock requests.
 * Confirm opens a PIN dialog whose callback sends the pay request, while Cancel sends an unlock
 * request built from the same stored check result. Every request body is a JSON object turned into
 * a JWT and then base64-encoded three times, and every callback dismisses the shared progress
 * dialog before showing results or an error toast.
 */
package com.mitavel.mdabali.Activities.CityExpressRemit;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.EsewaReceiveMoneyResponse.RemitReceiveCheckTransactionResponse;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.EsewaReceiveMoneyResponse.RemitReceivePayTxnRespose.RemitReceivePayTxnResponse;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.TransactionUnlockResponse.TransactionUnlockResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.Slip.BaseSlipActivity;
import com.mitavel.mdabali.Utils.Slip.Model.BaseSlipModel;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.ActivityCityExpressReceiveBinding;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Implements the PIN dialog callback so that PinOnlyFragment can hand the typed PIN back through
 * onPinEntered, which is what starts the pay step.
 */
public class CityExpressReceiveActivity extends BaseActivity implements PinOnlyFragment.PinDialogCallback {
    boolean valid = false;

    private ActivityCityExpressReceiveBinding binding;
    /**
     * The provider's path base and its name on the slip. EsewaRemitReceiveActivity runs this flow
     * with its own.
     */
    protected String pathBase = "https://coop-services.example/mobilebanking/cityexpress/api/v1/", providerName = "CITY EXPRESS";
    TelephonyInfo telephonyInfo;
    RegisterReturn registerReturn;
    TransparentProgressDialog mProgressDialog;
    /**
     * imei is filled only when phone-state permission was already granted at creation, so on a
     * first run it stays null for every request built here. district_name and access_code are only
     * ever read or assigned by the dialog and the spinner below.
     */
    String imei, source_ac_no, district_name, district_id, access_code;
    /**
     * These two lists are filled in lockstep from the same server records, so index i in both
     * always refers to the same account, and the spinner position indexes both.
     */
    ArrayList<String> accNumberList = new ArrayList<>();
    ArrayList<String> accessCodeList = new ArrayList<>();
    /**
     * Set only by a successful check. The pay request, the unlock request and the success dialog
     * all read the reference number, payout amount, pay token and request/session ids from it.
     */
    RemitReceiveCheckTransactionResponse remitReceiveCheckTransactionResponse;
    RemitReceivePayTxnResponse remitReceivePayTxnResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCityExpressReceiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mProgressDialog = new TransparentProgressDialog(CityExpressReceiveActivity.this);
        // When the permission is missing it is requested with code 1788, and TelephonyInfo is not
        // read on this run because that happens only in the else branch.
        if (ContextCompat.checkSelfPermission(CityExpressReceiveActivity.this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(CityExpressReceiveActivity.this,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, 1788);
        } else {
            telephonyInfo = TelephonyInfo.getInstance(CityExpressReceiveActivity.this);
            imei = telephonyInfo.getImsiSIM1();
        }
        // The saved user info is parsed once here for the username used in the check request. The
        // request builders below re-parse the same preference for the mobile number.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

        // Runs before the listeners are attached. The spinner fills only later, when the
        // asynchronous account-list callback succeeds.
        fetchSourceAccountList();

        // Initial state: only Proceed is visible. The confirm and cancel buttons appear after a
        // successful check.
        binding.buttonProceed.setVisibility(View.VISIBLE);
        binding.layoutConfirm.setVisibility(View.GONE);

        //onClickListener of back arrow img
        binding.backBtn.setOnClickListener(view -> {
            onBackPressed();
        });

        //onClickListener of proceed btn
        binding.buttonProceed.setOnClickListener(view -> {
            // Proceed and Confirm both require the reference and the remarks fields, even though
            // remarks are only sent with the pay request.
            if (dataValidated()) {
                checkTransaction();
            }
        });


        //onClickListener of confirm btn
        binding.buttonConfirm.setOnClickListener(view -> {
            if (dataValidated()) showPinDialog();
        });

        //onClickListener of cancel btn
        binding.buttonCancel.setOnClickListener(view -> {
            callTransactionUnlockApi();
        });
    }

    /**
     * Releases the checked transaction by echoing back its reference, payout amount, pay token,
     * request id and session id from the stored check response. On success it returns the screen
     * to its initial state, with Proceed shown and the details and confirm area hidden. On a
     * non-success status the screen stays as it is and only the server message is shown.
     */
    private void callTransactionUnlockApi() {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("pin_no", remitReceiveCheckTransactionResponse.getData().getResult().getPayTXNCheckResult().getREFNO());
            jsonObject.put("amount", remitReceiveCheckTransactionResponse.getData().getResult().getPayTXNCheckResult().getPAYOUTAMT());
            jsonObject.put("pay_token_id", remitReceiveCheckTransactionResponse.getData().getResult().getPayTXNCheckResult().getPAYTOKENID());
            jsonObject.put("request_id", remitReceiveCheckTransactionResponse.getData().getRequestId());
            jsonObject.put("session_id", remitReceiveCheckTransactionResponse.getData().getSessionId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same two-stage encoding is applied to every request in this class: the JSON becomes
        // a JWT, and that string is base64-encoded three times before it is sent as the request
        // data.
        String receiveMoneyBody = AppFunction.encodeToJWT(jsonObject);
        String receiveMoneyEncodedData = AppFunction.base64EncodeNtimes(receiveMoneyBody, 3);

        RestClient.getClient().callTransactionUnlockApi(pathBase +
                "ay123opdHJhbnNhY3Rpb25VbmxvY2s="
                ,receiveMoneyEncodedData).enqueue(new Callback<TransactionUnlockResponse>() {
            @Override
            public void onResponse(Response<TransactionUnlockResponse> response) {
                // A null body is treated as a transport problem and gets the generic message.
                // Otherwise the server's status string decides between updating the view and
                // showing its message.
                if(response.body() != null){
                    mProgressDialog.dismiss();
                    if(response.body().getStatus().equals("success")){
                        binding.layoutConfirm.setVisibility(View.GONE);
                        binding.buttonProceed.setVisibility(View.VISIBLE);
                        binding.layoutDetail.setVisibility(View.GONE);
                    }else{
                        new CustomToastNew(CityExpressReceiveActivity.this).showErrorToast(response.body().getMessage());
                    }
                }else{
                    mProgressDialog.dismiss();
                    new CustomToastNew(CityExpressReceiveActivity.this).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(CityExpressReceiveActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Asks for the user's own accounts with mode_option "1". On success it appends each account
     * number and access code to the two parallel lists and then binds the spinner. The lists are
     * appended, not cleared, so this relies on being called once, from onCreate.
     */
    private void fetchSourceAccountList() {
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("mode_option", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String body = AppFunction.encodeToJWT(jsonObject);
        String encodedData = AppFunction.base64EncodeNtimes(body, 3);

        // A full URL is used here rather than pathBase, so a subclass that swaps the provider's
        // path base still fetches accounts from the same place.
        RestClient.getClient().getDepositStatementAccounts("https://coop-services.example/mobilebanking/api/v2/fetchMyAccountList", encodedData).enqueue(new Callback<DepositAccountListModel>() {
            @Override
            public void onResponse(Response<DepositAccountListModel> response) {
                if(response.body() == null){
                    mProgressDialog.dismiss();
                    new CustomToastNew(CityExpressReceiveActivity.this).showErrorToast("Server/Network Issue");
                }else if(response.body().getStatus().equals("success")){
                    mProgressDialog.dismiss();
                    for (DepositAccountListModel.Data data : response.body().getData()) {
                        accNumberList.add(data.getAccountNumber());
                        accessCodeList.add(data.getAccessCode());
                    }
                    setSpinnerData();
                }else{
                    mProgressDialog.dismiss();
                    new CustomToastNew(CityExpressReceiveActivity.this).showErrorToast(response.body().getMessage());
                }

            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(CityExpressReceiveActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }


    /**
     * Binds the spinner to accNumberList and selects the first entry. source_ac_no and access_code
     * stay null until the spinner reports a selection through the listener. With an empty list
     * there is nothing to select and both stay null.
     */
    private void setSpinnerData() {

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item_layout, accNumberList);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
        binding.acNoSpinner.setAdapter(adapter);
        binding.acNoSpinner.setSelected(true);
        binding.acNoSpinner.setSelection(0);
        //onItem selection listener of spinner
        binding.acNoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes both lists. For example, position 2 picks the third account
                // number together with that same account's access code.
                source_ac_no = accNumberList.get(position);
                access_code = accessCodeList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Sends the chosen source account, the username in upper case as the beneficiary name, and the
     * trimmed reference as pin_no. A success response is kept and switches the screen from Proceed
     * to the detail and confirm layout.
     */
    private void checkTransaction() {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("source_ac", source_ac_no);
            jsonObject.put("beneficiary_name", registerReturn.getUsername().toUpperCase());
            jsonObject.put("pin_no", binding.referenceNoEdt.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String receiveMoneyBody = AppFunction.encodeToJWT(jsonObject);
        String receiveMoneyEncodedData = AppFunction.base64EncodeNtimes(receiveMoneyBody, 3);

        RestClient.getClient().remitReceiveCheckTransaction(pathBase +
                "ay123opcGF5VHJhbnNhY3Rpb25DaGVjaw=="
                ,receiveMoneyEncodedData).enqueue(new Callback<RemitReceiveCheckTransactionResponse>() {
            @Override
            public void onResponse(Response<RemitReceiveCheckTransactionResponse> response) {

                if(response.body() != null){
                    Log.d("receiveMoneyResponse", new Gson().toJson(response.body()));
                    mProgressDialog.dismiss();
                    if(response.body().getStatus().equals("success")){
                        // Stored before the views are filled, because the pay and unlock requests
                        // later take their identifiers from this object rather than from the text
                        // fields.
                        remitReceiveCheckTransactionResponse = response.body();
                        binding.layoutDetail.setVisibility(View.VISIBLE);
                        binding.buttonProceed.setVisibility(View.GONE);
                        binding.layoutConfirm.setVisibility(View.VISIBLE);

                        binding.textReferenceNo.setText(String.valueOf(remitReceiveCheckTransactionResponse.getData().getResult().getPayTXNCheckResult().getREFNO()));
                        binding.textSenderName.setText(String.valueOf(remitReceiveCheckTransactionResponse.getData().getResult().getPayTXNCheckResult().getSENDERNAME()));
                        binding.textSenderAddress.setText(String.valueOf(remitReceiveCheckTransactionResponse.getData().getResult().getPayTXNCheckResult().getSENDERADDRESS()));
                        binding.textReceiverName.setText(String.valueOf(remitReceiveCheckTransactionResponse.getData().getResult().getPayTXNCheckResult().getRECEIVERNAME()));
                        binding.textReceiverAddress.setText(String.valueOf(remitReceiveCheckTransactionResponse.getData().getResult().getPayTXNCheckResult().getRECEIVERADDRESS()));
                        // The payout amount arrives as a string. It is parsed, made non-negative
                        // and formatted; for example, "-12500.5" shows as "12,500.50". Text that
                        // is not a number makes parseDouble throw.
                        binding.textPaymentAmount.setText(String.valueOf(formatDecimal(Math.abs(Double.parseDouble(remitReceiveCheckTransactionResponse.getData().getResult().getPayTXNCheckResult().getPAYOUTAMT())))));
                    }else{
                        new CustomToastNew(CityExpressReceiveActivity.this).showErrorToast(response.body().getMessage());
                    }
                }else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(CityExpressReceiveActivity.this).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(CityExpressReceiveActivity.this).showErrorToast("Server/Network Issue");
            }
        });

    }

    /**
     * pinNo is the PIN from the dialog, not the remittance reference. The reference, amount,
     * session id, pay token and request id all come from the stored check response, and the
     * remarks come from the edit text as typed.
     */
    private void payTransaction(String pinNo) {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("source_ac", source_ac_no);
            jsonObject.put("pin_no", remitReceiveCheckTransactionResponse.getData().getResult().getPayTXNCheckResult().getREFNO());
            jsonObject.put("amount", remitReceiveCheckTransactionResponse.getData().getResult().getPayTXNCheckResult().getPAYOUTAMT());
            jsonObject.put("session_id", remitReceiveCheckTransactionResponse.getData().getSessionId());
            jsonObject.put("pay_token_id", remitReceiveCheckTransactionResponse.getData().getResult().getPayTXNCheckResult().getPAYTOKENID());
            jsonObject.put("request_id", remitReceiveCheckTransactionResponse.getData().getRequestId());
            jsonObject.put("remarks", binding.remarksEdt.getText().toString());
            jsonObject.put("pin", pinNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The payload carries the user's PIN, so it is not logged
        String receiveMoneyBody = AppFunction.encodeToJWT(jsonObject);
        String receiveMoneyEncodedData = AppFunction.base64EncodeNtimes(receiveMoneyBody, 3);

        RestClient.getClient().remitReceivePayTransaction(pathBase +
                "ay123opcGF5VHJhbnNhY3Rpb25Db25maXJt"
                ,receiveMoneyEncodedData).enqueue(new Callback<RemitReceivePayTxnResponse>() {
            @Override
            public void onResponse(Response<RemitReceivePayTxnResponse> response) {
                if(response.body() != null) {
                    Log.d("receiveMoneyResponse", new Gson().toJson(response.body()));
                    mProgressDialog.dismiss();
                    // Only a success status opens the receipt dialog. Any other status leaves the
                    // confirm screen in place, so the user can retry or cancel.
                    if (response.body().getStatus().equals("success")) {
                        remitReceivePayTxnResponse = response.body();
                        showSuccessDialog(remitReceivePayTxnResponse);
                    } else {
                        new CustomToastNew(CityExpressReceiveActivity.this).showErrorToast(response.body().getMessage());
                    }
                }else{
                    mProgressDialog.dismiss();
                    new CustomToastNew(CityExpressReceiveActivity.this).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(CityExpressReceiveActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    private void showPinDialog() {
        // The tag only names the fragment inside the fragment manager.
        new PinOnlyFragment(this).show(getSupportFragmentManager(), "e-teller-payment");
    }

    @Override
    public void onPinEntered(String pin) {
        // An empty PIN is rejected locally, and no request is sent.
        if (pin.length() < 1) {
            new CustomToastNew(CityExpressReceiveActivity.this).showErrorToast("Please fill all fields");
        } else {
            payTransaction(pin);
        }
    }

    /**
     * Each field is checked on its own, so both errors can be shown at once. The raw text is
     * tested, so only a completely empty field fails.
     */
    private boolean dataValidated() {
        boolean valid = true;
        if (TextUtils.isEmpty(binding.referenceNoEdt.getText().toString())) {
            binding.referenceNoEdt.setError(getString(R.string.this_field_is_required));
            valid = false;
        }
        if (TextUtils.isEmpty(binding.remarksEdt.getText().toString())) {
            binding.remarksEdt.setError(getString(R.string.this_field_is_required));
            valid = false;
        }
        return valid;
    }

    /**
     * The dialog cannot be cancelled, so the user leaves it only through close, skip or view slip,
     * and each of these finishes the activity. The amount comes from the check response, while the
     * commission, confirm id, reference and paid date come from the pay response.
     */
    private void showSuccessDialog(RemitReceivePayTxnResponse remitReceivePayTxnResponse){
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.remittance_receive_success_dialog);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Matching the parent's width lets the transparent background show the layout's own shape
        // edge to edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView closeDialog = dialog.findViewById(R.id.remit_success_dialog_close_btn);
        TextView skip = dialog.findViewById(R.id.remit_success_dialog_skip);
        TextView districtName  = dialog.findViewById(R.id.district);
        TextView serviceCharge  = dialog.findViewById(R.id.service_charge);
        TextView transactionId  = dialog.findViewById(R.id.transaction_id);
        TextView pinNumber  = dialog.findViewById(R.id.pin_number);
        TextView date  = dialog.findViewById(R.id.textDate);
        TextView amount  = dialog.findViewById(R.id.textAmount);
        TextView viewSlip = dialog.findViewById(R.id.remit_success_dialog_view_slip);
        amount.setText(formatDecimal(Math.abs(Double.parseDouble(remitReceiveCheckTransactionResponse.getData().getResult().getPayTXNCheckResult().getPAYOUTAMT()))));
        districtName.setText(district_name);
        // The payout commission is parsed and shown the same way as the amount, made non-negative
        // and given two decimals.
        serviceCharge.setText(formatDecimal(Math.abs(Double.parseDouble(remitReceivePayTxnResponse.getData().getResult().getPayTXNConfirmResult().getPayoutCommission()))));
        transactionId.setText(String.valueOf(remitReceivePayTxnResponse.getData().getResult().getPayTXNConfirmResult().getConfirmID()));
        pinNumber.setText(String.valueOf(remitReceivePayTxnResponse.getData().getResult().getPayTXNConfirmResult().getREFNO()));
        date.setText(String.valueOf(remitReceivePayTxnResponse.getData().getResult().getPayTXNConfirmResult().getPAIDDATE()));


        skip.setOnClickListener(view -> {
            dialog.dismiss();
            finish();
        });

        closeDialog.setOnClickListener(view -> {
            dialog.dismiss();
            finish();
        });

        // The slip rows, in order, are provider name, reference, amount, source account and
        // remarks. They are passed to BaseSlipActivity as one JSON string extra, along with the
        // toolbar and slip titles.
        viewSlip.setOnClickListener(view -> {
            List<BaseSlipModel> modelList = new ArrayList<>();
            modelList.add(new BaseSlipModel(getString(R.string.remittance_type), providerName));
            modelList.add(new BaseSlipModel(getString(R.string.reference_no), String.valueOf(remitReceivePayTxnResponse.getData().getResult().getPayTXNConfirmResult().getREFNO())));
            modelList.add(new BaseSlipModel(getString(R.string.transaction_amount_rs), formatDecimal(Math.abs(Double.parseDouble(remitReceiveCheckTransactionResponse.getData().getResult().getPayTXNCheckResult().getPAYOUTAMT())))));
            modelList.add(new BaseSlipModel(getString(R.string.source_account_number), source_ac_no));
            modelList.add(new BaseSlipModel(getString(R.string.remarks), binding.remarksEdt.getText().toString()));
            startActivity(new Intent(this, BaseSlipActivity.class)
                    .putExtra("toolbar_title", getString(R.string.remittance))
                    .putExtra("slip_title_text", getString(R.string.remittance_receive_money_receipt))
                    .putExtra("array_list", new Gson().toJson(modelList)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            // The activity finishes right after starting the slip, so going back from the slip
            // does not return to this form.
            finish();
        });

        dialog.show();
    }


    /**
     * Always gives two decimals, rounding half-even. DecimalFormat groups by the last interval in
     * the pattern, here three digits, so 1234567.891 becomes "1,234,567.89" and 0 becomes "0.00".
     */
    public String formatDecimal(double amount) {
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(amount);
    }
}
