// Stand-in for the YouTube Android Player API's com.google.android.youtube.player.YouTubeBaseActivity: that API
// is not served by Maven Central (it was a jar to download), and its player needs the YouTube app on the
// device. HelpVideoActivity extends it and uses only Activity members, so this is a plain Activity.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Adds no player lifecycle handling, unlike the library's base activity.
 */
public class YouTubeBaseActivity extends Activity {
}
