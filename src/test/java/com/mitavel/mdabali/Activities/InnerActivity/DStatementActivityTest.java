/*
 * Runs the date statement screen in Robolectric against a live local server. setUp starts the
 * server and logs the customer in. It then builds DStatementActivity from the intent that the PIN
 * step produces for the mini statement button. The request helper fills the header form fragment,
 * submits it and polls until the body container holds an inflated fragment. The tests then check
 * which fragment answered and what it shows. Each test gets its own server, which tearDown stops.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.openThroughPin;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.text;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Fragment.DepositBodyFragment;
import com.mitavel.mdabali.Fragment.ErrorMessageFragment;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/**
 * The date statement from the dashboard's mini statement button and its PIN: an account's rows
 * between two dates.
 */
@RunWith(RobolectricTestRunner.class)
public class DStatementActivityTest {

    /**
     * A new server for every test, stopped in tearDown; its bank supplies the logged-in customer
     * and the rows the statement returns.
     */
    StandInServer server;
    DStatementActivity statement;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // Logged in before the activity is built, so the PIN step and the statement request both
        // run as this customer.
        loggedInAs(server.bank().customer("9800000001"));
        // Granted before the activity starts, so READ_PHONE_STATE is already held when the screen
        // first runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // openThroughPin yields the intent the PIN step starts for the mini statement button with
        // PIN "12345". setup().visible() runs the lifecycle, so the fragments are attached before
        // any test looks them up.
        statement = Robolectric.buildActivity(DStatementActivity.class,
                openThroughPin(R.id.mini_statement_btn, "mini_statement", "12345")).setup().visible().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Looked up again on every call rather than kept, so it always returns the header fragment
     * that is attached now. Its view holds the access code, the two date fields and the submit
     * button.
     */
    private View form() {
        return statement.getSupportFragmentManager().findFragmentById(R.id.fragment_loan_details_header_container).getView();
    }

    /** Picks access code "a", asks for the range (days before today) and waits for the answer. */
    private Fragment request(int fromDaysAgo, int toDaysAgo) {
        // Tapping the access code field opens a list dialog, and item 0 is then clicked. The dates
        // are ISO text counted back from today, so request(6, 3) asks for six days ago through
        // three days ago.
        form().findViewById(R.id.fragment_deposit_acceess_pin).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ((EditText) form().findViewById(R.id.fragment_loan_detail_from_date)).setText(LocalDate.now().minusDays(fromDaysAgo).toString());
        ((EditText) form().findViewById(R.id.fragment_loan_detail_to_date)).setText(LocalDate.now().minusDays(toDaysAgo).toString());
        form().findViewById(R.id.fragment_loan_request_submit).performClick();
        // A one-element array, because the lambda can capture only effectively final locals but
        // must hand back the fragment it finds.
        Fragment[] body = new Fragment[1];
        // Polls for both the fragment and its view. A fragment that is added but not yet inflated
        // would otherwise come back with a null getView().
        waitUntil(() -> (body[0] = statement.getSupportFragmentManager().findFragmentById(R.id.activity_loan_details_body_container)) != null
                && body[0].getView() != null);
        return body[0];
    }

    @Test
    public void theAccessCodesRowsInTheRange() {
        // Submitting an empty form leaves the screen on the form and puts "Field Required" on the
        // access code field.
        form().findViewById(R.id.fragment_loan_request_submit).performClick();
        assertEquals("Field Required", ((EditText) form().findViewById(R.id.fragment_deposit_acceess_pin)).getError().toString());

        // The seeded account has two rows between 6 and 3 days ago: a deposit first, then a
        // withdrawal. Amounts are shown with separators and two decimals, so 5000 reads
        // "5,000.00".
        Fragment body = request(6, 3);
        assertEquals(DepositBodyFragment.class, body.getClass());
        RecyclerView rows = body.getView().findViewById(R.id.fragment_loan_detail_recyclerview);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("5,000.00", text(row(rows, 0), R.id.list_dstatement_deposit));
        assertEquals("1,500.00", text(row(rows, 1), R.id.list_dstatement_withdrawal));
    }

    @Test
    public void aRangeWithoutRowsShowsTheNoRecordMessage() {
        // Nothing falls between 15 and 10 days ago, so the body is ErrorMessageFragment in place
        // of DepositBodyFragment.
        Fragment body = request(15, 10);
        assertEquals(ErrorMessageFragment.class, body.getClass());
        assertEquals("Sorry, No Deposit Record found in this Account", text(body.getView(), R.id.fragment_error_message_error_message));
    }
}
