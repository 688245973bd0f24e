/*
 * Shows the logged-in member's notification history in a RecyclerView, with an empty-state view
 * and a no-connection message as alternatives. onCreate wires the views and, when online, calls
 * callRetrofitForHistory; onRefresh runs the same connectivity check. callRetrofitForHistory reads
 * the stored user record, packs the cooperative ID and mobile number into a Base64 string between
 * fixed prefix and suffix strings, and sends it. The callback picks between the list and the empty
 * layout and always clears the progress dialog and the swipe spinner.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.mitavel.mdabali.Adapter.NotificationHistoryAdapter;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.NotificationResponse;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;

public class NotificationHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    RecyclerView mNotificationHistoryListView;
    TextView mMessageText;
    ImageView mNoWifi;
    LinearLayout mMessageLinear;
    TransparentProgressDialog mProgressDialog;
    SwipeRefreshLayout mSwipeRefreshLayout;
    AppCompatImageView ivBackNotificationHistory;
    ProgressBar progressBar;
    /**
     * Shared empty-state layout; its description text is replaced with the notification-specific
     * string in onCreate.
     */
    View emptyLayout;
    TextView emptyLayoutDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_history);


        mNotificationHistoryListView = findViewById(R.id.activity_notification_history_recycler_view);
        emptyLayout = findViewById(R.id.emptyLayoutNotification);
        emptyLayoutDescription = emptyLayout.findViewById(R.id.emptyDescriptionTV);
        emptyLayoutDescription.setText(getString(R.string.notification_not_found));
        mProgressDialog = new TransparentProgressDialog(this);
        mMessageText = findViewById(R.id.activity_notification_message_text_view);
        mNoWifi = findViewById(R.id.activity_notification_history_no_wifi_image);
        mMessageLinear = findViewById(R.id.activity_notification_history_message_linear_layout);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_notification_swipe_refresh_layout);
        ivBackNotificationHistory = findViewById(R.id.iv_notification_history_back);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        ivBackNotificationHistory.setOnClickListener(view -> onBackPressed());

        ConnectionDetector cd = new ConnectionDetector(this);
        // Without a connection the swipe layout is hidden entirely and the no-Wi-Fi image and
        // message take its place.
        if (cd.isConnected()) {
            callRetrofitForHistory();
        } else {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mMessageLinear.setVisibility(View.VISIBLE);
            mNoWifi.setVisibility(View.VISIBLE);
            mMessageText.setText("Sorry, No Internet Connection");
            mMessageText.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shows the progress dialog first; both callback paths dismiss it.
     */
    public void callRetrofitForHistory() {
        mProgressDialog.show();
        String registerjson = GlobalState.singleton.getPREFS_VALID_USER_INFO();
        // The stored user info must be valid JSON for RegisterReturn; a null or empty value makes
        // fromJson return null and getMobile then throws.
        RegisterReturn registerReturn = new Gson().fromJson(registerjson, RegisterReturn.class);
        HashMap<String, String> map = new HashMap<>();

        map.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
        map.put("mobileno", registerReturn.getMobile());
        // map.toString yields text like {mobileno=value, cooperativeID=value}, in HashMap order,
        // not insertion order; that text is Base64-encoded with DEFAULT flags, which add line
        // breaks, and then wrapped between the literal prefix and suffix.
        String data = "aaa35zzz@#*({" + base64Encode(map.toString()) + "||})%";

        Log.d("datafornotification", data);
        RestClient.getClient().getNotificationHistory(data).enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Response<NotificationResponse> response) {
                if (response.body() != null) {
                    if (response.body().getStatus().equals("success")) {
                        Log.d("sdnklsnkdnsdnsd", new Gson().toJson(response.body()));
                        // The notification list must be non-null when the status is success, since
                        // size() is called on it; zero entries show the empty layout instead.
                        if (response.body().getNotiflist().size() > 0) {
                            mNotificationHistoryListView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(NotificationHistoryActivity.this);

                            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                                    mNotificationHistoryListView.getContext(),
                                    mLayoutManager.getOrientation()
                            );

                            mNotificationHistoryListView.addItemDecoration(dividerItemDecoration);

                            mNotificationHistoryListView.setLayoutManager(mLayoutManager);
                            NotificationHistoryAdapter mAdapter = new NotificationHistoryAdapter(response.body().getNotiflist());
                            mNotificationHistoryListView.setAdapter(mAdapter);
                        } else {
                            mNotificationHistoryListView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        new CustomToastNew(NotificationHistoryActivity.this).showInfoToast(response.body().getMessage());
                        mNotificationHistoryListView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    new CustomToastNew(NotificationHistoryActivity.this).showErrorToast("Server/Network Issue");
                    mNotificationHistoryListView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }

                // Runs after all three branches above, so loading indicators are cleared whatever
                // the response held.
                mProgressDialog.dismiss();
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Throwable t) {
                mSwipeRefreshLayout.setRefreshing(false);
                mProgressDialog.dismiss();
                new CustomToastNew(NotificationHistoryActivity.this).showErrorToast("Server/Network Issue");
                mNotificationHistoryListView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * UTF-8 is a charset every Java platform must support, so the null return only follows the
     * caught exception.
     */
    public static String base64Encode(String input) {
        String base64 = null;
        try {
            base64 = Base64.encodeToString(input.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return base64;
    }

    @Override
    public void onRefresh() {
        ConnectionDetector cd = new ConnectionDetector(this);
        if (cd.isConnected()) {
            callRetrofitForHistory();
        } else {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mMessageLinear.setVisibility(View.VISIBLE);
            mNoWifi.setVisibility(View.VISIBLE);
            mMessageText.setText("Sorry, No Internet Connection");
            mMessageText.setVisibility(View.VISIBLE);
        }
    }
}
