/*
 * Checks the inbox reached from the dashboard, with a fresh StandInServer for each test. Messages
 * sit in two lists on a ViewPager, internal ones on page 0 and external ones on page 1. Tapping a
 * row's check mark opens a confirmation dialog: cancel leaves the list and the server untouched,
 * while OK removes the row and adds an entry to the customer's seenMessages. The server updates
 * seenMessages asynchronously, so the tests poll it with waitUntil.
 */
package com.mitavel.mdabali.Activities.Messages;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.Bank;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The inbox, opened from the dashboard: internal and external messages, marked seen on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    StandInServer server;
    /**
     * This is the same Customer object the server updates, so seen marks can be read directly
     * without another request.
     */
    Bank.Customer customer;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        customer = server.bank().customer("9800000001");
        loggedInAs(customer);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MessagesActivity openMessages() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.messages_layout).performClick();
        return Robolectric.buildActivity(MessagesActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().visible().get();
    }

    /** Taps the row's check mark and answers the confirmation with the given button. */
    private void checkMark(RecyclerView list, int row, int button) {
        // Resetting first makes the latest dialog the one this tap opened, not one left from an
        // earlier tap.
        ShadowDialog.reset();
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // wait for the child count first.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.checkMarkIV).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(button).performClick();
        // Idling runs the posted work, so the row's removal is in place before item counts are
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void internalMessagesAreMarkedSeenOnlyWhenConfirmed() {
        MessagesActivity messages = openMessages();
        RecyclerView internal = messages.findViewById(R.id.internal_messages_rv);
        // The wait is on two bound children, not just on the adapter, so a view holder exists for
        // each row.
        waitUntil(() -> internal.getAdapter() != null && internal.getChildCount() == 2);

        checkMark(internal, 0, R.id.btn_chat_confirmation_dialog_cancel);
        assertEquals(2, internal.getAdapter().getItemCount());
        // Cancel sends nothing, so the set stays empty.
        assertTrue(customer.seenMessages.isEmpty());

        checkMark(internal, 0, R.id.btn_chat_confirmation_dialog_ok);
        assertEquals(1, internal.getAdapter().getItemCount());
        // An internal message is recorded as "1:1" in the set.
        waitUntil(() -> customer.seenMessages.contains("1:1"));
        assertTrue(showsText(internal, "Branch offices are closed on 2026-12-30 for the year-end closing."));
    }

    @Test
    public void externalMessagesAreMarkedSeenByTheirTransaction() {
        MessagesActivity messages = openMessages();
        ((ViewPager) messages.findViewById(R.id.messages_view_pager)).setCurrentItem(1);
        RecyclerView external = messages.findViewById(R.id.external_messages_rv);
        waitUntil(() -> external.getAdapter() != null && external.getChildCount() == 2);

        // The second row (index 1) is marked, so the entry that appears belongs to that row's
        // transaction.
        checkMark(external, 1, R.id.btn_chat_confirmation_dialog_ok);
        assertEquals(1, external.getAdapter().getItemCount());
        // The external entry is keyed by its transaction, "2:T1002", rather than by a message
        // number.
        waitUntil(() -> customer.seenMessages.contains("2:T1002"));
        // Exactly one entry exists because this test's server has seen no other mark.
        assertEquals(1, customer.seenMessages.size());
    }
}
