package com.mitavel.mdabali.ui.topup.Tv;

import static com.mitavel.mdabali.ServerTestSupport.enterPin;
import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForAlertMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.mitavel.mdabali.Activities.DashboardActvity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.StandInServer;
import com.mitavel.mdabali.ui.topup.Tv.ClearTV.ClearTVPaymentActivity;
import com.mitavel.mdabali.ui.topup.Tv.DishHome.DishHomeActivity;
import com.mitavel.mdabali.ui.topup.Tv.MaxTV.MaxTVPaymentActivity;
import com.mitavel.mdabali.ui.topup.Tv.MeroTv.MeroTVPaymentActivity;
import com.mitavel.mdabali.ui.topup.Tv.PrabhuTv.PrabhuTvActivity;
import com.mitavel.mdabali.ui.topup.Tv.SimTv.SimTvActivity;
import com.mitavel.mdabali.ui.topup.Tv.SkyTv.SkyTvActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The TV providers: the dashboard's TV button and the older dashboard's TV tile, and the older
 * menu's TV payment.
 */
@RunWith(RobolectricTestRunner.class)
public class TvActivityTest {

    /**
     * A new server is used per test, so the DishHome payment below starts from 25000.50.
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

    /** tv_btn → TvActivity, then the provider's row → its screen, set up as started. */
    public static <T extends Activity> T openProvider(int row, Class<T> screen) {
        // A fresh dashboard is built on every call, so opening several providers in a row never
        // reuses a screen from an earlier call.
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.tv_btn).performClick();
        // getNextStartedActivity returns the intent the TV button started, which is used to build
        // the real TvActivity.
        TvActivity tv = Robolectric.buildActivity(TvActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().visible().get();
        tv.findViewById(row).performClick();
        // The provider row's intent is replayed the same way. The cast to T relies on the caller
        // passing the class that row actually opens.
        return Robolectric.buildActivity(screen, shadowOf(tv).getNextStartedActivity()).setup().visible().get();
    }

    /** The older dashboard's TV tile → SmsTvActivity. */
    private static SmsTvActivity oldTvMenu() {
        DashboardActvity dashboard = Robolectric.buildActivity(DashboardActvity.class).setup().visible().get();
        ((ViewPager) dashboard.findViewById(R.id.dashboard_view_pager)).setCurrentItem(0);
        // Idling runs the pending work of the page change, so the first page's fragment and its
        // views exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Pager fragments are found by the "android:switcher:<pager id>:<position>" tag that
        // FragmentPagerAdapter gives them, here for position 0.
        dashboard.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.dashboard_view_pager + ":0")
                .getView().findViewById(R.id.ll_tv).performClick();
        return Robolectric.buildActivity(SmsTvActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().visible().get();
    }

    @Test
    public void bothMenusOpenEachProvidersScreen() {
        // rows and screens are parallel arrays: entry i of rows must open entry i of screens.
        int[] rows = {R.id.ll_tv_dishhome, R.id.ll_tv_simtv, R.id.ll_tv_merotv, R.id.ll_tv_clearTV, R.id.ll_tv_maxTV,
                R.id.ll_tv_prabhuTV, R.id.ll_tv_skyTV};
        @SuppressWarnings("unchecked")
        Class<? extends Activity>[] screens = new Class[] {DishHomeActivity.class, SimTvActivity.class, MeroTVPaymentActivity.class,
                ClearTVPaymentActivity.class, MaxTVPaymentActivity.class, PrabhuTvActivity.class, SkyTvActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i], openProvider(rows[i], screens[i]).getClass());
        }

        // The older menu is opened once, and its first three rows reuse the same view IDs as the
        // new menu.
        SmsTvActivity menu = oldTvMenu();
        String[] types = {"DTH", "SIM", "MEROTV"};
        // On the older menu, DTH and SIM both go to TvPaymentActivity and are told apart only by
        // the tv_type extra, while Mero TV has its own screen.
        Class<?>[] oldScreens = {TvPaymentActivity.class, TvPaymentActivity.class, MeroTVPaymentActivity.class};
        for (int i = 0; i < 3; i++) {
            // Only the intent is inspected here; no activity is built, so clicking the next row on
            // the same menu is enough.
            menu.findViewById(rows[i]).performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(oldScreens[i].getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getStringExtra("tv_type"));
        }
    }

    @Test
    public void theOldMenuPaysDishHome() {
        SmsTvActivity menu = oldTvMenu();
        menu.findViewById(R.id.ll_tv_dishhome).performClick();
        TvPaymentActivity pay = Robolectric.buildActivity(TvPaymentActivity.class, shadowOf(menu).getNextStartedActivity()).setup().visible().get();
        ((EditText) pay.findViewById(R.id.tv_payment_customer_id_edt)).setText("20051234");
        // With the amount still empty the screen refuses at once, so the toast is read without
        // waiting.
        pay.findViewById(R.id.tv_payment_pay_btn).performClick();
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());

        ((EditText) pay.findViewById(R.id.tv_payment_amount_edt)).setText("500");
        // This screen goes straight to the PIN entry, with no confirmation dialog in between.
        pay.findViewById(R.id.tv_payment_pay_btn).performClick();
        enterPin(pay, "tv_payment", "12345");
        assertTrue(waitForAlertMessage().contains("Payment of Rs. 500.00 for 20051234 successful"));
        // 25000.50 minus 500 leaves 24500.50.
        assertEquals("24500.50", server.bank().account("001-0000001").balanceText());
    }
}
