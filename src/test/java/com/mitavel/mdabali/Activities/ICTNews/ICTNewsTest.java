/*
 * Checks ICT news from the dashboard: the count shown on the dashboard's tile, two pages of items
 * with prev and next buttons, and a detail screen opened from a row. Six items split over two
 * pages: four on the first and two on the second, which is what the tile's count matches.
 */
package com.mitavel.mdabali.Activities.ICTNews;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.StandInServer;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * ICT news: the dashboard's count of the first page, the pages, and one item's details.
 */
@RunWith(RobolectricTestRunner.class)
public class ICTNewsTest {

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
    public void theDashboardOpensTheFirstPageAndNextShowsTheSecond() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        TextView count = dashboard.findViewById(R.id.ict_news_count_tv);
        // The tile's count comes from the server asynchronously and equals the four items of the
        // first page.
        waitUntil(() -> count.getText().toString().equals("4"));
        dashboard.findViewById(R.id.ict_news_layout).performClick();
        ICTNewsActivity news = Robolectric.buildActivity(ICTNewsActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        TextView page = news.findViewById(R.id.tv_page);
        RecyclerView list = news.findViewById(R.id.ict_news_rv);
        View previous = news.findViewById(R.id.btn_prev);
        // The news screen opens on page 1 of 2, and prev is INVISIBLE there rather than GONE.
        assertEquals("Page 1/2", page.getText().toString());
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, previous.getVisibility());

        news.findViewById(R.id.btn_next).performClick();
        // Next fetches page 2 asynchronously, so the test waits for the page label to change
        // before counting rows.
        waitUntil(() -> page.getText().toString().equals("Page 2/2"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, previous.getVisibility());
        // On the last page prev shows and next is hidden.
        assertEquals(View.INVISIBLE, news.findViewById(R.id.btn_next).getVisibility());

        // The second row of page 2 opens the detail screen with that item.
        row(list, 1).performClick();
        ICTNewsDetailsActivity details = Robolectric.buildActivity(ICTNewsDetailsActivity.class, shadowOf(news).getNextStartedActivity()).setup().get();
        View shown = details.findViewById(android.R.id.content);
        assertTrue(showsText(shown, "E-governance portal opens"));
        // The expected date is computed as today minus 15 days, so the assertion does not depend
        // on a fixed calendar day.
        assertTrue(showsText(shown, LocalDate.now().minusDays(15).toString()));
    }
}
