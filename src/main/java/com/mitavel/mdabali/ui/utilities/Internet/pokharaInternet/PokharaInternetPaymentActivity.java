/*
 * The screen collects a username, a mobile number, an address and an amount for an internet bill,
 * then walks the user through three steps before sending anything. Submit validates the input and
 * opens the confirmation sheet. The sheet's OK button calls confirm(), which opens the PIN dialog,
 * and onPinEntered sends the request through payClearTV. The four input values are read into
 * fields at submit time and reused by the later steps, so edits made after submit do not reach the
 * payload. A success reply opens a dialog that clears the form; any other reply shows an error
 * toast.
 */
package com.mitavel.mdabali.ui.utilities.Internet.pokharaInternet;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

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
import com.mitavel.mdabali.ui.topup.Tv.ClearTV.ClearTVPaymentResponse;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class PokharaInternetPaymentActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback, PokharaInternetConfirmationDialog.OkayBtnInterface {

    @BindView(R.id.internet_payment_back_btn)
    LinearLayout backView;
    @BindView(R.id.pokharaInternetUsername)
    EditText usernameET;
    @BindView(R.id.pokharInternetMobileNumberET)
    EditText mobileNumberET;
    @BindView(R.id.pokharInternetAddressET)
    EditText addressET;
    @BindView(R.id.pokharaInternetAmountET)
    EditText amountET;
    @BindView(R.id.internet_payment_submit_btn)
    Button submitButton;

    /**
     * These are set on each submit click; amount_for_confirmation is only the formatted copy shown
     * in the sheet, while the request sends the raw amount string.
     */
    String username, mobileNumber, address, amount, imei, amount_for_confirmation;

    TransparentProgressDialog mProgressDialog;

    PokharaInternetConfirmationDialog pokharaInternetConfirmationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pokhara_internet_payment);
        ButterKnife.bind(this);
        // The value read from SIM 1 is stored here and sent under the "IMEI" key in the payload.
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        mProgressDialog = new TransparentProgressDialog(this);

        backView.setOnClickListener(view -> {
            onBackPressed();
        });

        submitButton.setOnClickListener(view -> {
            username = usernameET.getText().toString();
            mobileNumber = mobileNumberET.getText().toString();
            address = addressET.getText().toString();
            amount = amountET.getText().toString();
            // The checks run in order and only the first failure is shown. For example,
            // "9812345678" passes both mobile checks, while "981234567" (9 digits) and
            // "9712345678" fail.
            if (username.isEmpty()) {
                new CustomToastNew(this).showErrorToast("Please fill all fields");
            } else if (mobileNumber.length() != 10) {
                new CustomToastNew(this).showErrorToast("Invalid Mobile Number");
            } else if (!mobileNumber.startsWith("98")) {
                new CustomToastNew(this).showErrorToast("Invalid Mobile Number");
            } else if (address.isEmpty()) {
                new CustomToastNew(this).showErrorToast("Please fill all fields");
            } else if (!amount.isEmpty() && Float.parseFloat(amount) >= 100 && Float.parseFloat(amount) <= 50000) {
                showConfirmationDialog();
            } else {
                new CustomToastNew(this).showErrorToast("Amount should be between Rs 100 and Rs 50000");
            }
        });

    }

    private void showConfirmationDialog() {
        double val_before_format = Double.parseDouble(amount);
        // Amounts have already passed the 100 to 50000 check, so Math.abs never changes the value
        // here. Java's DecimalFormat uses the last grouping interval, three digits, for the whole
        // number, so 1500 becomes "1,500.00" and 50000 becomes "50,000.00".
        amount_for_confirmation = formatDecimal(Math.abs(val_before_format));
        // Passing this activity as the context makes the sheet's OK button call this class's
        // confirm().
        pokharaInternetConfirmationDialog = new PokharaInternetConfirmationDialog(this, username, mobileNumber, address, amount_for_confirmation);
        pokharaInternetConfirmationDialog.show(getSupportFragmentManager(), pokharaInternetConfirmationDialog.getTag());
    }

    public String formatDecimal(double number) {
        DecimalFormat format = new DecimalFormat("#,##,##,##,##,##0.00");
        return format.format(number);
    }

    /**
     * The method builds the JSON body from the stored form fields plus the PIN and access code,
     * encodes it, and posts it with service "PKINTERNET". The progress dialog opened here is
     * closed in both callback branches.
     */
    private void payClearTV(@NonNull String pin, @NonNull String access_code) {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("IMEI", imei);
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("pin", pin);
            jsonObject.put("access_code", access_code);
            jsonObject.put("service", "PKINTERNET");
            jsonObject.put("amount", amount);
            jsonObject.put("mobile_no", mobileNumber);
            jsonObject.put("beneficiary", username);
            jsonObject.put("address", address);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The string sent is the JSON passed through encodeToJWT and then through
        // base64EncodeNtimes with a count of 3, in that order.
        String encrypted = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);


        Call<ClearTVPaymentResponse> responseBody = RestClient.getClient().payClearTV("https://coop-banking.example/mobilebanking/api/v2/topuponline", encrypted);
        responseBody.enqueue(new Callback<ClearTVPaymentResponse>() {
            @Override
            public void onResponse(Response<ClearTVPaymentResponse> response) {
                // The dialog is dismissed before the body is handled; a missing body is shown
                // as a server issue.
                mProgressDialog.dismiss();
                if (response.body() == null) {
                    new CustomToastNew(PokharaInternetPaymentActivity.this).showErrorToast("Server/Network Issue");
                } else if ("success".equalsIgnoreCase(response.body().getStatus())) {
                    showSuccessDialog(response.body().getMessage());
                } else {
                    new CustomToastNew(PokharaInternetPaymentActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Network or parsing failures show the same generic toast as a missing body; the
                // cause is only logged.
                mProgressDialog.dismiss();
                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(PokharaInternetPaymentActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    private void showPinDialog() {
        // The fragment reports back through onPinEntered on this activity; "loan_payment" is only
        // its fragment manager tag.
        DialogFragment dialogFragment = new PinDialogFragment(this);
        dialogFragment.show(getSupportFragmentManager(), "loan_payment");

    }

    @Override
    public void onPinEntered(@NonNull String pin, @NonNull String access_code, @NonNull String fcmToken) {
        // A length below 1 means an empty PIN. Both empty cases show the same toast and send no
        // request.
        if (pin.length() < 1) {
            new CustomToastNew(PokharaInternetPaymentActivity.this).showErrorToast("Please fill all fields");
        } else if (access_code.isEmpty()) {
            new CustomToastNew(PokharaInternetPaymentActivity.this).showErrorToast("Please fill all fields");
        } else {
            payClearTV(pin, access_code);
        }
    }

    private void showSuccessDialog(String message) {
        final Dialog dialog = new Dialog(PokharaInternetPaymentActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.mobile_banking_success_dialog);
        // The dialog cannot be cancelled, so only the skip text or the close image closes it. Both
        // clear the four inputs, while the stored fields keep their values until the next submit.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView imageView = dialog.findViewById(R.id.mobile_banking_success_dialog_close_btn);
        TextView skip = dialog.findViewById(R.id.mobile_banking_success_dialog_skip);
        TextView txt_msg = dialog.findViewById(R.id.mobile_banking_success_dialog_text);
        txt_msg.setText(message);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                usernameET.setText("");
                mobileNumberET.setText("");
                addressET.setText("");
                amountET.setText("");
                dialog.dismiss();
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                usernameET.setText("");
                mobileNumberET.setText("");
                addressET.setText("");
                amountET.setText("");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The confirmation sheet's OK button calls this, so a PIN is asked for only after the user has
     * seen the summary.
     */
    @Override
    public void confirm() {
        showPinDialog();
    }

}
