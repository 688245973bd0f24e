/*
 * Gives the server-backed Robolectric tests a shared toolkit: it starts a StandInServer and points
 * RestClient at it, then stores a logged-in customer in GlobalState. It also polls the main looper
 * until an asynchronous answer appears. The other helpers read what the app put on screen
 * (dialogs, toasts, fragments, recycler rows) or drive the dashboard's buttons, including those
 * guarded by a PIN. Everything runs on the test thread; waits idle the main looper between checks,
 * so callbacks posted from the server's thread are delivered.
 */
package com.mitavel.mdabali;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.ConfirmationDialog.BaseConfirmationDialog;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.Bank;
import com.mitavel.mdabali.server.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Starts the server stand-in for a test, points the app at it, and waits for its answers.
 */
public final class ServerTestSupport {

    private ServerTestSupport() {
    }

    public static StandInServer startServer() throws Exception {
        StandInServer server = StandInServer.start(0);
        // The app gets its base URL from this system property, so it must be set before any screen
        // makes a request; the tests call this in setUp.
        System.setProperty(RestClient.SERVER_PROPERTY, server.baseUrl());
        return server;
    }

    /** Stores the customer as logged in, the way LoginActivity does after a successful login. */
    public static void loggedInAs(Bank.Customer customer) {
        Map<String, String> user = new HashMap<>();
        user.put("status", "success");
        user.put("mobile", customer.mobile);
        user.put("username", customer.name);
        user.put("customercode", customer.customerCode);
        user.put("first_login", "0");
        // Stored as JSON so that loggedInUser can parse the same string back into a
        // RegisterReturn.
        GlobalState.singleton.setPREFS_VALID_USER_INFO(new Gson().toJson(user), 1);
        GlobalState.singleton.setPrefsIsLoggedIn("true", 1);
    }

    public static RegisterReturn loggedInUser() {
        return new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
    }

    /** Runs the main looper until the condition holds (the server answers on another thread). */
    public static void waitUntil(BooleanSupplier condition) {
        // A 30-second deadline with 10 ms sleeps between passes. Each check follows an idle, so
        // callbacks that were posted run first.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition, so a condition that holds on the
            // last pass still succeeds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the screen to open another one and returns its intent. */
    public static Intent waitForNextActivity(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue. The lambda therefore keeps it
        // in the one-element array, because a local variable can't be assigned from a lambda,
        // instead of calling it a second time.
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for a toast and returns its text. */
    public static String waitForToast() {
        // Returns the text of the latest toast once any toast exists; it does not wait for a
        // particular one.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for an alert dialog with a message (such as a payment's answer) and returns it. */
    public static String waitForAlertMessage() {
        TextView[] message = new TextView[1];
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog must be showing and must have non-empty android.R.id.message text. Custom
            // dialogs without that view are passed over until one with text appears.
            return dialog != null && dialog.isShowing() && (message[0] = dialog.findViewById(android.R.id.message)) != null
                    && message[0].getText().length() > 0;
        });
        return message[0].getText().toString();
    }

    /** Types the PIN in the PinDialogFragment shown under the tag, with its first account, and confirms. */
    public static void enterPin(FragmentActivity activity, String tag, String pin) {
        // Idles first so that the dialog shown under the tag is committed. The spinner's adapter
        // is waited for, but its selection stays on the first account.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
        Spinner accounts = dialog.findViewById(R.id.pin_dialog_account_spinner);
        waitUntil(() -> accounts.getAdapter() != null);
        ((EditText) dialog.findViewById(R.id.pin_dialog_pin_edit_text)).setText(pin);
        dialog.findViewById(R.id.pin_dialog_confirm_button).performClick();
    }

    public static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if no
        // view under root has the id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The BaseConfirmationDialog the screen shows (it is shown without a tag), or null. */
    public static BaseConfirmationDialog confirmationSheet(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // The first matching fragment wins; the result is null when none is added.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseConfirmationDialog) {
                return (BaseConfirmationDialog) fragment;
            }
        }
        return null;
    }

    /** The list's row at the position, made and bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // Builds a new holder and binds it directly, so it works even when the list has laid out
        // no children. The returned row is not attached to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    public static boolean showsText(View view, String text) {
        // Matches the whole text exactly and searches depth first through view groups: "Cafe" does
        // not match a view that reads "Corner Cafe".
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps a dashboard button and sets up the screen it opens. */
    public static <T extends Activity> T openFromDashboard(int button, Class<T> screen) {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(button).performClick();
        // There is no idle between the tap and the queue read, so this works only for buttons that
        // start the screen directly from the click.
        return Robolectric.buildActivity(screen, shadowOf(dashboard).getNextStartedActivity()).setup().visible().get();
    }

    /** Taps a dashboard button that asks the PIN, gives it, and returns the intent of the screen it opens. */
    public static Intent openThroughPin(int button, String tag, String pin) {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The PIN dialog is shown by the fragment in dashboard_page, so it is found through that
        // fragment's child manager, not the activity's.
        View dialog = dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_page)
                .getChildFragmentManager().findFragmentByTag(tag).getView();
        ((EditText) dialog.findViewById(R.id.pin_only_pin_edit_text)).setText(pin);
        dialog.findViewById(R.id.pin_only_confirm_button).performClick();
        // The screen opens only after the PIN has been checked, which happens asynchronously,
        // hence the wait.
        return waitForNextActivity(dashboard);
    }
}
