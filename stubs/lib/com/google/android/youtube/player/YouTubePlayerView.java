// Stand-in for the YouTube Android Player API's com.google.android.youtube.player.YouTubePlayerView: not served
// by Maven Central, and real playback needs the YouTube app on the device. This view plays nothing: initialize()
// reports success to the listener with a player whose loadVideo() shows the video id and reports onLoading and
// onLoaded to the state listener (never onVideoStarted/onVideoEnded). After release(), loadVideo() throws
// IllegalStateException, which HelpVideoActivity catches.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private final TextView label;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Any Context works here, while the library's view requires an Activity that extends
     * YouTubeBaseActivity.
     */
    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // The listener runs before initialize returns and the key is ignored; the library connects
        // to the YouTube service and answers later.
        listener.onInitializationSuccess(this, new Player(), false);
    }

    private class Player implements YouTubePlayer {
        private PlayerStateChangeListener stateListener;
        private boolean released;

        @Override
        public void loadVideo(String videoId) {
            if (released) {
                throw new IllegalStateException("This YouTubePlayer has been released");
            }
            label.setText("YouTube video " + videoId);
            if (stateListener != null) {
                stateListener.onLoading();
                stateListener.onLoaded(videoId);
            }
        }

        @Override
        public void pause() {
            // nothing plays
        }

        @Override
        public void release() {
            released = true;
            label.setText("");
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }
    }
}
