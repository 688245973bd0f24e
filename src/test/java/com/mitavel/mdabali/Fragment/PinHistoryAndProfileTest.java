/*
 * Shows PINHistoryFragment and ProfileFragment, each in a bare FragmentActivity, against a
 * StandInServer started for each test. A customer is logged in through ServerTestSupport before
 * the fragment is added. The PIN tests wait for the adapter or the message view before checking;
 * the profile is read as soon as the fragment is in place.
 */
package com.mitavel.mdabali.Fragment;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The PIN history and profile fragments, which no screen of the app shows: each is added to a
 * bare activity.
 */
@RunWith(RobolectricTestRunner.class)
public class PinHistoryAndProfileTest {

    StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server and stops it in tearDown.
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static FragmentActivity show(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        // commitNow adds the fragment into the activity's content view synchronously, so its views
        // can be found as soon as this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void listsTheIssuedPinsAndCopiesTheTappedOne() {
        // Logged in before show, so the fragment sees this customer from the start.
        loggedInAs(server.bank().customer("9800000001"));
        FragmentActivity activity = show(new PINHistoryFragment());
        ListView list = activity.findViewById(R.id.fragment_pin_history_list_view);
        waitUntil(() -> list.getAdapter() != null);
        // This customer has two issued PINs. Tapping the first copies its number to the clipboard
        // and confirms with a toast.
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertEquals("Pin Number Copied", waitForToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("48213", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aCustomerWithoutPinsIsToldSo() {
        // A customer with no PINs gets the message view instead of a list, and its text is
        // compared exactly as the app spells it.
        loggedInAs(server.bank().customer("9800000003"));
        FragmentActivity activity = show(new PINHistoryFragment());
        TextView message = activity.findViewById(R.id.fragment_transaction_message_text_view);
        waitUntil(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("You don't have not any PIN!!", message.getText().toString());
    }

    @Test
    public void profileShowsTheLoggedInCustomer() {
        loggedInAs(server.bank().customer("9800000001"));
        FragmentActivity activity = show(new ProfileFragment());
        // Asserted straight after commitNow without waiting, so the name and mobile must be set
        // while the view is made, and they match what loggedInAs stored.
        assertEquals("Sita Sharma", ((TextView) activity.findViewById(R.id.fragment_profile_user_name_text)).getText().toString());
        assertEquals("9800000001", ((TextView) activity.findViewById(R.id.fragment_profile_mobile_number_text)).getText().toString());
    }
}
