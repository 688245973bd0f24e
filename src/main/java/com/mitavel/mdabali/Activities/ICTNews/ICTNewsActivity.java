/*
 * Shows a paged list of ICT news. The first page arrives as JSON in the launching intent and is
 * shown at once, and later pages are fetched from the server when the previous or next button is
 * pressed. currentPage holds the page being requested and shownPage the page on screen; both start
 * at 1, the success callback copies one to the other, and failures roll currentPage back. Each
 * fetched page replaces the adapter's list and the stored response, whose page count drives the
 * buttons and the counter.
 */
package com.mitavel.mdabali.Activities.ICTNews;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Activities.ICTNews.adapter.ICTNewsAdapter;
import com.mitavel.mdabali.Activities.ICTNews.model.ICTNewsResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.ActivityIctnewsBinding;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

import retrofit.Callback;
import retrofit.Response;

public class ICTNewsActivity extends BaseActivity {

    private ActivityIctnewsBinding binding;
    TransparentProgressDialog mProgressDialog;

    ICTNewsResponse ictNewsResponse;
    /**
     * Page asked for by the latest request; it moves ahead of shownPage while a request is in
     * flight.
     */
    private int currentPage = 1;
    private int shownPage = 1;
    private TelephonyInfo telephonyInfo;
    /**
     * Set only when the phone-state permission is already granted in init; otherwise it stays null
     * for requests made by this instance.
     */
    private String imei;
    ICTNewsAdapter ictNewsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIctnewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mProgressDialog = new TransparentProgressDialog(this);


        if (getIntent() != null) {
            String json = getIntent().getStringExtra("ict_news_data");
            Type type = new TypeToken<ICTNewsResponse>() {
            }.getType();
            // Gson returns null for a null string, so a missing extra leaves ictNewsResponse null
            // and the empty layout is shown.
            ictNewsResponse = new Gson().fromJson(json, type);
        }
        init();
        if (ictNewsResponse != null && ictNewsResponse.getData().size() > 0) {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.ictNewsRv.setVisibility(View.VISIBLE);
            // The adapter is created only in this branch; later paging requests update this same
            // adapter rather than building a new one.
            ictNewsAdapter = new ICTNewsAdapter(this, ictNewsResponse.getData());
            binding.ictNewsRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            binding.ictNewsRv.setAdapter(ictNewsAdapter);
            setPrevNextVisibility();
        } else {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.ictNewsRv.setVisibility(View.GONE);
        }
        initClickListeners();
    }

    /**
     * Prev and next are made INVISIBLE rather than GONE at the ends, so the row keeps its layout;
     * with one page both are GONE. Example: with 3 pages, page 1 hides prev and shows next, and
     * page 3 shows prev and hides next. A page count of 0 leaves both invisible, since 1 > 1 and 1
     * < 0 are both false.
     */
    private void setPrevNextVisibility() {
        binding.tvPage.setVisibility(View.VISIBLE);
        binding.tvPage.setText(getString(R.string.page) + " " + currentPage + "/" + ictNewsResponse.getNumberOfPage());
        if (ictNewsResponse.getNumberOfPage() == 1) {
            binding.btnPrev.setVisibility(View.GONE);
            binding.btnNext.setVisibility(View.GONE);
        } else {
            if (currentPage > 1)
                binding.btnPrev.setVisibility(View.VISIBLE);
            else
                binding.btnPrev.setVisibility(View.INVISIBLE);

            if (currentPage < ictNewsResponse.getNumberOfPage())
                binding.btnNext.setVisibility(View.VISIBLE);
            else
                binding.btnNext.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Request code 1788 tags the permission request; a denied or pending request leaves imei
     * unset.
     */
    private void init() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ICTNewsActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1788);
        } else {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        }
    }

    private void initClickListeners() {
        binding.backBtn.setOnClickListener(view -> onBackPressed());
        // currentPage changes before the request and is set back to the shown page when the
        // request fails or returns an error status.
        binding.btnPrev.setOnClickListener(view -> {
            if (currentPage <= 1) return;
            currentPage -= 1;
            getIctNews();
        });

        binding.btnNext.setOnClickListener(view -> {
            if (currentPage >= ictNewsResponse.getNumberOfPage()) return;
            currentPage += 1;
            getIctNews();
        });
    }

    private void getIctNews() {
        // Every callback branch below dismisses this dialog first, so it does not stay up after a
        // reply or a failure.
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", "test");
            // With imei null, org.json's put removes the key, so the payload is sent without IMEI.
            jsonObject.put("IMEI", imei);
            jsonObject.put("page", String.valueOf(currentPage));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON payload is encoded by encodeToJWT and then base64-encoded three times; the
        // result goes out as the key argument of the request.
        final String base64FormOfPostParam = AppFunction.encodeToJWT(jsonObject);
        final String Key = AppFunction.base64EncodeNtimes(base64FormOfPostParam, 3);
        RestClient.getClient().getIctNews("https://mobilebanking.example/mobilebanking/v2/api/ay123opZmV0Y2hpY3ROZXdz", Key).enqueue(new Callback<ICTNewsResponse>() {
            @Override
            public void onResponse(Response<ICTNewsResponse> response) {
                mProgressDialog.dismiss();
                // A null body means Retrofit parsed nothing, as for a non-2xx reply, and is
                // handled like a network failure.
                if (response.body() != null) {
                    if (response.body().getStatus().equals("success")) {
                        // An empty page keeps the old list, counter text and page.
                        if (response.body().getData().size() > 0) {
                            ictNewsResponse = response.body();
                            ictNewsAdapter.updateData(ictNewsResponse.getData());
                            setPrevNextVisibility();
                            // shownPage follows only after the new list is on screen, so later
                            // rollbacks return to this page.
                            shownPage = currentPage;
                        } else {
                            currentPage = shownPage;
                        }
                    } else {
                        currentPage = shownPage;
                        new CustomToastNew(ICTNewsActivity.this).showErrorToast(response.body().getMessage());
                    }
                } else {
                    currentPage = shownPage;
                    new CustomToastNew(ICTNewsActivity.this).showErrorToast("Server/Network Issue");

                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                t.printStackTrace();
                currentPage = shownPage;
                new CustomToastNew(ICTNewsActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }
}
