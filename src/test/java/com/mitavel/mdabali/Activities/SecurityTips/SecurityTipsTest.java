package com.mitavel.mdabali.Activities.SecurityTips;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Helper.GlobalState;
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
 * Security tips, opened from the "more" page: the server's tips in the chosen language.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityTipsTest {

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

    /** The more page's security tips entry, then the screen it opens, as the given customer. */
    private SecurityTipsNewActivity openTips(String mobile) {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.navigation_more).performClick();
        // The switch to the more page is posted to the main looper; idling runs it so that
        // security_tips_layout exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.findViewById(R.id.security_tips_layout).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        // The dashboard always opens as 9800000001; swapping the customer here, before the tips
        // screen is built, decides which mobile the tips request carries.
        loggedInAs(server.bank().customer(mobile));
        // Clears toasts raised while the dashboard opened, so waitForToast sees only the tips
        // screen's.
        ShadowToast.reset();
        return Robolectric.buildActivity(SecurityTipsNewActivity.class, next).setup().visible().get();
    }

    @Test
    public void listsTheServersTipsInTheChosenLanguage() {
        SecurityTipsNewActivity tips = openTips("9800000001");
        RecyclerView list = tips.findViewById(R.id.security_tips_rv);
        // Waiting for children as well as the adapter ensures rows are laid out, so showsText can
        // find their text.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(showsText(list, "Never share your PIN with anyone, not even the cooperative's staff."));

        GlobalState.singleton.setPrefsLanguageSelected("ne", 1);
        // A second tips screen is opened after the language change, so its request is made with
        // the new preference.
        RecyclerView nepali = openTips("9800000001").findViewById(R.id.security_tips_rv);
        waitUntil(() -> nepali.getChildCount() > 0);
        assertTrue(showsText(nepali, "आफ्नो पिन कसैलाई नदिनुहोस्, सहकारीका कर्मचारीलाई पनि।"));
        assertFalse(showsText(nepali, "Never share your PIN with anyone, not even the cooperative's staff."));
    }

    @Test
    public void aMobileWithoutMobileBankingGetsTheServersMessage() {
        SecurityTipsNewActivity tips = openTips("9800000002");
        assertEquals("Mobile number is not registered for mobile banking", waitForToast());
        // On the server's refusal the adapter is never set, and the activity stays open.
        assertNull(((RecyclerView) tips.findViewById(R.id.security_tips_rv)).getAdapter());
        assertFalse(tips.isFinishing());
    }
}
