// Stand-in for the YouTube Android Player API's com.google.android.youtube.player.YouTubePlayer: not served by
// Maven Central, and real playback needs the YouTube app. The members are those HelpVideoActivity uses:
// loadVideo, pause, release, setPlayerStateChangeListener, and the nested listener types it implements.
package com.google.android.youtube.player;

/**
 * The library's player also plays, cues, seeks and sets fullscreen; none of that exists here.
 */
public interface YouTubePlayer {

    void loadVideo(String videoId);

    void pause();

    void release();

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    /** Named only as onError's parameter; this stand-in reports no errors. */
    enum ErrorReason {
    }
}
