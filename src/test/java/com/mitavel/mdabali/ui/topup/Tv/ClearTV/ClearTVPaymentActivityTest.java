/*
 * Checks Clear TV payment from the TV button. The screen checks the amount against its lower and
 * upper bounds before building the confirmation dialog, then confirms, asks for the PIN and shows
 * the success dialog with the server's answer. The 500 attempt is stopped with a toast and never
 * creates the dialog; the 1500 attempt goes through and debits the first account.
 */
package com.mitavel.mdabali.ui.topup.Tv.ClearTV;

import static com.mitavel.mdabali.ServerTestSupport.enterPin;
import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static com.mitavel.mdabali.ui.topup.Tv.TvActivityTest.openProvider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.server.Bank;
import com.mitavel.mdabali.server.StandInServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying Clear TV from the dashboard's TV button.
 */
@RunWith(RobolectricTestRunner.class)
public class ClearTVPaymentActivityTest {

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

    @Test
    public void paysBetweenItsLimits() {
        ClearTVPaymentActivity clear = openProvider(R.id.ll_tv_clearTV, ClearTVPaymentActivity.class);
        // The test fills the activity's view fields directly rather than looking them up by id.
        clear.customerIDET.setText("CT-6001");
        clear.mobileNumberET.setText("9812345678");
        clear.amounET.setText("500");
        clear.proceed.performClick();
        assertEquals("Amount should be between 1000Rs and 30000Rs", ShadowToast.getTextOfLatestToast());
        // A null dialog shows the amount check ran and stopped before the confirmation dialog was
        // created.
        assertNull(clear.clearTvPaymentConfirmationDialog);

        clear.amounET.setText("1500");
        clear.proceed.performClick();
        // Idling lets the confirmation dialog fragment attach, so its view exists before its OK
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        clear.clearTvPaymentConfirmationDialog.getView().findViewById(R.id.btn_clear_tv_confirmation_dialog_ok).performClick();
        enterPin(clear, "loan_payment", "12345");
        TextView[] message = new TextView[1];
        // Polls until the newest dialog is showing and contains the success text view, keeping
        // that view for the check below.
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog.isShowing() && (message[0] = dialog.findViewById(R.id.mobile_banking_success_dialog_text)) != null;
        });
        assertTrue(message[0].getText().toString().contains("Payment of Rs. 1500.00 for CT-6001 successful"));
        // 25000.50 - 1500 = 23500.50.
        assertEquals("23500.50", server.bank().account("001-0000001").balanceText());
        List<Bank.Transaction> paid = server.bank().transactions;
        // The mobile number typed on the form reaches the server as the transaction's mobile_no
        // detail.
        assertEquals("9812345678", paid.get(paid.size() - 1).details.get("mobile_no"));
    }
}
