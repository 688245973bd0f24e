/*
 * Shows the signed-in user's cashback (commission) records in a list loaded from a remote service,
 * and lets the user narrow that list to one transaction action through a bottom-sheet filter.
 * Setup binds the views, picks the request language and, when phone-state permission is already
 * held, reads the SIM identifier, then loads once if the device is online. Each load sends an
 * encoded JSON request, and its callback replaces the shared `list`, rebuilds the adapter and
 * switches between the empty layout and the info and heading views. The filter sheet gets `list`
 * as JSON; its submit calls sendFilterParameter, which filters `list` locally with no new request.
 * Pull-to-refresh and the refresh button reload and reset the filter label.
 */
package com.mitavel.mdabali.Activities.Cashback;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Cashback.Adapter.CashbackAdapter;
import com.mitavel.mdabali.Activities.Cashback.Model.CashbackResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * CashbackFilterFragment casts its host activity to FilterInterface on submit, so the sheet works
 * only when shown from an activity like this one that implements it.
 */
public class CashbackActivity extends BaseActivity implements CashbackFilterFragment.FilterInterface {
    private static final String TAG = "CashbackList";
    @BindView(R.id.llFilter)
    LinearLayout LLFilter;
    @BindView(R.id.offers_cashback_back_btn)
    LinearLayout btnBack;
    @BindView(R.id.rv_cashback)
    RecyclerView rvCashback;
    @BindView(R.id.tv_refresh)
    LinearLayout tvRefresh;
    @BindView(R.id.recent_cashbacks_tv)
    TextView mRecentCashBacksTv;
    @BindView(R.id.cashback_info_layout)
    LinearLayout mInfoLayout;
    /**
     * imei is set only if READ_PHONE_STATE is already granted when initUI runs; otherwise it stays
     * null, and putting null into a JSONObject removes the key, so the request then has no IMEI
     * field.
     */
    String imei, language, selectedLanguage;
    CashbackAdapter cashbackAdapter;
    ConnectionDetector connectionDetector;
    @BindView(R.id.srl_cashback)
    SwipeRefreshLayout srlCashback;
    @BindView(R.id.emptyLayoutCashback)
    View emptyLayoutCashback;
    TextView emptyLayoutTitle;
    TextView emptyLayoutDescription;
    /**
     * Starts empty so the filter sheet and sendFilterParameter work before any response; each
     * successful load replaces it rather than appending to it.
     */
    ArrayList<CashbackResponse.data.CommissionDetails> list = new ArrayList<>();
    CashbackFilterFragment bottomSheetDialogFragment;

