package com.mitavel.mdabali.Activities.InnerActivity;

import static com.mitavel.mdabali.ServerTestSupport.enterPin;
import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForAlertMessage;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mitavel.mdabali.Activities.DashboardActvity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The older dashboard's utility menu: dish, subisu and SIM payments and the last payment it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineUtilityActivityTest {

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

    /** DashboardActvity on its utility tab. */
    private static DashboardActvity utilityTab() {
        DashboardActvity dashboard = Robolectric.buildActivity(DashboardActvity.class).setup().visible().get();
        ((ViewPager) dashboard.findViewById(R.id.dashboard_view_pager)).setCurrentItem(2);
        // Runs the pending work so the tab's fragment is attached before menu looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    private static View menu(DashboardActvity dashboard) {
        // Uses the pager's fragment tag for position 2, which must match the index set in
        // utilityTab.
        return dashboard.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.dashboard_view_pager + ":2").getView();
    }

    private static OnlineUtilityActivity open(int item) {
        DashboardActvity dashboard = utilityTab();
        menu(dashboard).findViewById(item).performClick();
        // Built from the intent the menu item started, so the activity receives whatever that item
        // put on it.
        return Robolectric.buildActivity(OnlineUtilityActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().visible().get();
    }

    @Test
    public void paysDishHomeAndShowsItAsTheLastPayment() {
        OnlineUtilityActivity dish = open(R.id.fragment_online_utility_dish_img);
        ((EditText) dish.findViewById(R.id.online_utility_customer_id_edt)).setText("DH-5001");
        // Amount chips are chosen by position, and position 5 carries 500. That is asserted before
        // the tap so a reordered list fails here and not at the balance check.
        View chip = row(dish.findViewById(R.id.online_utility_amount_rv), 5);
        assertEquals("500", ((TextView) chip).getText().toString());
        chip.performClick();
        dish.findViewById(R.id.online_utility_pay_btn).performClick();
        // The utility screen's PIN prompt uses the tag "utility_payment".
        enterPin(dish, "utility_payment", "12345");
        assertTrue(waitForAlertMessage().contains("successful"));
        // Worked: 25000.50 minus the 500 payment is 24500.50.
        assertEquals("24500.50", server.bank().account("001-0000001").balanceText());

        // A new dashboard is built, so the last payment shown comes from loading the tab again
        // after the payment.
        View menu = menu(utilityTab());
        assertEquals("500", ((TextView) menu.findViewById(R.id.fragment_online_utility_amount)).getText().toString());
        assertEquals("DTH", ((TextView) menu.findViewById(R.id.fragment_online_utility_type)).getText().toString());
    }

    @Test
    public void anUnknownSimCustomerIsRefusedAndNothingDebited() {
        OnlineUtilityActivity sim = open(R.id.fragment_online_utility_simtv_img);
        ((EditText) sim.findViewById(R.id.online_utility_customer_id_edt)).setText("SIM-0000");
        ((EditText) sim.findViewById(R.id.online_utility_amount_edt)).setText("500");
        sim.findViewById(R.id.online_utility_pay_btn).performClick();
        // The PIN is correct, so the refusal comes from the customer id alone.
        enterPin(sim, "utility_payment", "12345");
        assertEquals("SIM TV has no customer SIM-0000", waitForToast());
        // The balance keeps its seed value, so nothing was debited.
        assertEquals("25000.50", server.bank().account("001-0000001").balanceText());
    }
}
