/*
 * Drives the loan-payment screen under Robolectric against a StandInServer that setUp starts
 * afresh for every test, and checks both what the screen shows and what the server's Bank records.
 * Each test opens the screen from the dashboard and waits for the balance to load. It then ticks
 * due rows and goes pay → confirmation dialog → PIN dialog → success dialog, and the helpers chain
 * in that order. The public static helpers (dues, check, text, enterPin, assertShowsTheSchedule)
 * are plain functions of a given screen, so any test can call them. assertShowsTheSchedule works
 * out the loan's expected totals from the Bank's own schedule instead of fixed figures.
 */
package com.mitavel.mdabali.Activities.LoanPayment;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForNextActivity;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.Bank;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Paying one's own loan and deposit dues (dashboard, Loan payment), the due accounts' schedules
 * and the payment's slip, for customer 9800000001 against the server stand-in.
 * The screen is a tall phone's, so that the due list shows (and binds) both rows at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LoanPaymentActivityTest {

    /**
     * A new server is started for every test, so every test begins from the Bank's opening figures
     * (25,000.50 in 001-0000001, a 1,200.00 loan due) whatever an earlier test paid.
     */
    StandInServer server;
    Bank bank;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        bank = server.bank();
        // Runs before any screen is built, so every screen a test creates starts with this
        // customer logged in.
        loggedInAs(bank.customer("9800000001"));
    }

    @After
    public void tearDown() {
        // Pairs with startServer in setUp; the next test starts its own server.
        server.stop();
    }

    private LoanPaymentActivity openFromDashboard() {
        // setup() runs the create, start and resume steps, and visible() attaches the window, so
        // the button below can be clicked.
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.loan_payment_btn).performClick();
        // Robolectric only records the activity the dashboard starts; the test builds the loan
        // screen itself from that recorded intent.
        return open(shadowOf(dashboard).getNextStartedActivity());
    }

    private static LoanPaymentActivity open(Intent intent) {
        LoanPaymentActivity screen = Robolectric.buildActivity(LoanPaymentActivity.class, intent).setup().visible().get();
        TextView balance = screen.findViewById(R.id.good_balance_tv);
        // Returns only once the balance reply has been bound, so a caller can read the balance or
        // the dues right away.
        waitUntil(() -> balance.getText().toString().startsWith("Rs."));
        return screen;
    }

    /** The due list's rows, once both are shown. */
    public static RecyclerView dues(Activity screen) {
        RecyclerView dues = screen.findViewById(R.id.loan_payment_rv);
        // getChildAt reaches only rows that are attached, so callers' getChildAt(1) needs both
        // rows laid out; the poll waits for them.
        waitUntil(() -> dues.getChildCount() == 2);
        return dues;
    }

    public static void check(RecyclerView dues, int row) {
        // Each click toggles one row; with both rows ticked the screen's selected total is
        // 1,200.00 + 300.00 = 1,500.00.
        dues.getChildAt(row).findViewById(R.id.loan_payment_single_checkbox).performClick();
    }

    public static String text(Activity screen, int id) {
        // Casts to TextView, so id must name a TextView or a subclass such as the EditText used
        // for the amount.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types the PIN into the screen's PIN dialog (tag "loan_payment") and confirms it. */
    public static void enterPin(FragmentActivity screen, String pin) {
        // Runs pending main-looper work so the transaction that shows the PIN DialogFragment has
        // committed; before that, findFragmentByTag returns null and getView() has nothing to
        // search.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment pinDialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("loan_payment");
        ((EditText) pinDialog.getView().findViewById(R.id.pin_only_pin_edit_text)).setText(pin);
        pinDialog.getView().findViewById(R.id.pin_only_confirm_button).performClick();
    }

    /** Pay, OK on the confirmation, then the PIN. */
    private static void pay(LoanPaymentActivity screen, String pin) {
        screen.findViewById(R.id.pay_loan_btn).performClick();
        // Right after the Pay click the confirmation dialog is the latest dialog; its OK is what
        // opens the PIN dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_chat_confirmation_dialog_ok).performClick();
        enterPin(screen, pin);
    }

    /** Checks both dues and pays them; returns the success dialog. */
    private static Dialog payBoth(LoanPaymentActivity screen) {
        RecyclerView dues = dues(screen);
        check(dues, 0);
        check(dues, 1);
        return payChecked(screen);
    }

    private static Dialog payChecked(LoanPaymentActivity screen) {
        pay(screen, "12345");
        // A one-element array lets the lambda store the dialog it found, because a lambda can
        // capture only effectively final locals.
        Dialog[] success = new Dialog[1];
        // The confirmation dialog has no success text view, so the poll goes on until the payment
        // reply has opened the success dialog.
        waitUntil(() -> (success[0] = ShadowDialog.getLatestDialog()).findViewById(R.id.loan_payment_success_dialog_text) != null);
        return success[0];
    }

    /**
     * What a due account's schedule screen shows (own or agent's): the loan's 12 installments with
     * their totals, or the recurring deposit's 24 installments of 300 with no principal or interest.
     */
    public static void assertShowsTheSchedule(Activity schedule, String type, Bank bank) {
        RecyclerView rows = schedule.findViewById(R.id.loan_schedule_rv);
        waitUntil(() -> rows.getAdapter() != null);
        DecimalFormat money = new DecimalFormat("#,##0.00");
        // type is the schedule intent's loan_deposit_ac_type extra; any value other than "L" is
        // checked as the recurring deposit.
        if (type.equals("L")) {
            BigDecimal installments = BigDecimal.ZERO, interest = BigDecimal.ZERO;
            // Sums the Bank's schedule in BigDecimal, so the expected installment and interest
            // totals follow the data exactly and are then formatted like the screen, e.g. 1234.5
            // becomes "1,234.50".
            for (Bank.Installment in : bank.customer("9800000001").loan("002-0000001").schedule()) {
                installments = installments.add(in.amount());
                interest = interest.add(in.interest);
            }
            assertEquals(12, rows.getAdapter().getItemCount());
            assertEquals(money.format(installments), text(schedule, R.id.installment_total));
            // The loan's principal total is the one fixed loan figure asserted.
            assertEquals("120,000.00", text(schedule, R.id.principle_total));
            assertEquals(money.format(interest), text(schedule, R.id.interest_total));
        } else {
            assertEquals(24, rows.getAdapter().getItemCount());
            // 24 installments of 300.00 make 24 × 300.00 = 7,200.00; a deposit has no principal or
            // interest, so both show 0.00.
            assertEquals("7,200.00", text(schedule, R.id.installment_total));
            assertEquals("0.00", text(schedule, R.id.principle_total));
            assertEquals("0.00", text(schedule, R.id.interest_total));
        }
    }

    @Test
    public void paysBothDuesFromTheFirstAccount() {
        LoanPaymentActivity screen = openFromDashboard();
        // This screen groups thousands, whereas the dashboard in LoginFlowTest shows the same
        // balance as "Rs. 25000.50".
        assertEquals("Rs. 25,000.50", text(screen, R.id.good_balance_tv));
        RecyclerView dues = dues(screen);
        assertTrue(showsText(dues.getChildAt(0), "1,200.00"));
        assertTrue(showsText(dues.getChildAt(1), "300.00"));

        check(dues, 0);
        check(dues, 1);
        // Ticking rows both updates the selected total and fills in the amount to pay with the
        // same figure.
        assertEquals("1,500.00", text(screen, R.id.selectedTotalAmountTV));
        assertEquals("1,500.00", text(screen, R.id.paid_amt_editText));
        Dialog success = payChecked(screen);

        // 25,000.50 − 1,500.00 = 23,500.50 is taken from the paying account.
        assertEquals(new BigDecimal("23500.50"), bank.account("001-0000001").balance);
        assertEquals(0, bank.customer("9800000001").loan("002-0000001").due.signum());
        // The deposit's 300.00 is added: 3,000.00 + 300.00 = 3,300.00.
        assertEquals(new BigDecimal("3300.00"), bank.customer("9800000001").recurringDeposits.get(0).balance);
        // The loan's 1,200 and its rebate of 50 come off what is owed.
        assertEquals(new BigDecimal("88750.00"), bank.customer("9800000001").loan("002-0000001").balance);
        success.findViewById(R.id.loan_payment_success_dialog_skip).performClick();
        // Skip restarts the loan-payment screen; building a new one from that intent reloads the
        // dues from the server.
        LoanPaymentActivity reopened = Robolectric.buildActivity(LoanPaymentActivity.class, waitForNextActivity(screen)).setup().visible().get();
        // Both dues are now paid, so the reloaded list is empty and the empty-state layout is
        // shown.
        waitUntil(() -> reopened.findViewById(R.id.emptyLayoutLoanpayment).getVisibility() == View.VISIBLE);
    }

    @Test
    public void mistakesAreRefusedAndMoveNothing() {
        LoanPaymentActivity screen = openFromDashboard();
        RecyclerView dues = dues(screen);
        // With nothing ticked yet, the first refusal asks for an account to be selected.
        screen.findViewById(R.id.pay_loan_btn).performClick();
        assertEquals(screen.getString(R.string.select_loan_account), ShadowToast.getTextOfLatestToast());

        check(dues, 0);
        ((EditText) screen.findViewById(R.id.paid_amt_editText)).setText("30,000.00");
        screen.findViewById(R.id.pay_loan_btn).performClick();
        assertEquals(screen.getString(R.string.paid_amt_greater_than_good_balance), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.paid_amt_editText)).setText("");
        // An empty amount gets the generic fields message.
        screen.findViewById(R.id.pay_loan_btn).performClick();
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.paid_amt_editText)).setText("1,200.00");
        // Clears the toasts shown so far, so waitForToast reports the reply to this payment and
        // not an earlier refusal.
        ShadowToast.reset();
        pay(screen, "99999");
        assertEquals("Invalid mobile number or PIN", waitForToast());
        // The refused PIN moves nothing: the balance and the loan's 1,200.00 due are as they were.
        assertEquals(new BigDecimal("25000.50"), bank.account("001-0000001").balance);
        assertEquals(new BigDecimal("1200.00"), bank.customer("9800000001").loan("002-0000001").due);
    }

    @Test
    public void anAccountNumberOpensItsSchedule() {
        LoanPaymentActivity screen = openFromDashboard();
        RecyclerView dues = dues(screen);
        for (int row = 0; row < 2; row++) {
            // Tapping a row's account number starts the schedule screen, with the account type
            // passed in the loan_deposit_ac_type extra.
            dues.getChildAt(row).findViewById(R.id.loan_payment_single_ac_no).performClick();
            Intent intent = shadowOf(screen).getNextStartedActivity();
            String type = intent.getStringExtra("loan_deposit_ac_type");
            assertShowsTheSchedule(Robolectric.buildActivity(LoanScheduleNewActivity.class, intent).setup().visible().get(), type, bank);
        }

        ShadowToast.reset();
        // A savings account sent with type "D" has no schedule; this screen is built without
        // visible(), as only its toast and list are checked.
        Intent saving = new Intent().putExtra("loan_ac_no", "001-0000001").putExtra("loan_deposit_ac_type", "D");
        LoanScheduleNewActivity none = Robolectric.buildActivity(LoanScheduleNewActivity.class, saving).setup().get();
        assertEquals("No installment schedule for account 001-0000001", waitForToast());
        // When there is no schedule, the list is never given an adapter.
        assertNull(((RecyclerView) none.findViewById(R.id.loan_schedule_rv)).getAdapter());
    }

    @Test
    public void theSlipShowsThePaymentAndSavesIt() {
        LoanPaymentActivity screen = openFromDashboard();
        // Both dues are paid first so the slip has a transaction to show; View slip is on the
        // success dialog.
        payBoth(screen).findViewById(R.id.loan_payment_success_dialog_view_slip).performClick();
        LoanPaymentSlipActivity slip = Robolectric.buildActivity(LoanPaymentSlipActivity.class, waitForNextActivity(screen)).setup().visible().get();
        // Lets the slip bind the content it posted before the card's texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        View card = slip.findViewById(R.id.layout_for_dl);
        // The card must show the paying account, the 1,500.00 total, the 50.00 rebate, the loan
        // account and account 001-0000021.
        for (String shown : new String[]{"001-0000001", "Rs. 1,500.00", "Rs. 50.00", "002-0000001", "001-0000021"}) {
            assertTrue(shown, showsText(card, shown));
        }

        // Storage is asked for as a new user sees it; once granted, the PDF chosen is saved.
        slip.findViewById(R.id.loan_slip_download_btn).performClick();
        // Item 0 is the PDF choice; storage is not yet granted, so the slip requests the
        // permission first.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(slip).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(slip.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Under Robolectric PdfDocument has no native side: reaching savePdf shows as this error.
        IllegalStateException pdf = assertThrows(IllegalStateException.class, () -> slip.onRequestPermissionsResult(1,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED}));
        assertEquals("document is closed!", pdf.getMessage());
        // The voucher of the customer's first loan transaction is the name of the image file that
        // the image choice writes.
        String voucher = bank.transactions(bank.customer("9800000001"), "loan").get(0).details.get("voucher");
        File image = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "transactions/Image-" + voucher + ".jpg");
        // The PDF path writes no image.
        assertFalse(image.exists());

        slip.findViewById(R.id.loan_slip_download_btn).performClick();
        // Item 1 is the image choice; the permission is granted by now, so it saves at once.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        assertTrue(image.length() > 0);
        NotificationManager notifications = (NotificationManager) slip.getSystemService(Context.NOTIFICATION_SERVICE);
        // Saving the image also posts exactly one notification.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }
}
