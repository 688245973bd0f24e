package com.mitavel.mdabali.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitavel.mdabali.Activities.Start.StartActivity;
import com.mitavel.mdabali.ServerTestSupport;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program headless: the server stand-in, then SplashScreen under Robolectric,
 * following each screen the app opens and printing what it shows. Not a test (its name matches
 * none of Surefire's patterns): run it with mvn -q test -Dtest=StartApp. With -Dcustomer=<mobile>
 * and -Dpin=<pin> the customer starts as logged in, and the PIN is typed on StartActivity, so the
 * run goes on to the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = ServerTestSupport.startServer();
        System.out.println("Server stand-in at " + server.baseUrl());
        String customer = System.getProperty("customer");
        // Without the customer property the splash routes as for someone not logged in.
        if (customer != null) {
            ServerTestSupport.loggedInAs(server.bank().customer(customer));
        }
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        print(splash);
        // The splash's timer thread starts the next screen; joining it ensures that intent has
        // been recorded before it is read.
        splash.timer.join();
        Intent next = nextScreen(splash);
        // The ten-screen cap ends the run even if screens keep opening one another.
        for (int screens = 0; next != null && screens < 10; screens++) {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().visible().get();
            // Idles the main looper every 20 ms for two seconds, letting posted callbacks such as
            // server responses run before the screen is printed.
            long end = System.currentTimeMillis() + 2000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            print(activity);
            // The PIN is typed only on StartActivity, and only when the pin property is set.
            if (activity instanceof StartActivity && System.getProperty("pin") != null) {
                ((android.widget.EditText) activity.findViewById(com.mitavel.mdabali.R.id.pin_edt)).setText(System.getProperty("pin"));
                activity.findViewById(com.mitavel.mdabali.R.id.login_btn).performClick();
                // peekNextStartedActivity leaves the intent in place, so nextScreen below still
                // consumes it.
                ServerTestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            }
            next = nextScreen(activity);
        }
        server.stop();
    }

    /** The next screen the activity opened, passing over system requests such as permissions. */
    private static Intent nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Intents without a component, such as permission requests, are discarded until one naming
        // a screen appears or none are left.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for
                // an id missing from the resources.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id that is not a resource
            }
        }
        // Empty text is left off, so only views that show something get a quoted string.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each nesting level adds two spaces of indent, so the printed tree mirrors the
                // view hierarchy.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
