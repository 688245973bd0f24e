/*
 * Drives the Khanepani bill screen under Robolectric, against a server started for each test. open
 * reaches it from the new dashboard's button and waits for the counters. Each test picks counter 0
 * from its list dialog and types a customer code, and bill presses proceed and returns the bill
 * text once it appears. Paying goes through enterPin with the dialog tag khanepani_payment. The
 * tests check a payment with a reload of the saved customer, the server's message for an unknown
 * code, and that editing the code after billing blocks payment.
 */
package com.mitavel.mdabali.ui.utilities.khanepani;

import static com.mitavel.mdabali.ServerTestSupport.enterPin;
import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForAlertMessage;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * Paying a Khanepani bill from the dashboard's Khanepani button, and loading a saved customer.
 */
@RunWith(RobolectricTestRunner.class)
public class KhanepaniActivityTest {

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

    /** khanepani_btn → KhanepaniActivity, with its counters loaded. */
    private KhanepaniActivity open() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.khanepani_btn).performClick();
        KhanepaniActivity khanepani = Robolectric.buildActivity(KhanepaniActivity.class, shadowOf(dashboard).getNextStartedActivity())
                .setup().visible().get();
        // Waits for counters to be set, since each test then opens the counter dialog and picks
        // from it.
        waitUntil(() -> khanepani.counters != null);
        return khanepani;
    }

    private static String bill(KhanepaniActivity khanepani) {
        TextView bill = khanepani.findViewById(R.id.khanepani_bill_tv);
        khanepani.findViewById(R.id.khanepani_proceed_btn).performClick();
        // Any non-empty text counts as loaded, and the whole bill is returned for the caller to
        // match.
        waitUntil(() -> bill.getText().length() > 0);
        return bill.getText().toString();
    }

    @Test
    public void paysTheDuesAndReloadsTheSavedCustomer() {
        KhanepaniActivity khanepani = open();
        khanepani.mCounterEdt.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        khanepani.mCustomerCodeEdt.setText("TR-0042");
        String bill = bill(khanepani);
        // The bill is passed as the assertion message, so a failure shows the full text.
        assertTrue(bill, bill.startsWith("Sita Sharma\nTotal dues: Rs. 970.00\nService charge: Rs. 10.00"));
        assertTrue(bill, bill.contains("Kartik 2083  Rs. 450.00"));
        khanepani.findViewById(R.id.khanepani_pay_btn).performClick();
        enterPin(khanepani, "khanepani_payment", "12345");
        assertTrue(waitForAlertMessage().contains("successful"));
        // 970.00 in dues plus the 10.00 service charge is 980.00, and 25000.50 less that is
        // 24020.50.
        assertEquals("24020.50", server.bank().account("001-0000001").balanceText());
        assertTrue(bill(khanepani).contains("Total dues: Rs. 0.00"));

        // A second activity, so the counter and code seen below can come only from the saved
        // entry.
        KhanepaniActivity again = open();
        again.findViewById(R.id.khanepani_saved_btn).performClick();
        // Idling lets the bottom sheet create its view before the list inside it is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView saved = again.khanepaniBottomSheetDialogFragment.getView().findViewById(R.id.rv_neaOfflineTransactions);
        assertEquals(1, saved.getAdapter().getItemCount());
        row(saved, 0).findViewById(R.id.btn_load_NEA).performClick();
        assertEquals("KUKL Tripureshwor", again.mCounterEdt.getText().toString());
        assertEquals("TR-0042", again.mCustomerCodeEdt.getText().toString());
        assertTrue(bill(again).contains("Total dues: Rs. 0.00"));
    }

    @Test
    public void anUnknownCustomerCodeGetsTheServersMessage() {
        KhanepaniActivity khanepani = open();
        khanepani.mCounterEdt.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        khanepani.mCustomerCodeEdt.setText("TR-9999");
        khanepani.findViewById(R.id.khanepani_proceed_btn).performClick();
        // The toast carries the server's text, which names both the code and the counter.
        assertEquals("Khanepani has no customer TR-9999 at KUKL Tripureshwor", waitForToast());
    }

    @Test
    public void aCustomerCodeChangedAfterTheBillMustBeBilledBeforePaying() {
        KhanepaniActivity khanepani = open();
        khanepani.mCounterEdt.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        khanepani.mCustomerCodeEdt.setText("TR-0042");
        bill(khanepani);
        // The code changes after a bill was fetched, so that bill no longer matches the form.
        khanepani.mCustomerCodeEdt.setText("TR-9999");
        khanepani.findViewById(R.id.khanepani_pay_btn).performClick();
        // Idling runs any pending fragment commit, so a null lookup proves the PIN dialog never
        // opened.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(khanepani.getSupportFragmentManager().findFragmentByTag("khanepani_payment"));
        assertEquals("Please get the bill first", waitForToast());
        // The balance stays at 25000.50, so nothing was paid.
        assertEquals("25000.50", server.bank().account("001-0000001").balanceText());
    }
}
