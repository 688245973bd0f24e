/*
 * Checks the landline top-up opened from the dashboard: the server refuses a number it does not
 * know and debits nothing, then pays a known number and debits the first account.
 */
package com.mitavel.mdabali.ui.topup.Landline;

import static com.mitavel.mdabali.ServerTestSupport.enterPin;
import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.openFromDashboard;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForAlertMessage;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dashboard's landline button: a landline top-up under DataUtil's landline code.
 */
@RunWith(RobolectricTestRunner.class)
public class LandlineActivityTest {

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

    /**
     * Fills in the number and a fixed amount of 500, taps pay, then enters the PIN through the
     * shared enterPin helper with this screen's "tv_payment" argument.
     */
    private static void pay(LandlineActivity landline, String number) {
        ((EditText) landline.findViewById(R.id.tv_payment_customer_id_edt)).setText(number);
        ((EditText) landline.findViewById(R.id.tv_payment_amount_edt)).setText("500");
        landline.findViewById(R.id.tv_payment_pay_btn).performClick();
        enterPin(landline, "tv_payment", "12345");
    }

    @Test
    public void topsUpALandlineTheBankKnows() {
        LandlineActivity landline = openFromDashboard(R.id.landline_btn, LandlineActivity.class);
        pay(landline, "014000000");
        assertEquals("NT Landline has no customer 014000000", waitForToast());
        // After the refusal the balance is still the starting 25000.50, so no money moved.
        assertEquals("25000.50", server.bank().account("001-0000001").balanceText());

        pay(landline, "014256789");
        assertTrue(waitForAlertMessage().startsWith("Payment of Rs. 500.00 for 014256789 successful"));
        // 25000.50 - 500 = 24500.50.
        assertEquals("24500.50", server.bank().account("001-0000001").balanceText());
        // The newest stored transaction carries the service "ntpt".
        assertEquals("ntpt", server.bank().transactions.get(server.bank().transactions.size() - 1).service);
    }
}
