/*
 * Runs the load-funds-from-a-bank flow under Robolectric against a server started per test.
 * proceed opens the dashboard's fund transfer sheet, picks its third option, fills the first
 * account, the amount and the remarks, and returns the load screen's controller. toGateway
 * confirms the charge and types the PIN, and postForm posts the gateway form over HTTP as the web
 * page would. returnFrom hands the return URL to the web view's client and resumes the load
 * screen, which then reports the outcome. The happy path and the mismatched form both follow that
 * order; the other tests stop at validation or exercise the account list after a recreate.
 */
package com.mitavel.mdabali.Activities.wepay;

import static com.mitavel.mdabali.ServerTestSupport.confirmationSheet;
import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.wepay.webView.WePayWebViewActivity;
import com.mitavel.mdabali.Activities.wepay.wepayTransactionResponse.WepayTransactionData;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.Slip.BaseSlipActivity;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.Bank;
import com.mitavel.mdabali.server.StandInServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Loading funds from a bank through WePay, from the dashboard's fund transfer sheet: the charge,
 * the PIN, the gateway page, the status and the slip.
 */
@RunWith(RobolectricTestRunner.class)
public class WepayActivityTest {

    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        loggedInAs(server.bank().customer("9800000001"));
        // An extra dashboard entry of type "2" keyed bank-to-cooperative is added to the server
        // before any dashboard is built, so each test's dashboard is built with it in place.
        Bank.DashboardItem bankToCooperative = new Bank.DashboardItem();
        bankToCooperative.key = "bank-to-cooperative";
        bankToCooperative.type = "2";
        server.bank().dashboard.add(bankToCooperative);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** WepayActivity as the fund transfer sheet's third option opens it, filled and proceeded. */
    private ActivityController<WepayActivity> proceed(String amount, String remarks) {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        RecyclerView others = dashboard.findViewById(R.id.dashboard_rv2);
        // Waits for the dashboard's second list to be filled before the fund transfer button is
        // tapped.
        waitUntil(() -> others.getAdapter() != null);
        dashboard.findViewById(R.id.fund_transfer_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_page);
        // The fund transfer sheet is a child fragment of the dashboard's page fragment, tagged
        // "fund_transfer", not a fragment of the activity itself.
        View sheet = page.getChildFragmentManager().findFragmentByTag("fund_transfer").getView();
        sheet.findViewById(R.id.layout3).performClick();
        sheet.findViewById(R.id.continue_btn).performClick();
        ActivityController<WepayActivity> controller = Robolectric.buildActivity(WepayActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().visible();
        WepayActivity screen = controller.get();
        screen.findViewById(R.id.account_num_edt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The account list is a fragment tagged "we_pay"; the PIN dialog later reuses that tag.
        ListView accounts = screen.getSupportFragmentManager().findFragmentByTag("we_pay").getView().findViewById(R.id.account_number_dialog_list);
        waitUntil(() -> accounts.getAdapter() != null);
        // Picks the first account, 001-0000001, as the rotation test confirms.
        accounts.performItemClick(null, 0, 0);
        ((EditText) screen.findViewById(R.id.amount_edt)).setText(amount);
        ((EditText) screen.findViewById(R.id.remarks_edt)).setText(remarks);
        screen.findViewById(R.id.proceed_btn).performClick();
        // Returns the controller, not the activity, so returnFrom can pause and resume the screen.
        return controller;
    }

    /** Confirms the charge shown, types the PIN, and opens the gateway's web view with the answer. */
    private static WePayWebViewActivity toGateway(WepayActivity screen) {
        waitUntil(() -> confirmationSheet(screen) != null);
        View sheet = confirmationSheet(screen).getView();
        // Row 4 of the confirmation list must show the 30.00 charge before the test confirms.
        assertTrue(showsText(row(sheet.findViewById(R.id.baseConfirmationRv), 4), "30.00"));
        sheet.findViewById(R.id.btn_wallet_confirmation_dialog_ok).performClick();
        // Lets the PIN dialog's fragment commit, so its view can be read under the "we_pay" tag.
        shadowOf(Looper.getMainLooper()).idle();
        View pin = screen.getSupportFragmentManager().findFragmentByTag("we_pay").getView();
        ((EditText) pin.findViewById(R.id.pin_only_pin_edit_text)).setText("12345");
        pin.findViewById(R.id.pin_only_confirm_button).performClick();
        // The screen the PIN starts carries the gateway data in its intent; it is built from that
        // intent.
        Intent web = waitForNextActivity(screen);
        return Robolectric.buildActivity(WePayWebViewActivity.class, web).setup().get();
    }

    /** Posts the gateway form, as the web view does, with this amount; returns the page. */
    private static String postForm(WePayWebViewActivity web, String amount) throws Exception {
        WepayTransactionData data = new Gson().fromJson(web.getIntent().getStringExtra("we_pay_data"), WepayTransactionData.class);
        // Each field drops its first six characters before the web view's own base64Decode is
        // applied. The values are joined into a form body as they stand, without URL encoding.
        String form = "Amount=" + amount + "&MerchantId=" + web.base64Decode(data.getMerchantId().substring(6))
                + "&MerchantTxnId=" + web.base64Decode(data.getMerchantTxId().substring(6))
                + "&TransactionId=" + web.base64Decode(data.getTransactionId().substring(6))
                + "&Signature=" + web.base64Decode(data.getSignature().substring(6));
        HttpURLConnection http = (HttpURLConnection) new URL(web.base64Decode(data.getSandboxUrl().substring(6))).openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // On a non-200 status the error stream is read instead, so a rejected form still returns
        // its page text for the test to check.
        boolean ok = http.getResponseCode() == 200;
        return new String((ok ? http.getInputStream() : http.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The return URL reaches the web view's client: the page closes, and the load's screen comes back. */
    private static void returnFrom(WePayWebViewActivity web, ActivityController<WepayActivity> controller) {
        WepayTransactionData data = new Gson().fromJson(web.getIntent().getStringExtra("we_pay_data"), WepayTransactionData.class);
        WebView view = web.findViewById(R.id.webView);
        // The shadow web view loads no pages, so the client's onPageFinished is called by hand
        // with the decoded return URL.
        shadowOf(view).getWebViewClient().onPageFinished(view, web.base64Decode(data.getReturnUrl().substring(6)));
        assertTrue(web.isFinishing());
        // Pausing and resuming brings the load screen back through onResume, where the test then
        // expects the outcome of the load to appear.
        controller.pause().resume();
    }

    @Test
    public void loadsTwoThousandAndShowsTheSlip() throws Exception {
        ActivityController<WepayActivity> controller = proceed("2000", "Savings for Dashain");
        WePayWebViewActivity web = toGateway(controller.get());
        // The page for a form whose amount matches the load redirects to the gateway's return path
        // with a WP merchant transaction id.
        assertTrue(postForm(web, "2000.00").contains("/gateway/return?MerchantTxnId=WP"));
        returnFrom(web, controller);

        // The success dialog may appear before its fields are filled; the wait holds until the
        // bank name has text.
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.findViewById(R.id.bank_name) != null && ((TextView) dialog.findViewById(R.id.bank_name)).length() > 0;
        });
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("Everest Bank", ((TextView) success.findViewById(R.id.bank_name)).getText().toString());
        assertEquals("2,000.00", ((TextView) success.findViewById(R.id.amount)).getText().toString());
        assertEquals("Savings for Dashain", ((TextView) success.findViewById(R.id.remarks)).getText().toString());
        String date = ((TextView) success.findViewById(R.id.date)).getText().toString();
        success.findViewById(R.id.view_slip).performClick();
        Intent slip = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(BaseSlipActivity.class.getName(), slip.getComponent().getClassName());
        String rows = slip.getStringExtra("array_list");
        // The slip's rows go over as one string extra; the date must match the one the success
        // dialog showed.
        assertTrue(rows, rows.contains("Everest Bank") && rows.contains("2,000.00") && rows.contains("Savings for Dashain") && rows.contains(date));
        // Worked: the account holds 25000.50 beforehand, as the next test confirms, and the
        // 2,000.00 load brings it to 27000.50.
        assertEquals("27000.50", server.bank().account("001-0000001").balanceText());
    }

    @Test
    public void aFormThatDiffersFromTheLoadLeavesItUnpaid() throws Exception {
        ActivityController<WepayActivity> controller = proceed("2000", "Savings");
        WePayWebViewActivity web = toGateway(controller.get());
        // 20000.00 against a load of 2000 is refused by the gateway with the amount-mismatch page.
        assertTrue(postForm(web, "20000.00").contains("The payment's Amount does not match"));
        returnFrom(web, controller);
        assertTrue(waitForToast().endsWith("is not complete"));
        // The refused form leaves the account at 25000.50.
        assertEquals("25000.50", server.bank().account("001-0000001").balanceText());
    }

    @Test
    public void emptyRemarksAreRequiredAndNothingIsSent() {
        WepayActivity screen = proceed("2000", "").get();
        // Empty remarks stop proceed locally with a field error, so no confirmation sheet is ever
        // added.
        assertEquals("This field is required", ((EditText) screen.findViewById(R.id.remarks_edt)).getError().toString());
        assertNull(confirmationSheet(screen));
    }

    @Test
    public void anAmountBelowTheLimitGetsTheGatewaysError() {
        WepayActivity screen = proceed("50", "Savings").get();
        // 50 is under the Rs. 100.00 lower bound, so the reply is a toast and no confirmation
        // sheet follows.
        assertEquals("The amount must be from Rs. 100.00 to Rs. 100000.00", waitForToast());
        assertNull(confirmationSheet(screen));
    }

    @Test
    public void theAccountListRebuiltByARotationStillFillsTheAccount() {
        ActivityController<WepayActivity> controller = Robolectric.buildActivity(WepayActivity.class).setup().visible();
        controller.get().findViewById(R.id.account_num_edt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating with the account list open makes the fragment manager restore it under the
        // same "we_pay" tag.
        controller.recreate();
        WepayActivity screen = controller.get();
        ListView accounts = screen.getSupportFragmentManager().findFragmentByTag("we_pay").getView().findViewById(R.id.account_number_dialog_list);
        waitUntil(() -> accounts.getAdapter() != null);
        accounts.performItemClick(null, 0, 0);
        // Picking from the restored list still writes into the new activity's account field.
        assertEquals("001-0000001", ((TextView) screen.findViewById(R.id.account_num_edt)).getText().toString());
    }
}
