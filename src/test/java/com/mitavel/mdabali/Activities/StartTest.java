/*
 * Checks the program's entry screens against a StandInServer started for each test. It covers
 * where SplashScreen routes depending on whether a customer is logged in, and that it routes
 * nowhere when left early. It checks how MainActivity's slider fills from the server or falls back
 * to built-in slides, and where the landing buttons lead.
 */
package com.mitavel.mdabali.Activities;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mitavel.mdabali.Activities.Start.StartActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The program's start: the splash screen's routing and the landing screen's slider.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent splashOpens() throws InterruptedException {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash screen decides its route when its timer thread ends, so joining that thread
        // makes the started activity readable.
        splash.timer.join();
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensTheLandingScreenForSomeoneNotLoggedIn() throws Exception {
        assertEquals(MainActivity.class.getName(), splashOpens().getComponent().getClassName());
    }

    @Test
    public void splashOpensStartActivityForALoggedInCustomer() throws Exception {
        loggedInAs(server.bank().customer("9800000001"));
        assertEquals(StartActivity.class.getName(), splashOpens().getComponent().getClassName());
    }

    @Test
    public void splashLeftBeforeItsWaitEndsOpensNothing() throws Exception {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        // Destroying the screen before its timer finishes must leave nothing started once the
        // thread has ended.
        controller.pause().stop().destroy();
        controller.get().timer.join();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void landingScreenShowsTheServersSlides() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_v2_view_pager);
        String firstSlide = server.bank().slides.get(0).text;
        // The slider is checked once the first server slide's text appears; it must have one page
        // per server slide.
        waitUntil(() -> showsText(pager, firstSlide));
        assertEquals(server.bank().slides.size(), pager.getAdapter().getCount());
    }

    @Test
    public void landingScreenFallsBackToBuiltInSlidesWhenTheServerFails() {
        // With the server stopped, the slider falls back to three pages taken from the string
        // resources.
        server.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_v2_view_pager);
        waitUntil(() -> showsText(pager, main.getString(R.string.onboarding_slider_1)));
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void landingScreenButtonsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.activity_login_login_button, R.id.activity_login_register_button,
                R.id.btn_applyOnline, R.id.activity_login_re_register_textview};
        Class<?>[] screens = {LoginActivity.class, RegisterActivity.class,
                com.mitavel.mdabali.Activities.RequestMobileBanking.RequestMobileBankingActivity.class,
                ReRegisterActivity.class};
        // The two arrays pair by index. performClick returns true only when a click listener is
        // set, and each click's intent is consumed before the next button is tried.
        for (int i = 0; i < buttons.length; i++) {
            View button = main.findViewById(buttons[i]);
            assertTrue(button.performClick());
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

}
