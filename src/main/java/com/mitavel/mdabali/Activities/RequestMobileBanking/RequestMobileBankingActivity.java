/*
 * Sends an online application for mobile banking. onSubmitClick trims the three fields, requires a
 * non-empty name and account number and a mobile number of exactly 10 characters, then checks the
 * connection; only then does apply build and enqueue the request. The progress dialog spans the
 * call. A "success" answer closes the screen after its toast; any other answer leaves the form
 * filled in for another try.
 */
package com.mitavel.mdabali.Activities.RequestMobileBanking;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.mitavel.mdabali.BuildConfig;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Apply online for mobile banking: a member sends name, mobile number and account number, and the
 * cooperative answers with the application's reference.
 */
public class RequestMobileBankingActivity extends AppCompatActivity {

    EditText mFullName, mMobileNumber, mAccountNumber;
    Button mSubmitButton;
    TransparentProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_mobile_banking);
        mFullName = findViewById(R.id.request_mobile_banking_full_name);
        mMobileNumber = findViewById(R.id.request_mobile_banking_mobile_number);
        mAccountNumber = findViewById(R.id.request_mobile_banking_account_number);
        mSubmitButton = findViewById(R.id.request_mobile_banking_submit_button);
        mProgressDialog = new TransparentProgressDialog(this);
        mSubmitButton.setOnClickListener(v -> onSubmitClick());
    }

    private void onSubmitClick() {
        String fullName = mFullName.getText().toString().trim();
        String mobile = mMobileNumber.getText().toString().trim();
        String accountNumber = mAccountNumber.getText().toString().trim();
        // Name and account are checked before the number, so a blank name is reported even when
        // the number is also wrong.
        if (fullName.isEmpty() || accountNumber.isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else if (mobile.length() != 10) {
            new CustomToastNew(this).showErrorToast("Please enter a valid mobile number");
        } else if (!new ConnectionDetector(this).isConnected()) {
            new CustomToastNew(this).showNetworkToast("Sorry, No Internet Connection");
        } else {
            apply(fullName, mobile, accountNumber);
        }
    }

    private void apply(String fullName, String mobile, String accountNumber) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("full_name", fullName);
            jsonObject.put("req_mobile", mobile);
            jsonObject.put("account_no", accountNumber);
            // Same "IMEI" value as registration: TelephonyInfo's getImsiSIM1.
            jsonObject.put("IMEI", TelephonyInfo.getInstance(this).getImsiSIM1());
        } catch (JSONException e) {
            // Only logged, so the request is still sent with whatever keys were put before the
            // failure.
            e.printStackTrace();
        }
        // Same encodeToJWT and base64EncodeNtimes-with-3 chain as the other requests here.
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        mProgressDialog.show();
        RestClient.getClient().requestMobileBanking(BuildConfig.BASEURL3 + "requestMobileBanking", encodedData).enqueue(new Callback<MessageAndStatus>() {
            @Override
            public void onResponse(Response<MessageAndStatus> response) {
                mProgressDialog.dismiss();
                MessageAndStatus messageAndStatus = response.body();
                // No body: the fixed text is shown and the screen stays open.
                if (messageAndStatus == null) {
                    new CustomToastNew(RequestMobileBankingActivity.this).showErrorToast("Server/Network Issue");
                } else if ("success".equals(messageAndStatus.getStatus())) {
                    new CustomToastNew(RequestMobileBankingActivity.this).showSuccessToast(messageAndStatus.getMessage());
                    // Closing returns to whichever screen opened this one; the toast text comes
                    // from the server.
                    finish();
                } else {
                    // A refusal keeps the entered fields so the member can correct them.
                    new CustomToastNew(RequestMobileBankingActivity.this).showErrorToast(messageAndStatus.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                // Network failure or unreadable reply; the form stays as entered.
                new CustomToastNew(RequestMobileBankingActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }
}
