/*
 * Lets a member register a mobile number from this device. onCreate binds the layout and wires two
 * clicks: the register button runs onRegisterClick, which checks the number, then the terms box,
 * then the connection, before register sends one request; the login link and a successful answer
 * both go through openLogin. The progress dialog is shown before the request is enqueued and
 * dismissed first in either callback.
 */
package com.mitavel.mdabali.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.mitavel.mdabali.BuildConfig;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.ActivityRegisterV2Binding;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Registers a member's mobile number for mobile banking on this device; the bank sends the PIN
 * by SMS, and the customer goes on to log in.
 */
public class RegisterActivity extends AppCompatActivity {

    ActivityRegisterV2Binding binding;
    TransparentProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_v2);
        mProgressDialog = new TransparentProgressDialog(this);
        binding.registerBtn.setOnClickListener(v -> onRegisterClick());
        binding.loginTv.setOnClickListener(v -> openLogin());
    }

    private void onRegisterClick() {
        String mobile = binding.mobileNumEdt.getText().toString().trim();
        // Only the trimmed length is checked: exactly 10 characters pass whatever they are, so a
        // 9- or 11-character entry is refused.
        if (mobile.length() != 10) {
            new CustomToastNew(this).showErrorToast("Please enter a valid mobile number");
        } else if (!binding.cbTermsAndConditions.isChecked()) {
            new CustomToastNew(this).showErrorToast("Please accept the terms and conditions");
        } else if (!new ConnectionDetector(this).isConnected()) {
            new CustomToastNew(this).showNetworkToast("Sorry, No Internet Connection");
        } else {
            register(mobile);
        }
    }

    private void register(String mobile) {
        // The payload holds the cooperative id from resources, the number, and TelephonyInfo's
        // getImsiSIM1 value under the key "IMEI"; a JSONException is only logged and the request
        // still goes out.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", mobile);
            jsonObject.put("IMEI", TelephonyInfo.getInstance(this).getImsiSIM1());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON goes through encodeToJWT and then base64EncodeNtimes with a count of 3, the
        // same chain every request in these screens uses.
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        mProgressDialog.show();
        RestClient.getClient().register(BuildConfig.BASEURL3 + "register", encodedData).enqueue(new Callback<MessageAndStatus>() {
            @Override
            public void onResponse(Response<MessageAndStatus> response) {
                mProgressDialog.dismiss();
                MessageAndStatus messageAndStatus = response.body();
                // With no body there is no server message to show, so a fixed text is used.
                if (messageAndStatus == null) {
                    new CustomToastNew(RegisterActivity.this).showErrorToast("Server/Network Issue");
                } else if ("success".equals(messageAndStatus.getStatus())) {
                    new CustomToastNew(RegisterActivity.this).showSuccessToast(messageAndStatus.getMessage());
                    // openLogin finishes this screen, so back from the login screen does not
                    // return here.
                    openLogin();
                } else {
                    new CustomToastNew(RegisterActivity.this).showErrorToast(messageAndStatus.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(RegisterActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    private void openLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
