/*
 * Follows the help videos from the dashboard's "more" page: the server's list of three videos, the
 * first one loaded into the player, then a search that narrows the list to one row whose tap loads
 * that video. The player view's text is checked for the video id the app loads into it.
 */
package com.mitavel.mdabali.Activities.HelpVideo;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The "more" page's help videos: the server's list, its search, and the video a tap loads.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpVideoTest {

    /**
     * Started per test, with customer 9800000001 logged in before the dashboard is built.
     */
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        loggedInAs(server.bank().customer("9800000001"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheVideosSearchesThemAndLoadsTheOneTapped() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.navigation_more).performClick();
        // Idles so the "more" page is in place before its help-video entry is found.
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.findViewById(R.id.help_video_layout).performClick();
        // Built without visible(); the checks read views and adapters only.
        HelpVideoActivity videos = Robolectric.buildActivity(HelpVideoActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        RecyclerView list = videos.findViewById(R.id.video_rv);
        TextView title = videos.findViewById(R.id.video_title);
        View player = videos.findViewById(R.id.help_video_vv);
        // The list is filled once the server answers, so the test waits for all three items.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Before any tap, the title and player already hold the first video.
        assertEquals("How to log in with your PIN", title.getText().toString());
        assertTrue(showsText(player, "YouTube video hvLogin0001"));

        ((EditText) videos.findViewById(R.id.videoSearchBar)).setText("loan");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // row binds a row through the list's adapter, so the click reaches the adapter's listener
        // and loads that row's video.
        row(list, 0).performClick();
        assertEquals("How to pay your loan installment", title.getText().toString());
        assertTrue(showsText(player, "YouTube video hvLoanPay03"));
    }
}
