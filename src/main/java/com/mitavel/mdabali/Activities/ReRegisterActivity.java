/*
 * Re-registers an existing customer on this device. A button click validates the mobile number and
 * PIN and checks connectivity. reRegister then sends the mobile, PIN, device value and cooperative
 * id as an encoded payload. A success reply opens LoginActivity and finishes this screen; any
 * other reply or a failure shows a toast and leaves the form as it was.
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
import com.mitavel.mdabali.databinding.ActivityReRegisterV2Binding;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Moves a registered customer's mobile banking to this device, after checking mobile and PIN.
 */
public class ReRegisterActivity extends AppCompatActivity {

    ActivityReRegisterV2Binding binding;
    TransparentProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_re_register_v2);
        // Created before the click listener is set, so reRegister can always show it.
        mProgressDialog = new TransparentProgressDialog(this);
        binding.reRegisterBtn.setOnClickListener(v -> onReRegisterClick());
    }

    private void onReRegisterClick() {
        // Both inputs are trimmed, so surrounding spaces neither count toward the length nor reach
        // the server.
        String mobile = binding.mobileNumEdt.getText().toString().trim();
        String pin = binding.pinEdt.getText().toString().trim();
        // Checks run in order, and the first that fails shows its toast; for example, a
        // 9-character number stops here even when the PIN is empty. Only the length is checked, so
        // any 10 characters pass.
        if (mobile.length() != 10) {
            new CustomToastNew(this).showErrorToast("Please enter a valid mobile number");
        } else if (pin.isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please enter your PIN");
        } else if (!new ConnectionDetector(this).isConnected()) {
            new CustomToastNew(this).showNetworkToast("Sorry, No Internet Connection");
        } else {
            reRegister(mobile, pin);
        }
    }

    private void reRegister(String mobile, String pin) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", mobile);
            // The device value comes from TelephonyInfo.getImsiSIM1, as in the messages fragment.
            jsonObject.put("IMEI", TelephonyInfo.getInstance(this).getImsiSIM1());
            jsonObject.put("pin", pin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same encoding as the other requests: encodeToJWT, then base64EncodeNtimes with a count
        // of 3.
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        mProgressDialog.show();
        // The path is appended straight to BuildConfig.BASEURL3, so that value must end with a
        // slash.
        RestClient.getClient().reRegister(BuildConfig.BASEURL3 + "reRegister", encodedData).enqueue(new Callback<MessageAndStatus>() {
            @Override
            public void onResponse(Response<MessageAndStatus> response) {
                mProgressDialog.dismiss();
                MessageAndStatus messageAndStatus = response.body();
                // A null body, such as one from an HTTP error status, is treated like a network
                // failure.
                if (messageAndStatus == null) {
                    new CustomToastNew(ReRegisterActivity.this).showErrorToast("Server/Network Issue");
                } else if ("success".equals(messageAndStatus.getStatus())) {
                    new CustomToastNew(ReRegisterActivity.this).showSuccessToast(messageAndStatus.getMessage());
                    // finish removes this screen, so going back from the login screen does not
                    // return here.
                    startActivity(new Intent(ReRegisterActivity.this, LoginActivity.class));
                    finish();
                } else {
                    new CustomToastNew(ReRegisterActivity.this).showErrorToast(messageAndStatus.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(ReRegisterActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }
}
