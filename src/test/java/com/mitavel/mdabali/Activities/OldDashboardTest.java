/*
 * Covers the older DashboardActvity, whose tabs are fragments in a ViewPager, and the
 * OnlineTopUpActivity it leads to. click() turns to a tab, finds that page's fragment by the tag
 * FragmentPagerAdapter gives it, clicks a view and returns the intent the click started. This lets
 * the test check target classes and extras without launching them. The top-up test opens
 * OnlineTopUpActivity directly with a type extra and brings up the account-and-PIN dialog. It
 * confirms once with no PIN to see the validation toast, then reopens the dialog, enters the PIN
 * and pays.
 */
package com.mitavel.mdabali.Activities;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForAlertMessage;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.mitavel.mdabali.Activities.InnerActivity.OnlineTopUpActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The older dashboard: its service tiles, its top-up, utility and SMS-utility menus, and the
 * account-and-PIN dialog that a top-up asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class OldDashboardTest {

    /**
     * A new server is started for every test and stopped after it.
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

    private Intent click(DashboardActvity dashboard, int tab, int view) {
        ((ViewPager) dashboard.findViewById(R.id.dashboard_view_pager)).setCurrentItem(tab);
        // Idling lets the pager create the page for this tab before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so tab 2
        // becomes "android:switcher:" plus the pager id plus ":2".
        String page = "android:switcher:" + R.id.dashboard_view_pager + ":" + tab;
        dashboard.getSupportFragmentManager().findFragmentByTag(page).getView().findViewById(view).performClick();
        // getNextStartedActivity removes the intent it returns, so each call yields the intent
        // started by its own click.
        return shadowOf(dashboard).getNextStartedActivity();
    }

    @Test
    public void tilesAndMenusOpenTheirScreens() {
        DashboardActvity dashboard = Robolectric.buildActivity(DashboardActvity.class).setup().visible().get();
        assertEquals("com.mitavel.mdabali.Activities.InnerActivity.MerchantActivity", click(dashboard, 0, R.id.ll_cashlessBanking).getComponent().getClassName());
        assertEquals("com.mitavel.mdabali.ui.topup.Landline.LandlineActivity", click(dashboard, 0, R.id.ll_landline).getComponent().getClassName());
        // The Ncell image on tab 1 opens the top-up screen with type "NCELL" in its extras.
        Intent topUp = click(dashboard, 1, R.id.fragment_online_topup_ncell_img);
        assertEquals(OnlineTopUpActivity.class.getName(), topUp.getComponent().getClassName());
        assertEquals("NCELL", topUp.getStringExtra("type"));
        // Tab 2 and tab 3 use the same view id, fragment_online_utility_dish_img, so only the tab
        // decides between the utility screen and the SMS utility screen.
        Intent utility = click(dashboard, 2, R.id.fragment_online_utility_dish_img);
        assertEquals("com.mitavel.mdabali.Activities.InnerActivity.OnlineUtilityActivity", utility.getComponent().getClassName());
        assertEquals("dish", utility.getStringExtra("type"));
        assertEquals("com.mitavel.mdabali.Activities.InnerActivity.SMSUtilityActivity",
                click(dashboard, 3, R.id.fragment_online_utility_dish_img).getComponent().getClassName());
    }

    @Test
    public void topUpAsksTheAccountAndPinAndPassesThemOn() {
        // The top-up screen is built directly with type "NTC", skipping the dashboard.
        Intent intent = new Intent().putExtra("type", "NTC");
        OnlineTopUpActivity topUp = Robolectric.buildActivity(OnlineTopUpActivity.class, intent).setup().visible().get();
        ((EditText) topUp.findViewById(R.id.et_topUp_number)).setText("9851000000");
        ((EditText) topUp.findViewById(R.id.et_topUp_amount)).setText("100");
        topUp.findViewById(R.id.btn_topUp_proceed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The idle above commits the dialog fragment, so it can be found under the tag "top_up".
        View dialog = topUp.getSupportFragmentManager().findFragmentByTag("top_up").getView();
        Spinner accounts = dialog.findViewById(R.id.pin_dialog_account_spinner);
        // The accounts spinner fills asynchronously with two accounts, and the first, 001-0000001,
        // is selected.
        waitUntil(() -> accounts.getAdapter() != null);
        assertEquals(2, accounts.getAdapter().getCount());
        assertEquals("001-0000001", accounts.getSelectedItem());

        dialog.findViewById(R.id.pin_dialog_confirm_button).performClick();
        // Confirming with the PIN left empty gives this toast and no payment.
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());

        topUp.findViewById(R.id.btn_topUp_proceed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the second proceed, the dialog's view is looked up again and its spinner is waited
        // on again.
        View again = topUp.getSupportFragmentManager().findFragmentByTag("top_up").getView();
        ((EditText) again.findViewById(R.id.pin_dialog_pin_edit_text)).setText("12345");
        Spinner accountsAgain = again.findViewById(R.id.pin_dialog_account_spinner);
        waitUntil(() -> accountsAgain.getAdapter() != null);
        // Clearing the earlier validation toast keeps it apart from anything the real confirm
        // shows.
        ShadowToast.reset();
        again.findViewById(R.id.pin_dialog_confirm_button).performClick();
        // 985... is an NTC postpaid number (ntpt), which the server tops up.
        assertTrue(waitForAlertMessage().startsWith("Payment of Rs. 100.00 for 9851000000 successful"));
    }
}
