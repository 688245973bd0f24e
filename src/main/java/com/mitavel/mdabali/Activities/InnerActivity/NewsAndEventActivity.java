/*
 * Loads the cooperative's news list from the server, shows it in a RecyclerView, and fills a
 * header block (title, date, image) from an item the list adapter hands back. onCreate binds
 * views, picks the display language from saved preferences, and calls getNewsEvents once if a
 * connection is present; pull-to-refresh calls it again. getNewsEvents builds a small JSON
 * request, encodes it and sends it through RestClient. Its callback dismisses the progress dialog,
 * stops the refresh spinner and shows a toast on every outcome. The presenter-facing callbacks act
 * only on the NEWS_EVENT case.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.mitavel.mdabali.Adapter.NewsEventsAdapter;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.NewsEvent;
import com.mitavel.mdabali.Pojo.Receive.News_Events_Model;
import com.mitavel.mdabali.Presenter.NewsPresenter;
import com.mitavel.mdabali.PresenterImpl.NewsPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.View.InewsView;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * ************************************************************************************
 * Description: Screen displaying News and Events information
 * Presenter: NewsPresenterImpl.java
 * Model: News_Events_Model.java
 * interface: InewsView.java
 * Adapter: NewsEventsAdapter.java
 * <p>
 * ***********************************************************************************
 */
public class NewsAndEventActivity extends BaseActivity implements InewsView, AdapterView.OnItemClickListener {


    private static final String TAG = "NewsAndEventActivity";
    AppCompatImageView ivBackNews;
    NewsEventsAdapter newsEventsAdapter;
    TransparentProgressDialog mProgressDialog;
    ConnectionDetector connectionDetector;
    @BindView(R.id.newsevents_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_news_date)
    TextView tvNewsDate;
    @BindView(R.id.iv_latestNews)
    ImageView ivLatestNews;
    @BindView(R.id.rl_news)
    RelativeLayout rlNews;
    @BindView(R.id.swrl_newsEvent)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the data list from the last successful response; a new adapter is built around it on
     * each success.
     */
    List<News_Events_Model.Data> dataList;
    ListView newsandeventlist;
    List<NewsEvent> newsEventList;
    /**
     * Either "NP" or "EN", derived once in onCreate; it only decides whether the header date is
     * converted with UnicodeUtils.toNepali.
     */
    String language;
    int cooperativeid = 777;
    /**
     * Set inside the adapter callback from the chosen item; only newsImage is read afterwards, as
     * the Base64 source for the header image.
     */
    String newsImage = "";
    String newsTitle = "";
    String newsDate = "";
    String newsContent = "";
    String selectedLanguage;

