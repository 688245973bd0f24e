// Stand-in for the YouTube Android Player API's YouTubeInitializationResult: not served by Maven Central.
// HelpVideoActivity names it only as a parameter of OnInitializedListener.onInitializationFailure, which this
// stand-in never calls (its player always initializes), so it has no values.
package com.google.android.youtube.player;

/**
 * A class here, though the library declares an enum.
 */
public final class YouTubeInitializationResult {

    private YouTubeInitializationResult() {
    }
}
