/*
 * Builds LoanStatementDetailsActivity straight from an intent carrying the service code, the PIN
 * and the loan account. It then fills the header form and waits for the body that the server's
 * answer produces. Both tests share principalRows and differ only in PIN. A correct PIN yields
 * LoanStatementDetailsFragment with the rows, and a wrong one yields ErrorMessageFragment with the
 * server's text. setUp starts the server and logs in before any activity is built; tearDown stops
 * it.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.text;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Fragment.ErrorMessageFragment;
import com.mitavel.mdabali.Fragment.LoanStatementDetailsFragment;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/**
 * The loan statement request, started as no screen starts it yet: with the extras LoanTypeActivity
 * gives the loan statement.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanStatementDetailsActivityTest {

    /**
     * A fresh server for each test; its bank holds the Business Loan account 002-0000001 and its
     * dated rows.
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

    /** The Business Loan's principal rows from 115 to 50 days ago, asked with this PIN: the body shown. */
    private static Fragment principalRows(String pin) {
        // The extras are "service" set to "lstatement", the PIN under test and "selected_account";
        // nothing else is put on the intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanStatementDetailsActivity.class)
                .putExtra("service", "lstatement").putExtra("pin", pin).putExtra("selected_account", "002-0000001");
        LoanStatementDetailsActivity statement = Robolectric.buildActivity(LoanStatementDetailsActivity.class, intent).setup().visible().get();
        // The form lives in the header container fragment and the answer appears in the body
        // container.
        View form = statement.getSupportFragmentManager().findFragmentById(R.id.fragment_loan_details_header_container).getView();
        ((EditText) form.findViewById(R.id.fragment_loan_detail_from_date)).setText(LocalDate.now().minusDays(115).toString());
        ((EditText) form.findViewById(R.id.fragment_loan_detail_to_date)).setText(LocalDate.now().minusDays(50).toString());
        ((Spinner) form.findViewById(R.id.fragment_loan_balance_type)).setSelection(1);
        // The form asks for 115 to 50 days before today, with balance type at spinner position 1.
        form.findViewById(R.id.fragment_loan_request_submit).performClick();
        // The one-element array lets the polling lambda hand the found fragment back.
        Fragment[] body = new Fragment[1];
        // Polls until the body fragment exists and has its view, since a just-added fragment can
        // still return null from getView().
        waitUntil(() -> (body[0] = statement.getSupportFragmentManager().findFragmentById(R.id.activity_loan_details_body_container)) != null
                && body[0].getView() != null);
        return body[0];
    }

    @Test
    public void principalRowsWithCreditsInTheirColumn() {
        Fragment body = principalRows("12345");
        assertEquals(LoanStatementDetailsFragment.class, body.getClass());
        // The account number shown comes from the request's selected_account.
        assertEquals("002-0000001", text(body.getView(), R.id.fragment_loan_statements_detail_account_number));
        // The repayments 90 and 60 days ago; the interest paid 110 days ago is not principal.
        RecyclerView rows = body.getView().findViewById(R.id.fragment_loan_detail_recyclerview);
        // Only two rows remain out of the three seeded in the range.
        assertEquals(2, rows.getAdapter().getItemCount());
        View repayment = row(rows, 0);
        // The repayment sits in the credit column with the debit column left as an empty string,
        // not "0.00".
        assertEquals("10,000.00", text(repayment, R.id.tv_loanStatement_CrAmt));
        assertEquals("", text(repayment, R.id.tv_loanStatement_DrAmt));
        assertEquals("Installment paid", text(repayment, R.id.tv_loanStatement_Desc));
    }

    @Test
    public void aWrongPinGetsTheServersMessage() {
        Fragment body = principalRows("99999");
        assertEquals(ErrorMessageFragment.class, body.getClass());
        // A wrong PIN still produces a body: the server's message shown in ErrorMessageFragment.
        assertEquals("Invalid mobile number or PIN", text(body.getView(), R.id.fragment_error_message_error_message));
    }
}
