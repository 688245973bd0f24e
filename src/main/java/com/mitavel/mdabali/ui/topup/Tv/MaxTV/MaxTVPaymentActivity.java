/*
 * Pays a TV subscriber account, identified by the customer ID typed in, over two server round
 * trips: the ID is looked up and its details are shown and kept in tvUserDetail, and then a
 * payment is sent for that account. Control runs from the proceed button to
 * getUserDetailForPayment, then from the pay button to MaxTvConfirmationDialog, whose confirm()
 * opens PinDialogFragment, and finally from onPinEntered to payMaxTV. Both requests turn a JSON
 * object into a token with AppFunction.encodeToJWT, pass it through base64EncodeNtimes with a
 * count of 3, and post it with RestClient. Their callbacks drive the shared form state: whether
 * the ID field is enabled, the detail card is visible and the proceed button is shown.
 */
package com.mitavel.mdabali.ui.topup.Tv.MaxTV;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;
import com.mitavel.mdabali.ui.topup.Tv.MaxTV.MaxTvPaymentResponse.MaxTvPaymentResponse;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class MaxTVPaymentActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback, MaxTvConfirmationDialog.OkayBtnInterface {


    /**
     * Result of TelephonyInfo.getImsiSIM1() read in onCreate; payMaxTV sends it under the "IMEI"
     * key.
     */
    String imei;
    /**
     * Amount as display text for the confirmation sheet, built by formatDecimal in
     * showConfirmationDialog.
     */
    String amount_for_confirmation;

    @BindView(R.id.btnPayMAxTV)
    Button payButton;

    /**
     * Response of the last accepted lookup. It is set only when the status is success and the tvs
     * list is non-empty, which lets payMaxTV read tvs.get(0). It stays null until then, and no
     * reset path clears it.
     */
    MaxTVUserDetail tvUserDetail;

    @BindView(R.id.maxTVCustomerID)
    EditText customerIDET;

    @BindView(R.id.iv_maxTVPayment_back)
    AppCompatImageView backView;

    @BindView(R.id.btn_maxTVPayment_proceed)
    Button proceed;

    @BindView(R.id.customerName)
    TextView customerName;

    @BindView(R.id.smartCardNumber)
    TextView smartCardNumber;

    @BindView(R.id.stbNumber)
    TextView stbNumber;

    @BindView(R.id.amountTV)
    TextView amountTV;

    @BindView(R.id.accoutnDetailLL)
    CardView accountDetailLL;

    /**
     * Shared progress overlay: each request shows it, and every branch of both callbacks dismisses
     * it.
     */
    TransparentProgressDialog mProgressDialog;

    MaxTvConfirmationDialog maxTvConfirmationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_max_t_v_payment);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        mProgressDialog = new TransparentProgressDialog(this);


        backView.setOnClickListener(view -> onBackPressed());

        // An empty ID is rejected locally. Otherwise the lookup runs, and on success it hides this
        // button and locks the ID field.
        proceed.setOnClickListener(view -> {
            String customerId = customerIDET.getText().toString();
            if (customerId.isEmpty()) {
                new CustomToastNew(this).showErrorToast("Please fill all fields");
            } else getUserDetailForPayment(customerId);
        });

        // Opening the confirmation reads tvUserDetail, so this path needs a lookup that has
        // already succeeded.
        payButton.setOnClickListener(view -> showConfirmationDialog());

    }

    private void showConfirmationDialog() {
        // The int amount goes through Double.parseDouble and Math.abs before formatting, so a
        // server amount of -1500 is shown as 1,500.00.
        amount_for_confirmation = formatDecimal(Math.abs(Double.parseDouble(String.valueOf(tvUserDetail.getData().getAmount()))));
        // The ID shown is the current text of the locked field, which is the ID that was looked
        // up.
        maxTvConfirmationDialog = new MaxTvConfirmationDialog(this, customerIDET.getText().toString(), tvUserDetail.getData().getCustomerName(), amount_for_confirmation);
        maxTvConfirmationDialog.show(getSupportFragmentManager(), maxTvConfirmationDialog.getTag());
    }

    /**
     * DecimalFormat groups by the interval between the last comma and the end of the integer part,
     * here three digits, and keeps two fixed decimals. For example, 1234567 becomes 1,234,567.00
     * and 0 becomes 0.00.
     */
    public String formatDecimal(double amount) {
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(amount);
    }


    /**
     * Sends the payment built from tvUserDetail plus the PIN and access code from onPinEntered.
     * The server status then chooses between the success dialog and an error toast.
     */
    private void payMaxTV(String pin, String accessCode) {
        mProgressDialog.show();
        JSONObject jsonObjectEncrypted = new JSONObject();
        try {
            jsonObjectEncrypted.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObjectEncrypted.put("IMEI", imei);
            // The mobile number comes from the stored user-info JSON, parsed as RegisterReturn.
            jsonObjectEncrypted.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObjectEncrypted.put("pin", pin);
            jsonObjectEncrypted.put("access_code", accessCode);
            jsonObjectEncrypted.put("service", "MAXTV");
            // Because the ID field stays locked after the lookup, the beneficiary matches the
            // customer whose details were fetched.
            jsonObjectEncrypted.put("beneficiary", customerIDET.getText().toString());
            jsonObjectEncrypted.put("amount", String.valueOf(tvUserDetail.getData().getAmount()));
            jsonObjectEncrypted.put("gateway_id", String.valueOf(tvUserDetail.getGatewayId()));
            jsonObjectEncrypted.put("mx_session_id", String.valueOf(tvUserDetail.getData().getSessionId()));
            jsonObjectEncrypted.put("mx_customer_name", tvUserDetail.getData().getCustomerName());
            jsonObjectEncrypted.put("mx_cid_stb_smartcard", tvUserDetail.getData().getCidStbSmartcard());
            // Only the first tvs entry is used; the lookup accepted the account only when that
            // list was non-empty.
            jsonObjectEncrypted.put("mx_smartcard_no", tvUserDetail.getData().getTvs().get(0).getSmartcardNo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The token is run through base64EncodeNtimes with a count of 3 and sent as the single
        // payload argument.
        String requesttoken = AppFunction.encodeToJWT(jsonObjectEncrypted);
        requesttoken = AppFunction.base64EncodeNtimes(requesttoken, 3);
        String payload1 = requesttoken;
        RestClient.getClient().payMaxTV("https://coop-banking.example/mobilebanking/api/v2/confirmUtilityPayment",payload1).enqueue(new Callback<MaxTvPaymentResponse>() {
            @Override
            public void onResponse(Response<MaxTvPaymentResponse> response) {
                // An unsuccessful HTTP response or a null status makes body() or getStatus() null,
                // and it is then treated as a failed payment.
                MaxTvPaymentResponse body = response.body();
                if (body != null && "success".equalsIgnoreCase(body.getStatus())) {
                    showSuccessDialog(body.getMessage());
                } else {
                    // The server message is shown when a body exists, and a generic text
                    // otherwise. The detail card and tvUserDetail are left as they are.
                    new CustomToastNew(MaxTVPaymentActivity.this).showErrorToast(body != null ? body.getMessage() : "Server/Network Issue");
                }
                mProgressDialog.dismiss();
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                // A transport failure returns the form to the lookup stage: details hidden, ID
                // editable, proceed shown.
                accountDetailLL.setVisibility(View.GONE);
                customerIDET.setEnabled(true);
                proceed.setVisibility(View.VISIBLE);
                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(MaxTVPaymentActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }


    /**
     * Shows a non-cancelable dialog with the server message, so only its two controls close it.
     */
    private void showSuccessDialog(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog
                .setContentView(R.layout.mobile_banking_success_dialog);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // A transparent window background and wrap-content size mean only the inflated layout is
        // drawn, at its own size.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        ImageView backBtn = dialog
                .findViewById(R.id.mobile_banking_success_dialog_close_btn);
        TextView skipBtn = dialog
                .findViewById(R.id.mobile_banking_success_dialog_skip);
        TextView msgTV = dialog
                .findViewById(R.id.mobile_banking_success_dialog_text);

        msgTV.setText(message);
        // Skip clears and unlocks the ID and returns the form to the lookup stage for a new
        // payment.
        skipBtn.setOnClickListener(view -> {
            customerIDET.setText("");
            customerIDET.setEnabled(true);
            accountDetailLL.setVisibility(View.GONE);
            proceed.setVisibility(View.VISIBLE);
            dialog.dismiss();
        });
        // Close only dismisses the dialog, leaving the looked-up details and tvUserDetail in
        // place.
        backBtn.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }
    
    @Override
    public void onPinEntered(String pinCode, String pinErrorCode, String extra) {
        if (pinCode.length() < 1) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else if (pinErrorCode.isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else {
            payMaxTV(pinCode, pinErrorCode);
        }

    }

    private void showPinDialog() {

        // The activity is passed in as the callback target for onPinEntered.
        PinDialogFragment pinDialogFragment = new PinDialogFragment(this);
        pinDialogFragment.show(this.getSupportFragmentManager(), "loan_payment");
    }

    /**
     * Looks up the customer ID. On success it fills the detail card, locks the ID field, hides
     * proceed and stores the response in tvUserDetail for payMaxTV.
     */
    private void getUserDetailForPayment(String customerId) {

        mProgressDialog.show();
        JSONObject jsonObjectEncrypted = new JSONObject();
        try {
            jsonObjectEncrypted.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObjectEncrypted.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObjectEncrypted.put("beneficiary", customerId);
            jsonObjectEncrypted.put("service", "MAXTV");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requesttoken = AppFunction.encodeToJWT(jsonObjectEncrypted);
        requesttoken = AppFunction.base64EncodeNtimes(requesttoken, 3);
        String payload = requesttoken;

        RestClient.getClient().getUserDetailsForMAXTV("https://coop-banking.example/mobilebanking/api/v2/getUserDetailsForPayment", payload).enqueue(new Callback<MaxTVUserDetail>() {
            @Override
            public void onResponse(Response<MaxTVUserDetail> response) {
                // Success needs a body whose status equals "success", ignoring case.
                if (response.body() != null && "success".equalsIgnoreCase(response.body().getStatus())) {
                    customerName.setText(response.body().getData().getCustomerName());
                    // A success without any tvs entry is treated like an unknown ID, because the
                    // smart card and STB numbers come from the first entry.
                    if (response.body().getData().getTvs() != null && response.body().getData().getTvs().size() != 0) {
                        customerName.setText(response.body().getData().getCustomerName());
                        smartCardNumber.setText(response.body().getData().getTvs().get(0).getSmartcardNo());
                        stbNumber.setText(response.body().getData().getTvs().get(0).getStbNo());
                        // The raw int is shown here, so 1500 appears as "Rs. 1500", unlike the
                        // formatted text in the confirmation sheet.
                        amountTV.setText("Rs. " + response.body().getData().getAmount());
                        // Locking the field keeps later payment requests tied to the customer just
                        // looked up.
                        customerIDET.setEnabled(false);
                        accountDetailLL.setVisibility(View.VISIBLE);
                        tvUserDetail = response.body();
                        proceed.setVisibility(View.GONE);
                    } else {
                        customerIDET.setEnabled(true);
                        accountDetailLL.setVisibility(View.GONE);
                        proceed.setVisibility(View.VISIBLE);
                        new CustomToastNew(MaxTVPaymentActivity.this).showErrorToast("Invalid Customer ID");
                    }

                } else {
                    customerIDET.setEnabled(true);
                    accountDetailLL.setVisibility(View.GONE);
                    proceed.setVisibility(View.VISIBLE);
                    new CustomToastNew(MaxTVPaymentActivity.this).showErrorToast("Invalid Customer ID");
                }
                mProgressDialog.dismiss();
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                accountDetailLL.setVisibility(View.GONE);
                proceed.setVisibility(View.VISIBLE);
                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(MaxTVPaymentActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }


    @Override
    public void confirm() {
        showPinDialog();
    }
}
