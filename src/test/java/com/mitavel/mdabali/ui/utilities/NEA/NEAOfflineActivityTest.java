/*
 * Drives the NEA offline payment screen end to end under Robolectric, against a server that setUp
 * starts and tearDown stops for each test. Each test calls open, then fill, then submits the form.
 * open reaches the screen through the older dashboard's utility page and waits for the district
 * and counter data. fill picks the first district and counter through pick and choose and types
 * the other fields. The paying test then answers the access-code and PIN dialogs and checks the
 * bank's balance and its recorded transaction; the other test checks that a blank field never
 * turns into a payment.
 */
package com.mitavel.mdabali.ui.utilities.NEA;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForAlertMessage;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.mitavel.mdabali.Activities.DashboardActvity;
import com.mitavel.mdabali.R;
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
 * Paying an NEA bill at an offline counter, opened from the older dashboard's utility menu.
 */
@RunWith(RobolectricTestRunner.class)
public class NEAOfflineActivityTest {

    /**
     * Shared by setUp, the test and tearDown; JUnit makes a new instance per test, so each test
     * gets the server its own setUp started.
     */
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // The login has to follow startServer, since the customer is looked up in that server's
        // bank.
        loggedInAs(server.bank().customer("9800000001"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** DashboardActvity → utility tab → NEA offline, with the districts and counters loaded. */
    private NEAOfflineActivity open() {
        DashboardActvity dashboard = Robolectric.buildActivity(DashboardActvity.class).setup().visible().get();
        ((ViewPager) dashboard.findViewById(R.id.dashboard_view_pager)).setCurrentItem(2);
        // Page 2 is the utility page. Idling the main looper lets the pager build that page's
        // fragment, which is then found by the tag FragmentPagerAdapter gives its pages,
        // android:switcher:<pager id>:<position>.
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.dashboard_view_pager + ":2")
                .getView().findViewById(R.id.fragment_online_utility_nea_offline_img).performClick();
        // Robolectric records the started intent instead of launching it, so the test builds
        // NEAOfflineActivity from that intent itself.
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        NEAOfflineActivity nea = Robolectric.buildActivity(NEAOfflineActivity.class, intent).setup().visible().get();
        // districtCounterList stays null until the district and counter data arrive, and the
        // pickers that fill uses draw on them.
        waitUntil(() -> nea.districtCounterList != null);
        return nea;
    }

    /**
     * Clicking the field opens a list dialog; item is the position picked in it.
     */
    private static void pick(NEAOfflineActivity nea, int field, int item) {
        nea.findViewById(field).performClick();
        choose(item);
    }

    /**
     * Takes whichever dialog opened last, so it must run right after the click that opens the
     * list; item serves as both position and id.
     */
    private static void choose(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
    }

    /**
     * Every field but the amount gets a fixed valid value, so a blank amount leaves exactly one
     * field empty. District 0 is picked before counter 0, and that counter is Ratnapark, as the
     * first test checks.
     */
    private static void fill(NEAOfflineActivity nea, String amount) {
        pick(nea, R.id.activity_nea_offline_district_edit_text, 0);
        pick(nea, R.id.activity_nea_offline_main_counter_edit_text, 0);
        ((EditText) nea.findViewById(R.id.activity_nea_offline_sc_no_edit_text)).setText("012.34.567A");
        ((EditText) nea.findViewById(R.id.activity_nea_offline_customer_id_edit_text)).setText("1234567");
        ((EditText) nea.findViewById(R.id.activity_nea_offline_customer_name_edit_text)).setText("Sita Sharma");
        ((EditText) nea.findViewById(R.id.activity_nea_offline_address_edit_text)).setText("Jawalakhel, Lalitpur");
        ((EditText) nea.findViewById(R.id.activity_nea_offline_amount_edit_text)).setText(amount);
    }

    @Test
    public void paysAtTheCounterKeepingScNoConsumerIdAndAnAddressWithACommaApart() {
        NEAOfflineActivity nea = open();
        fill(nea, "500");
        assertEquals("Ratnapark", nea.mCounterEditText.getText().toString());
        // Submitting opens the access-code list first and the PIN dialog after it, so the two
        // dialog steps below must come in that order.
        nea.findViewById(R.id.activity_nea_offline_submit_button).performClick();
        choose(0); // access code "a"
        AlertDialog pinDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) pinDialog.findViewById(R.id.dialog_pin_validation_edit_text)).setText("12345");
        pinDialog.findViewById(R.id.dialog_pin_validation_okay_button).performClick();

        // The result arrives after the request completes, hence the wait for the alert rather than
        // a direct check.
        assertTrue(waitForAlertMessage().contains("successful"));
        // 25000.50 before the payment, less the 500 paid, gives 24500.50.
        assertEquals("24500.50", server.bank().account("001-0000001").balanceText());
        Bank.Transaction paid = server.bank().transactions(server.bank().customer("9800000001"), "utility").get(0);
        assertEquals("NEA", paid.service);
        // SC no and consumer ID arrive as separate details, and the address keeps its comma inside
        // one value.
        assertEquals("012.34.567A", paid.details.get("scNo"));
        assertEquals("1234567", paid.details.get("consumerId"));
        assertEquals("Jawalakhel, Lalitpur", paid.details.get("address"));
    }

    @Test
    public void anEmptyFieldSendsNothing() {
        NEAOfflineActivity nea = open();
        // Only the amount is blank here.
        fill(nea, "");
        nea.findViewById(R.id.activity_nea_offline_submit_button).performClick();
        assertEquals("Please fill all the fields", waitForToast());
        // No utility transaction exists, so the empty-field check stopped the payment before the
        // bank recorded anything.
        assertTrue(server.bank().transactions(server.bank().customer("9800000001"), "utility").isEmpty());
    }
}
