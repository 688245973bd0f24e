/*
 * Plays a server-provided list of help videos in a YouTube player and shows them in a searchable
 * RecyclerView. onCreate starts the user session, picks NP or EN titles from the saved language
 * and calls getVideoUrl. On a successful non-empty reply, getVideoUrl keeps the list, fills the
 * adapter and initializes the player with the first video. After that, a tap in the list (click)
 * or the end of a video (onVideoEnded) loads another video id and updates the title, with
 * video_position holding the current index. Session logout finishes the screen and opens
 * StartActivity, and onDestroy releases the player.
 */
package com.mitavel.mdabali.Activities.HelpVideo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.HelpVideo.VideoListResponse.VideoListDataItem;
import com.mitavel.mdabali.Activities.HelpVideo.VideoListResponse.VideoListResponse;
import com.mitavel.mdabali.Activities.Start.StartActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.LogoutListener;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.YoutubeConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class HelpVideoActivity extends YouTubeBaseActivity implements HelpVideoAdapter.VideoClickedInterface, LogoutListener {

    /**
     * Attached in onInitializationSuccess, so none of these callbacks can run before the player
     * and the video list exist.
     */
    private final class MyPlayerStateChangeListener implements YouTubePlayer.PlayerStateChangeListener {

        @Override
        public void onLoading() {
        }

        @Override
        public void onLoaded(String s) {
            // Pauses each video as soon as it loads, so loadVideo's automatic playback waits for
            // the user, including after an automatic advance.
            youTubePlayer2.pause();
        }

        @Override
        public void onAdStarted() {

        }

        @Override
        public void onVideoStarted() {

        }

        @Override
        public void onVideoEnded() {


            try {
                // Steps to the next item, wrapping to index 0 after the last: with 3 videos,
                // position 2 goes to 0 and position 1 goes to 2; the adapter receives the new
                // index each time.
                if (video_position == videoListDataItem.size() - 1) {
                    video_position = 0;
                    helpVideoAdapter.passVideoPosition(0);

                    // Cuts the same 32-character prefix as in onInitializationSuccess to get the
                    // id.
                    youTubePlayer2.loadVideo(videoListDataItem.get(0).getVideoUrl().substring(32));
                    if (language.equals("NP")) {
                        mVideoTitle.setText(videoListDataItem.get(0).getVideoTitleNp());
                    } else {
                        mVideoTitle.setText(videoListDataItem.get(0).getVideoTitle());
                    }
                } else {
                    helpVideoAdapter.passVideoPosition(video_position + 1);
                    youTubePlayer2.loadVideo(videoListDataItem.get(video_position + 1).getVideoUrl().substring(32));

                    if (language.equals("NP")) {
                        mVideoTitle.setText(videoListDataItem.get(video_position + 1).getVideoTitleNp());
                    } else {
                        mVideoTitle.setText(videoListDataItem.get(video_position + 1).getVideoTitle());
                    }
                    // Updated last because the lines above index with the old value plus one.
                    video_position = video_position + 1;
                }
            } catch (IllegalStateException e) {
                // loadVideo throws IllegalStateException once the player has been released; the
                // message is shown as a toast.
                new CustomToastNew(HelpVideoActivity.this).showErrorToast(e.getLocalizedMessage());
            }
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {

        }
    }

    @BindView(R.id.help_video_vv)
    YouTubePlayerView mYouTubePlayerView;

    @BindView(R.id.video_rv)
    RecyclerView mVideoRv;

    @BindView(R.id.video_title)
    TextView mVideoTitle;

    @BindView(R.id.backView)
    LinearLayout mBackBtn;

    @BindView(R.id.videoSearchBar)
    TextInputEditText mSearchBar;

    TransparentProgressDialog progressDialog;
    /**
     * The list from the last successful reply, indexed by video_position; null until that reply
     * arrives.
     */
    List<VideoListDataItem> videoListDataItem;
    HelpVideoAdapter helpVideoAdapter;

    YouTubePlayer.OnInitializedListener onInitializedListener;
    /**
     * Set only in onInitializationSuccess; click ignores taps while it is null, and onDestroy
     * releases it when set.
     */
    private YouTubePlayer youTubePlayer2;
    private MyPlayerStateChangeListener myPlayerStateChangeListener;


    /**
     * language is NP when the saved language is ne in any letter case, otherwise EN, and picks
     * which title getter is shown.
     */
    String selectedLanguage, language;
    String imei;
    int video_position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_video);
        ButterKnife.bind(this);

        mBackBtn.setOnClickListener(view -> onBackPressed());

        ((GlobalState) getApplication()).startUserSession();
        ((GlobalState) getApplication()).registerSessionListener(this);

        progressDialog = new TransparentProgressDialog(this);

        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        if (selectedLanguage.equalsIgnoreCase("ne")) {
            language = "NP";
        } else
            language = "EN";

        // The value from getImsiSIM1 is the one sent under the IMEI key in the request.
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        mVideoRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        helpVideoAdapter = new HelpVideoAdapter(this, new ArrayList<>());
        mVideoRv.setAdapter(helpVideoAdapter);
        getVideoUrl();


        // It is attached later, in onInitializationSuccess, which runs only after the network
        // reply and player initialization.
        myPlayerStateChangeListener = new MyPlayerStateChangeListener();

        mSearchBar.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change re-filters the adapter's list; the player and video_position
                // are left as they are.
                helpVideoAdapter.getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The framework calls this for each touch, key or trackball event, so any use of the screen is
     * reported to GlobalState.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        ((GlobalState) getApplication()).onUserInteracted();
    }


    /**
     * Shows the progress dialog and builds a JSON body with the cooperative id, the mobile number
     * from the stored user info and the device value. It passes the body through
     * AppFunction.encodeToJWT and then base64EncodeNtimes with a count of 3, and sends it
     * asynchronously; both callbacks dismiss the dialog.
     */
    private void getVideoUrl() {
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The stored user info is a JSON string, parsed into RegisterReturn only to read the
            // mobile number.
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);//device IMEI
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedString = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        RestClient.getClient()
                .getHelpVideoUrl("https://cooperative.example/mobilebanking/v2/api/" + "ay123op" + "ZmV0Y2hIZWxwVmlkZW9MaW5rc01kYWJhbGk=", encodedString)
                .enqueue(new Callback<VideoListResponse>() {
                    @Override
                    public void onResponse(Response<VideoListResponse> response) {
                        Log.d("video_response", new Gson().toJson(response.body()));
                        progressDialog.dismiss();
                        // The list is used only when a body is present with a "success" status and
                        // at least one data item.
                        if (response.body() != null && "success".equals(response.body().getStatus())
                                && response.body().getData() != null && !response.body().getData().isEmpty()) {
                            Log.d("video_url", response.body().getData().get(0).getVideoUrl());
                            videoListDataItem = response.body().getData();
                            String video_url = response.body().getData().get(0).getVideoUrl();
                            onInitializedListener = new YouTubePlayer.OnInitializedListener() {
                                @Override
                                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                                    // Kept in a field so click, onVideoEnded and onDestroy can
                                    // reach the player.
                                    youTubePlayer2 = youTubePlayer;
                                    youTubePlayer2.setPlayerStateChangeListener(myPlayerStateChangeListener);

                                    try {
                                        // the video id follows a fixed 32-character URL prefix
                                        youTubePlayer.loadVideo(video_url.substring(32));

                                    } catch (IllegalStateException e) {
                                        new CustomToastNew(HelpVideoActivity.this).showErrorToast(e.getLocalizedMessage());
                                    }
                                }

                                @Override
                                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

                                }
                            };

                            // Initialization is asynchronous: the player arrives later in
                            // onInitializationSuccess, while the list and the first title are set
                            // right away below.
                            mYouTubePlayerView.initialize(YoutubeConfig.getApiKey(), onInitializedListener);
                            helpVideoAdapter.updateData(response.body().getData());

                            if (language.equals("NP")) {
                                mVideoTitle.setText(response.body().getData().get(0).getVideoTitleNp());
                            } else {
                                mVideoTitle.setText(response.body().getData().get(0).getVideoTitle());
                            }
                        } else {
                            // A body with another status or no data shows the server's message; a
                            // null body, as on an HTTP error reply, shows a generic network
                            // message.
                            new CustomToastNew(HelpVideoActivity.this).showErrorToast(response.body() != null ? response.body().getMessage() : "Server/Network Issue");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        progressDialog.dismiss();
                        Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                        new CustomToastNew(HelpVideoActivity.this).showErrorToast("Server/Network Issue");
                    }
                });
    }

    /**
     * Called by the adapter with the tapped item; the parameter videoListDataItem here is that
     * single item and shadows the list field.
     */
    @Override
    public void click(VideoListDataItem videoListDataItem, int position) {
        // Taps before the player is initialized are ignored and leave video_position unchanged.
        if (youTubePlayer2 == null) {
            return;
        }
        // Stored so the auto-advance in onVideoEnded continues from the tapped item.
        video_position = position;


        try {
            youTubePlayer2.loadVideo(videoListDataItem.getVideoUrl().substring(32));

            if (language.equals("NP")) {
                mVideoTitle.setText(videoListDataItem.getVideoTitleNp());
            } else {
                mVideoTitle.setText(videoListDataItem.getVideoTitle());
            }
        } catch (IllegalStateException e) {
            new CustomToastNew(this).showErrorToast(e.getLocalizedMessage());
        }

    }

    @Override
    public void onSessionLogout() {
        finish();
        startActivity(new Intent(this, StartActivity.class));
    }

    @Override
    public void onDestroy() {

        // Releases the player before the base class tears down; later player calls throw
        // IllegalStateException, which click and onVideoEnded catch.
        if (youTubePlayer2 != null)
            youTubePlayer2.release();

        super.onDestroy();
    }
}
