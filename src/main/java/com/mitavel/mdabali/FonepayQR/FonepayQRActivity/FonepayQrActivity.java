/*
 * Runs a payment to a merchant from an already validated QR code. onCreate parses the QR JSON
 * passed in the intent, keeps its log and gateway ids, and shows either the offline card, where
 * the user types the amount, or the online card, where the QR fixes the amount. At the same time
 * it fetches the user's accounts into both source-account spinners, whose listeners record the
 * chosen account in fields. The confirm button validates input and opens a PIN dialog.
 * onPinEntered builds and posts the payment, then shows a success dialog that can open the slip
 * using the returned request id. Both asynchronous calls share one progress dialog, which is shown
 * before each request and dismissed on every callback path.
 */
package com.mitavel.mdabali.FonepayQR.FonepayQRActivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.FonepayQR.FonepayPaymentResponse.FonepayPaymentResponse;
import com.mitavel.mdabali.FonepayQR.FonepaySlipActivity;
import com.mitavel.mdabali.FonepayQR.ValidateQRResponse.ValidateQrResponse;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class FonepayQrActivity extends AppCompatActivity implements PinOnlyFragment.PinDialogCallback {

    /**
     * Prefix joined to each relative path below to form the two request URLs.
     */
    public static final String base_url = "https://coop-mobile.example/";

    @BindView(R.id.fonepay_qr_offline_layout)
    MaterialCardView mOfflineLayout;
    @BindView(R.id.fonepay_qr_merchant_name_tv)
    TextView mMerchantNameTv;
    @BindView(R.id.fonepay_qr_merchant_code_tv)
    TextView mMerchantCodeTv;
    @BindView(R.id.fonepay_qr_amount_tv)
    TextView mAmountTv;
    @BindView(R.id.fonepay_qr_merchant_name_edt)
    TextView mMerchantNameEdt;
    @BindView(R.id.fonepay_qr_merchant_code_edt)
    TextView mMerchantCodeEdt;
    @BindView(R.id.fonepay_qr_amount_edt)
    EditText mAmountEdt;
    @BindView(R.id.fonepay_qr_remarks_edt)
    EditText mRemarksEdt;
    @BindView(R.id.fonepay_qr_remarks_edt2)
    EditText mRemarksEdtOnline;
    @BindView(R.id.fonepay_qr_source_ac_no_spinner)
    AppCompatSpinner mSourceAcNoSpinner;
    @BindView(R.id.fonepay_qr_source_ac_no_spinner2)
    AppCompatSpinner mSourceAcNoSpinnerOnline;
    @BindView(R.id.fonepay_qr_confirm_btn)
    Button mConfirmBtn;
    @BindView(R.id.fonepay_qr_back_btn)
    LinearLayout mBackBtn;
    @BindView(R.id.fonepay_qr_online_cv)
    MaterialCardView mOnlineCv;

    /**
     * Parsed once in onCreate and read again when the payment is built and when the success dialog
     * is filled.
     */
    ValidateQrResponse validateQrResponse;
    TransparentProgressDialog mProgressDialog;
    RegisterReturn registerReturn;
    String imei, logId, gatewayTd;
    /**
     * Filled in parallel from the account-list response, so index i of each list belongs to the
     * same account.
     */
    ArrayList<String> accNumberList = new ArrayList<>();
    ArrayList<String> accessCodeList = new ArrayList<>();
    /**
     * source_ac_no and source_ac_no_online are set only by the spinner listeners and stay null
     * until a selection is reported; source_ac_final and amount_final are copied at PIN entry for
     * the success dialog.
     */
    String source_ac_no,source_ac_final,amount_final,source_ac_no_online;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fonepay_qr);
        ButterKnife.bind(this);
        mBackBtn.setOnClickListener(view -> onBackPressed());
        mProgressDialog = new TransparentProgressDialog(this);
        // Must be set before fetchSourceAccountList runs, because that request body reads imei.
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        // The request is enqueued here and answers later, so the QR handling below runs before the
        // spinners are filled.
        fetchSourceAccountList();
        String fonepayQrData = getIntent().getStringExtra("fonepay_qr_data");
        Type type = new TypeToken<ValidateQrResponse>() {}.getType();
        // The intent is expected to carry the QR JSON under "fonepay_qr_data"; the getters below
        // dereference its data and qrMessage directly.
        validateQrResponse = new Gson().fromJson(fonepayQrData, type);
        logId = validateQrResponse.getData().getLogId();
        gatewayTd = validateQrResponse.getData().getGatewayId();
        // The match is case-sensitive; a type other than exactly OFFLINE or ONLINE leaves both
        // cards hidden and gives the confirm button no listener.
        if (validateQrResponse.getData().getQrMessage().getQrType().equals("OFFLINE")){
            mOfflineLayout.setVisibility(View.VISIBLE);
            mMerchantNameEdt.setText(validateQrResponse.getData().getQrMessage().getMerchantName());
            mMerchantCodeEdt.setText(validateQrResponse.getData().getQrMessage().getMerchantCode());
            mConfirmBtn.setOnClickListener(view -> {
                if(dataValidated()) showPinDialog();
            });
        }else if (validateQrResponse.getData().getQrMessage().getQrType().equals("ONLINE")){
            mOnlineCv.setVisibility(View.VISIBLE);
            mMerchantNameTv.setText(validateQrResponse.getData().getQrMessage().getMerchantName());
            mMerchantCodeTv.setText(validateQrResponse.getData().getQrMessage().getMerchantCode());
            // The online amount comes from the QR and is only displayed, so the user cannot change
            // it.
            mAmountTv.setText(String.valueOf(validateQrResponse.getData().getQrMessage().getTotalCalculatedAmount()));
            mConfirmBtn.setOnClickListener(view -> {
                if (dataValidatedOnline()) showPinDialog();
            });
        }
    }

    /**
     * Only the online remarks field is required; the amount is fixed and the account comes from
     * the spinner.
     */
    private boolean dataValidatedOnline() {
        if (TextUtils.isEmpty(mRemarksEdtOnline.getText().toString())){
            mRemarksEdtOnline.setError("This field is required");
            new CustomToastNew(this).showErrorToast("Please fill all fields");
            return false;
        }else return true;
    }

    /**
     * Shows the progress dialog, and every callback path below dismisses it, including null bodies
     * and failures.
     */
    private void fetchSourceAccountList() {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", (new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class)).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("mode_option", "1");
        } catch (JSONException e) {
            // A JSONException is only printed, so the request still goes out with whatever keys
            // were added.
            e.printStackTrace();
        }
        // The payload is JWT-encoded and then Base64-encoded three times; the server expects this
        // exact layering.
        String depositDataEncoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        Call<DepositAccountListModel> sourceAccountList = RestClient.getClient().getDepositStatementAccounts(base_url +
                "mobilebanking/api/v2/fetchMyAccountList", depositDataEncoded);

        sourceAccountList.enqueue(new Callback<DepositAccountListModel>() {
            @Override
            public void onResponse(Response<DepositAccountListModel> response) {
                // A null body, such as on an HTTP error, is reported as a server issue.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(FonepayQrActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                // Status is compared case-sensitively with "success"; any other value shows the
                // server's message instead.
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    // The lists are appended to and never cleared; this runs once per activity
                    // because onCreate is the only caller.
                    for (DepositAccountListModel.Data model : response.body().getData()) {
                        accNumberList.add(model.getAccountNumber());
                        accessCodeList.add(model.getAccessCode());
                    }
                    setSpinnerData();

                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(FonepayQrActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mProgressDialog.dismiss();
                Log.d("Failure ==>", String.valueOf(e.getLocalizedMessage()));
                new CustomToastNew(FonepayQrActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    private void setSpinnerData() {
        // Each pass sets an equal adapter over the whole list, so the end state is one shared
        // adapter with item 0 selected in both spinners; with no accounts the loop never runs and
        // no adapter is set.
        for (int i = 0; i < accNumberList.size(); i++) {
            ArrayAdapter arrayAdapter = new ArrayAdapter<>(FonepayQrActivity.this, R.layout.spinner_item_layout, accNumberList);
            arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            mSourceAcNoSpinner.setAdapter(arrayAdapter);
            mSourceAcNoSpinner.setSelected(true);
            mSourceAcNoSpinner.setSelection(0);
            mSourceAcNoSpinnerOnline.setAdapter(arrayAdapter);
            mSourceAcNoSpinnerOnline.setSelected(true);
            mSourceAcNoSpinnerOnline.setSelection(0);
        }
        // Spinner also reports its initial selection, so position 0 is normally recorded without
        // the user touching it; with no adapter nothing fires and source_ac_no stays null.
        mSourceAcNoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position indexes accNumberList directly because the adapter is backed by that
                // same list.
                String selected_ac = accNumberList.get(position);
                source_ac_no = selected_ac;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Same as the offline listener, but it records into source_ac_no_online, which is sent for
        // non-offline QR types.
        mSourceAcNoSpinnerOnline.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selected_ac = accNumberList.get(i);
                source_ac_no_online = selected_ac;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Both checks always run, so each empty field is marked and the toast can show twice; the
     * second check can only lower status, so the result is true only when both fields are
     * non-empty.
     */
    private boolean dataValidated() {
        boolean status = false;
        // Only emptiness is tested; the amount text is not checked to be numeric here.
        if (TextUtils.isEmpty(mAmountEdt.getText().toString())){
            mAmountEdt.setError("This field is required");
            new CustomToastNew(this).showErrorToast("Please fill all fields");
            status = false;
        }else
            status = true;
        if (TextUtils.isEmpty(mRemarksEdt.getText().toString())){

            mRemarksEdt.setError("This field is required");
            new CustomToastNew(this).showErrorToast("Please fill all fields");
            status = false;
        }

        return status;
    }

    private void showPinDialog() {
        // Passes this activity, which implements PinOnlyFragment.PinDialogCallback, so the entered
        // PIN comes back through onPinEntered.
        PinOnlyFragment fragment = new PinOnlyFragment(this);
        fragment.show(getSupportFragmentManager(), "fonepay_qr");
    }

    @Override
    public void onPinEntered(String pin) {
        // An empty PIN only shows a toast; no request is sent and the progress dialog is not
        // shown.
        if (pin.length()<1){
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        }else {
            mProgressDialog.show();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("IMEI", imei);
                jsonObject.put("req_mobile", (new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class)).getMobile());
                jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
                jsonObject.put("pin", pin);
                jsonObject.put("gateway_id", gatewayTd);
                jsonObject.put("log_id", logId);
                // Anything not OFFLINE is treated as online here, while onCreate needs exactly
                // ONLINE to wire the button.
                if (validateQrResponse.getData().getQrMessage().getQrType().equals("OFFLINE")){
                    // amount_final and source_ac_final are kept so the success dialog shows the
                    // values that were sent.
                    amount_final = mAmountEdt.getText().toString();
                    source_ac_final = source_ac_no;
                    jsonObject.put("amount", mAmountEdt.getText().toString());
                    jsonObject.put("source_ac", source_ac_no);
                    jsonObject.put("remarks", mRemarksEdt.getText().toString());
                }else {
                    amount_final = String.valueOf(validateQrResponse.getData().getQrMessage().getTotalCalculatedAmount());
                    source_ac_final = source_ac_no_online;
                    jsonObject.put("amount", String.valueOf(validateQrResponse.getData().getQrMessage().getTotalCalculatedAmount()));
                    jsonObject.put("source_ac", source_ac_no_online);
                    jsonObject.put("remarks", mRemarksEdtOnline.getText().toString());
                }
                // registerReturn was parsed from the stored user info in onCreate.
                jsonObject.put("sender_name", registerReturn.getUsername());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
            Call<FonepayPaymentResponse> qrPay = RestClient.getClient().confirmFonepayQRCodePayment(base_url +
                    "mobilebanking/qr/api/v1/ay123opcHJvY2Vzc1FSUmVxdWVzdA==", encoded);
            // Every callback path dismisses the progress dialog shown above before giving
            // feedback.
            qrPay.enqueue(new Callback<FonepayPaymentResponse>() {
                @Override
                public void onResponse(Response<FonepayPaymentResponse> response) {
                    if (response.body() == null) {
                        mProgressDialog.dismiss();
                        new CustomToastNew(FonepayQrActivity.this).showErrorToast("Server/Network Issue");
                        return;
                    }
                    // On success, a non-cancelable dialog is built so the user must leave through
                    // one of its three buttons.
                    if (response.body().getStatus().equals("success")){
                        mProgressDialog.dismiss();

                        Dialog dialog = new Dialog(FonepayQrActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.fonepay_success_dialog);
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        window.setLayout(WindowManager.LayoutParams.FILL_PARENT,
                                WindowManager.LayoutParams.WRAP_CONTENT);
                        ImageView closeBtn = dialog.findViewById(R.id.fonepay_success_dialog_close_btn);
                        TextView skipBtn = dialog.findViewById(R.id.fonepay_success_dialog_skip);
                        TextView viewSlipBtn = dialog.findViewById(R.id.fonepay_success_dialog_view_slip);
                        TextView merchantName = dialog.findViewById(R.id.fonepay_dialog_merchant_name);
                        TextView merchantCode = dialog.findViewById(R.id.fonepay_dialog_merchant_code);
                        TextView amount = dialog.findViewById(R.id.fonepay_dialog_amount);
                        TextView sourceAc = dialog.findViewById(R.id.fonepay_dialog_source_ac_no);

                        merchantName.setText(validateQrResponse.getData().getQrMessage().getMerchantName());
                        merchantCode.setText(validateQrResponse.getData().getQrMessage().getMerchantCode());
                        sourceAc.setText(source_ac_final);
                        // amount_final must parse as a double; its absolute value is formatted, so
                        // "1500" is shown as 1,500.00.
                        amount.setText(formatDecimal(Math.abs(Double.parseDouble(amount_final))));
                        viewSlipBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(FonepayQrActivity.this, FonepaySlipActivity.class)
                                        .putExtra("TRANSACTIONID", String.valueOf(response.body().getData().getRequestId())));
                                finish();
                            }
                        });
                        // Skip and close behave the same: they dismiss the dialog and leave the
                        // screen.
                        skipBtn.setOnClickListener(view -> {
                            dialog.dismiss();
                            onBackPressed();
                        });
                        closeBtn.setOnClickListener(view -> {
                            dialog.dismiss();
                            onBackPressed();
                        });
                        dialog.show();



                    }else {
                        // A non-success status shows the server's own message, and the form stays
                        // open for another attempt.
                        mProgressDialog.dismiss();
                        new CustomToastNew(FonepayQrActivity.this).showErrorToast(response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(FonepayQrActivity.this).showErrorToast("Server/Network Issue");
                }
            });
        }

    }

    public String formatDecimal(double num) {
        // Setup for decimal format to convert Amount
        DecimalFormat formatter;
        // DecimalFormat uses only the last grouping interval, which is three digits here, so
        // 1234567.5 becomes "1,234,567.50", with exactly two decimals kept.
        formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(num);
    }

}
