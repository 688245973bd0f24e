/*
 * Fetches the list of insurance counters from a remote endpoint and shows it through
 * InsuranceCounterAdapter. initUI binds the views, builds the progress dialog and connection
 * checker, and loads once if the device is online; a pull to refresh loads again. Each load shows
 * the progress dialog. Each branch of the callback dismisses the dialog and stops the refresh
 * spinner before it either installs a new adapter or shows an error toast.
 */
package com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter.Adapter.InsuranceCounterAdapter;
import com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter.Model.InsuranceCounterModel;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;

import java.util.List;

import retrofit.Response;

public class InsuranceCountersActivity extends BaseActivity {

    @BindView(R.id.swrl_insuranceCounters)
    SwipeRefreshLayout swrlInsuranceCounters;
    @BindView(R.id.iv_back_insuranceCounters)
    AppCompatImageView ivBack;
    @BindView(R.id.rv_insuranceCounters)
    RecyclerView rvInsuranceCounters;
    /**
     * language maps the saved choice ne, in any case, to NP and anything else to EN.
     */
    String selectedLanguage, language;
    ConnectionDetector connectionDetector;
    InsuranceCounterAdapter insuranceCounterAdapter;
    List<InsuranceCounterModel.Data> dataList;
    TransparentProgressDialog mProgressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_counters);
        initUI();
    }
    private void initUI() {
        // Binding has to come first; the view fields used below are null until it runs.
        ButterKnife.bind(this);
        mProgressDialog            = new TransparentProgressDialog(this);
        connectionDetector         = new ConnectionDetector(this);
        ivBack.setOnClickListener(view -> onBackPressed());

        selectedLanguage           = GlobalState.singleton.getPrefsLanguageSelected();
        // equalsIgnoreCase is called on the stored preference, so a null preference throws here.
        // For example, "NE" gives NP and "en" gives EN.
        language = selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN";

        // Only this first load checks connectivity; a pull to refresh calls getInsuranceCounters
        // directly, and a failed request then ends in onFailure.
        if (connectionDetector.isConnected()){
            getInsuranceCounters();
            // The first load shows progress through the dialog, so the swipe spinner is turned off
            // right away.
            swrlInsuranceCounters.setRefreshing(false);
        }
        else {
            swrlInsuranceCounters.setRefreshing(false);
            new CustomToastNew(this).showNetworkToast("Sorry, No Internet Connection");
        }
        // The listener is registered in both branches, so an offline start can still be retried by
        // pulling down.
        swrlInsuranceCounters.setOnRefreshListener(() -> {
            swrlInsuranceCounters.setRefreshing(true);
            getInsuranceCounters();
        });

    }

    private void getInsuranceCounters() {
        mProgressDialog.show();
        // The endpoint is passed to the client method as a full URL string, and enqueue returns at
        // once while the callback runs later.
        RestClient.getClient().getInsuranceCounters("https://bank.example/mobilebanking/v2/api/ay123opZ2V0SW5zdXJhbmNlQ291bnRlcnM=").enqueue(new retrofit.Callback<InsuranceCounterModel>() {
            @Override
            public void onResponse(Response<InsuranceCounterModel> response) {
                Log.d("response",new Gson().toJson(response));

                // An empty body (e.g. an HTTP error status) shows the status message instead.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    swrlInsuranceCounters.setRefreshing(false);
                    new CustomToastNew(InsuranceCountersActivity.this).showErrorToast(response.message());
                    return;
                }

                // The status comparison is case-sensitive, so only exactly "success" shows the list.
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    swrlInsuranceCounters.setRefreshing(false);
                    Log.d("Success_Response",new Gson().toJson(response.body()));

                    dataList = response.body().getData();
                    Log.d("insuranceCounters",new Gson().toJson(dataList));

                    // Each successful load sets a fresh layout manager and a new adapter over the
                    // new list, replacing the previous ones instead of updating them.
                    rvInsuranceCounters.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    insuranceCounterAdapter = new InsuranceCounterAdapter(InsuranceCountersActivity.this, dataList);
                    rvInsuranceCounters.setAdapter(insuranceCounterAdapter);
                }
                else {
                    mProgressDialog.dismiss();
                    swrlInsuranceCounters.setRefreshing(false);
                    // Any other status, for example "failed" or "Success", shows the message from
                    // the server.
                    new CustomToastNew(InsuranceCountersActivity.this).showErrorToast(response.body().getMessage());
                }

            }

            @Override
            public void onFailure(Throwable t) {
                // Transport errors end here rather than in onResponse, and the toast gets whatever
                // message the throwable reports, which may be null.
                mProgressDialog.dismiss();
                swrlInsuranceCounters.setRefreshing(false);
                new CustomToastNew(InsuranceCountersActivity.this).showErrorToast(t.getLocalizedMessage());
            }
        });

    }
}
