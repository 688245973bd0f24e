/*
 * Runs transfers to another member's account end to end, from the dashboard's fund-transfer sheet
 * through the confirmation sheet and the PIN dialog to the server's success dialog. Each test
 * starts a fresh server in setUp and logs in as customer 9800000001, whose two accounts fill the
 * PIN dialog's spinner: position 0 is 001-0000001 and position 1 is 001-0000011. The tests drive
 * the screen only through clicks and typed text, through the helpers below. Every outcome is then
 * checked twice: once on the screen and once in the server's own account balances and transaction
 * records.
 */
package com.mitavel.mdabali.Activities.FundTransfer;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.Slip.BaseSlipActivity;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.Bank;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Transfers to another member, from the dashboard's fund-transfer sheet, option 1: by account and
 * by mobile number, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FundTransfer2ActivityTest {

    /**
     * Started in setUp and stopped in tearDown, so each test talks to its own server.
     */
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
     * Opens the screen the way a user does: the dashboard's transfer button, then the sheet's
     * first option, then continue. It then builds the activity from the intent the dashboard tried
     * to start.
     */
    private FundTransfer2Activity openFromDashboard() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.fund_transfer_btn).performClick();
        // Lets the sheet's fragment transaction commit; without it the tagged fragment below is
        // not yet there to find.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_page);
        // The sheet is a child fragment of the dashboard's current page, so it is looked up
        // through that page's child manager, not the activity's.
        View sheet = page.getChildFragmentManager().findFragmentByTag("fund_transfer").getView();
        sheet.findViewById(R.id.layout1).performClick();
        sheet.findViewById(R.id.continue_btn).performClick();
        // Robolectric only records the started intent, so the test launches FundTransfer2Activity
        // from it itself.
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        return Robolectric.buildActivity(FundTransfer2Activity.class, next).setup().visible().get();
    }

    /**
     * Idles the main looper after setting text, so work that the screen's text watchers post, such
     * as the mobile-number lookup, runs before the next step.
     */
    private static void type(FundTransfer2Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so pending fragment transactions are committed. It returns null when no fragment
     * of the type is attached, which the tests use to assert that a dialog never opened.
     */
    private static <T extends Fragment> T shown(FundTransfer2Activity screen, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * The mobile chip is clicked before typing, so the number is entered into the mobile field
     * while the screen is in mobile mode.
     */
    private static void chooseMobile(FundTransfer2Activity screen, String mobile) {
        screen.findViewById(R.id.ft_type_mobile_chip).performClick();
        type(screen, R.id.mobile_num_edt, mobile);
    }

    /** Continue, OK on the confirmation sheet, then the PIN dialog with the account at position. */
    private static void confirmWithPin(FundTransfer2Activity screen, int account, String pin) {
        screen.findViewById(R.id.ft_new_continue_btn).performClick();
        shown(screen, FundTransferConfirmationDialog.class).getView().findViewById(R.id.btn_fund_transfer_confirmation_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The PIN dialog is found by its tag, "mobile_banking", after the OK click's transaction
        // has run.
        View pinDialog = screen.getSupportFragmentManager().findFragmentByTag("mobile_banking").getView();
        Spinner accounts = pinDialog.findViewById(R.id.pin_dialog_account_spinner);
        // The spinner's accounts arrive from the server after the dialog shows, so selecting a
        // position before both are loaded would pick from an empty or partial list.
        waitUntil(() -> accounts.getAdapter() != null && accounts.getAdapter().getCount() == 2);
        accounts.setSelection(account);
        ((EditText) pinDialog.findViewById(R.id.pin_dialog_pin_edit_text)).setText(pin);
        pinDialog.findViewById(R.id.pin_dialog_confirm_button).performClick();
    }

    /**
     * Polls until the newest AlertDialog is showing. Refusals show a toast instead, so the failure
     * test uses waitForToast rather than this.
     */
    private AlertDialog waitForSuccess() {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The server's balance as text with two decimals, read directly from the bank rather than from
     * the app.
     */
    private String balance(String account) {
        return server.bank().account(account).balanceText();
    }

    @Test
    public void byAccountNumberFromTheSecondAccount() {
        FundTransfer2Activity screen = openFromDashboard();
        type(screen, R.id.ac_num_edt, "001-0000002");
        type(screen, R.id.ac_holder_name_edt, "Ram Thapa");
        type(screen, R.id.amount_edt, "500");
        type(screen, R.id.description_edt, "Rent for May");
        screen.findViewById(R.id.ft_new_continue_btn).performClick();
        View sheet = shown(screen, FundTransferConfirmationDialog.class).getView();
        assertTrue(showsText(sheet, "001-0000002"));
        assertTrue(showsText(sheet, "500.00"));
        // The confirmation sheet hides its mobile-number row when the transfer is made by account
        // number.
        assertEquals(View.GONE, sheet.findViewById(R.id.fund_transfer_confirmation_mobile_num).getVisibility());

        confirmWithPin(screen, 1, "12345");
        AlertDialog success = waitForSuccess();
        assertTrue(showsText(success.findViewById(R.id.account_num), "001-0000002"));
        // Position 1 debits 001-0000011, so 500 leaves 99500.00 there. The recipient goes from
        // 12000.00 to 12500.00, and the first account stays at 25000.50.
        assertEquals("99500.00", balance("001-0000011"));
        assertEquals("12500.00", balance("001-0000002"));
        assertEquals("25000.50", balance("001-0000001"));
        // Seen from the recipient customer's internal transfers, the newest entry is a credit
        // whose target is the sending account.
        Bank.Transaction received = server.bank().transactions(server.bank().customer("9800000002"), "internal").get(0);
        assertEquals("CR", received.drCr);
        assertEquals("001-0000011", received.target);

        success.findViewById(R.id.internal_ft_view_slip).performClick();
        Intent slip = shadowOf(screen).getNextStartedActivity();
        assertEquals(BaseSlipActivity.class.getName(), slip.getComponent().getClassName());
        // The slip receives its rows as one string extra, so the test checks that the account
        // number, the name and the amount all appear in it.
        String rows = slip.getStringExtra("array_list");
        assertTrue(rows, rows.contains("001-0000002") && rows.contains("Ram Thapa") && rows.contains("500.00"));
    }

    @Test
    public void byMobileNumberTheLookedUpAccountIsCredited() {
        FundTransfer2Activity screen = openFromDashboard();
        chooseMobile(screen, "9800000002");
        // The lookup for the typed mobile number answers asynchronously; the response card turns
        // visible once the beneficiary has been resolved.
        waitUntil(() -> screen.findViewById(R.id.response_cv).getVisibility() == View.VISIBLE);
        assertTrue(showsText(screen.findViewById(R.id.response_tv),
                "Beneficiary account number is 001-0000002 and account holder's name is Ram Thapa"));
        type(screen, R.id.amount_edt, "250");
        type(screen, R.id.description_edt, "Share of the bill");

        confirmWithPin(screen, 0, "12345");
        assertTrue(showsText(waitForSuccess().findViewById(R.id.mobile_num), "9800000002"));
        // Position 0 debits 001-0000001: 25000.50 minus 250 leaves 24750.50, and the looked-up
        // account goes from 12000.00 to 12250.00.
        assertEquals("24750.50", balance("001-0000001"));
        assertEquals("12250.00", balance("001-0000002"));
    }

    @Test
    public void aShortDescriptionOrAnUnknownNumberOpensNothing() {
        FundTransfer2Activity screen = openFromDashboard();
        type(screen, R.id.ac_num_edt, "001-0000002");
        type(screen, R.id.ac_holder_name_edt, "Ram Thapa");
        type(screen, R.id.amount_edt, "500");
        // "Rent" is refused for its length, while "Rent for May" passes elsewhere. Continue then
        // shows description_error as a toast and opens no sheet.
        type(screen, R.id.description_edt, "Rent");
        screen.findViewById(R.id.ft_new_continue_btn).performClick();
        assertEquals(screen.getString(R.string.description_error), ShadowToast.getTextOfLatestToast());
        assertNull(shown(screen, FundTransferConfirmationDialog.class));

        chooseMobile(screen, "9800000002");
        waitUntil(() -> screen.findViewById(R.id.response_cv).getVisibility() == View.VISIBLE);
        // Replacing a resolved number with an unknown one sets an error on the field's
        // TextInputLayout. With that error in place, continue opens nothing even after a valid
        // amount and description are entered.
        type(screen, R.id.mobile_num_edt, "9800000099");
        TextInputLayout mobile = screen.findViewById(R.id.mobile_num_til);
        waitUntil(() -> "Beneficiary not found".contentEquals(String.valueOf(mobile.getError())));
        type(screen, R.id.amount_edt, "500");
        type(screen, R.id.description_edt, "Rent for May");
        screen.findViewById(R.id.ft_new_continue_btn).performClick();
        assertNull(shown(screen, FundTransferConfirmationDialog.class));
    }

    @Test
    public void theServerRefusesAWrongPinMoreThanTheBalanceAndAShopsAccount() {
        FundTransfer2Activity screen = openFromDashboard();
        type(screen, R.id.ac_num_edt, "001-0000002");
        type(screen, R.id.ac_holder_name_edt, "Ram Thapa");
        type(screen, R.id.amount_edt, "500");
        type(screen, R.id.description_edt, "Rent for May");
        // A wrong PIN is refused by the server, not by the screen, so the refusal arrives as a
        // toast after the PIN dialog.
        confirmWithPin(screen, 0, "99999");
        assertEquals("Invalid mobile number or PIN", waitForToast());

        // The toast record is cleared between attempts, so waitForToast reports this attempt's
        // message and not the previous one.
        ShadowToast.reset();
        // 30000 exceeds the 25000.50 held on position 0, so the server refuses it as insufficient.
        type(screen, R.id.amount_edt, "30000");
        confirmWithPin(screen, 0, "12345");
        assertEquals("Insufficient balance", waitForToast());

        ShadowToast.reset();
        // An account outside the 001- members tested above, refused by the server even though the
        // PIN and balance are fine.
        type(screen, R.id.ac_num_edt, "003-0000031");
        type(screen, R.id.amount_edt, "420");
        confirmWithPin(screen, 0, "12345");
        assertEquals("Account 003-0000031 is not a member's account", waitForToast());
        // None of the three refusals moved money: all three balances are still at the values they
        // had before any transfer.
        assertEquals("25000.50", balance("001-0000001"));
        assertEquals("12000.00", balance("001-0000002"));
        assertEquals("15000.00", balance("003-0000031"));
    }
}
