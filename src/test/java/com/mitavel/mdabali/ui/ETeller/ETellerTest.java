/*
 * Runs the e-teller flows end to end under Robolectric against a local server started for each
 * test, then checks both the screens and the records the server's bank holds. Each test opens the
 * dashboard, taps the e-teller button, picks an option in its bottom sheet and builds the next
 * activity from the Intent that was started. Option 1 goes through ETellerScannerActivity, which
 * must accept a base64 QR before ETellerActivity opens; option 2 opens
 * ETellerPaymentRequestActivity directly. The scanner field is set by scan, so tests that use the
 * scanner's codes or history buttons must call branchScreen first. Server answers arrive
 * asynchronously, so checks wait with waitUntil or on a toast rather than reading views at once.
 */
package com.mitavel.mdabali.ui.ETeller;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.text;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.Bank;
import com.mitavel.mdabali.server.StandInServer;
import com.mitavel.mdabali.ui.ETeller.Data.PaymentReqCodeRepository;
import com.mitavel.mdabali.ui.ETeller.Data.PaymentRequestCodeModel;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * E-teller (dashboard, e-teller): option 1 scans a branch's QR and asks for a withdrawal or
 * deposit there (the request, its code, the history); option 2 asks for payments to
 * beneficiaries (the requests, their history, their codes).
 */
@RunWith(RobolectricTestRunner.class)
public class ETellerTest {
    /**
     * Branch payload as plain JSON: branchScreen base64-encodes it before handing it to the
     * scanner, while the refusal test passes it raw to show that unencoded JSON is rejected.
     */
    static final String BRANCH_QR = "{\"branch_id\":\"002\",\"cooperative_id\":\"101\",\"branch_name\":\"Lalitpur Branch\","
            + "\"branch_address\":\"Pulchowk, Lalitpur\"}";

