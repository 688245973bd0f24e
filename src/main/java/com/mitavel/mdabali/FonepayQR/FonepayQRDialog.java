/*
 * Shows a QR code that the server has already validated and walks the user through paying it from
 * a bottom sheet. onCreateView branches on the QR type. An offline code lets the user type an
 * amount and remarks, which are first sent for validation, and ValidateOfflineQrCallback opens the
 * PIN dialog when that succeeds. An online code carries its own amount, so confirm goes straight
 * to the PIN dialog. The PIN dialog calls back into onPinEntered, which sends the payment
 * confirmation and shows the server's message. Both requests reuse logId, gatewayTd, imei and
 * mProgressDialog, which are set only in onCreateView, so that method must run before either
 * request.
 */
package com.mitavel.mdabali.FonepayQR;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.mitavel.mdabali.FonepayQR.FonepayPaymentResponse.FonepayPaymentResponse;
import com.mitavel.mdabali.FonepayQR.ValidateQRResponse.ValidateQrResponse;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class FonepayQRDialog extends BottomSheetDialogFragment implements PinDialogFragment.PinDialogCallback {

    /**
     * Set by the constructor, or by onAttach when the no-argument constructor was used; every
     * toast and the progress dialog are built with it.
     */
    Context context;
    ValidateQrResponse validateQrResponse;
    /**
     * Created in onCreateView and package-visible because ValidateOfflineQrCallback dismisses it
     * too; each request shows it before sending, and each reply path dismisses it.
     */
    TransparentProgressDialog mProgressDialog;
    /**
     * Copied from the validation response and sent back as log_id and gateway_id in both the
     * offline validation and the payment confirmation.
     */
    String logId;
    String gatewayTd;
    /**
     * Filled from getImsiSIM1 and sent under the IMEI key.
     */
    String imei;

    /**
     * Made visible only for an ONLINE code.
     */
    @BindView(R.id.fonepay_qr_online_cv)
    MaterialCardView mOnlineCv;

    @BindView(R.id.fonepay_qr_merchant_name_tv)
    TextView mMerchantNameTv;
    @BindView(R.id.fonepay_qr_merchant_code_tv)
    TextView mMerchantCodeTv;
    @BindView(R.id.fonepay_qr_amount_tv)
    TextView mAmountTv;
    @BindView(R.id.fonepay_qr_confirm_btn)
    Button mConfirmBtn;

    /**
     * Made visible only for an OFFLINE code; its amount and remarks fields are the only values the
     * user types.
     */
    @BindView(R.id.fonepay_qr_offline_layout)
    ConstraintLayout mOfflineLayout;

    @BindView(R.id.fonepay_qr_merchant_name_edt)
    EditText mMerchantNameEdt;
    @BindView(R.id.fonepay_qr_merchant_code_edt)
    EditText mMerchantCodeEdt;
    @BindView(R.id.fonepay_qr_amount_edt)
    EditText mAmountEdt;
    @BindView(R.id.fonepay_qr_remarks_tv)
    TextView mRemarksTv;
    @BindView(R.id.fonepay_qr_remarks_edt)
    EditText mRemarksEdt;

    /**
     * Prefix joined to each endpoint path before a request is sent.
     */
    public static final String base_url = "https://coop-server.example/";


    /**
     * Both arguments are kept only in fields and are not saved to the arguments bundle, so a
     * dialog rebuilt by the fragment manager after a configuration change takes its context on
     * attach and, having no response, closes.
     */
    public FonepayQRDialog(Context context, ValidateQrResponse validateQrResponse) {
        this.context = context;
        this.validateQrResponse = validateQrResponse;
    }

    /**
     * The fragment manager needs this to re-create the dialog.
     */
    public FonepayQRDialog() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context handed to the constructor wins over the one given on attach.
        if (this.context == null) {
            this.context = context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bottom sheet theme has to be set before the dialog itself is created, which is why
        // this sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheet);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fonepay_qr_dialog, container);
        // Binding happens before the null check, so the returned view is complete even when the
        // dialog closes at once.
        ButterKnife.bind(this, view);
        if (validateQrResponse == null) {
            // onCreateView must still return a view, so the inflated one is returned after
            // dismissing.
            dismiss();
            return view;
        }

        mProgressDialog = new TransparentProgressDialog(context);

        TelephonyInfo telephonyInfo;
        telephonyInfo = TelephonyInfo.getInstance(context);
        imei = telephonyInfo.getImsiSIM1();

        logId = validateQrResponse.getData().getLogId();
        gatewayTd = validateQrResponse.getData().getGatewayId();

        // Only the exact strings OFFLINE and ONLINE are handled; any other type leaves both
        // sections as laid out and gives the confirm button no listener.
        if (validateQrResponse.getData().getQrMessage().getQrType().equals("OFFLINE")) {
            mOfflineLayout.setVisibility(View.VISIBLE);
            // Merchant name and code come from the QR and cannot be edited.
            mMerchantCodeEdt.setEnabled(false);
            mMerchantNameEdt.setEnabled(false);
            mMerchantNameEdt.setText(validateQrResponse.getData().getQrMessage().getMerchantName());
            mMerchantCodeEdt.setText(validateQrResponse.getData().getQrMessage().getMerchantCode());

            mConfirmBtn.setOnClickListener(v -> {
                // Nothing is sent and no progress dialog appears unless both amount and remarks
                // are non-empty.
                if (dataValidated()) {
                    mProgressDialog.show();

                    JSONObject mainObject = new JSONObject();
                    try {

                        mainObject.put("IMEI", imei);
                        mainObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
                        mainObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
                        mainObject.put("gateway_id", gatewayTd);
                        mainObject.put("log_id", logId);
                        // The amount goes as the raw typed text, with no parsing.
                        mainObject.put("amount", mAmountEdt.getText().toString());
                        mainObject.put("remarks", mRemarksEdt.getText().toString());

                    } catch (JSONException e) {

                        // On a JSONException the object keeps the keys added so far and is still
                        // encoded and sent below.
                        e.printStackTrace();
                    }
                    // The JSON becomes a JWT through AppFunction.encodeToJWT and is then passed to
                    // base64EncodeNtimes with a count of 3; the payment confirmation and the slip
                    // request use the same scheme.
                    String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(mainObject), 3);
                    RestClient.getClient().validateOfflineQR(base_url + "mobilebanking/fonepay/api/v1/ay123opdmFsaWRhdGVPZmZsaW5lUVI=", encodedData).enqueue(new ValidateOfflineQrCallback(this));


                }
            });


        } else if (validateQrResponse.getData().getQrMessage().getQrType().equals("ONLINE")) {
            // An online code fixes merchant and amount, so they are shown as plain text, and the
            // confirmation request carries no amount.
            mOnlineCv.setVisibility(View.VISIBLE);

            mMerchantNameTv.setText(validateQrResponse.getData().getQrMessage().getMerchantName());
            mMerchantCodeTv.setText(validateQrResponse.getData().getQrMessage().getMerchantCode());
            mAmountTv.setText(String.valueOf(validateQrResponse.getData().getQrMessage().getTotalCalculatedAmount()));
            mConfirmBtn.setOnClickListener(v -> {
                showPinDialog();
            });


        }

        return view;

    }

    /**
     * Both checks run with no early return, so every empty field gets its error mark; with both
     * fields empty, two error toasts appear and false is returned.
     */
    private boolean dataValidated() {
        boolean isValid = true;

        if (TextUtils.isEmpty(mAmountEdt.getText().toString())) {
            mAmountEdt.setError("This field is required");
            new CustomToastNew(context).showErrorToast("Please fill all fields");

            isValid = false;
        }

        if (TextUtils.isEmpty(mRemarksEdt.getText().toString())) {
            mRemarksEdt.setError("This field is required");
            new CustomToastNew(context).showErrorToast("Please fill all fields");

            isValid = false;
        }

        return isValid;

    }

    /**
     * Package-visible so ValidateOfflineQrCallback can call it; passing this as the callback
     * routes the entered PIN back to onPinEntered.
     */
    final void showPinDialog() {
        PinDialogFragment pinDialogFragment = new PinDialogFragment(this);
        pinDialogFragment.show(getActivity().getSupportFragmentManager(), "fonepay_qr");

    }

    @Override
    public void onPinEntered(String pin, String captcha, String type) {
        // An empty PIN or captcha only raises a toast; no request is sent and the progress dialog
        // stays hidden.
        if (pin.length() < 1) {
            new CustomToastNew(context).showErrorToast("Please fill all fields");

        } else if (captcha.isEmpty()) {
            new CustomToastNew(context).showErrorToast("Please fill all fields");

        } else {
            mProgressDialog.show();

            JSONObject mainObject = new JSONObject();
            try {

                mainObject.put("IMEI", imei);
                mainObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
                mainObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
                // The captcha goes under the access_code key alongside the PIN.
                mainObject.put("access_code", captcha);
                mainObject.put("pin", pin);
                mainObject.put("gateway_id", gatewayTd);
                mainObject.put("log_id", logId);

            } catch (JSONException e) {

                e.printStackTrace();
            }
            String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(mainObject), 3);

            // A status of exactly success opens the message dialog; any other status shows the
            // server's own message as an error.
            RestClient.getClient().confirmFonepayQRCodePayment(base_url + "mobilebanking/fonepay/api/v1/ay123opY29uZmlybVFSQ29kZVBheW1lbnQ=", encodedData).enqueue(new Callback<FonepayPaymentResponse>() {
                @Override
                public void onResponse(Response<FonepayPaymentResponse> response) {
                    // response.body() is null on a non-2xx HTTP status, so that case is handled
                    // first.
                    if (response.body() == null) {
                        mProgressDialog.dismiss();
                        new CustomToastNew(context).showErrorToast("Server/Network Issue");
                    } else if (response.body().getStatus().equals("success")) {
                        mProgressDialog.dismiss();
                        openSuccessDialog(response.body().getMessage());

                    } else {
                        mProgressDialog.dismiss();
                        new CustomToastNew(context).showErrorToast(response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(context).showErrorToast("Server/Network Issue");
                }
            });
        }
    }

    /**
     * Builds a cancelable alert with the server message; its button closes just the alert and
     * leaves this bottom sheet open.
     */
    public void openSuccessDialog(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(message);
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Yes",
                (dialog, id) -> {
                    dialog.cancel();
                });


        AlertDialog alert11 = builder.create();

        alert11.show();
    }

}
