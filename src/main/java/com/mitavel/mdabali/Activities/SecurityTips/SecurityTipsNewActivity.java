/*
 * Loads security tips from the server when the screen opens and shows them in a vertical list.
 * onCreate binds the views, reads the SIM identifier and creates the progress dialog before
 * getSecurityTips runs, because that method shows the dialog at once. The request is built from a
 * cooperative id resource, the saved user's mobile number and that identifier, encoded through
 * AppFunction and sent asynchronously. The callback dismisses the dialog and then either attaches
 * a SecurityTipsAdapter or shows an error toast.
 */
package com.mitavel.mdabali.Activities.SecurityTips;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.SecurityTips.Adapter.SecurityTipsAdapter;
import com.mitavel.mdabali.Activities.SecurityTips.Response.SecurityTipsResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class SecurityTipsNewActivity extends BaseActivity {

    @BindView(R.id.security_tips_back_btn)
    LinearLayout mBackBtn;
    String                imei;
    TransparentProgressDialog progressDialog;

    @BindView(R.id.security_tips_rv)
    RecyclerView mSecurityTipsRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_tips_new);
        ButterKnife.bind(this);
        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
        // The value read here is what the request sends in its IMEI field.
        imei = telephonyInfo.getImsiSIM1();
        mBackBtn.setOnClickListener(v -> {
            onBackPressed();
        });
        progressDialog = new TransparentProgressDialog(SecurityTipsNewActivity.this);
        // Called last so that the dialog and the identifier it uses already exist.
        getSecurityTips();
    }

    private void getSecurityTips() {
        progressDialog.show();
        JSONObject object = new JSONObject();
        // If any put throws, the keys after it are skipped, but the request is still encoded and
        // sent with whatever was added.
        try {
            String cooperativeID = getResources().getString(R.string.COOPERATIVE_ID);
            object.put("cooperativeID", cooperativeID);
            // The logged-in user is rebuilt from the JSON string kept in GlobalState to get the
            // mobile number.
            RegisterReturn user = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
            object.put("req_mobile", user.getMobile());
            object.put("IMEI", imei);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON object is turned into a token by encodeToJWT, and that string is then passed
        // through base64EncodeNtimes with a count of 3 before it is sent.
        String s = AppFunction.encodeToJWT(object);
        String securityTipsEncoded = AppFunction.base64EncodeNtimes(s, 3);
        // The endpoint URL is passed as the first argument and the encoded string as the second;
        // enqueue does not block this method and reports the result through the callback below.
        final Call<SecurityTipsResponse> executeNew = RestClient.getClient().getSecurityTips("https://mobilebank.example/mobilebanking/v2/api/ay123opZmV0Y2hTZWN1cml0eVRpcHM=", securityTipsEncoded);
        executeNew.enqueue(new Callback<SecurityTipsResponse>() {
            @Override
            public void onResponse(Response<SecurityTipsResponse> response) {
                // response.body() may be null on a non-2xx reply with no parsed body; that case
                // shows an error toast below.
                Log.d("security_tips_response", new Gson().toJson(response.body()));
                // Dismissed before any branch, so the dialog closes on empty, error and success
                // replies alike.
                progressDialog.dismiss();
                if (response.body() == null) {
                    CustomToastNew customToastNew = new CustomToastNew(SecurityTipsNewActivity.this);
                    customToastNew.showErrorToast("Server/Network Issue");
                    return;
                }
                // Only the exact status "success" fills the list; any other status leaves it empty
                // and shows the server's message instead.
                if (response.body().getStatus().equals("success")) {
                    Log.d("success_Response", new Gson().toJson(response.body()));
                    // The layout manager and adapter are attached only here, so after any failure
                    // the RecyclerView has neither.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SecurityTipsNewActivity.this);
                    mSecurityTipsRv.setLayoutManager(linearLayoutManager);
                    SecurityTipsAdapter securityTipsAdapter = new SecurityTipsAdapter(SecurityTipsNewActivity.this, response.body().getData());
                    mSecurityTipsRv.setAdapter(securityTipsAdapter);
                } else {
                    CustomToastNew customToastNew = new CustomToastNew(SecurityTipsNewActivity.this);
                    customToastNew.showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Network or parse failures also close the dialog first, then show the same
                // generic toast used for a missing body.
                progressDialog.dismiss();
                // getLocalizedMessage can be null, and Log.d rejects a null message, so it is wrapped.
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                CustomToastNew customToastNew = new CustomToastNew(SecurityTipsNewActivity.this);
                customToastNew.showErrorToast("Server/Network Issue");
            }
        });
    }
}
