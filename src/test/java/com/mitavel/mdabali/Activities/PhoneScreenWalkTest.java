/*
 * Walks a phone-sized screen from the splash through login to the dashboard's pages against a
 * local server, checking each control on the way with usable and pressing some with tap. Each next
 * screen is read from the intent the previous one started, then built and made visible by open so
 * its views have real sizes and positions. A tap both asserts that a centred touch reaches the
 * control and lets its click run, so the following screen or page depends on the previous tap.
 */
package com.mitavel.mdabali.Activities;

import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForNextActivity;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mitavel.mdabali.Activities.InnerActivity.NotificationHistoryActivity;
import com.mitavel.mdabali.Fragment.ChangePinFragment;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The way in from the start on a phone of 360 by 740 dp, by touch: each control on the way has a
 * size, lies whole on the screen, and is the view that a touch on its middle reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenWalkTest {

    /**
     * Started before each test and stopped after it, so every run gets its own server.
     */
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fromTheSplashScreenThroughLoginToTheDashboardsPages() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Joining the splash's timer thread makes sure it has started the next screen before that
        // intent is read; otherwise the read may find no started activity.
        splash.timer.join();
        Activity main = open(shadowOf(splash).getNextStartedActivity());
        for (int control : new int[]{R.id.activity_login_register_button, R.id.btn_applyOnline, R.id.activity_login_re_register_textview}) {
            usable(main.findViewById(control));
        }
        tap(main, R.id.activity_login_login_button);
        Activity login = open(shadowOf(main).getNextStartedActivity());
        assertEquals(LoginActivity.class, login.getClass());
        usable(login.findViewById(R.id.re_register_ll));
        ((EditText) usable(login.findViewById(R.id.mobile_num_edt))).setText("9800000001");
        ((EditText) usable(login.findViewById(R.id.pin_edt))).setText("12345");
        tap(login, R.id.login_btn);
        // The dashboard follows the login call to the server, so its intent is waited for instead
        // of being read at once.
        Activity dashboard = open(waitForNextActivity(login));
        assertEquals(Dashboard_V2_Activity.class, dashboard.getClass());
        TextView balance = dashboard.findViewById(R.id.user_balance_tv);
        // Checks wait for a non-empty balance so the layout already holds the loaded data before
        // sizes and positions are measured.
        waitUntil(() -> balance.getText().length() > 0);
        for (int control : new int[]{R.id.login_msg_iv, R.id.logout_btn, R.id.user_balance_tv, R.id.mini_statement_btn,
                R.id.cashback_layout, R.id.news_layout, R.id.messages_layout, R.id.view_more_tv, R.id.topup_btn}) {
            usable(dashboard.findViewById(control));
        }
        tap(dashboard, R.id.notifications_iv);
        // The started intent is only recorded, not run, so the dashboard stays in front for the
        // next tap.
        assertEquals(NotificationHistoryActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        // This tap switches the dashboard's page in the same activity, so the controls below are
        // looked up there.
        tap(dashboard, R.id.navigation_more);
        for (int control : new int[]{R.id.about_institution_layout, R.id.market_layout, R.id.feedback_layout, R.id.help_video_layout,
                R.id.security_tips_layout, R.id.select_language_layout, R.id.select_date_type_layout, R.id.fingerprint_switch,
                R.id.merchant_registration_layout}) {
            usable(dashboard.findViewById(control));
        }
        tap(dashboard, R.id.change_pin_layout);
        assertEquals(ChangePinFragment.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    private static Activity open(Intent intent) throws Exception {
        // Throws if the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window, without which views have no size, no window location and
        // get no dispatched touches.
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** The view, after checking that it has a size and lies whole on the screen (scrolled to, if it scrolls). */
    private static View usable(View view) {
        // Running the main looper's pending work first lets layout finish before any size is read.
        shadowOf(Looper.getMainLooper()).idle();
        // A view without an id makes this throw, and a missing view fails here on null.
        String name = view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        // Asks any scrolling parent to bring the whole view into sight at once; the next idle lets
        // that scroll take effect.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int width = view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getResources().getDisplayMetrics().heightPixels;
        // A visible rect equal to the view's size means no parent clips it, and the bounds test
        // keeps it inside the display: a 100 px wide view at x 300 on a 360 px wide display ends
        // at 400 and fails.
        assertTrue(name + " is off the screen at " + at[0] + "," + at[1], view.getGlobalVisibleRect(seen)
                && seen.width() == view.getWidth() && seen.height() == view.getHeight()
                && at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= width && at[1] + view.getHeight() <= height);
        return view;
    }

    /** Touches the middle of the control, as a finger does, and checks that the touch reached it. */
    private static void tap(Activity activity, int control) {
        View view = usable(activity.findViewById(control));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A 200 by 48 px view at 40,600 is touched at 140,624.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        boolean[] reached = new boolean[1];
        // Returning false leaves the view's own touch handling, and so its click, to run; it
        // replaces any touch listener the view had.
        view.setOnTouchListener((v, event) -> {
            reached[0] = true;
            return false;
        });
        // Dispatching from the decor view sends the touch through the real hierarchy, so a view on
        // top that takes it keeps it from the control.
        View root = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // Both events share one point and the up comes 50 ms after the down, well inside the
        // long-press timeout, so it reads as a tap.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        // The click a view performs on the up is posted to the main looper, so idling runs it
        // before the next screen is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.getResources().getResourceEntryName(control) + " is not reached by a touch", reached[0]);
    }
}
