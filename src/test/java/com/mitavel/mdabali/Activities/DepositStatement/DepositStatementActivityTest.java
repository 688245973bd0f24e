/*
 * Opens the deposit statement through the dashboard button and its PIN, against a StandInServer
 * with customer 9800000001 logged in. shown waits for the account label, so each check reads a
 * loaded statement. The first test then switches account and date range through the filter sheet,
 * using bs to write Nepali dates. The second adds 110 payments before opening so the statement
 * runs past one part, then saves it twice as PDF. The third shows that a wrong PIN loads nothing.
 */
package com.mitavel.mdabali.Activities.DepositStatement;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.openThroughPin;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.text;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.FilterDates;
import com.mitavel.mdabali.server.Bank;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

/**
 * The deposit statement from the dashboard's button and its PIN: the main account's last week,
 * another account through the filter, and the statement saved as PDF.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositStatementActivityTest {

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

    private static DepositStatementActivity open(String pin) {
        // Clicks the dashboard's statement button, passes the PIN dialog tagged deposit_statement
        // with the given PIN, and builds the statement from the intent that follows.
        return Robolectric.buildActivity(DepositStatementActivity.class,
                openThroughPin(R.id.deposit_statement_btn, "deposit_statement", pin)).setup().visible().get();
    }

    /** The screen once it shows the account's statement. */
    private static View shown(DepositStatementActivity statement, String account) {
        View screen = statement.getWindow().getDecorView();
        // Waits on the account label rather than the adapter, because after filtering the same
        // screen already has an adapter and only the label shows that the new statement has
        // arrived.
        waitUntil(() -> text(screen, R.id.tv_dStatement_AcNo).equals(account));
        return screen;
    }

    private static String bs(int daysAgo) {
        // Today moved back by the given number of days and converted by FilterDates.toNepali.
        // bs(50) and bs(0) therefore span the last fifty days up to today.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysAgo);
        return FilterDates.toNepali(day);
    }

    @Test
    public void theMainAccountsWeekThenTheFilteredAccount() {
        DepositStatementActivity statement = open("12345");
        View screen = shown(statement, "001-0000001");
        // The default range is the main account's last week: three rows from an opening of
        // 22,000.50 to a closing of 25,000.50. Row 1 is a 1,500.00 withdrawal that leaves
        // 25,500.50 CR.
        assertEquals("Rs. 22,000.50", text(screen, R.id.tv_dStatement_openingBalance));
        assertEquals("Rs. 25,000.50", text(screen, R.id.tv_dStatement_closingBalance));
        RecyclerView rows = statement.findViewById(R.id.rv_dStatement);
        assertEquals(3, rows.getAdapter().getItemCount());
        View withdrawal = row(rows, 1);
        assertEquals("Cash withdrawal", text(withdrawal, R.id.list_dstatement_desc_text));
        assertEquals("1,500.00", text(withdrawal, R.id.list_dstatement_withdrawal));
        assertEquals("25,500.50 CR", text(withdrawal, R.id.list_dstatement_balance));

        statement.findViewById(R.id.tv_dstatement_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the idle, the filter sheet is found among the attached fragments. get() fails the
        // test if it never attached.
        View sheet = statement.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DepositStatementBottomSheetDialogFragment).findFirst().get().getView();
        ((EditText) sheet.findViewById(R.id.statement_from_date)).setText(bs(50));
        ((EditText) sheet.findViewById(R.id.statement_to_date)).setText(bs(0));
        ((Spinner) sheet.findViewById(R.id.statement_account_spinner)).setSelection(1);
        sheet.findViewById(R.id.statement_filter_submit).performClick();
        // Account index 1 is 001-0000011. Over fifty days it runs from 0.00 to 100,000.00 in two
        // rows, the first a 95,000.00 deposit.
        shown(statement, "001-0000011");
        assertEquals("Rs. 0.00", text(screen, R.id.tv_dStatement_openingBalance));
        assertEquals("Rs. 100,000.00", text(screen, R.id.tv_dStatement_closingBalance));
        RecyclerView filtered = statement.findViewById(R.id.rv_dStatement);
        assertEquals(2, filtered.getAdapter().getItemCount());
        assertEquals("95,000.00", text(row(filtered, 0), R.id.list_dstatement_deposit));
    }

    @Test
    public void aStatementOfTwoPartsDownloadsTwiceWithItsBalances() throws Exception {
        // 110 payments recorded this week make the statement longer than one part (100 rows).
        Bank bank = server.bank();
        Bank.Customer customer = bank.customer("9800000001");
        for (int i = 0; i < 110; i++) {
            // Each 10.00 debit is also recorded as a utility payment. The 110 debits add 110 rows
            // to the week's three, making 113, and close at 25,000.50 - 1,100.00 = 23,900.50.
            bank.record(customer, "utility", "NEA", bank.debit(customer, "A", new BigDecimal("10.00")), new BigDecimal("10.00"));
        }
        DepositStatementActivity statement = open("12345");
        shown(statement, "001-0000001");
        assertEquals(113, ((RecyclerView) statement.findViewById(R.id.rv_dStatement)).getAdapter().getItemCount());

        shadowOf(statement.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int i = 0; i < 2; i++) {
            // Each pass clicks download, then calls the permission callback with code 111 and a
            // grant, as the system would after a request. The two passes leave exactly two PDF
            // files under Downloads/statements.
            statement.findViewById(R.id.deposit_statement_download_btn).performClick();
            statement.onRequestPermissionsResult(111, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new int[]{PackageManager.PERMISSION_GRANTED});
        }
        File[] pdfs = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "statements").listFiles();
        assertEquals(2, pdfs.length);
        for (File pdf : pdfs) {
            // ISO-8859-1 maps every byte to one char, so the PDF header and the text drawn with Tj
            // can be searched as strings. Each file must hold the opening and closing balances and
            // the row count 113.
            String content = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
            assertTrue(content.startsWith("%PDF-1.4"));
            assertTrue(content.contains("(Opening Balance: Rs. 22,000.50    Closing Balance: Rs. 23,900.50)"));
            assertTrue(content.contains("(113) Tj"));
        }
        NotificationManager notifications = (NotificationManager) statement.getSystemService(Context.NOTIFICATION_SERVICE);
        // Saving the statement posts at least one notification.
        assertFalse(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void aWrongPinGetsTheServersMessageAndNoRows() {
        // The server refuses PIN 99999 with its own message, and the statement screen never binds
        // an adapter.
        DepositStatementActivity statement = open("99999");
        assertEquals("Invalid mobile number or PIN", waitForToast());
        assertNull(((RecyclerView) statement.findViewById(R.id.rv_dStatement)).getAdapter());
    }
}