    NewsPresenter newsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_and_event);
        // Must follow setContentView, because ButterKnife looks the annotated views up in the
        // layout that was just inflated.
        ButterKnife.bind(this);
        ivBackNews = findViewById(R.id.iv_back_newsEvent);
        ivBackNews.setOnClickListener(view -> onBackPressed());

        newsPresenter = new NewsPresenterImpl(this, getApplicationContext());
        mProgressDialog = new TransparentProgressDialog(this);
        connectionDetector = new ConnectionDetector(this);

        newsandeventlist = findViewById(R.id.newsandevent);

        // The stored language must not be null, since equalsIgnoreCase is called on it directly;
        // any value other than "ne" (case ignored) falls to English.
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        if (selectedLanguage.equalsIgnoreCase("ne")) {
            language = "NP";
        } else {
            language = "EN";
        }

        // On the first load the progress dialog is the only loading indicator, so the swipe
        // spinner is forced off in both branches.
        if (connectionDetector.isConnected()) {
            getNewsEvents();
            swipeRefreshLayout.setRefreshing(false);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            new CustomToastNew(this).showNetworkToast("Sorry, No Internet Connection");
        }


        // A pull gesture shows the swipe spinner and repeats the same request; the response
        // callback turns the spinner off again.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            getNewsEvents();
        });
    }

    private void getNewsEvents() {
        mProgressDialog.show();
        JSONObject requestData = new JSONObject();
        try {
            // The request carries the cooperative ID from string resources and a fixed type_id of
            // "1".
            requestData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            requestData.put("type_id", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON passes through AppFunction.encodeToJWT, and that result through
        // base64EncodeNtimes with a count of 3; the final string is the only payload sent.
        String encrypted = AppFunction.encodeToJWT(requestData);
        String encryptedData = AppFunction.base64EncodeNtimes(encrypted, 3);

        String url = "https://coop-server.example/mobilebanking/api/v2/fetchNewsInformation";
        RestClient.getClient().getNewsEvents(url, encryptedData)
                .enqueue(new Callback<News_Events_Model>() {
                    @Override
                    public void onResponse(Response<News_Events_Model> response) {
                        Log.d("responseeeee",new Gson().toJson(response));
                        // An error response with no body clears both loading indicators and stops
                        // here.
                        if (response.body() == null) {
                            mProgressDialog.dismiss();
                            swipeRefreshLayout.setRefreshing(false);
                            new CustomToastNew(NewsAndEventActivity.this).showErrorToast("Server/Network Issue");
                            return;
                        }
                        // The status check is case-sensitive; any status other than exactly
                        // "success" goes to the info-toast branch with the server's message.
                        if (response.body().getStatus().equals("success")) {
                            mProgressDialog.dismiss();
                            swipeRefreshLayout.setRefreshing(false);
                            Log.d("Success_Response", new Gson().toJson(response.body()));

                            new CustomToastNew(NewsAndEventActivity.this).showSuccessToast(response.body().getMessage());
                            dataList = response.body().getData();
                            // A fresh layout manager and adapter are set on each success, so a
                            // refresh replaces the previous list instead of appending to it.
                            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            // The adapter receives a callback that takes one Data item and writes
                            // its title, date and image into the header views above the list.
                            newsEventsAdapter = new NewsEventsAdapter(NewsAndEventActivity.this, dataList, data -> {
                                Log.d(TAG, new Gson().toJson(data.getMessageTitle()));
                                tvNewsTitle.setText(data.getMessageTitle());

                                newsImage = data.getImageBase64();
                                newsTitle = data.getImageBase64();
                                newsContent = data.getImageBase64();
                                newsDate = data.getImageBase64();
                                if (language.equals("NP")) {
                                    tvNewsDate.setText(UnicodeUtils.toNepali(data.getPublishedDate()));
                                } else {
                                    tvNewsDate.setText(data.getPublishedDate());
                                }


                                try {

                                    // Base64.decode throws IllegalArgumentException on malformed
                                    // input, which the catch below logs; bytes that are not an
                                    // image make decodeByteArray return null, and Glide then shows
                                    // img_na as its fallback.
                                    byte[] decodedString = Base64.decode(newsImage, Base64.DEFAULT);
                                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                    Glide.with(getApplicationContext())
                                            .load(decodedByte).diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .placeholder(R.drawable.img_na)
                                            .fallback(R.drawable.img_na).error(R.drawable.img_na).into(ivLatestNews);
                                } catch (Exception e) {
                                    Log.d("Error==>", e.toString());
                                }

                            });
                            recyclerView.setAdapter(newsEventsAdapter);

                        } else {
                            mProgressDialog.dismiss();
                            swipeRefreshLayout.setRefreshing(false);
                            new CustomToastNew(NewsAndEventActivity.this).showInfoToast(response.body().getMessage());
                        }

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Network or parsing failures land here; both indicators are cleared and
                        // the throwable's localized message is shown.
                        mProgressDialog.dismiss();
                        swipeRefreshLayout.setRefreshing(false);
                        new CustomToastNew(NewsAndEventActivity.this).showInfoToast(t.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase serviceCase) {
        // Only NEWS_EVENT produces a toast; every other service case is ignored.
        switch (serviceCase) {
            case NEWS_EVENT:
                new CustomToastNew(NewsAndEventActivity.this).showErrorToast("Server/Network Issue");
                break;
            default:
                break;
        }
    }

    @Override
    public void dismissProgress(GlobalServiceCase serviceCase) {
        switch (serviceCase) {
            case NEWS_EVENT:
                // Guards against the call arriving before onCreate has created the dialog.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress(GlobalServiceCase serviceCase) {
        switch (serviceCase) {
            case NEWS_EVENT:
                mProgressDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onInvalidResponseFromNews(MessageAndStatus status) {
        new CustomToastNew(NewsAndEventActivity.this).showInfoToast(status.getMessage());
    }

    @Override
    public void onSuccessNewsList(List<NewsEvent> data) {
        mProgressDialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar home button behaves the same as the back arrow view.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onScreenPause() {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        NewsEvent image = newsEventList.get(i);
    }
}