    /**
     * Created fresh in setUp and stopped in tearDown, so balances and stored requests never carry
     * over from one test to the next.
     */
    StandInServer server;
    /**
     * Assigned only inside scan, so it stays null in any test that has not gone through
     * branchScreen or scan.
     */
    ETellerScannerActivity scanner;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // The same mobile number is used later to look up this customer's e-teller transactions,
        // so the login and the checks refer to one customer.
        loggedInAs(server.bank().customer("9800000001"));
        // Granting the camera permission up front lets the scanner activity reach setup without a
        // permission request interrupting it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Dashboard, e-teller, the option: the screen it starts. */
    private static Intent chooseOption(int optionLayout) {
        // The dashboard is built through setup and visible so its buttons are laid out and respond
        // to clicks.
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.e_payment_request_btn).performClick();
        // Idling the main looper runs the work posted by the click, so the bottom sheet fragment
        // is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_page);
        // The e-teller sheet is a child fragment of the dashboard page, found by its "e_teller"
        // tag; the option layout is clicked before continue because continue acts on whichever
        // option is chosen.
        View sheet = page.getChildFragmentManager().findFragmentByTag("e_teller").getView();
        sheet.findViewById(optionLayout).performClick();
        sheet.findViewById(R.id.continue_btn).performClick();
        // Robolectric records the Intent but does not launch it, so callers build the next
        // activity from this Intent themselves.
        return shadowOf(dashboard).getNextStartedActivity();
    }

    /** Option 1's scanner reads the QR text: the screen it starts, or null. */
    private Intent scan(String qrText) {
        // Builds option 1's scanner from the dashboard's Intent and keeps it in the scanner field
        // for later use in the same test.
        scanner = Robolectric.buildActivity(ETellerScannerActivity.class, chooseOption(R.id.layout1)).setup().get();
        // Hands the decode callback a QR result directly instead of running the camera, with no
        // raw bytes or result points.
        scanner.handleResult(new Result(qrText, null, null, BarcodeFormat.QR_CODE));
        // Null when the scanner starts nothing, which is what happens for QR text it rejects.
        return shadowOf(scanner).getNextStartedActivity();
    }

    /** The branch's e-teller screen, from its QR, once its accounts and setup data are shown. */
    private ETellerActivity branchScreen() {
        // Newlines are removed from the encoded text in case the encoder wraps long output, so the
        // scanner receives one line.
        Intent opened = scan(AppFunction.base64Encode(BRANCH_QR).replace("\n", ""));
        ETellerActivity screen = Robolectric.buildActivity(ETellerActivity.class, opened).setup().visible().get();
        Spinner docTypes = screen.findViewById(R.id.doc_type_spinner);
        // The document-type spinner gets its adapter only once the setup data has arrived, so
        // waiting on it means the accounts and form lists are filled.
        waitUntil(() -> docTypes.getAdapter() != null);
        return screen;
    }

    /** Submits the screen's form and waits for the answer's toast; returns the code shown, or null. */
    private static String submit(Activity screen, int codeView) {
        // Clearing earlier toasts ensures the wait below reacts only to the toast produced by this
        // submit.
        ShadowToast.reset();
        screen.findViewById(R.id.submit_btn).performClick();
        // Both success and refusal end in a toast, which marks the moment it is safe to read the
        // code view.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        TextView code = screen.findViewById(codeView);
        // A visible code view means success, and only its digits are kept, so "Code: 12 34" would
        // give "1234"; a hidden view gives null, which callers treat as a refusal.
        return code.getVisibility() == View.VISIBLE ? code.getText().toString().replaceAll("\\D", "") : null;
    }

    /** A withdrawal ("W") or deposit from the first account: its code, or null when refused. */
    private static String request(ETellerActivity screen, int option, String amount) {
        // Only the withdraw or deposit radio button and the amount are set; the account stays the
        // spinner's default first entry.
        screen.<android.widget.RadioButton>findViewById(option).setChecked(true);
        ((EditText) screen.findViewById(R.id.amount_edt)).setText(amount);
        return submit(screen, R.id.e_teller_code_tv);
    }

    /**
     * Returns the last element of the customer's "eteller" transactions as the newest request; it
     * throws if the customer has none.
     */
    private Bank.Transaction lastRequest() {
        List<Bank.Transaction> requests = server.bank().transactions(server.bank().customer("9800000001"), "eteller");
        return requests.get(requests.size() - 1);
    }

    /** The fragment of this type that the screen shows. */
    private static <T> T shown(FragmentActivity screen, Class<T> type) {
        // Idling first lets a fragment shown by the preceding click be committed before the
        // search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Fails the test outright instead of returning null when no fragment of that type is
        // attached.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, so it throws if nothing has been copied.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void aWithdrawalAtTheScannedBranchGetsACodeTheServerHolds() throws Exception {
        ETellerActivity screen = branchScreen();
        assertTrue(showsText(screen.findViewById(android.R.id.content), "Lalitpur Branch"));
        assertTrue(showsText(screen.findViewById(android.R.id.content), "Pulchowk, Lalitpur"));
        Spinner accounts = screen.findViewById(R.id.account_spinner);
        // Each entry reads as number, two spaces and balance; 25000.50 is the first account's
        // starting balance, which the other tests also start from.
        assertEquals(2, accounts.getAdapter().getCount());
        assertEquals("001-0000001  Rs. 25000.50", accounts.getAdapter().getItem(0));
        assertEquals("001-0000011  Rs. 100000.00", accounts.getAdapter().getItem(1));
        Spinner sources = screen.findViewById(R.id.source_of_fund_spinner);
        assertEquals("Business income", sources.getAdapter().getItem(2));
        Spinner docTypes = screen.findViewById(R.id.doc_type_spinner);
        assertEquals("Citizenship (max 500 KB)", docTypes.getAdapter().getItem(0));

        // The add-image button starts a gallery pick for a result, and the test answers that
        // request itself with a file it writes.
        screen.findViewById(R.id.add_image_btn).performClick();
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // A 60 by 40 blue PNG in the cache directory gives the screen a real image file to read,
        // far below the 500 KB limit shown in the document-type label.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "citizenship.png");
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning RESULT_OK with the file's Uri makes the screen add one picture, named after
        // the selected document type.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        RecyclerView pictures = screen.findViewById(R.id.image_rv);
        assertEquals(1, pictures.getAdapter().getItemCount());
        assertEquals("Citizenship", text(row(pictures, 0), R.id.image_name));

        String code = request(screen, R.id.withdraw_rb, "2000");
        Bank.Transaction held = lastRequest();
        // The code on screen equals the one the server stored, so the screen shows the server's
        // code rather than one of its own.
        assertEquals(held.details.get("Code"), code);
        assertEquals("W", held.service);
        assertEquals("2000.00", held.amountText());
        assertEquals("001-0000001", held.details.get("AccountNo"));
        assertEquals("002", held.target);
        assertEquals("1", held.details.get("DepositFiles"));
        // Status "0" together with the unchanged 25000.50 balance shows that making the request
        // moves no money.
        assertEquals("0", held.details.get("Status"));
        assertEquals("25000.50", server.bank().account("001-0000001").balanceText());
    }

    @Test
    public void aPlainJsonQrAndAWithdrawalAboveTheBalanceAreRefused() {
        // Raw JSON that is not base64-encoded makes the scanner start nothing and show an error
        // toast.
        assertNull(scan(BRANCH_QR));
        assertEquals("Invalid QR data", ShadowToast.getTextOfLatestToast());

        ETellerActivity screen = branchScreen();
        // Counting the requests before the attempt lets the check below prove that a refused
        // withdrawal stores nothing.
        int before = server.bank().transactions(server.bank().customer("9800000001"), "eteller").size();
        // 30000 is more than the 25000.50 balance, so the server refuses, the code view stays
        // hidden and request returns null.
        assertNull(request(screen, R.id.withdraw_rb, "30000"));
        assertEquals("The amount is more than the good balance of 001-0000001 (Rs. 25000.50)", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.bank().transactions(server.bank().customer("9800000001"), "eteller").size());
    }

    @Test
    public void theScannersCodesShowTheWithdrawalsCodeToCopy() {
        String code = request(branchScreen(), R.id.withdraw_rb, "2000");
        // The codes button belongs to the scanner activity, which is reachable here only because
        // branchScreen set the scanner field.
        scanner.findViewById(R.id.e_teller_codes_btn).performClick();
        RecyclerView list = shown(scanner, ETellerBottomSheet.class).getView().findViewById(R.id.payment_code_rv);
        View[] found = new View[1];
        // The list loads asynchronously and may also hold other codes, so the poll scans every row
        // until one shows this request's code.
        waitUntil(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                View row = row(list, i);
                if (text(row, R.id.payment_code).equals(code)) {
                    found[0] = row;
                }
            }
            return found[0] != null;
        });
        assertEquals("Rs. 2,000.00", text(found[0], R.id.amount));
        // Either 29 or 30 is accepted because a minute boundary can pass between the request and
        // this check; either way the code expires about half an hour after the request.
        assertTrue(text(found[0], R.id.expiry_date).matches("Expires in (29|30) minutes"));
        found[0].findViewById(R.id.copy_icon).performClick();
        assertEquals(code, clipboard());
    }

    @Test
    public void theHistoryListsTheWithdrawalAndTheDepositRequest() {
        request(branchScreen(), R.id.withdraw_rb, "2000");
        scanner.findViewById(R.id.view_history_btn).performClick();
        ETellerHistoryActivity history = Robolectric.buildActivity(ETellerHistoryActivity.class, shadowOf(scanner).getNextStartedActivity())
                .setup().visible().get();
        RecyclerView list = history.findViewById(R.id.e_teller_history_rv);
        // Two rows are expected: the new withdrawal and a deposit of 15,000 that the server
        // already holds for this customer.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The deposit the server already held is row 0, and the withdrawal made in this test is
        // row 1.
        View deposit = row(list, 0), withdrawal = row(list, 1);
        assertEquals("Deposit", text(deposit, R.id.type));
        assertEquals("Rs. 15,000.00", text(deposit, R.id.amount));
        assertEquals("New/Requested", text(deposit, R.id.status));
        assertEquals("Withdraw", text(withdrawal, R.id.type));
        assertEquals("Rs. 2,000.00", text(withdrawal, R.id.amount));
        assertEquals("Lalitpur Branch", text(withdrawal, R.id.branch_name));
        assertEquals("New/Requested", text(withdrawal, R.id.status));
    }

    /** Option 2's screen, once the accounts are shown. */
    private static ETellerPaymentRequestActivity paymentScreen() {
        ETellerPaymentRequestActivity screen = Robolectric.buildActivity(ETellerPaymentRequestActivity.class, chooseOption(R.id.layout2))
                .setup().visible().get();
        Spinner accounts = screen.findViewById(R.id.account_spinner);
        // The account spinner gets its adapter only after the accounts arrive, which marks the
        // form as ready to fill.
        waitUntil(() -> accounts.getAdapter() != null);
        return screen;
    }

    /** A payment from the first account to the beneficiary, valid 7 days: its code, or null when refused. */
    private static String requestPayment(ETellerPaymentRequestActivity screen, String name, String mobile, String amount) {
        ((EditText) screen.findViewById(R.id.beneficiary_name_edt)).setText(name);
        ((EditText) screen.findViewById(R.id.beneficiary_num_edt)).setText(mobile);
        ((EditText) screen.findViewById(R.id.amount_edt)).setText(amount);
        ((EditText) screen.findViewById(R.id.valid_days_edt)).setText("7");
        ((EditText) screen.findViewById(R.id.instruction_edt)).setText("Bring your citizenship");
        ((EditText) screen.findViewById(R.id.description_edt)).setText("Rent");
        // Reads the payment screen's own code view, whose id differs from the branch screen's.
        return submit(screen, R.id.payment_code_tv);
    }

    @Test
    public void paymentRequestsGetACodeEachUpToTheBalance() {
        ETellerPaymentRequestActivity screen = paymentScreen();
        String codeA = requestPayment(screen, "Ram Thapa", "9811111111", "500");
        // Each accepted request becomes the newest stored transaction, with its code in details
        // and the beneficiary as its target name.
        assertEquals(codeA, lastRequest().details.get("Code"));
        assertEquals("Ram Thapa", lastRequest().targetName);
        String codeB = requestPayment(screen, "Hari Rai", "9822222222", "1200");
        assertEquals(codeB, lastRequest().details.get("Code"));
        assertEquals("P", lastRequest().service);
        assertEquals("1200.00", lastRequest().amountText());
        // Each request gets its own code.
        assertFalse(codeA.equals(codeB));

        // A refused request leaves the previous code visible, so submit returns codeB again; 30000
        // is more than the 25000.50 balance.
        assertEquals(codeB, requestPayment(screen, "Gita Rai", "9833333333", "30000"));
        assertEquals("The amount is more than the balance of 001-0000001 (Rs. 25000.50)", ShadowToast.getTextOfLatestToast());
        // The newest stored request is still the second one, so nothing was stored for the refused
        // one.
        assertEquals("Hari Rai", lastRequest().targetName);
    }

    private static void pickDate(Activity screen, int field, LocalDate date) {
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so getMonthValue() - 1 converts a LocalDate
        // month: May, which is 5, becomes 4.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Clicking the positive button is what writes the chosen date into the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theHistoryListsTheWeeksRequestsAndFiltersByDates() {
        ETellerPaymentRequestActivity screen = paymentScreen();
        requestPayment(screen, "Ram Thapa", "9811111111", "500");
        requestPayment(screen, "Hari Rai", "9822222222", "1200");
        screen.findViewById(R.id.view_history_btn).performClick();
        ETellerPaymentRequestHistoryActivity history = Robolectric.buildActivity(ETellerPaymentRequestHistoryActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().visible().get();
        RecyclerView list = history.findViewById(R.id.e_teller_payment_req_rv);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Ram Thapa", text(row(list, 0), R.id.beneficiary_name));
        assertEquals("9822222222", text(row(list, 1), R.id.beneficiary_num));
        assertEquals("Rs. 1,200.00", text(row(list, 1), R.id.amount));
        assertEquals("New/Requested", text(row(list, 1), R.id.status));

        // A range that ends yesterday excludes both requests made today, so after filtering the
        // list is empty.
        pickDate(history, R.id.from_date_edt, LocalDate.now().minusDays(30));
        pickDate(history, R.id.to_date_edt, LocalDate.now().minusDays(1));
        history.findViewById(R.id.filter_btn).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void theCodesShowBothRequestsAndDropAnExpiredOne() {
        ETellerPaymentRequestActivity screen = paymentScreen();
        String codeA = requestPayment(screen, "Ram Thapa", "9811111111", "500");
        String codeB = requestPayment(screen, "Hari Rai", "9822222222", "1200");
        // Inserts straight into the local code store a code whose last field is yesterday's date,
        // written as the ISO date with its dashes changed to slashes; the codes sheet is expected
        // to drop it.
        new PaymentReqCodeRepository(RuntimeEnvironment.getApplication()).insert(new PaymentRequestCodeModel("EXPIRED1", "Old", "9800000009",
                "2020/01/01", "100", "001-0000001", "7", LocalDate.now().minusDays(1).toString().replace('-', '/')));
        screen.findViewById(R.id.payment_codes_btn).performClick();
        RecyclerView list = shown(screen, PaymentCodeBottomSheet.class).getView().findViewById(R.id.payment_code_rv);
        StringBuilder shown = new StringBuilder();
        // The text is rebuilt on every poll because the list may fill in steps.
        waitUntil(() -> {
            shown.setLength(0);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                View row = row(list, i);
                shown.append(text(row, R.id.payment_code)).append(' ').append(text(row, R.id.expiry_date)).append('\n');
            }
            return !shown.toString().contains("EXPIRED1") && shown.toString().contains(codeA) && shown.toString().contains(codeB);
        });
        // Both requests made in this test show a 7-day expiry, matching the valid days that
        // requestPayment enters.
        assertTrue(shown.toString().contains(codeA + " Expires in 7 days"));
        assertTrue(shown.toString().contains(codeB + " Expires in 7 days"));
        // Copies from the first row, whichever request it holds, and compares the clipboard with
        // that same row's code.
        row(list, 0).findViewById(R.id.copy_icon).performClick();
        assertEquals(text(row(list, 0), R.id.payment_code), clipboard());
    }
}
