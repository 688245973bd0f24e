/*
 * Validates the typed mobile number and PIN, then sends them with the cooperative id and a SIM
 * identifier in one encoded request. On success the whole answer is saved as JSON in the shared
 * GlobalState. openNextScreen then chooses between PIN setup and the dashboard, and this screen
 * finishes with RESULT_OK. Any other outcome keeps the user here with an error toast.
 */
package com.mitavel.mdabali.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.mitavel.mdabali.BuildConfig;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.ActivityLoginV2Binding;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Log in with mobile number and PIN. The customer's details are stored as the logged-in user;
 * a first login goes on to set a new PIN, later ones to the dashboard.
 */
public class LoginActivity extends AppCompatActivity {

    protected ActivityLoginV2Binding binding;
    TransparentProgressDialog mProgressDialog;
    /**
     * A shared app-wide state object; values written through it are seen by every screen that
     * reads GlobalState.singleton.
     */
    protected GlobalState state = GlobalState.singleton;
    /**
     * Holds what getImsiSIM1 returns, read once on create and sent under the key "IMEI".
     */
    String imei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_v2);
        mProgressDialog = new TransparentProgressDialog(this);
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        binding.loginBtn.setOnClickListener(v -> onLoginClick());
        // finish() removes the login screen, so going back from re-registration does not return
        // here.
        binding.reRegisterLl.setOnClickListener(v -> {
            startActivity(new Intent(this, ReRegisterActivity.class));
            finish();
        });
    }

    private void onLoginClick() {
        String mobile = binding.mobileNumEdt.getText().toString().trim();
        String pin = binding.pinEdt.getText().toString().trim();
        // Only the length is checked, after trimming: any 10-character text passes, while
        // "980001234" with 9 characters is rejected.
        if (mobile.length() != 10) {
            new CustomToastNew(this).showErrorToast("Please enter a valid mobile number");
        } else if (pin.isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please enter your PIN");
        } else if (!new ConnectionDetector(this).isConnected()) {
            new CustomToastNew(this).showNetworkToast("Sorry, No Internet Connection");
        } else {
            login(mobile, pin);
        }
    }

    private void login(String mobile, String pin) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", mobile);
            jsonObject.put("IMEI", imei);
            jsonObject.put("pin", pin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        // The dialog is shown only once validation has passed and is dismissed in both callbacks.
        mProgressDialog.show();
        RestClient.getClient().login(BuildConfig.BASEURL3 + "login", encodedData).enqueue(new Callback<RegisterReturn>() {
            @Override
            public void onResponse(Response<RegisterReturn> response) {
                mProgressDialog.dismiss();
                RegisterReturn registerReturn = response.body();
                // A null body means an unsuccessful HTTP response or an empty answer; both get the
                // same toast as a failed call.
                if (registerReturn == null) {
                    new CustomToastNew(LoginActivity.this).showErrorToast("Server/Network Issue");
                } else if ("success".equals(registerReturn.getStatus())) {
                    state.setPREFS_VALID_USER_INFO(new Gson().toJson(registerReturn), 1);
                    // Only the exact text "1" counts as a first login; null or any other value
                    // opens the dashboard.
                    openNextScreen("1".equals(registerReturn.getFirstLogin()), pin);
                    // Tells a caller that started this screen for a result that login succeeded.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    new CustomToastNew(LoginActivity.this).showErrorToast(registerReturn.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(LoginActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /** A first login sets a new PIN, which then logs the customer in; else the dashboard opens. */
    protected void openNextScreen(boolean firstLogin, String pin) {
        if (firstLogin) {
            startActivity(new Intent(this, ConfirmPINActivity.class).putExtra("oldPin", pin));
        } else {
            // The logged-in flag is set only here. A first login leaves it unset, and
            // ConfirmPINActivity receives the entered PIN as "oldPin".
            state.setPrefsIsLoggedIn("true", 1);
            startActivity(new Intent(this, Dashboard_V2_Activity.class));
        }
    }
}
