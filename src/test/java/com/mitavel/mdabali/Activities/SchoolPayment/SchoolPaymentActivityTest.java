package com.mitavel.mdabali.Activities.SchoolPayment;

import static com.mitavel.mdabali.ServerTestSupport.enterPin;
import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForAlertMessage;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The dashboard's school payment: the schools from the server, and a fee paid to one of them.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolPaymentActivityTest {

    StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test has its own started server, which tearDown stops.
        server = startServer();
        // Must come after startServer, because the customer is looked up in that server's bank.
        loggedInAs(server.bank().customer("9800000001"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The school screen as school_btn opens it, with its list loaded. */
    private SchoolPaymentActivity open() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.school_btn).performClick();
        // Robolectric records the dashboard's intent instead of launching it, so the screen is
        // built from that intent and receives whatever extras the dashboard put in it.
        SchoolPaymentActivity screen = Robolectric.buildActivity(SchoolPaymentActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().visible().get();
        ListView list = screen.findViewById(R.id.school_payment_list);
        // The list is filled from the server asynchronously; callers rely on the adapter being
        // non-null once this returns.
        waitUntil(() -> list.getAdapter() != null);
        return screen;
    }

    private static void pick(SchoolPaymentActivity screen, int position, String amount) {
        ListView list = screen.findViewById(R.id.school_payment_list);
        // getView with a null convertView builds a fresh row to pass as the clicked view; the
        // position doubles as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ((EditText) screen.findViewById(R.id.school_payment_amount_edt)).setText(amount);
        ((EditText) screen.findViewById(R.id.school_payment_remarks_edt)).setText("Baisakh fee");
        screen.findViewById(R.id.school_payment_pay_btn).performClick();
    }

    @Test
    public void paysTheSecondSchoolsFee() {
        SchoolPaymentActivity screen = open();
        ListView list = screen.findViewById(R.id.school_payment_list);
        assertEquals(2, list.getAdapter().getCount());
        View second = list.getAdapter().getView(1, null, list);
        assertTrue(showsText(second, "Himalayan Boarding School") && showsText(second, "Bharatpur, Chitwan") && showsText(second, "056520042"));

        // The row is picked before pay is pressed, and the form is expected to name the school
        // picked.
        pick(screen, 1, "2500");
        assertTrue(showsText(screen.findViewById(R.id.school_payment_form), "Himalayan Boarding School"));
        enterPin(screen, "school_payment", "12345");
        assertTrue(waitForAlertMessage().contains("paid to Himalayan Boarding School"));
        // Balances are read only after the alert has appeared, so they include the posted payment.
        assertEquals("22500.50", server.bank().account("001-0000001").balanceText());
        assertEquals("82500.00", server.bank().account("003-0000042").balanceText());
        assertEquals("120000.00", server.bank().account("003-0000041").balanceText());
    }

    @Test
    public void anEmptyAmountAsksForAllFields() {
        SchoolPaymentActivity screen = open();
        pick(screen, 0, "");
        assertEquals("Please fill all fields", waitForToast());
        // enterPin above uses the same "school_payment" tag, so a null here shows the PIN dialog
        // was never opened.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("school_payment"));
    }
}
