/*
 * getApiKey returns the fixed API_KEY constant, which is compiled in and not loaded at run time.
 */
package com.mitavel.mdabali;

/**
 * The YouTube Data API key the help-video player is initialised with.
 */
public class YoutubeConfig {

    private static final String API_KEY = "YOUR_YOUTUBE_API_KEY";

    public static String getApiKey() {
        return API_KEY;
    }
}
