/*
 * Tests loading money from another bank through a payment gateway. fill searches the gateway's
 * banks, opens the load dialog, picks an account and submits amount and remarks; toGateway then
 * enters the PIN and returns the intent of the web view. The web view activity is built from that
 * intent, posts the gateway form, and the gateway's return URL is passed to its WebViewClient. The
 * server's bank keeps each load in gatewayLoads under its MerchantTxnId, so tests check whether it
 * was paid, what it credited and how the account's balance moves.
 */
package com.mitavel.mdabali.ui.BankToCooperative;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.text;
import static com.mitavel.mdabali.ServerTestSupport.waitForNextActivity;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.Slip.BaseSlipActivity;
import com.mitavel.mdabali.server.Bank;
import com.mitavel.mdabali.server.StandInServer;
import com.mitavel.mdabali.ui.BankToCooperative.webView.BtcWebviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Loading money from another bank through the payment gateway: the gateway's banks, the load's
 * dialog and PIN, the gateway page, the status check and the slip.
 */
@RunWith(RobolectricTestRunner.class)
public class BankToCooperativeActivityTest {

    /**
     * Started per test; two tests stop it early, which makes the later stop in tearDown a second
     * call.
     */
    StandInServer server;
    /**
     * Set by fill, so a test can still read the dialog's field errors after fill returns.
     */
    Dialog loadDialog;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        loggedInAs(server.bank().customer("9800000001"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The screen as the fund transfer sheet's third option would open it, the bank searched and tapped, its dialog filled. */
    private BankToCooperativeActivity fill(String remarks) {
        // Built without an intent, as the transfer sheet's option would open it.
        BankToCooperativeActivity screen = Robolectric.buildActivity(BankToCooperativeActivity.class).setup().get();
        RecyclerView banks = screen.findViewById(R.id.recyclerViewBtc);
        // The server offers two banks; the search text "asia" narrows the list to one.
        waitUntil(() -> banks.getAdapter().getItemCount() == 2);
        ((EditText) screen.findViewById(R.id.fieldBtcSearch)).setText("asia");
        waitUntil(() -> banks.getAdapter().getItemCount() == 1);
        row(banks, 0).performClick();
        Dialog dialog = loadDialog = ShadowDialog.getLatestDialog();
        assertEquals("NIC Asia Bank", text(dialog.getWindow().getDecorView(), R.id.textBtcBankName));
        dialog.findViewById(R.id.account_num_edt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The account picker is a fragment tagged "e_teller" on the screen's own fragment manager,
        // not part of the dialog.
        ListView accounts = screen.getSupportFragmentManager().findFragmentByTag("e_teller").getView().findViewById(R.id.account_number_dialog_list);
        waitUntil(() -> accounts.getAdapter() != null);
        // Position 1 picks the second account, which the gateway tests show is 001-0000011.
        accounts.performItemClick(null, 1, 1);
        ((EditText) dialog.findViewById(R.id.fieldBtcAmount)).setText("2000");
        ((EditText) dialog.findViewById(R.id.fieldBtcRemarks)).setText(remarks);
        dialog.findViewById(R.id.buttonSubmitBtc).performClick();
        // Runs the posted work, so the PIN fragment "btc_payment" is added if the fields pass
        // their checks.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The load through the PIN: the intent of the gateway's web view. */
    private Intent toGateway() {
        BankToCooperativeActivity screen = fill("Salary");
        View pin = screen.getSupportFragmentManager().findFragmentByTag("btc_payment").getView();
        ((EditText) pin.findViewById(R.id.pin_only_pin_edit_text)).setText("12345");
        pin.findViewById(R.id.pin_only_confirm_button).performClick();
        // Waits for the activity the PIN's answer starts and returns its intent.
        return waitForNextActivity(screen);
    }

    private Bank.GatewayLoad load(Intent web) {
        // Each load is found by the MerchantTxnId the web view was started with.
        return server.bank().gatewayLoads.get(web.getStringExtra("MerchantTxnId"));
    }

    /** The web view posts the gateway form; returns the page it shows. */
    private static String gatewayPage(BtcWebviewActivity web) {
        WebView view = web.findViewById(R.id.web_view);
        // Robolectric records what loadDataWithBaseURL was given; the wait ends once the gateway's
        // answer has been loaded.
        waitUntil(() -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    /** The gateway sends the web view to its return URL, as the WebView would. */
    private static void returnTo(BtcWebviewActivity web, String url) {
        WebView view = web.findViewById(R.id.web_view);
        // A Robolectric WebView does not follow links, so the client is called with the URL as a
        // real redirect would.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
    }

    @Test
    public void searchesABankAndOpensItsGatewayLoad() {
        Intent web = toGateway();
        assertEquals(BtcWebviewActivity.class.getName(), web.getComponent().getClassName());
        Bank.GatewayLoad load = load(web);
        assertEquals("001-0000011", load.account.number);
        assertEquals("001-0000011", web.getStringExtra("source_ac"));
        assertEquals(load.form.get("ProcessId"), web.getStringExtra("ProcessId"));
        // The typed amount 2000 is sent with two decimals as 2000.00.
        assertEquals("2000.00", web.getStringExtra("Amount"));
        assertEquals("NICA", web.getStringExtra("InstrumentCode"));
    }

    @Test
    public void emptyRemarksAreRequiredAndNothingIsSent() {
        BankToCooperativeActivity screen = fill("");
        // The empty remarks field shows its error, no PIN fragment is added and the server records
        // no load.
        assertEquals("Enter Remarks", ((EditText) loadDialog.findViewById(R.id.fieldBtcRemarks)).getError().toString());
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("btc_payment"));
        assertTrue(server.bank().gatewayLoads.isEmpty());
    }

    @Test
    public void thePaidLoadIsCreditedOnceAndShowsItsSlip() {
        Intent intent = toGateway();
        BtcWebviewActivity web = Robolectric.buildActivity(BtcWebviewActivity.class, intent).setup().get();
        String page = gatewayPage(web);
        Bank.GatewayLoad load = load(intent);
        // Posting the form marks the load paid, yet the balance stays at 100000.00 until the
        // return URL is handled.
        assertTrue(load.paid);
        assertEquals("100000.00", server.bank().account("001-0000011").balanceText());
        // The return link is cut from the page: the start skips the 6 characters of href=" and the
        // end is where "> Return begins.
        String returnUrl = page.substring(page.indexOf("href=\"") + 6, page.indexOf("\">Return"));
        returnTo(web, returnUrl);

        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btc_success_dialog_institution) != null);
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("NIC Asia Bank", text(success.getWindow().getDecorView(), R.id.btc_success_dialog_institution));
        assertEquals("2,000.00", text(success.getWindow().getDecorView(), R.id.btc_success_dialog_amount));
        assertEquals("15.00", text(success.getWindow().getDecorView(), R.id.btc_success_dialog_service_charge));
        assertEquals(load.transaction.dateText(), text(success.getWindow().getDecorView(), R.id.btc_success_dialog_date));
        // Handling the return credits the full 2,000.00, so 100000.00 becomes 102000.00, while the
        // 15.00 charge is only shown.
        assertEquals("102000.00", server.bank().account("001-0000011").balanceText());
        assertEquals("CR", load.transaction.drCr);

        success.findViewById(R.id.btc_success_dialog_view_slip).performClick();
        Intent slip = shadowOf(web).getNextStartedActivity();
        assertEquals(BaseSlipActivity.class.getName(), slip.getComponent().getClassName());
        // The slip's rows travel as one string extra, so each value is checked by containment.
        String rows = slip.getStringExtra("array_list");
        assertTrue(rows, rows.contains("NIC Asia Bank") && rows.contains("2,000.00") && rows.contains("15.00")
                && rows.contains("Salary") && rows.contains(load.transaction.dateText()));
        // The same return URL a second time is refused as already settled and leaves the balance
        // unchanged, so the load is credited once.
        returnTo(web, returnUrl);
        assertTrue(waitForToast().endsWith("is already settled"));
        assertEquals("102000.00", server.bank().account("001-0000011").balanceText());
    }

    @Test
    public void aLoadTheGatewayRefusedIsNotCredited() {
        // The load was registered at 2000.00; raising the intent's Amount to 20000.00 makes the
        // gateway refuse the payment.
        Intent intent = toGateway().putExtra("Amount", "20000.00");
        BtcWebviewActivity web = Robolectric.buildActivity(BtcWebviewActivity.class, intent).setup().get();
        assertTrue(gatewayPage(web).contains("The payment's Amount does not match"));
        // The return URL comes from the server's record of the load.
        returnTo(web, load(intent).returnUrl);
        assertEquals("The payment " + intent.getStringExtra("MerchantTxnId") + " is not complete", waitForToast());
        assertTrue(web.isFinishing());
        // The refused load leaves the balance at 100000.00.
        assertEquals("100000.00", server.bank().account("001-0000011").balanceText());
    }

    @Test
    public void aGatewayThatCannotBeReachedClosesTheScreenWithTheFailure() {
        Intent intent = toGateway();
        // The load already exists, but the web view's request to the gateway now finds no server.
        server.stop();
        // Clears toasts from the earlier steps so the wait returns only the failure message.
        ShadowToast.reset();
        BtcWebviewActivity web = Robolectric.buildActivity(BtcWebviewActivity.class, intent).setup().get();
        assertEquals("Server/Network Issue", waitForToast());
        assertTrue(web.isFinishing());
    }
}
