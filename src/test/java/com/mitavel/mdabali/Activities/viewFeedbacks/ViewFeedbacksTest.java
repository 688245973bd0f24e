/*
 * Runs the feedback list of the dashboard's "more" page under Robolectric against a server started
 * per test. The first test opens the list from the dashboard, checks this week's two entries,
 * filters by the spinner's type and by dates, then submits a cleared sheet to get the form's
 * validation toast. filterSheet taps the filter button and reads the sheet through the activity's
 * viewFeebacksFilterFragment field, so it works only while that field holds the sheet just shown.
 * The second test recreates the activity with the sheet open and checks that the restored sheet
 * still filters.
 */
package com.mitavel.mdabali.Activities.viewFeedbacks;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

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
import org.robolectric.android.controller.ActivityController;

/**
 * The "more" page's feedback: this week's entries, and the filter by type and dates.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewFeedbacksTest {

    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // Logged in before any activity is built, so the feedback screen loads this customer's
        // entries.
        loggedInAs(server.bank().customer("9800000001"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private View filterSheet(ViewFeedbacksActivity feedback) {
        feedback.findViewById(R.id.filterButton).performClick();
        // Idling lets the sheet's fragment transaction commit, so its view exists when returned.
        shadowOf(Looper.getMainLooper()).idle();
        return feedback.viewFeebacksFilterFragment.getView();
    }

    @Test
    public void listsThisWeeksFeedbackAndFiltersIt() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.navigation_more).performClick();
        // The "more" page is shown by a fragment change that needs the looper to run before
        // feedback_layout can be found.
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.findViewById(R.id.feedback_layout).performClick();
        ViewFeedbacksActivity feedback = Robolectric.buildActivity(ViewFeedbacksActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        RecyclerView list = feedback.findViewById(R.id.feedbackRecyclerView);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(showsText(row(list, 0), "A dark theme would be easier on the eyes"));

        View sheet = filterSheet(feedback);
        ((Spinner) sheet.findViewById(R.id.sp_filter_option)).setSelection(2);
        sheet.findViewById(R.id.btn_filter_submit).performClick();
        // The adapter already exists, so the wait keys on the count falling from 2 to 1.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View bug = row(list, 0);
        assertTrue(showsText(bug, "Bug"));
        assertTrue(showsText(bug, "The statement screen closes when rotated"));

        sheet = filterSheet(feedback);
        ((EditText) sheet.findViewById(R.id.et_filter_fromDate)).setText(LocalDate.now().minusDays(20).toString());
        ((EditText) sheet.findViewById(R.id.et_filter_toDate)).setText(LocalDate.now().minusDays(10).toString());
        sheet.findViewById(R.id.btn_filter_submit).performClick();
        View empty = feedback.findViewById(R.id.emptyLayoutViewFeedback);
        // A range from 20 to 10 days ago has no feedback, so the list is swapped for the empty
        // layout.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        sheet = filterSheet(feedback);
        // Clearing empties the sheet's fields, so submitting is refused on the spot with a toast
        // and no request.
        sheet.findViewById(R.id.btn_filter_clear).performClick();
        sheet.findViewById(R.id.btn_filter_submit).performClick();
        assertEquals("Please fill all fields", waitForToast());
    }

    @Test
    public void theFilterSheetRebuiltByARotationStillFilters() {
        ActivityController<ViewFeedbacksActivity> feedback = Robolectric.buildActivity(ViewFeedbacksActivity.class).setup();
        // Opens the sheet before recreate so the fragment manager restores it into the new
        // activity.
        filterSheet(feedback.get());
        feedback.recreate();
        RecyclerView list = feedback.get().findViewById(R.id.feedbackRecyclerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The restored sheet is found by type in the new activity's fragment manager rather than
        // through the activity's field, so the test acts on the instance actually shown.
        View sheet = feedback.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ViewFeebacksFilterFragment).findFirst().get().getView();
        ((Spinner) sheet.findViewById(R.id.sp_filter_option)).setSelection(2);
        sheet.findViewById(R.id.btn_filter_submit).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
    }
}
