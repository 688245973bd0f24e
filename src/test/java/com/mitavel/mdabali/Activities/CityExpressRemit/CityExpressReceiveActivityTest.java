/*
 * Receives a remittance by reference on CityExpressReceiveActivity and on
 * EsewaRemitReceiveActivity, which runs the same screen. It runs against a StandInServer with
 * customer 9800000001 logged in. Each screen is built from the intent its remittance option
 * starts, using helpers borrowed from EsewaRemitActivityTest. lookUp types the reference and
 * proceeds, shown waits for the details, and Confirm leads to the PIN dialog tagged
 * e-teller-payment. The tests cover paying out once, cancelling a look-up, and the slip the second
 * screen produces.
 */
package com.mitavel.mdabali.Activities.CityExpressRemit;

import static com.mitavel.mdabali.Activities.EsewaRemit.EsewaRemitActivityTest.enterPin;
import static com.mitavel.mdabali.Activities.EsewaRemit.EsewaRemitActivityTest.option;
import static com.mitavel.mdabali.Activities.EsewaRemit.EsewaRemitActivityTest.slip;
import static com.mitavel.mdabali.Activities.EsewaRemit.EsewaRemitActivityTest.successDialog;
import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.text;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.mitavel.mdabali.Activities.EsewaRemit.EsewaRemitReceiveActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Receiving a remittance by its reference, against the server stand-in: City Express (the options'
 * type 2) and eSewa remit (type 1), whose screen runs this flow.
 */
@RunWith(RobolectricTestRunner.class)
public class CityExpressReceiveActivityTest {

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

    private CityExpressReceiveActivity receiveScreen() {
        // option walks the dashboard, the city_express_cv card and its receive option, and the
        // screen is built from the resulting intent.
        return Robolectric.buildActivity(CityExpressReceiveActivity.class, option(R.id.city_express_cv, R.id.layoutReceiveMoney)).setup().visible().get();
    }

    /** Types the reference and remarks and proceeds. */
    private static void lookUp(CityExpressReceiveActivity receive, String reference) {
        // Waits for the account spinner's adapter, which is set only after the accounts have
        // loaded from the server, before typing and pressing Proceed.
        Spinner accounts = receive.findViewById(R.id.ac_no_spinner);
        waitUntil(() -> accounts.getAdapter() != null);
        ((EditText) receive.findViewById(R.id.reference_no_edt)).setText(reference);
        ((EditText) receive.findViewById(R.id.remarks_edt)).setText("From abroad");
        receive.findViewById(R.id.buttonProceed).performClick();
    }

    /** Waits for the look-up's answer: the remittance's details with Confirm and Cancel. */
    private static void shown(CityExpressReceiveActivity receive) {
        waitUntil(() -> receive.findViewById(R.id.layoutConfirm).getVisibility() == View.VISIBLE);
    }

    @Test
    public void paysTheRemittanceOutOnceAndRefusesItAgain() {
        CityExpressReceiveActivity receive = receiveScreen();
        lookUp(receive, "CE-7712345");
        shown(receive);
        View screen = receive.getWindow().getDecorView();
        // The look-up fills in the sender, the receiver and the amount, with grouping and two
        // decimals.
        assertEquals("RAM BAHADUR SHARMA", text(screen, R.id.textSenderName));
        assertEquals("SITA SHARMA", text(screen, R.id.textReceiverName));
        assertEquals("15,000.00", text(screen, R.id.textPaymentAmount));
        receive.findViewById(R.id.buttonConfirm).performClick();
        enterPin(receive, "e-teller-payment", "12345");
        successDialog();
        // 25000.50 plus the 15,000.00 paid out gives 40000.50.
        assertEquals("40000.50", server.bank().account("001-0000001").balanceText());

        CityExpressReceiveActivity again = receiveScreen();
        lookUp(again, "CE-7712345");
        // A new screen looking up the same reference gets the server's already-paid toast, so one
        // remittance is paid out only once.
        assertEquals("Remittance CE-7712345 is already paid", waitForToast());
    }

    @Test
    public void cancelUnlocksTheRemittanceForTheNextLookUp() {
        CityExpressReceiveActivity receive = receiveScreen();
        lookUp(receive, "CE-7712345");
        shown(receive);
        receive.findViewById(R.id.buttonCancel).performClick();
        // Cancel hides the details. Proceed is pressed again with the reference still typed, and
        // the same amount reappears, so the cancelled look-up left the remittance open for the
        // next one.
        waitUntil(() -> receive.findViewById(R.id.layoutConfirm).getVisibility() == View.GONE);
        receive.findViewById(R.id.buttonProceed).performClick();
        shown(receive);
        assertEquals("15,000.00", text(receive.getWindow().getDecorView(), R.id.textPaymentAmount));
    }

    @Test
    public void eSewaRemitPaysItsRemittanceAndNamesItselfOnTheSlip() {
        // EsewaRemitReceiveActivity is held as a CityExpressReceiveActivity, so lookUp and shown
        // drive it unchanged. Its intent comes from the esewa_cv card's receive option.
        CityExpressReceiveActivity receive = Robolectric.buildActivity(EsewaRemitReceiveActivity.class, option(R.id.esewa_cv, R.id.layoutReceiveMoney)).setup().visible().get();
        lookUp(receive, "ES-5523456");
        shown(receive);
        receive.findViewById(R.id.buttonConfirm).performClick();
        enterPin(receive, "e-teller-payment", "12345");
        String rows = slip(receive, successDialog()).getStringExtra("array_list");
        // The slip rows carry the transfer heading and the reference. The balance 33000.50 means
        // 8,000.00 was paid into 25000.50.
        assertTrue(rows, rows.contains("ESEWA MONEY TRANSFER") && rows.contains("ES-5523456"));
        assertEquals("33000.50", server.bank().account("001-0000001").balanceText());
    }
}
