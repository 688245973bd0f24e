/*
 * Walks the MeroShare and demat renewal screen, opened from Dashboard_V2_Activity's button,
 * against a StandInServer started for each test with customer 9800000001 logged in. open loads the
 * participant list, and showDetails looks up user ram.thapa for the payment type the sheet names
 * Both. The tests then go on to the confirmation sheet and the PIN dialog tagged
 * meroshareActivity. The controller is kept in a field so a test can recreate the activity as on
 * rotation. Results are checked in the server's Bank: the paying account's balance and the biller
 * customer's expiry date.
 */
package com.mitavel.mdabali.Activities.MeroShare;

import static com.mitavel.mdabali.ServerTestSupport.confirmationSheet;
import static com.mitavel.mdabali.ServerTestSupport.enterPin;
import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForAlertMessage;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.Bank;
import com.mitavel.mdabali.server.StandInServer;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The dashboard's MeroShare / demat renewal: participants, a user's details, the confirmation
 * sheet, and a renewal paid for two years.
 */
@RunWith(RobolectricTestRunner.class)
public class MeroShareActivityTest {

    StandInServer server;
    /**
     * Holds the activity that open built most recently, so recreate can be called on it.
     */
    ActivityController<MeroShareActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        loggedInAs(server.bank().customer("9800000001"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The screen as mero_share_btn opens it, with the participants loaded. */
    private MeroShareActivity open() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.mero_share_btn).performClick();
        // Follows the dashboard's intent rather than building the screen directly, so the screen
        // gets whatever extras the button supplies.
        controller = Robolectric.buildActivity(MeroShareActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().visible();
        MeroShareActivity screen = controller.get();
        Spinner participants = screen.findViewById(R.id.meroshare_activity_depository_participants_spinner);
        // The participants arrive from the server; a set adapter means they have loaded.
        waitUntil(() -> participants.getAdapter() != null);
        return screen;
    }

    /** Asks for ram.thapa's details, for both MeroShare and demat, and waits for them. */
    private static void showDetails(MeroShareActivity screen) {
        ((Spinner) screen.findViewById(R.id.meroshare_activity_payment_type_spinner)).setSelection(2);
        ((EditText) screen.findViewById(R.id.meroshare_activity_userId_edit)).setText("ram.thapa");
        // Payment type index 2 is the one the sheet later names Both. The details panel becomes
        // visible only after the server answers with the user.
        screen.findViewById(R.id.meroshare_activity_proceed_btn).performClick();
        View details = screen.findViewById(R.id.meroshare_activity_meroshare_details);
        waitUntil(() -> details.getVisibility() == View.VISIBLE);
    }

    private static String text(MeroShareActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void renewsBothForTwoYears() {
        MeroShareActivity screen = open();
        Spinner participants = screen.findViewById(R.id.meroshare_activity_depository_participants_spinner);
        assertEquals(2, participants.getAdapter().getCount());
        assertEquals("Siddhartha Capital Limited", participants.getSelectedItem().toString());
        showDetails(screen);
        Bank.BillCustomer user = server.bank().biller("MEROSHARE").customers.get(0);
        // The expiry is copied before paying, because the renewal updates this same object in
        // place.
        LocalDate expiry = user.expiry;
        assertEquals("Ram Bahadur Thapa", text(screen, R.id.meroshare_activity_user_name_text));
        assertEquals("Siddhartha Capital Limited", text(screen, R.id.meroshare_dp_name_text));
        assertEquals(expiry.toString(), text(screen, R.id.demat_exp_date_text));

        ((Spinner) screen.findViewById(R.id.number_of_years_spinner)).setSelection(1);
        // Index 1 of the years spinner is two years. Demat 200.0 plus MeroShare 100.0 gives the
        // total 300.0, shown here with one decimal and on the sheet as 300.00.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("200.0", text(screen, R.id.demat_amount_text));
        assertEquals("100.0", text(screen, R.id.meroshare_amount_text));
        assertEquals("300.0", text(screen, R.id.total_amount_text));
        screen.findViewById(R.id.meroshare_activity_done_btn).performClick();
        View sheet = confirmationSheet(screen).getView();
        RecyclerView rows = sheet.findViewById(R.id.baseConfirmationRv);
        List<String> shown = new ArrayList<>();
        // Each sheet row is laid out and read as "key = value", so the whole list and its order
        // are compared in one assertion.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = row(rows, i);
            shown.add(((TextView) row.findViewById(R.id.key)).getText() + " = " + ((TextView) row.findViewById(R.id.value)).getText());
        }
        assertEquals(Arrays.asList("Depository participant name = Siddhartha Capital Limited", "Payment type = Both",
                "User ID = ram.thapa", "Name = Ram Bahadur Thapa", "No. of Years = 2", "Demat Expiry Date = " + expiry,
                "Total paying amount (Rs.) = 300.00"), shown);
        sheet.findViewById(R.id.btn_wallet_confirmation_dialog_ok).performClick();
        // OK closes the sheet before the PIN is asked for.
        assertNull(confirmationSheet(screen));
        enterPin(screen, "meroshareActivity", "12345");
        assertTrue(waitForAlertMessage().contains("successful"));
        // The 300 comes off 001-0000001, leaving 24700.50, and the expiry moves forward by exactly
        // the two years paid for.
        assertEquals("24700.50", server.bank().account("001-0000001").balanceText());
        assertEquals(expiry.plusYears(2), user.expiry);
    }

    @Test
    public void theSheetIsRebuiltWhenTheScreenIsRotated() {
        MeroShareActivity screen = open();
        showDetails(screen);
        screen.findViewById(R.id.meroshare_activity_done_btn).performClick();
        assertNotNull(confirmationSheet(screen));
        // After recreate, the fragment manager restores the sheet on the new activity instance.
        controller.recreate();
        assertNotNull(confirmationSheet(controller.get()));
    }

    @Test
    public void cancelClosesTheSheetWithoutAskingThePin() {
        MeroShareActivity screen = open();
        showDetails(screen);
        screen.findViewById(R.id.meroshare_activity_done_btn).performClick();
        confirmationSheet(screen).getView().findViewById(R.id.btn_wallet_confirmation_dialog_cancel).performClick();
        assertNull(confirmationSheet(screen));
        // Cancelling adds no PIN dialog fragment.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("meroshareActivity"));
    }

    @Test
    public void anEmptyUserIdIsAskedFor() {
        MeroShareActivity screen = open();
        screen.findViewById(R.id.meroshare_activity_proceed_btn).performClick();
        // With no user id, the proceed button shows only a toast.
        assertEquals("Please enter User Id", waitForToast());
    }

    @Test
    public void aUserOfAnotherParticipantIsRefused() {
        MeroShareActivity screen = open();
        Spinner participants = screen.findViewById(R.id.meroshare_activity_depository_participants_spinner);
        // Index 1 is Kumari Capital Limited, where ram.thapa is not a customer. The server's
        // refusal appears as a toast, and the details stay hidden.
        participants.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.meroshare_activity_userId_edit)).setText("ram.thapa");
        screen.findViewById(R.id.meroshare_activity_proceed_btn).performClick();
        assertEquals("MeroShare has no customer ram.thapa at Kumari Capital Limited", waitForToast());
        assertEquals(View.GONE, screen.findViewById(R.id.meroshare_activity_meroshare_details).getVisibility());
    }
}