    @BindView(R.id.tv_Filter)
    TextView tv_Filter;
    TransparentProgressDialog progressDialog;
    TelephonyInfo telephonyInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashback);
        initUI();
    }

    private void initUI() {
        ButterKnife.bind(this);
        // These text views live inside the included empty layout, so they are found through it,
        // which needs ButterKnife.bind to have run first or emptyLayoutCashback would still be
        // null.
        emptyLayoutDescription = emptyLayoutCashback.findViewById(R.id.emptyDescriptionTV);
        emptyLayoutTitle = emptyLayoutCashback.findViewById(R.id.emptyHeadingTV);
        emptyLayoutTitle.setText(getString(R.string.no_cashback_data_available));
        emptyLayoutDescription.setText(R.string.no_cashback_data_available_at_the_moment);

        btnBack.setOnClickListener(v -> {
            onBackPressed();
        });

        progressDialog = new TransparentProgressDialog(this);
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        // "ne" in any letter case maps to "NP"; every other stored language, e.g. "en", maps to
        // "EN".
        language = selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN";
        if (ContextCompat.checkSelfPermission(CashbackActivity.this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // The result of this request is not awaited here, so imei stays unset for this setup
            // pass.
            ActivityCompat.requestPermissions(CashbackActivity.this, new String[]{android.Manifest.permission.READ_PHONE_STATE}, 1788);
        } else {
            telephonyInfo = TelephonyInfo.getInstance(CashbackActivity.this);
            imei = telephonyInfo.getImsiSIM1();
        }
        connectionDetector = new ConnectionDetector(this);
        // Only the first load is tied to connectivity; later refreshes call fetchCashbackDetails
        // without checking it.
        if (connectionDetector.isConnected()) {
            fetchCashbackDetails();
            srlCashback.setRefreshing(false);
        } else {
            new CustomToastNew(this).showNetworkToast("Sorry, No Internet Connection");
            srlCashback.setRefreshing(false);
        }

        srlCashback.setOnRefreshListener(() -> {
            srlCashback.setRefreshing(true);
            fetchCashbackDetails();
            // A reload shows the full list again, so the label goes back from filtered mode to the
            // plain filter text.
            tv_Filter.setText(getString(R.string.filter));
        });

        tvRefresh.setOnClickListener(v -> {
            fetchCashbackDetails();
            tv_Filter.setText(getString(R.string.filter));
        });

        LLFilter.setOnClickListener(v -> {
            Gson gson = new Gson();
            String json = gson.toJson(list);
            Log.d(TAG, json);
            bottomSheetDialogFragment = new CashbackFilterFragment("Cashback");
            // The sheet gets the type "Cashback" and the current list as JSON in its arguments; it
            // is shown as a bottom sheet over this activity.
            bottomSheetDialogFragment = CashbackFilterFragment.newInstance("Cashback", list);
            bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
        });
    }

    /**
     * Builds the request from the cooperative ID resource, the mobile number parsed from the
     * stored user-info JSON, the IMEI, is_details "1" and the language code, then turns it into a
     * JWT and base64-encodes that three times before sending it. The call is asynchronous: the
     * progress dialog opened here is dismissed in both callbacks, and all view updates happen
     * there.
     */
    private void fetchCashbackDetails() {
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("is_details", "1");
            jsonObject.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encodedString = AppFunction.encodeToJWT(jsonObject);

        String encodedData = AppFunction.base64EncodeNtimes(encodedString, 3);

        RestClient.getClient().getCashbackDetails("https://cooperative.example/mobilebanking/v2/api/ay123opZmVjdGhNeUNhc2hiYWNrRGV0YWlscw==", encodedData).enqueue(new Callback<CashbackResponse>() {
            @Override
            public void onResponse(Response<CashbackResponse> response) {
                Log.d("response", new Gson().toJson(response));
                progressDialog.dismiss();
                // Only a non-null body whose status equals "success" exactly (case matters) loads
                // data; any other status, a null body, or a failed call all end in the empty
                // layout.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    Log.d("cashbackdetail", new Gson().toJson(response.body()));
                    list = response.body().getData().getCommissionDetails();
                    // With zero records the empty layout shows, while the info and heading views
                    // become INVISIBLE, so they keep their space, instead of GONE.
                    if (list.size() == 0) {
                        emptyLayoutCashback.setVisibility(View.VISIBLE);
                        mInfoLayout.setVisibility(View.INVISIBLE);
                        mRecentCashBacksTv.setVisibility(View.INVISIBLE);
                    } else {
                        emptyLayoutCashback.setVisibility(View.GONE);
                        mInfoLayout.setVisibility(View.VISIBLE);
                        mRecentCashBacksTv.setVisibility(View.VISIBLE);
                    }
                    // A new layout manager and adapter on every load make the RecyclerView show
                    // exactly the newest list with no stale rows.
                    rvCashback.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    cashbackAdapter = new CashbackAdapter(CashbackActivity.this, list);
                    rvCashback.setAdapter(cashbackAdapter);
                    srlCashback.setRefreshing(false);
                } else {
                    emptyLayoutCashback.setVisibility(View.VISIBLE);
                    mInfoLayout.setVisibility(View.INVISIBLE);
                    mRecentCashBacksTv.setVisibility(View.INVISIBLE);
                    srlCashback.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                // The refresh spinner is stopped here too, so a failed pull-to-refresh does not
                // keep spinning.
                Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                srlCashback.setRefreshing(false);
                emptyLayoutCashback.setVisibility(View.VISIBLE);
                mInfoLayout.setVisibility(View.INVISIBLE);
                mRecentCashBacksTv.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Keeps the records whose transaction action key equals actionKey ignoring case, e.g. "TOPUP"
     * matches "topup". It reads the last loaded list, so a later refresh brings back the full set.
     * A null actionKey matches nothing, since equalsIgnoreCase(null) is false, and the empty
     * layout shows.
     */
    @Override
    public void sendFilterParameter(String actionKey) {
        ArrayList<CashbackResponse.data.CommissionDetails> filterArrayList = new ArrayList<>();
        for (CashbackResponse.data.CommissionDetails data : list) {
            if (data.getTransactionActionKey().equalsIgnoreCase(actionKey))
                filterArrayList.add(data);
        }

        // An empty result shows the empty layout; a non-empty one hides it again, as a load does.
        if (filterArrayList.size() == 0) {
            emptyLayoutCashback.setVisibility(View.VISIBLE);
            mRecentCashBacksTv.setVisibility(View.INVISIBLE);
            mInfoLayout.setVisibility(View.INVISIBLE);
        } else {
            emptyLayoutCashback.setVisibility(View.GONE);
            mInfoLayout.setVisibility(View.VISIBLE);
            mRecentCashBacksTv.setVisibility(View.VISIBLE);
        }

        tv_Filter.setText(R.string.filtered_mode);
        rvCashback.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The filtered list gets its own adapter, while cashbackAdapter keeps pointing at the full
        // list.
        CashbackAdapter filterCashbackAdapter = new CashbackAdapter(this, filterArrayList);
        rvCashback.setAdapter(filterCashbackAdapter);
    }

    /**
     * Back always opens the dashboard and finishes this screen instead of returning to whatever
     * screen came before.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Dashboard_V2_Activity.class));
        finish();
    }
}
