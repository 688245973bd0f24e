package com.mitavel.mdabali.Activities.InnerActivity;

import static com.mitavel.mdabali.ServerTestSupport.enterPin;
import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.openFromDashboard;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.text;
import static com.mitavel.mdabali.ServerTestSupport.waitForAlertMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Top-ups: a mobile from the dashboard's top-up button, the saved top-ups sheet, and ADSL from the
 * older dashboard's top-up tab.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineTopUpActivityTest {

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

    /**
     * Reads the last entry of the bank's transaction list, which the tests call right after a
     * top-up to see what was booked; at least one transaction must exist.
     */
    private Bank.Transaction lastRecord() {
        return server.bank().transactions.get(server.bank().transactions.size() - 1);
    }

    /** Types the number, taps the amount chip at the position, proceeds with the PIN; returns the answer. */
    private static String topUp(OnlineTopUpActivity topUp, String number, int chip) {
        ((EditText) topUp.findViewById(R.id.et_topUp_number)).setText(number);
        // Chips are chosen by adapter position: in these tests position 2 pays Rs. 100 and
        // position 4 pays Rs. 1000, as the asserted messages show.
        row(topUp.findViewById(R.id.rv_topUp_amount), chip).performClick();
        topUp.findViewById(R.id.btn_topUp_proceed).performClick();
        // The PIN prompt is found by the tag "top_up", so this must match the tag the screen uses.
        enterPin(topUp, "top_up", "12345");
        return waitForAlertMessage();
    }

    @Test
    public void topsUpAMobileUnderItsOperatorsCode() {
        OnlineTopUpActivity topUp = openFromDashboard(R.id.topup_btn, OnlineTopUpActivity.class);
        ((EditText) topUp.findViewById(R.id.et_topUp_number)).setText("9841234567");
        // Typing the number alone fills in the operator name and logo, before any amount is
        // chosen.
        assertEquals("NTC", text(topUp.getWindow().getDecorView(), R.id.serviceName));
        // Compares the resource the drawable was created from, so the check confirms which logo is
        // shown rather than only that an image exists.
        assertEquals(R.drawable.new_ntc, shadowOf(((ImageView) topUp.findViewById(R.id.serviceImage)).getDrawable()).getCreatedFromResId());
        topUp.findViewById(R.id.btn_topUp_proceed).performClick();
        // Proceeding with a number but no amount is refused by this toast.
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());

        assertTrue(topUp(topUp, "9841234567", 2).startsWith("Payment of Rs. 100.00 for 9841234567 successful"));
        // Worked: the seeded 25000.50 less the Rs. 100 top-up leaves 24900.50.
        assertEquals("24900.50", server.bank().account("001-0000001").balanceText());
        assertEquals("topup", lastRecord().type);
        // The record stores the operator's service code, not the name shown on screen.
        assertEquals("ntpp", lastRecord().service);
    }

    @Test
    public void theSavedTopUpsAreNumberedNewestFirstAndLoadBack() {
        OnlineTopUpActivity topUp = openFromDashboard(R.id.topup_btn, OnlineTopUpActivity.class);
        topUp(topUp, "9841234567", 2);
        // A second top-up to a different number gives the list two rows to order, and lastRecord
        // now reflects this one.
        topUp(topUp, "9801234567", 1);
        assertEquals("ncbt", lastRecord().service);

        topUp.findViewById(R.id.ll_topUp_offlineTransactions).performClick();
        // Lets the sheet fragment be added before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = topUp.getSupportFragmentManager().findFragmentByTag("recent_top_ups").getView()
                .findViewById(R.id.rv_neaOfflineTransactions);
        // The newest top-up comes first, numbered from 1 in the displayed text.
        assertEquals("1. 9801234567", text(row(list, 0), R.id.item_top_up_list_beneficary_number));
        View older = row(list, 1);
        assertEquals("2. 9841234567", text(older, R.id.item_top_up_list_beneficary_number));
        // Row 0 is read again after row 1 is bound, so binding another row must not change the
        // first row's number.
        assertEquals("1. 9801234567", text(row(list, 0), R.id.item_top_up_list_beneficary_number));

        // Loading a saved entry refills the number and amount, and the operator name is detected
        // again from the number.
        older.findViewById(R.id.btn_load_topUp).performClick();
        assertEquals("9841234567", text(topUp.getWindow().getDecorView(), R.id.et_topUp_number));
        assertEquals("100", text(topUp.getWindow().getDecorView(), R.id.et_topUp_amount));
        assertEquals("NTC", text(topUp.getWindow().getDecorView(), R.id.serviceName));
    }

    @Test
    public void theOldTopUpTabPaysTheAdslChosenInTheSpinner() {
        DashboardActvity dashboard = Robolectric.buildActivity(DashboardActvity.class).setup().visible().get();
        ((ViewPager) dashboard.findViewById(R.id.dashboard_view_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", which is
        // the only handle the test has on this tab's fragment.
        dashboard.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.dashboard_view_pager + ":1").getView()
                .findViewById(R.id.fragment_online_topup_adsl_img).performClick();
        OnlineTopUpActivity topUp = Robolectric.buildActivity(OnlineTopUpActivity.class, shadowOf(dashboard).getNextStartedActivity())
                .setup().visible().get();
        // Lets the screen settle so the service name reflects the ADSL entry before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ADSL Unlimited", text(topUp.getWindow().getDecorView(), R.id.serviceName));
        ((Spinner) topUp.findViewById(R.id.landlineSpinner)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ADSL Volume-Based", text(topUp.getWindow().getDecorView(), R.id.serviceName));

        // Chip position 4 pays Rs. 1000.00 for the landline number.
        assertTrue(topUp(topUp, "015544332", 4).startsWith("Payment of Rs. 1000.00 for 015544332 successful"));
        assertEquals("ntadl", lastRecord().service);
        // The record also carries the holder's name for that landline.
        assertEquals("Ram Thapa", lastRecord().targetName);
    }
}
