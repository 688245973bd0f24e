/*
 * Covers agent 9800000004 paying customer 9800000001's dues from the customer's loan QR. setUp
 * builds that QR text, feeds it to the option 3 scanner, which starts
 * AgentLoanPaymentDetailsActivity for a loan QR, and waits until the screen has its account number
 * from the server. The tests then press Proceed, enter the agent PIN, and check the success
 * dialog, the server's loan transaction, and the balances and dues left afterwards.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForNextActivity;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.Slip.BaseSlipActivity;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.server.Bank;
import com.mitavel.mdabali.server.StandInServer;
import com.mitavel.mdabali.ui.AgentModule.SpotBanking;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Agent 9800000004 collects customer 9800000001's dues (dashboard, spot banking, option 3) by
 * scanning the customer's loan-due QR.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentLoanPaymentDetailsActivityTest {

    StandInServer server;
    Bank bank;
    AgentLoanPaymentDetailsActivity details;

    /** The text of customer 9800000001's QR of both dues (1,500.00), as AgentLoanPaymentActivity encodes it. */
    private static String loanQrText() throws Exception {
        JSONArray accounts = new JSONArray()
                .put(new JSONObject().put("accountNumber", "002-0000001").put("accType", "L"))
                .put(new JSONObject().put("accountNumber", "001-0000021").put("accType", "D"));
        JSONObject qr = new JSONObject()
                .put("qr_type", "loan")
                .put("req_mobile", "9800000001")
                .put("amount", "1500.00")
                .put("customer_imei", "")
                .put("due_accounts", AppFunction.base64Encode(accounts.toString()))
                .put("user_name", "Sita Sharma");
        // Line breaks are stripped as in SpotBanking.qrText.
        return AppFunction.base64Encode(qr.toString()).replace("\n", "");
    }

    @Before
    public void setUp() throws Exception {
        server = startServer();
        bank = server.bank();
        loggedInAs(bank.customer("9800000004"));
        // Camera is granted before the scanner is built, so the scanner does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Option 3 opens the same scanner as the withdraw flow; qr_type loan makes it start the
        // loan details screen instead of the customer details screen.
        ScanQrForAgentLoanActivity scanner = Robolectric.buildActivity(ScanQrForAgentLoanActivity.class,
                SpotBanking.chooseOption(R.id.layout3)).setup().visible().get();
        scanner.handleResult(new Result(loanQrText(), null, null, BarcodeFormat.QR_CODE));
        details = Robolectric.buildActivity(AgentLoanPaymentDetailsActivity.class, shadowOf(scanner).getNextStartedActivity())
                .setup().visible().get();
        View shown = details.findViewById(android.R.id.content);
        // These are checked before any waiting, so they must come straight from the QR.
        assertTrue(showsText(shown, "1,500.00"));
        assertTrue(showsText(shown, "Sita Sharma"));
        // accountNumber is loaded asynchronously, and the tests press Proceed only after it is
        // set.
        waitUntil(() -> details.accountNumber != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void theAgentPaysBothDues() {
        details.findViewById(R.id.buttonProceed).performClick();
        SpotBanking.enterPin(details, "11223");
        // A one-element array lets the wait lambda keep the dialog it found.
        Dialog[] success = new Dialog[1];
        // Only a dialog with the voucher view counts, so the wait ends at the success dialog.
        waitUntil(() -> (success[0] = ShadowDialog.getLatestDialog()).findViewById(R.id.textVoucherNumber) != null);

        // On this new server, the first loan transaction recorded for the agent is the payment
        // just made.
        Bank.Transaction paid = bank.transactions(bank.customer("9800000004"), "loan").get(0);
        assertEquals("001-0000004", text(success[0], R.id.textAccountNumber));
        assertEquals(paid.details.get("voucher"), text(success[0], R.id.textVoucherNumber));
        assertEquals(paid.reference, text(success[0], R.id.textTransactionId));
        // 80000.00 - 1500.00 = 78500.00, because the agent pays the full QR amount.
        assertEquals(new BigDecimal("78500.00"), bank.account("001-0000004").balance);
        // Both dues reach zero, so the 1,500.00 covered the loan's 1,200.00 due and 300.00 on the
        // deposit.
        assertEquals(0, bank.customer("9800000001").loan("002-0000001").due.signum());
        assertEquals(0, bank.customer("9800000001").recurringDeposits.get(0).due.signum());

        success[0].findViewById(R.id.fonepay_success_dialog_view_slip).performClick();
        // The slip is started through the dialog, so the helper waits for the next started
        // activity instead of reading it at once.
        Intent slip = waitForNextActivity(details);
        assertEquals(BaseSlipActivity.class.getName(), slip.getComponent().getClassName());
        // The slip data travels as a string extra, and the agent's account must appear in it.
        assertTrue(slip.getStringExtra("array_list").contains("001-0000004"));
    }

    @Test
    public void aWrongPinMovesNothing() {
        details.findViewById(R.id.buttonProceed).performClick();
        SpotBanking.enterPin(details, "99999");
        assertEquals("Invalid mobile number or PIN", waitForToast());
        assertEquals(new BigDecimal("80000.00"), bank.account("001-0000004").balance);
        // The loan keeps its 1,200.00 due after the refused PIN.
        assertEquals(new BigDecimal("1200.00"), bank.customer("9800000001").loan("002-0000001").due);
    }
}
