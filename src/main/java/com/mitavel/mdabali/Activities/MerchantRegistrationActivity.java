/*
 * Collects an account number and PIN, checks them locally, then sends them with the cooperative
 * ID, the stored user's mobile number and a SIM identifier to a validation endpoint. onCreate
 * binds the views, loads the saved user info from GlobalState and wires the submit button, which
 * calls merchantvalidation only when input passes. merchantvalidation Base64-encodes the map's
 * text form inside fixed markers and posts it asynchronously. On a "success" status it flags the
 * account in GlobalState, saves account and PIN to the "account_pass" preferences and replaces
 * this screen with the dashboard; every other outcome only dismisses the progress dialog,
 * sometimes with a message.
 */
package com.mitavel.mdabali.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MerchantValidationResponse;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;

public class MerchantRegistrationActivity extends BaseActivity {
    @BindView(R.id.activity_merchant_registeration_submit_button)
    Button msubmitbtn;
    @BindView(R.id.activity_merchant_pin_number)
    EditText pinEditText;
    @BindView(R.id.activity_merchant_account_number)
    EditText accountEditText;
    SharedPreferences sharedPreferences;
    @BindView(R.id.materialToolbar)
    MaterialToolbar mToolbar;
    TransparentProgressDialog mPd;
    RegisterReturn registerReturn;
    GlobalState state = GlobalState.singleton;
    String imei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_registration);
        ButterKnife.bind(this);
        // Opened here so the success callback can write the account and PIN into it without
        // reopening the file.
        sharedPreferences=getSharedPreferences("account_pass", MODE_PRIVATE);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mPd = new TransparentProgressDialog(this);

        // Parsed once from the JSON held in GlobalState; both the submit handler and
        // merchantvalidation read its mobile number, so they rely on this being non-null.
        registerReturn = new Gson().fromJson(state.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Despite the field name, the value comes from getImsiSIM1 and is sent under the IMEI key.
        imei = telephonyInfo.getImsiSIM1();

        msubmitbtn.setOnClickListener(view -> {
            // Checks run in order: either field empty gives the first error, then a PIN shorter
            // than five characters gives the second; "1234" is rejected, "12345" reaches
            // merchantvalidation.
            if (accountEditText.length() == 0 || pinEditText.length() == 0) {
                new CustomToastNew(MerchantRegistrationActivity.this).showErrorToast("Account Number and PinNo cannot be empty");
            }else if (pinEditText.length()<5){
                new CustomToastNew(MerchantRegistrationActivity.this).showErrorToast("Please enter correct pin");

            }else {
                Log.d("cooperativeid", getResources().getString(R.string.COOPERATIVE_ID));
                Log.d("mobile", registerReturn.getMobile());
                Log.d("imei", imei);
                Log.d("pin", String.valueOf(pinEditText));
                Log.d("account", String.valueOf(accountEditText));
                merchantvalidation();
            }

        });
    }
    /**
     * Shows the progress dialog first; every callback path below dismisses it, so it never stays
     * up after a reply or failure.
     */
    public void merchantvalidation(){
        mPd.show();
        // The server receives HashMap.toString text such as "{pin=12345, ac_no=...}", not JSON,
        // and the key order follows hashing rather than insertion.
        HashMap<String,String> map=new HashMap<>();
        map.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
        map.put("req_mobile", registerReturn.getMobile());
        map.put("IMEI", imei);
        map.put("pin", pinEditText.getText().toString().trim());
        map.put("ac_no", accountEditText.getText().toString().trim());
        // Request payload is the Base64-encoded map wrapped in the server's expected markers
        String data = "aaa35zzz@#*({" + base64Encode(map.toString()) + "||})%";
        RestClient.getClient().merchantvalidation(data).enqueue(new Callback<MerchantValidationResponse>() {
            @Override
            public void onResponse(Response<MerchantValidationResponse> response) {
                Log.d("response",new Gson().toJson(response));
                Log.d("responseebody",new Gson().toJson(response.body()));
                // Retrofit leaves the body null for non-2xx replies as well as empty ones, so both
                // reach this error toast.
                if (response.body() == null) {
                    mPd.dismiss();
                    new CustomToastNew(MerchantRegistrationActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                // Only the exact lowercase "success" counts; any other status shows the server's
                // message via an info toast.
                if (response.body().getStatus().equals("success")) {
                    try {
                        mPd.dismiss();
                        new CustomToastNew(MerchantRegistrationActivity.this).showSuccessToast(response.body().getMessage());
                        GlobalState.singleton.setPrefIsAccountNo("true", 1);
                        SharedPreferences.Editor editor=sharedPreferences.edit();
                        editor.putString("account",accountEditText.getText().toString());
                        editor.putString("pin",pinEditText.getText().toString());
                        // commit writes synchronously, so the account and PIN are stored before
                        // the dashboard starts.
                        editor.commit();
                        Intent intent = new Intent(MerchantRegistrationActivity.this, Dashboard_V2_Activity.class);
                        startActivity(intent);
                        // Finishing removes this screen, so pressing back on the dashboard does
                        // not return to registration.
                        finish();
                    } catch (Exception e) {
                        mPd.dismiss();
                        e.printStackTrace();
                    }

                } else {
                    mPd.dismiss();
                    new CustomToastNew(MerchantRegistrationActivity.this).showInfoToast(response.body().getMessage());
                }

            }

            @Override
            public void onFailure(Throwable t) {
                // A network failure shows no message; the user can tap submit again.
                mPd.dismiss();
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate is treated as back; the event still goes to the
        // superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public static String base64Encode(String token) {
        String base64encoded = null;
        try {
            // Base64.DEFAULT wraps lines at 76 characters and ends with a newline, so the payload
            // has a newline just before "||})%". Java always supports UTF-8, so the catch and the
            // null result are not reached in practice.
            base64encoded = Base64.encodeToString(token.getBytes("UTF-8"), Base64.DEFAULT);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return base64encoded;
    }
}
