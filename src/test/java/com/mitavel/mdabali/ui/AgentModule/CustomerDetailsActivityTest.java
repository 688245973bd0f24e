/*
 * Runs the agent's side of a spot-banking withdraw or deposit, with agent 9800000004 logged in. A
 * customer QR built by SpotBanking.qrText is fed to the option 3 scanner, and the
 * CustomerDetailsActivity it starts is driven through Proceed and the PIN dialog. The tests then
 * read balances from the server's account objects held in the fields, comparing them with the
 * starting 25000.50 for the customer and 80000.00 for the agent.
 */
package com.mitavel.mdabali.ui.AgentModule;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;


import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.Slip.BaseSlipActivity;
import com.mitavel.mdabali.server.Bank;
import com.mitavel.mdabali.server.StandInServer;
import com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.ScanQrForAgentLoanActivity;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The agent transfers for the customer whose QR was scanned: Proceed, then the agent's PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerDetailsActivityTest {

    StandInServer server;
    /**
     * These are the server's own account objects, so their balance fields show the effect of a
     * transfer without being fetched again.
     */
    Bank.Account customer;
    Bank.Account agent;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        loggedInAs(server.bank().customer("9800000004"));
        // Granted up front so that building the scanner does not stop at a camera permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        customer = server.bank().account("001-0000001");
        agent = server.bank().account("001-0000004");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Scans the QR from spot banking's option 3, waits for the agent's id, then Proceed with the PIN. */
    private CustomerDetailsActivity transfer(String qrText, String pin) {
        Intent scannerIntent = SpotBanking.chooseOption(R.id.layout3);
        ScanQrForAgentLoanActivity scanner = Robolectric.buildActivity(ScanQrForAgentLoanActivity.class, scannerIntent).setup().get();
        // Only the text matters to the scanner here; the raw bytes and result points are left
        // null.
        scanner.handleResult(new Result(qrText, null, null, BarcodeFormat.QR_CODE));
        CustomerDetailsActivity details = Robolectric.buildActivity(CustomerDetailsActivity.class,
                shadowOf(scanner).getNextStartedActivity()).setup().visible().get();
        // The agent id arrives from the server after the screen opens, so Proceed is pressed only
        // once it is set to 17.
        waitUntil(() -> "17".equals(details.agentId));
        details.findViewById(R.id.buttonProceed).performClick();
        SpotBanking.enterPin(details, pin);
        return details;
    }

    private static Dialog successDialog() {
        // Requiring the transaction-id view skips any other dialog that is the latest one while
        // the request is in flight, so the wait ends only at the success dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.textCbsTranId) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aWithdrawMovesTheAmountToTheAgentAndGivesASlip() throws Exception {
        CustomerDetailsActivity details = transfer(SpotBanking.qrText("wd", "W", "1500.00", "rent"), "11223");
        Dialog success = successDialog();
        assertEquals("Sita Sharma", ((TextView) success.findViewById(R.id.textBeneficiaryAccountName)).getText().toString());
        String transactionId = ((TextView) success.findViewById(R.id.textCbsTranId)).getText().toString();
        // For a withdraw, the customer has 25000.50 - 1500.00 = 23500.50 and the agent has
        // 80000.00 + 1500.00 = 81500.00.
        assertEquals(new BigDecimal("23500.50"), customer.balance);
        assertEquals(new BigDecimal("81500.00"), agent.balance);
        Bank.Transaction recorded = server.bank().transaction(transactionId);
        assertEquals("rent", recorded.remarks);
        // The QR's numeric source_fund 2 is recorded as the string 2.
        assertEquals("2", recorded.details.get("sourceOfFund"));

        // The success dialog's button starts the slip from the details screen, so the intent is
        // taken from that activity's queue.
        success.findViewById(R.id.fonepay_success_dialog_view_slip).performClick();
        Intent slipIntent = shadowOf(details).getNextStartedActivity();
        assertEquals(BaseSlipActivity.class.getName(), slipIntent.getComponent().getClassName());
        BaseSlipActivity slip = Robolectric.buildActivity(BaseSlipActivity.class, slipIntent).setup().visible().get();
        assertTrue(showsText(slip.findViewById(android.R.id.content), "Sita Sharma"));
        assertTrue(showsText(slip.findViewById(android.R.id.content), "001-0000001"));
        assertTrue(showsText(slip.findViewById(android.R.id.content), transactionId));
    }

    @Test
    public void aDepositMovesTheAmountFromTheAgent() throws Exception {
        transfer(SpotBanking.qrText("wd", "D", "800.00", "savings"), "11223");
        successDialog();
        // A deposit runs the other way: the agent has 80000.00 - 800.00 = 79200.00 and the
        // customer has 25000.50 + 800.00 = 25800.50.
        assertEquals(new BigDecimal("79200.00"), agent.balance);
        assertEquals(new BigDecimal("25800.50"), customer.balance);
    }

    @Test
    public void aWrongPinShowsTheServersMessageAndMovesNothing() throws Exception {
        transfer(SpotBanking.qrText("wd", "W", "1500.00", "rent"), "99999");
        // The server's message is shown as it is, and neither balance moves from its starting
        // value.
        assertEquals("Invalid mobile number or PIN", waitForToast());
        assertEquals(new BigDecimal("25000.50"), customer.balance);
        assertEquals(new BigDecimal("80000.00"), agent.balance);
    }
}
