/*
 * Runs the digital passbook end to end under Robolectric against a server started per test. setUp
 * logs a customer in, opens the dashboard, taps its statement button and builds the passbook from
 * the intent that tap started. Each test then picks a tab through tab(), waits for the server's
 * lists, asks for statements and narrows the range with filter(). waitForNoData checks the state
 * that a range with no movement leaves: the statement card hidden and the empty layout shown. The
 * last test builds a second passbook and destroys it, checking that answers which arrive late
 * leave no progress dialog showing.
 */
package com.mitavel.mdabali.Activities.digitalStatement;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.text;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mitavel.mdabali.Activities.digitalStatement.deposit.DigitalPassbookFilterFragment;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;

/**
 * The digital passbook from the dashboard: its deposit, loan and share tabs, their accounts and
 * the statements of the chosen accounts and range.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalStatementActivityTest {

    /**
     * Started in each setUp and stopped in tearDown, so every test sees the same seeded accounts
     * and statements.
     */
    StandInServer server;
    /**
     * Built from the dashboard's intent; tab() and filter() both read it, so they may only run
     * after setUp.
     */
    DigitalStatementActivity passbook;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // The customer is set before any screen is built, so the dashboard and the passbook both
        // start logged in as this customer.
        loggedInAs(server.bank().customer("9800000001"));
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.digital_statement_btn).performClick();
        // Built from the intent the dashboard's button started rather than a blank one, so the
        // passbook gets whatever extras the dashboard put there.
        passbook = Robolectric.buildActivity(DigitalStatementActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().visible().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The view of the passbook's tab at this position, once shown. */
    private View tab(int position) {
        ViewPager pager = passbook.findViewById(R.id.view_pager);
        pager.setCurrentItem(position);
        // setCurrentItem only queues the page change; idling the main looper lets the pager's
        // fragment work run, so the tab's view exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static String ago(int days) {
        // ISO text, e.g. ago(0) is today and ago(7) the same weekday a week earlier, in the
        // yyyy-MM-dd form typed into the filter's AD date fields.
        return LocalDate.now().minusDays(days).toString();
    }

    /** Applies a range of AD dates (the default date type) in the tab's filter. */
    private void filter(View tab, String from, String to) {
        tab.findViewById(R.id.buttonFilter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the last DigitalPassbookFilterFragment in the manager's list, not the first, so a
        // second filter() call on the same tab reads the sheet this click just opened even if an
        // earlier one is still listed.
        View sheet = passbook.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DigitalPassbookFilterFragment).reduce((first, last) -> last).get().getView();
        ((EditText) sheet.findViewById(R.id.fieldFromDate)).setText(from);
        ((EditText) sheet.findViewById(R.id.fieldToDate)).setText(to);
        // There is no idle after Apply; callers wait on the list's count or use waitForNoData for
        // the reply.
        sheet.findViewById(R.id.buttonApply).performClick();
    }

    private static void waitForNoData(View tab) {
        // The statement card turning GONE is the sign the reply has arrived; only then is the
        // empty layout checked, so the assertion never runs against the old state.
        waitUntil(() -> tab.findViewById(R.id.statement_cv).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layoutNoData).getVisibility());
    }

    @Test
    public void loanTabListsTheLoansAndTheStatementsOfThoseChecked() {
        // Position 1 is the loan tab.
        View loans = tab(1);
        RecyclerView list = loans.findViewById(R.id.recyclerViewLoanAccountList);
        // The total is read only once both loan rows have arrived, since it is computed from them.
        waitUntil(() -> list.getChildCount() == 2);
        // What is owed and the interest to date: 90,887.67 and 55,015.82
        assertEquals("Rs. 145,903.49", text(loans, R.id.selectedTotalAmountTV));
        list.getChildAt(0).findViewById(R.id.checkboxAccountNumber).performClick();
        // Both rows are ticked, so the statement request covers both loans under the tab's default
        // range.
        list.getChildAt(1).findViewById(R.id.checkboxAccountNumber).performClick();
        loans.findViewById(R.id.buttonViewStatement).performClick();
        RecyclerView cards = loans.findViewById(R.id.recyclerViewLoanAccountStatement);
        // This week only the Education Loan moved.
        waitUntil(() -> cards.getAdapter() != null);
        assertEquals(1, cards.getAdapter().getItemCount());

        // Widening to the last 100 days brings the second loan's older movements in, so one card
        // becomes two; the wait keys on that count because the adapter already exists.
        filter(loans, ago(100), ago(0));
        waitUntil(() -> cards.getAdapter().getItemCount() == 2);
        View business = row(cards, 0);
        assertEquals("002-0000001", text(business, R.id.textAccount));
        assertEquals("Rs. 120,000.00", text(business, R.id.textOpeningBalance));
        // The opening and closing balances differ by 30,000.00 across the three detail rows
        // checked next.
        assertEquals("Rs. 90,000.00", text(business, R.id.textClosingBalance));
        assertEquals(3, ((RecyclerView) business.findViewById(R.id.recyclerViewLoanAccountStatementDetails)).getAdapter().getItemCount());
        assertEquals("Rs. 55,000.00", text(row(cards, 1), R.id.textClosingBalance));

        // A window from 29 to 6 days ago has no loan movement, so the no-data state is expected.
        filter(loans, ago(29), ago(6));
        waitForNoData(loans);
    }

    @Test
    public void depositTabListsTheAccountsAndTheStatementsOfAll() {
        // Position 0 is the deposit tab.
        View deposits = tab(0);
        RecyclerView list = deposits.findViewById(R.id.recyclerViewDepositAccountList);
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("Rs. 125,000.50", text(deposits, R.id.selectedTotalAmountTV));
        deposits.findViewById(R.id.selectAllCheckBox).performClick();
        // Runs the work the select-all box queued, so both accounts are selected before the
        // statement is asked for.
        shadowOf(Looper.getMainLooper()).idle();
        deposits.findViewById(R.id.buttonViewStatement).performClick();
        RecyclerView cards = deposits.findViewById(R.id.recyclerViewDepositAccountStatement);
        waitUntil(() -> cards.getAdapter() != null);
        assertEquals(2, cards.getAdapter().getItemCount());
        View saving = row(cards, 0);
        assertEquals("001-0000001", text(saving, R.id.textAccount));
        assertEquals("Rs. 22,000.50", text(saving, R.id.textOpeningBalance));
        RecyclerView rows = saving.findViewById(R.id.recyclerViewDepositAccountStatementDetails);
        assertEquals(3, rows.getAdapter().getItemCount());
        // Debits are shown with a trailing DR; row 1 of the saving account's card is one.
        assertEquals("1,500.00 DR", text(row(rows, 1), R.id.textAmount));
        assertEquals("Rs. 95,000.00", text(row(cards, 1), R.id.textOpeningBalance));

        // The window from 14 to 8 days ago holds no deposit movement.
        filter(deposits, ago(14), ago(8));
        waitForNoData(deposits);
    }

    @Test
    public void depositTabKeepsATickedAccountWhenAnotherRowIsRebound() {
        View deposits = tab(0);
        RecyclerView list = deposits.findViewById(R.id.recyclerViewDepositAccountList);
        waitUntil(() -> list.getChildCount() == 2);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkboxAccountNumber).performClick();
        // Forces row 1 to rebind after row 0 is ticked; the 20 ms idle lets the RecyclerView's
        // layout pass run that rebind before row 1 is ticked.
        list.getAdapter().notifyItemChanged(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkboxAccountNumber).performClick();
        deposits.findViewById(R.id.buttonViewStatement).performClick();
        RecyclerView cards = deposits.findViewById(R.id.recyclerViewDepositAccountStatement);
        waitUntil(() -> cards.getAdapter() != null);
        // Two cards prove row 0's tick survived the rebind of row 1; had it been lost, only one
        // account would be asked for.
        assertEquals(2, cards.getAdapter().getItemCount());
    }

    @Test
    public void shareTabListsTheCertificatesIssuedInTheRange() {
        View shares = tab(2);
        RecyclerView rows = shares.findViewById(R.id.share_statement_rv);
        waitUntil(() -> rows.getAdapter() != null);
        // The default range holds one certificate; the April 2019 range below holds a different
        // one.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("SH-0245", text(row(rows, 0), R.id.certificate_no));

        filter(shares, "2019-04-01", "2019-04-30");
        // Waits on the certificate number changing because the list already had one row, so a
        // count check alone could pass on stale data.
        waitUntil(() -> text(row(rows, 0), R.id.certificate_no).equals("SH-0101"));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("50", text(row(rows, 0), R.id.kitta));
        assertEquals("5,000.00", text(row(rows, 0), R.id.amount));

        // 300 to 200 days ago covers neither certificate.
        filter(shares, ago(300), ago(200));
        waitForNoData(shares);
    }

    @Test
    public void answersArrivingAfterThePassbookIsLeftAreIgnored() {
        // A second passbook from the same intent, kept as a controller so its lifecycle can be
        // driven to destroy.
        ActivityController<DigitalStatementActivity> left = Robolectric.buildActivity(DigitalStatementActivity.class, passbook.getIntent()).setup();
        // Going to the share tab and back makes the share and deposit tabs call again, with the
        // main looper held, so their answers arrive after the passbook is gone.
        ViewPager pager = left.get().findViewById(R.id.view_pager);
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(0, false);
        left.pause().stop().destroy();
        // Passes only once no TransparentProgressDialog is showing; a late answer that reopened or
        // kept one open on the destroyed passbook would leave the wait unmet.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof TransparentProgressDialog && d.isShowing()));
    }
}
