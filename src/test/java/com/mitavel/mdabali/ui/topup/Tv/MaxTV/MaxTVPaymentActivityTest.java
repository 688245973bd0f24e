/*
 * Checks Max TV payment of a looked-up amount due. lookUp enters the ID and proceeds; the details
 * panel then shows the name, card and box numbers and the amount due, and paying it through the
 * confirmation dialog and the PIN debits the first account. Looking up the same customer again
 * shows nothing due, so the payment cleared the amount due on the server. An unknown ID ends in a
 * toast.
 */
package com.mitavel.mdabali.ui.topup.Tv.MaxTV;

import static com.mitavel.mdabali.ServerTestSupport.enterPin;
import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static com.mitavel.mdabali.ui.topup.Tv.TvActivityTest.openProvider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Paying the amount due to Max TV from the dashboard's TV button.
 */
@RunWith(RobolectricTestRunner.class)
public class MaxTVPaymentActivityTest {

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

    private static void lookUp(MaxTVPaymentActivity max, String customerId) {
        max.customerIDET.setText(customerId);
        max.proceed.performClick();
    }

    @Test
    public void paysTheAmountDueAndNothingIsDueAfterwards() {
        MaxTVPaymentActivity max = openProvider(R.id.ll_tv_maxTV, MaxTVPaymentActivity.class);
        lookUp(max, "MX-4001");
        // The details panel becomes visible only after the lookup answer arrives.
        waitUntil(() -> max.accountDetailLL.getVisibility() == View.VISIBLE);
        assertEquals("Sita Sharma", max.customerName.getText().toString());
        assertEquals("MX-SC-7001", max.smartCardNumber.getText().toString());
        assertEquals("MX-STB-9001", max.stbNumber.getText().toString());
        assertEquals("Rs. 1200", max.amountTV.getText().toString());

        max.payButton.performClick();
        // Idling gives the confirmation dialog fragment its view before its OK button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        max.maxTvConfirmationDialog.getView().findViewById(R.id.btn_max_tv_confirmation_dialog_ok).performClick();
        enterPin(max, "loan_payment", "12345");
        Dialog[] success = new Dialog[1];
        // Captures the newest dialog on each poll and waits until it is showing and is the success
        // dialog, recognised by its text view.
        waitUntil(() -> (success[0] = ShadowDialog.getLatestDialog()).isShowing()
                && success[0].findViewById(R.id.mobile_banking_success_dialog_text) != null);
        assertTrue(((TextView) success[0].findViewById(R.id.mobile_banking_success_dialog_text)).getText().toString()
                .contains("Payment of Rs. 1200.00 for MX-4001 successful"));
        // 25000.50 - 1200 = 23800.50.
        assertEquals("23800.50", server.bank().account("001-0000001").balanceText());

        // The success dialog is skipped first, and the repeat lookup then runs on the same
        // activity.
        success[0].findViewById(R.id.mobile_banking_success_dialog_skip).performClick();
        lookUp(max, "MX-4001");
        // "Rs. 0" after the payment shows the server cleared the amount due.
        waitUntil(() -> max.amountTV.getText().toString().equals("Rs. 0"));
    }

    @Test
    public void anUnknownCustomerIdIsInvalid() {
        lookUp(openProvider(R.id.ll_tv_maxTV, MaxTVPaymentActivity.class), "MX-9999");
        assertEquals("Invalid Customer ID", waitForToast());
    }
}
