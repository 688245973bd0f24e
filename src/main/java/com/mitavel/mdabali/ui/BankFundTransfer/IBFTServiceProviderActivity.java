/*
 * Asks the server for the list of interbank transfer providers and shows them in a three-column
 * grid. onCreate binds views, reads the SIM identity, then calls fetchServiceProviderList. That
 * method builds a JSON body, encodes it, and sends it asynchronously; the Retrofit callback fills
 * the grid or shows an error toast. The progress dialog is shown before the request and dismissed
 * on every callback branch.
 */
package com.mitavel.mdabali.ui.BankFundTransfer;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.mitavel.mdabali.ui.BankFundTransfer.Response.IBFTServiceProviderListResponse.IBFTServiceProviderListResponse;
import com.mitavel.mdabali.ui.BankFundTransfer.adapter.IBFTServiceProviderAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class IBFTServiceProviderActivity extends BaseActivity {
    @BindView(R.id.ibft_service_provider_list_rv)
    RecyclerView mRv;
    @BindView(R.id.ibft_service_provider_back_btn)
    LinearLayout mBackBtn;
    TransparentProgressDialog progressDialog;
    /**
     * Holds the value from getImsiSIM1; it is sent in the request under the key IMEI.
     */
    String imei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_b_f_t_service_provider);
        ButterKnife.bind(this);

        // Must exist before fetchServiceProviderList, which shows it straight away.
        progressDialog = new TransparentProgressDialog(this);
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();

        mBackBtn.setOnClickListener(view -> onBackPressed());

        fetchServiceProviderList();
    }

    /**
     * The body carries the cooperative ID resource, the logged-in user's mobile number and the
     * device identifier.
     */
    private void fetchServiceProviderList() {
        progressDialog.show();
        JSONObject jsonObjectInner = new JSONObject();
        try {
            jsonObjectInner.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // Requires stored user info: with none, Gson returns null, getMobile throws a
            // NullPointerException, and the JSONException catch does not handle it.
            jsonObjectInner.put("req_mobile",
                    new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObjectInner.put("IMEI", imei);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON goes through encodeToJWT and then base64EncodeNtimes with a count of 3, so
        // changing that count changes what the endpoint receives.
        String encodedKeyEncoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObjectInner), 3);

        // The endpoint is given as a full string, with the encoded payload as the second argument;
        // enqueue returns at once and the result arrives in the callback below.
        RestClient.getClient().fetchServiceProviderList("https://cooperative.example/mobilebanking/ibft/api/v1/ay123opZmV0Y2hJQkZUbGlzdA==", encodedKeyEncoded).enqueue(new Callback<IBFTServiceProviderListResponse>() {
            @Override
            public void onResponse(Response<IBFTServiceProviderListResponse> response) {
                // A non-2xx reply or empty body leaves body() null; treat it as a server issue.
                if (response.body() == null) {
                    progressDialog.dismiss();
                    new CustomToastNew(IBFTServiceProviderActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                // Only the exact status "success" can fill the grid; any other status shows the
                // server's own message.
                if (response.body().getStatus().equals("success")) {
                    // A successful reply with an empty list only closes the dialog; the grid keeps
                    // whatever it had and no message appears.
                    if (response.body().getData().size() > 0) {
                        progressDialog.dismiss();
                        Log.d("serviceProviderList",new Gson().toJson(response.body()));
                        // The layout manager and adapter are set only here, so the RecyclerView
                        // has none until the first non-empty success.
                        GridLayoutManager manager = new GridLayoutManager(IBFTServiceProviderActivity.this, 3);
                        mRv.setLayoutManager(manager);
                        IBFTServiceProviderAdapter adapter = new IBFTServiceProviderAdapter(IBFTServiceProviderActivity.this, response.body().getData());
                        mRv.setAdapter(adapter);

                    } else {
                        progressDialog.dismiss();
                    }

                } else {
                    progressDialog.dismiss();
                    new CustomToastNew(IBFTServiceProviderActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Network or conversion failures close the dialog and show the same generic toast
                // as a missing body.
                progressDialog.dismiss();
                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(IBFTServiceProviderActivity.this).showErrorToast("Server/Network Issue");
            }
        });


    }
}
