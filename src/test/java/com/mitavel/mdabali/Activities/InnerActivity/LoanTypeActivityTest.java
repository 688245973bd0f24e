/*
 * Walks each loan job reached from the older dashboard's Loan Enquiry tile. openLoans opens
 * LoanTypeActivity from that tile. picker taps a row and waits for the account list dialog, and
 * enterPin fills the activity's PIN dialog and presses OK. openWith chains these and builds the
 * screen the loan screen starts next. Accounts are chosen by list position: position 0 is
 * 002-0000001 and position 1 is 002-0000011. The tests check shown balances, schedule dates and
 * totals against the server's seeded loans and the bank's today.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.text;
import static com.mitavel.mdabali.ServerTestSupport.waitForNextActivity;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.DashboardActvity;
import com.mitavel.mdabali.Activities.DepositStatement.DepositStatementBottomSheetDialogFragment;
import com.mitavel.mdabali.Activities.Loan.LoanInformation.LoanInformationActivity;
import com.mitavel.mdabali.Activities.Loan.LoanSchedule.LoanScheduleActivity;
import com.mitavel.mdabali.Activities.Loan.LoanStatement.LoanStatementActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Locale;

/**
 * The loan jobs from the older dashboard's Loan Enquiry tile: information, schedule, statement
 * with its filter, products and total repayment, against the server's seeded loan accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanTypeActivityTest {

    /**
     * Started fresh per test and stopped in tearDown; its bank holds the seeded loan accounts and
     * transactions.
     */
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        loggedInAs(server.bank().customer("9800000001"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private LoanTypeActivity openLoans() {
        DashboardActvity dashboard = Robolectric.buildActivity(DashboardActvity.class).setup().visible().get();
        // Idles so the dashboard pager attaches page 0 before its fragment is found by the
        // FragmentPagerAdapter tag.
        shadowOf(Looper.getMainLooper()).idle();
        String page = "android:switcher:" + R.id.dashboard_view_pager + ":0";
        dashboard.getSupportFragmentManager().findFragmentByTag(page).getView().findViewById(R.id.ll_loanEnquiry).performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        // The intent is checked before the screen is built, so a wrong target fails here rather
        // than later.
        assertEquals(LoanTypeActivity.class.getName(), intent.getComponent().getClassName());
        LoanTypeActivity loans = Robolectric.buildActivity(LoanTypeActivity.class, intent).setup().visible().get();
        // Clears toasts raised while opening, so they cannot satisfy a later toast check.
        ShadowToast.reset();
        return loans;
    }

    /**
     * Returns the latest dialog only when it is an AlertDialog with a list, that is, the account
     * picker. An AlertDialog without items returns null from getListView.
     */
    private static AlertDialog shownPicker() {
        return ShadowDialog.getLatestDialog() instanceof AlertDialog && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    /** Taps a row of the loan screen and waits for the account picker. */
    private static AlertDialog picker(LoanTypeActivity loans, int row) {
        // The picker appears only after the accounts come back, hence the wait.
        loans.findViewById(row).performClick();
        waitUntil(() -> shownPicker() != null);
        return shownPicker();
    }

    /**
     * Reads the activity's alertDialog field directly, which holds the PIN dialog opened after a
     * pick.
     */
    private static void enterPin(LoanTypeActivity loans, String pin) {
        ((EditText) loans.alertDialog.findViewById(R.id.dialog_pin_validation_edit_text)).setText(pin);
        loans.alertDialog.findViewById(R.id.dialog_pin_validation_okay_button).performClick();
    }

    /** Row, account, PIN: the screen the loan screen opens next, started from its intent. */
    private <T extends Activity> T openWith(LoanTypeActivity loans, int row, int account, Class<T> screen) {
        // The picker row is clicked with its position passed as both position and id.
        picker(loans, row).getListView().performItemClick(null, account, account);
        enterPin(loans, "12345");
        // Waits for the screen that the PIN's answer starts.
        Intent next = waitForNextActivity(loans);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().visible().get();
    }

    @Test
    public void informationOfTheChosenAccountAfterItsPin() {
        LoanTypeActivity loans = openLoans();
        AlertDialog picker = picker(loans, R.id.activity_loan_type_linearLayout_loan_info);
        // The customer has two loan accounts, and position 1 is 002-0000011.
        assertEquals(2, picker.getListView().getAdapter().getCount());
        assertEquals("002-0000011", picker.getListView().getAdapter().getItem(1));
        picker.getListView().performItemClick(null, 1, 1);

        // An empty PIN is refused with a toast and no screen starts; the looper is idled so any
        // started intent would be recorded.
        enterPin(loans, "");
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(loans).getNextStartedActivity());
        // Reset so the wrong-PIN toast is awaited on its own rather than matched by the previous
        // one.
        ShadowToast.reset();
        enterPin(loans, "99999");
        assertEquals("Invalid mobile number or PIN", waitForToast());

        // After the failures, the full pick and correct PIN open the information screen for
        // position 1.
        LoanInformationActivity info = openWith(loans, R.id.activity_loan_type_linearLayout_loan_info, 1, LoanInformationActivity.class);
        View screen = info.getWindow().getDecorView();
        assertEquals("002-0000011", text(screen, R.id.tv_loanInfo_acNo));
        assertEquals("Education Loan", text(screen, R.id.tv_loanInfo_productname));
        assertEquals("Rs. 55,000.00", text(screen, R.id.tv_loanInfo_loanBalance));
        assertEquals("10.50 %", text(screen, R.id.tv_loanInfo_interestRate));
    }

    @Test
    public void scheduleListsEveryInstallment() {
        // Position 0 is the Business Loan.
        LoanScheduleActivity schedule = openWith(openLoans(), R.id.activity_loan_type_linearLayout_loan_schedule, 0, LoanScheduleActivity.class);
        RecyclerView list = schedule.findViewById(R.id.rv_loanSchedule);
        // All twelve installments are listed.
        assertEquals(12, list.getAdapter().getItemCount());
        View first = row(list, 0);
        // The first due date is one month after the day 120 days before the bank's today.
        assertEquals(server.bank().today.minusDays(120).plusMonths(1).toString(), text(first, R.id.item_view_loan_schedule_inst_duedate));
        double principal = Double.parseDouble(text(first, R.id.item_view_loan_schedule_prn_amount));
        double interest = Double.parseDouble(text(first, R.id.item_view_loan_schedule_int_amount));
        // Each installment equals principal plus interest, compared within 0.001.
        assertEquals(Double.parseDouble(text(first, R.id.item_view_loan_schedule_inst_amount)), principal + interest, 0.001);
        assertEquals(1200.0, interest, 0.001);
    }

    @Test
    public void statementShowsTheWeekAndTheFilteredAccount() {
        LoanStatementActivity statement = openWith(openLoans(), R.id.activity_loan_type_loan_statement, 1, LoanStatementActivity.class);
        View screen = statement.getWindow().getDecorView();
        // The statement loads after the screen opens, so the test waits for account 002-0000011 to
        // appear.
        waitUntil(() -> text(screen, R.id.tv_loanStatement_acNo).equals("002-0000011"));
        // Opening 0.00 and closing 55,000.00 follow from the two rows: 60,000.00 disbursed as a
        // debit less 5,000.00 repaid as a credit.
        assertEquals("Rs. 0.00", text(screen, R.id.tv_loanStatement_openingBalance));
        assertEquals("Rs. 55,000.00", text(screen, R.id.tv_loanStatement_closingBalance));
        RecyclerView rows = statement.findViewById(R.id.rv_loanStatement);
        assertEquals(2, rows.getAdapter().getItemCount());
        View disbursement = row(rows, 0), repayment = row(rows, 1);
        assertEquals("60,000.00", text(disbursement, R.id.tv_loanStatement_DrAmt));
        assertEquals("", text(disbursement, R.id.tv_loanStatement_CrAmt));
        assertEquals("5,000.00", text(repayment, R.id.tv_loanStatement_CrAmt));
        assertEquals("", text(repayment, R.id.tv_loanStatement_DrAmt));

        // The filter opens a DepositStatementBottomSheetDialogFragment. Idling attaches it so it
        // can be found among the fragments.
        statement.findViewById(R.id.tv_loanStatement_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = statement.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DepositStatementBottomSheetDialogFragment).findFirst().get().getView();
        ((EditText) sheet.findViewById(R.id.statement_from_date)).setText(bs(LocalDate.now().minusDays(100)));
        ((EditText) sheet.findViewById(R.id.statement_to_date)).setText(bs(LocalDate.now()));
        // The sheet's account spinner starts on 002-0000001, unlike the account on screen.
        // Submitting therefore switches the statement to that account.
        assertEquals("002-0000001", ((Spinner) sheet.findViewById(R.id.statement_account_spinner)).getSelectedItem());
        sheet.findViewById(R.id.statement_filter_submit).performClick();
        // The Bikram Sambat range from 100 days ago to today gives 002-0000001 three rows, from
        // 120,000.00 opening to 90,000.00 closing.
        waitUntil(() -> text(screen, R.id.tv_loanStatement_acNo).equals("002-0000001"));
        assertEquals("Rs. 120,000.00", text(screen, R.id.tv_loanStatement_openingBalance));
        assertEquals("Rs. 90,000.00", text(screen, R.id.tv_loanStatement_closingBalance));
        RecyclerView filtered = statement.findViewById(R.id.rv_loanStatement);
        assertEquals(3, filtered.getAdapter().getItemCount());
        assertEquals("10,000.00", text(row(filtered, 2), R.id.tv_loanStatement_CrAmt));
    }

    private static String bs(LocalDate day) {
        // Converts the Gregorian day with NepaliDateConverterUtils. The month name comes from
        // getNepaliMonth, and the day is zero-padded in Locale.US so its digits stay ASCII.
        Model m = new NepaliDateConverterUtils().getNepaliDate(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        return m.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(m.getMonth())) + "/" + String.format(Locale.US, "%02d", m.getDay());
    }

    @Test
    public void productsListTheCooperativesLoans() {
        LoanTypeActivity loans = openLoans();
        // Products need no account, so the PIN dialog follows the tap with no picker.
        loans.findViewById(R.id.activity_loan_type_linearLayout_loan_product_list).performClick();
        enterPin(loans, "12345");
        Intent next = waitForNextActivity(loans);
        // The next screen is told which list to show through the "value" extra.
        assertEquals("lprodlist", next.getStringExtra("value"));
        View screen = Robolectric.buildActivity(LoanDetailActivity.class, next).setup().visible().get().getWindow().getDecorView();
        assertTrue(showsText(screen, "Business Loan"));
        assertTrue(showsText(screen, "Education Loan"));
    }

    @Test
    public void totalRepaymentIsTheBalanceWithInterestSinceTheLastRepayment() {
        // Position 0 is 002-0000001, whose repayment total is checked below.
        LoanDetailActivity detail = openWith(openLoans(), R.id.activity_loan_type_linearLayout_loan_repayment, 0, LoanDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        assertTrue(showsText(screen, "Account Number: 002-0000001"));
        // 90000.00 owed, 12 % a year for the 30 days since the last repayment: 887.67
        assertTrue(showsText(screen, "Total Repayment: Rs. 90887.67"));
    }

    @Test
    public void aCustomerWithoutLoansGetsTheServersMessage() {
        // Logging in again replaces the customer set in setUp, choosing one with no loan accounts.
        loggedInAs(server.bank().customer("9800000004"));
        LoanTypeActivity loans = openLoans();
        loans.findViewById(R.id.activity_loan_type_linearLayout_loan_info).performClick();
        // The server's refusal arrives as a toast naming the mobile number.
        assertEquals("No loan account found for 9800000004", waitForToast());
        // No account picker is open afterwards.
        assertFalse(shownPicker() != null && shownPicker().isShowing());
    }
}
