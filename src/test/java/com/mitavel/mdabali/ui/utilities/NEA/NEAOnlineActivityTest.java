/*
 * Drives the online NEA flow under Robolectric, against a server started for each test. lookUp
 * opens the screen from the new dashboard, narrows the three counters to Ratnapark by search, and
 * types the SC number and a consumer ID. bills presses proceed and waits for the due-bill list to
 * reach an expected size. tick checks a bill's box, which updates the total in
 * nea_online_amount_tv. Payment goes through enterPin with the dialog tag nea_payment, and the
 * tests cover a full payment with a reload of the saved customer, server refusals, ticks cleared
 * by an ID change, and a recycled list row.
 */
package com.mitavel.mdabali.ui.utilities.NEA;

import static com.mitavel.mdabali.ServerTestSupport.enterPin;
import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForAlertMessage;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Paying NEA bills online from the dashboard's NEA button, and loading a saved NEA customer.
 */
@RunWith(RobolectricTestRunner.class)
public class NEAOnlineActivityTest {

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

    /** nea_btn → NEAOnlineActivity. */
    private NEAOnlineActivity open() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.nea_btn).performClick();
        // The dashboard's click only records the intent, so the activity is built from it here; no
        // wait follows, because lookUp waits for the counters itself.
        return Robolectric.buildActivity(NEAOnlineActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().visible().get();
    }

    /** Searches and picks Ratnapark, and fills in the customer. */
    private NEAOnlineActivity lookUp(String consumerId) {
        NEAOnlineActivity nea = open();
        RecyclerView counters = nea.findViewById(R.id.nea_online_counter_rv);
        // Waits for all three counters, so the search below filters the full list.
        waitUntil(() -> counters.getAdapter() != null && counters.getAdapter().getItemCount() == 3);
        ((EditText) nea.findViewById(R.id.nea_online_counter_search_edt)).setText("ratna");
        // The search ignores case: ratna leaves only Ratnapark, as the first test confirms.
        waitUntil(() -> counters.getAdapter().getItemCount() == 1);
        row(counters, 0).performClick();
        ((EditText) nea.findViewById(R.id.nea_online_sc_no_edt)).setText("012.34.567A");
        ((EditText) nea.findViewById(R.id.nea_online_consumer_id_edt)).setText(consumerId);
        return nea;
    }

    private static ListView bills(NEAOnlineActivity nea, int count) {
        ListView bills = nea.findViewById(R.id.nea_online_bills_lv);
        // Toasts are cleared before proceeding, so a later waitForToast reads a toast raised by
        // this request, such as No due bills.
        ShadowToast.reset();
        nea.findViewById(R.id.nea_online_proceed_btn).performClick();
        // With count 0 this waits for the refreshed list to empty; the adapter check keeps it from
        // passing before any list exists.
        waitUntil(() -> bills.getAdapter() != null && bills.getAdapter().getCount() == count);
        // The ListView lays out no rows under Robolectric until populateItems runs, and tick needs
        // those child views.
        shadowOf(bills).populateItems();
        return bills;
    }

    private static void tick(ListView bills, int position) {
        // position is a child index, which matches the bill's position only while the list is
        // unscrolled from the top.
        bills.getChildAt(position).findViewById(R.id.list_nea_bill_checkox).performClick();
    }

    @Test
    public void paysTheTickedBillsAndReloadsTheSavedCustomer() {
        NEAOnlineActivity nea = lookUp("1234567");
        assertEquals("Ratnapark", nea.mCounterEdt.getText().toString());
        ListView due = bills(nea, 2);
        tick(due, 0);
        tick(due, 1);
        // 1236.00 for bill 0 plus 850.50 for bill 1 gives 2086.50.
        assertEquals("2086.50", ((TextView) nea.findViewById(R.id.nea_online_amount_tv)).getText().toString());
        nea.findViewById(R.id.nea_online_pay_btn).performClick();
        enterPin(nea, "nea_payment", "12345");
        assertTrue(waitForAlertMessage().contains("successful"));
        // 25000.50 less 2086.50 is 22914.00.
        assertEquals("22914.00", server.bank().account("001-0000001").balanceText());
        // Proceeding again lists no bills, so the server no longer holds the paid ones as due.
        bills(nea, 0);
        assertEquals("No due bills", waitForToast());

        // A fresh activity holds none of the typed values, so the checks below prove that the load
        // button filled them.
        nea = open();
        nea.findViewById(R.id.nea_online_saved_btn).performClick();
        // Idling lets the bottom sheet fragment attach and create its view before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView saved = nea.neaBottomSheetDialogFragment.getView().findViewById(R.id.rv_neaOfflineTransactions);
        // The single payment left exactly one saved customer.
        assertEquals(1, saved.getAdapter().getItemCount());
        row(saved, 0).findViewById(R.id.btn_load_NEA).performClick();
        assertEquals("Ratnapark", nea.mCounterEdt.getText().toString());
        assertEquals("012.34.567A", nea.mScNoEdt.getText().toString());
        assertEquals("1234567", nea.mConsumerIdEdt.getText().toString());
        bills(nea, 0);
        assertEquals("No due bills", waitForToast());
    }

    @Test
    public void refusesAnUnknownConsumerAndANewerBillBeforeAnOlderOne() {
        NEAOnlineActivity nea = lookUp("7654321");
        nea.findViewById(R.id.nea_online_proceed_btn).performClick();
        // The server's own message is shown, and it names the unknown ID.
        assertTrue(waitForToast().contains("has no customer 7654321"));

        nea.mConsumerIdEdt.setText("1234567");
        // bills clears old toasts first; only bill 1, worth 850.50, is ticked, which leaves the
        // older bill 0 unpaid.
        tick(bills(nea, 2), 1);
        assertEquals("850.50", ((TextView) nea.findViewById(R.id.nea_online_amount_tv)).getText().toString());
        nea.findViewById(R.id.nea_online_pay_btn).performClick();
        // Cleared after pay is pressed, so the next toast read is the server's reply to the PIN
        // step.
        ShadowToast.reset();
        enterPin(nea, "nea_payment", "12345");
        assertEquals("The amount must be the payable total of the oldest due bills", waitForToast());
        // The balance is untouched: still 25000.50, as before any payment.
        assertEquals("25000.50", server.bank().account("001-0000001").balanceText());
    }

    @Test
    public void changingTheConsumerIdDropsTheTickedBills() {
        NEAOnlineActivity nea = lookUp("1234567");
        tick(bills(nea, 2), 0);
        TextView amount = nea.findViewById(R.id.nea_online_amount_tv);
        assertEquals("1236.00", amount.getText().toString());
        // Editing the ID clears every tick, so the amount falls from 1236.00 to 0.00.
        nea.mConsumerIdEdt.setText("7654321");
        assertEquals("0.00", amount.getText().toString());
        ShadowToast.reset();
        nea.findViewById(R.id.nea_online_pay_btn).performClick();
        // With nothing ticked, pay stops at a toast, no PIN step follows and the balance stays the
        // same.
        assertEquals("Please select the bills to pay", waitForToast());
        assertEquals("25000.50", server.bank().account("001-0000001").balanceText());
    }

    @Test
    public void aRecycledBillRowShowsItsOwnTick() {
        NEAOnlineActivity nea = lookUp("1234567");
        ListView due = bills(nea, 2);
        tick(due, 0);
        // Row 0's view, which carries a tick, is passed as the convertView for position 1, so the
        // reused box must show bill 1's own unticked state.
        View row = due.getAdapter().getView(1, due.getChildAt(0), due);
        CheckBox box = row.findViewById(R.id.list_nea_bill_checkox);
        assertFalse(box.isChecked());
        box.performClick();
        // Ticking the reused box adds bill 1 to the still-ticked bill 0: 1236.00 + 850.50 =
        // 2086.50.
        assertEquals("2086.50", ((TextView) nea.findViewById(R.id.nea_online_amount_tv)).getText().toString());
    }
}
