/*
 * Drives the dashboard's suggestion page against a test server started per test with customer
 * 9800000001 logged in. Each test first opens the page and waits for the history list, then picks
 * the Complaint chip. A complaint is checked locally for text, then confirmed with a PIN dialog,
 * and only a correct PIN adds a thread to the server's queryThreads. The history tests open a
 * thread in ChatbotActivity and try to close threads through a confirmation dialog; the server
 * keeps a thread open if it has already been answered.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.suggestion;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.ChatbotActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.Bank;
import com.mitavel.mdabali.server.StandInServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The dashboard's Suggestions page: a complaint to an office behind the PIN, and the complaint
 * history, whose threads open and close.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestionTest {

    /**
     * Tests read the server's queryThreads list to check what a submission or a close changed on
     * the server.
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

    /** The Suggestions page, once its first history answer is in, with the Complaint chip chosen. */
    private Dashboard_V2_Activity complaintPage() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.navigation_suggestion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView history = dashboard.findViewById(R.id.rv_conversations_1);
        // Waiting for the history adapter ensures the page's first server answer has arrived
        // before any chip is clicked.
        waitUntil(() -> history.getAdapter() != null);
        ChipGroup chips = dashboard.findViewById(R.id.chipGroupSuggestion);
        // Chips are matched by their displayed text rather than by position, so it does not matter
        // where Complaint sits in the group.
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (showsText(chips.getChildAt(i), "Complaint")) {
                chips.getChildAt(i).performClick();
            }
        }
        return dashboard;
    }

    /**
     * The submit click opens a dialog fragment tagged "suggestion_form"; the idle commits it so
     * its PIN field can be filled before confirming.
     */
    private void submitWithPin(Dashboard_V2_Activity page, String pin) {
        page.findViewById(R.id.activity_suggestion_box_submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = page.getSupportFragmentManager().findFragmentByTag("suggestion_form").getView();
        ((EditText) dialog.findViewById(R.id.pin_only_pin_edit_text)).setText(pin);
        dialog.findViewById(R.id.pin_only_confirm_button).performClick();
    }

    @Test
    public void aComplaintGoesToTheChosenOfficeBehindThePin() {
        Dashboard_V2_Activity page = complaintPage();
        List<Bank.QueryThread> threads = server.bank().queryThreads;
        // Records the count first, so later checks can show that a failed submit added no thread.
        int before = threads.size();
        Spinner offices = page.findViewById(R.id.sp_Branches);
        waitUntil(() -> offices.getAdapter() != null);
        // The office spinner loads asynchronously and is expected to hold four entries.
        assertEquals(4, offices.getAdapter().getCount());
        // Choosing position 2 is expected to store branch category code "03" on the submitted
        // complaint.
        offices.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();

        page.findViewById(R.id.activity_suggestion_box_submit_button).performClick();
        // Submitting with empty details is rejected with a toast before any PIN dialog or server
        // call.
        assertEquals("Please fill all fields", waitForToast());
        assertEquals(before, threads.size());

        ShadowToast.reset();
        EditText text = page.findViewById(R.id.activity_suggestion_box_details_edit_text);
        text.setText("The passbook printer is broken");
        submitWithPin(page, "99999");
        assertEquals("Invalid mobile number or PIN", waitForToast());
        // A wrong PIN returns the login error and adds no thread.
        assertEquals(before, threads.size());

        ShadowToast.reset();
        submitWithPin(page, "12345");
        assertEquals("Query submitted successfully", waitForToast());
        // The new thread is appended at index before, the old size, so it is the one this submit
        // created.
        Bank.QueryThread complaint = threads.get(before);
        assertEquals("9800000001", complaint.mobile);
        // A complaint is stored with message type "2".
        assertEquals("2", complaint.messageType);
        assertEquals("The passbook printer is broken", complaint.messageText);
        assertEquals("03", complaint.branchCategoryCode);
        assertTrue(complaint.open);
        // On success the details field is cleared.
        assertEquals("", text.getText().toString());
    }

    @Test
    public void complaintHistoryOpensAThreadAndClosesOnlyOneTheCooperativeHasNotAnswered() {
        Dashboard_V2_Activity page = complaintPage();
        // The conversations button switches the list to the history, which is expected to show two
        // threads.
        page.findViewById(R.id.btn_conversations).performClick();
        RecyclerView history = page.findViewById(R.id.rv_conversations_1);
        waitUntil(() -> history.getAdapter().getItemCount() == 2);
        View open = row(history, 0);
        View answered = row(history, 1);
        assertTrue(showsText(open, "The ATM at New Road kept my card"));
        // The unanswered thread shows the office it is referred to.
        assertTrue(showsText(open, "Referring to Branch Office"));
        assertTrue(showsText(answered, "Interest on my saving account was not credited"));

        open.findViewById(R.id.parent_conv).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        // The started intent is replayed into a new ChatbotActivity, because Robolectric does not
        // launch started activities on its own.
        ChatbotActivity thread = Robolectric.buildActivity(ChatbotActivity.class, intent).setup().get();
        View shown = thread.findViewById(android.R.id.content);
        assertTrue(showsText(shown, "Complaint"));
        assertTrue(showsText(shown, "The ATM at New Road kept my card"));

        // Index 1 of the server's list is the answered thread, matching row 1 of the history.
        Bank.QueryThread answeredThread = server.bank().queryThreads.get(1);
        answered.findViewById(R.id.checkMarkIV).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_chat_confirmation_dialog_ok).performClick();
        // Closing an answered thread is refused with a toast and leaves it open on the server.
        assertEquals("Cannot Delete this message", waitForToast());
        assertTrue(answeredThread.open);

        Bank.QueryThread openThread = server.bank().queryThreads.get(0);
        open.findViewById(R.id.checkMarkIV).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_chat_confirmation_dialog_ok).performClick();
        // Closing the unanswered thread happens asynchronously on the server, so the test waits
        // for its open flag to clear.
        waitUntil(() -> !openThread.open);
        // After a successful close the confirmation dialog is dismissed.
        assertFalse(confirm.isShowing());
    }
}
