/*
 * Runs QR payments under Robolectric against a server started per test, from the dashboard's
 * scanner through to the histories. scanner() opens the dashboard's scan item, option 1, and
 * scan() feeds a text to the scanner, which checks it with the server and starts the payment
 * screen. payOfflineQr drives that screen through validation and the PIN; the tests then read the
 * success dialog, the slip, balances and transactions back from the server's bank. The older sheet
 * is shown directly over the scanner with a checked QR and paid through its own PIN dialog.
 * history() switches to the customer with seeded history before the scanner is built, and the
 * filter tests reuse filterSheet, rows and rebuiltFilterSheet.
 */
package com.mitavel.mdabali.FonepayQR;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.text;
import static com.mitavel.mdabali.ServerTestSupport.waitForAlertMessage;
import static com.mitavel.mdabali.ServerTestSupport.waitForNextActivity;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mitavel.mdabali.Activities.ScanQrActivity;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Adapter.FonepayQRHistoryAdapter;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.CashlessCustomerFilterFragment;
import com.mitavel.mdabali.FonepayQR.FonepayQRActivity.FonepayQrActivity;
import com.mitavel.mdabali.FonepayQR.ValidateQRResponse.ValidateQrResponse;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.Bank;
import com.mitavel.mdabali.server.StandInServer;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * QR payments from the dashboard's scan item (option 1): the scanner's check, the payment screen
 * and its slip, the older payment sheet, the history chooser and both QR histories.
 */
@RunWith(RobolectricTestRunner.class)
public class FonepayQrTest {

    /**
     * The offline text carries a merchant code and name and no amount; the online one adds a fixed
     * amount of 1500.00, which the sheet shows.
     */
    static final String OFFLINE_QR = "fonepay:FP-2233445566:Himalayan Java Cafe";
    static final String ONLINE_QR = "fonepay:FP-3344556677:Bhatbhateni Store:1500.00";

    StandInServer server;
    /**
     * The server's bank, kept to read balances, transactions and QR sessions after a payment.
     */
    Bank bank;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        bank = server.bank();
        loggedInAs(bank.customer("9800000001"));
        // The camera permission is granted before any scanner is built, so the scanner starts with
        // camera access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Dashboard scan item, option 1, continue: the QR-pay scanner. */
    private ScanQrActivity scanner() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.navigation_scan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The scanner chooser is a fragment tagged "choose_scanner" that appears only after the
        // looper runs the navigation click.
        View scanners = dashboard.getSupportFragmentManager().findFragmentByTag("choose_scanner").getView();
        scanners.findViewById(R.id.scanner_one_layout).performClick();
        scanners.findViewById(R.id.choose_scanner_continue_btn).performClick();
        return Robolectric.buildActivity(ScanQrActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().visible().get();
    }

    /** The scanner reads the text as the camera hands it over; returns the screen it opens. */
    private Intent scan(ScanQrActivity scanner, String qr) {
        // Builds a ZXing result with no raw bytes or points, which is all handleResult needs here,
        // then waits for the screen the server's check leads to.
        scanner.handleResult(new Result(qr, null, null, BarcodeFormat.QR_CODE));
        return waitForNextActivity(scanner);
    }

    /** Taps the view and returns the screen it opens, built and shown. */
    private <T extends Activity> T open(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Checks the started screen's class before building it, so a tap that opens the wrong
        // screen fails here.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().visible().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private String balance(String account) {
        // The balance in the server's text form, e.g. "99750.00".
        return bank.account(account).balanceText();
    }

    /** A new user pays the OFFLINE QR: second account, 250, remarks, PIN. */
    private FonepayQrActivity payOfflineQr() {
        FonepayQrActivity pay = Robolectric.buildActivity(FonepayQrActivity.class, scan(scanner(), OFFLINE_QR)).setup().visible().get();
        assertEquals("Himalayan Java Cafe", text(pay.findViewById(android.R.id.content), R.id.fonepay_qr_merchant_name_edt));
        Spinner accounts = pay.findViewById(R.id.fonepay_qr_source_ac_no_spinner);
        // Waits for both accounts; selection 1 is the second account, 001-0000011.
        waitUntil(() -> accounts.getAdapter() != null && accounts.getAdapter().getCount() == 2);
        accounts.setSelection(1);
        type(pay, R.id.fonepay_qr_amount_edt, "250");
        pay.findViewById(R.id.fonepay_qr_confirm_btn).performClick();
        // The missing remarks are caught on the spot: the toast is read without waiting, and no
        // PIN dialog tagged "fonepay_qr" has been added.
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
        assertNull(pay.getSupportFragmentManager().findFragmentByTag("fonepay_qr"));

        type(pay, R.id.fonepay_qr_remarks_edt, "Lunch");
        pay.findViewById(R.id.fonepay_qr_confirm_btn).performClick();
        // Lets the PIN dialog's fragment commit before its view is read.
        shadowOf(Looper.getMainLooper()).idle();
        View pin = pay.getSupportFragmentManager().findFragmentByTag("fonepay_qr").getView();
        ((EditText) pin.findViewById(R.id.pin_only_pin_edit_text)).setText("12345");
        pin.findViewById(R.id.pin_only_confirm_button).performClick();
        // Returns as soon as the PIN is confirmed; callers wait for the reply themselves.
        return pay;
    }

    @Test
    public void scannedOfflineQrPaysTheMerchantFromTheChosenAccount() {
        payOfflineQr();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.fonepay_dialog_amount) != null);
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("Himalayan Java Cafe", text(success.findViewById(android.R.id.content), R.id.fonepay_dialog_merchant_name));
        assertEquals("250.00", text(success.findViewById(android.R.id.content), R.id.fonepay_dialog_amount));
        assertEquals("001-0000011", text(success.findViewById(android.R.id.content), R.id.fonepay_dialog_source_ac_no));
        // Worked: 001-0000011 drops from 100,000.00 to 99750.00 by the 250; merchant account
        // 003-0000051 rises from 8,000.00 to 8250.00; the first account, 001-0000001, is
        // untouched.
        assertEquals("99750.00", balance("001-0000011"));
        assertEquals("25000.50", balance("001-0000001"));
        assertEquals("8250.00", balance("003-0000051"));
        // The remarks are stored on the first of the customer's QR transactions.
        assertEquals("Lunch", bank.transactions(bank.customer("9800000001"), "qr").get(0).remarks);

        ScanQrActivity scanner = scanner();
        // A text the scanner does not accept gives an "Invalid QR" toast and starts no screen.
        scanner.handleResult(new Result("not a fonepay qr", null, null, BarcodeFormat.QR_CODE));
        waitUntil(() -> "Invalid QR".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }

    @Test
    public void slipShowsTheServersRecordAndKeepsPdfOverTheStorageGrant() {
        FonepayQrActivity pay = payOfflineQr();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.fonepay_success_dialog_view_slip) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.fonepay_success_dialog_view_slip).performClick();
        Intent next = shadowOf(pay).getNextStartedActivity();
        FonepaySlipActivity slip = Robolectric.buildActivity(FonepaySlipActivity.class, next).setup().visible().get();
        View content = slip.findViewById(android.R.id.content);
        // The slip fills from the server after it is built, so the amount is awaited before the
        // rest is compared.
        waitUntil(() -> text(content, R.id.fonepay_slip_amount).equals("Rs. 250.00"));
        String reference = bank.transactions(bank.customer("9800000001"), "qr").get(0).reference;
        // The slip is opened by the server's reference, passed as the TRANSACTIONID extra and
        // shown unchanged.
        assertEquals(reference, next.getStringExtra("TRANSACTIONID"));
        assertEquals(reference, text(content, R.id.fonepay_slip_unique_req_id));
        assertEquals("Himalayan Java Cafe", text(content, R.id.fonepay_slip_merchant_name));
        assertEquals("FP-2233445566", text(content, R.id.fonepay_slip_merchant_code));

        slip.findViewById(R.id.fonepay_download_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        String storage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        assertEquals(storage, shadowOf(slip).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // Under Robolectric PdfDocument has no native side: reaching savePdf shows as this error.
        IllegalStateException pdf = assertThrows(IllegalStateException.class, () ->
                slip.onRequestPermissionsResult(1, new String[] {storage}, new int[] {PackageManager.PERMISSION_GRANTED}));
        assertEquals("document is closed!", pdf.getMessage());
    }

    /** The checked QR that the scanner hands to the payment screen. */
    private ValidateQrResponse checked(ScanQrActivity scanner, String qr) {
        // The payment screen's intent carries the server's check as JSON, parsed back into the
        // same response type.
        return new Gson().fromJson(scan(scanner, qr).getStringExtra("fonepay_qr_data"), ValidateQrResponse.class);
    }

    private View sheet(ScanQrActivity scanner, ValidateQrResponse qr) {
        new FonepayQRDialog(scanner, qr).show(scanner.getSupportFragmentManager(), "fonepay_sheet");
        // Lets the sheet's show commit, so its view can be found under "fonepay_sheet".
        shadowOf(Looper.getMainLooper()).idle();
        return scanner.getSupportFragmentManager().findFragmentByTag("fonepay_sheet").getView();
    }

    /** The sheet's PIN dialog: the PIN with the second account. */
    private void pinWithSecondAccount(FragmentActivity screen) {
        // The PIN dialog is added by the sheet's confirm button; idling commits it before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        View pin = screen.getSupportFragmentManager().findFragmentByTag("fonepay_qr").getView();
        Spinner accounts = pin.findViewById(R.id.pin_dialog_account_spinner);
        waitUntil(() -> accounts.getAdapter() != null);
        // Index 1 is 001-0000011, the account whose balance the tests follow.
        accounts.setSelection(1);
        ((EditText) pin.findViewById(R.id.pin_dialog_pin_edit_text)).setText("12345");
        pin.findViewById(R.id.pin_dialog_confirm_button).performClick();
    }

    @Test
    public void olderSheetOverTheScannerPaysOnlineAndValidatedOfflineQrs() {
        ScanQrActivity scanner = scanner();
        View online = sheet(scanner, checked(scanner, ONLINE_QR));
        // The sheet shows the online QR's fixed amount as "1500.0".
        assertEquals("1500.0", text(online, R.id.fonepay_qr_amount_tv));
        online.findViewById(R.id.fonepay_qr_confirm_btn).performClick();
        pinWithSecondAccount(scanner);
        String message = waitForAlertMessage();
        String reference = bank.transactions(bank.customer("9800000001"), "qr").get(0).reference;
        assertEquals("Rs. 1500.00 paid to Bhatbhateni Store. Reference " + reference, message);
        // Worked: 001-0000011 goes from 100,000.00 to 98500.00 and merchant account 003-0000052
        // from 50,000.00 to 51500.00.
        assertEquals("98500.00", balance("001-0000011"));
        assertEquals("51500.00", balance("003-0000052"));
        ShadowDialog.getLatestDialog().dismiss();
        // Paying the same online QR a second time is refused by the server with a toast; the
        // balances stay as they are.
        online.findViewById(R.id.fonepay_qr_confirm_btn).performClick();
        pinWithSecondAccount(scanner);
        waitUntil(() -> "This QR has already been paid".equals(ShadowToast.getTextOfLatestToast()));

        ValidateQrResponse qr = checked(scanner, OFFLINE_QR);
        View offline = sheet(scanner, qr);
        ((EditText) offline.findViewById(R.id.fonepay_qr_amount_edt)).setText("100");
        offline.findViewById(R.id.fonepay_qr_confirm_btn).performClick();
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
        // Before the remarks are filled, nothing reaches the server: the QR session for this log
        // id still has no amount.
        assertNull(bank.qrSessions.get(qr.getData().getLogId()).amount);
        ((EditText) offline.findViewById(R.id.fonepay_qr_remarks_edt)).setText("Coffee");
        offline.findViewById(R.id.fonepay_qr_confirm_btn).performClick();
        // The PIN dialog appears only once the valid form is accepted, so it is awaited before
        // being used.
        waitUntil(() -> scanner.getSupportFragmentManager().findFragmentByTag("fonepay_qr") != null);
        pinWithSecondAccount(scanner);
        // Worked: the 100 payment takes 001-0000011 from 98500.00 to 98400.00 and merchant account
        // 003-0000051 from 8,000.00 to 8100.00.
        waitUntil(() -> balance("001-0000011").equals("98400.00"));
        assertEquals("8100.00", balance("003-0000051"));
    }

    @Test
    public void theOlderSheetRebuiltByARotationHasNoQrAndCloses() {
        ScanQrActivity scanner = scanner();
        ValidateQrResponse qr = checked(scanner, ONLINE_QR);
        // A second scanner from the same intent receives the sheet, so recreate can be driven
        // through its controller.
        ActivityController<ScanQrActivity> rotated = Robolectric.buildActivity(ScanQrActivity.class, scanner.getIntent()).setup().visible();
        new FonepayQRDialog(rotated.get(), qr).show(rotated.get().getSupportFragmentManager(), "fonepay_sheet");
        shadowOf(Looper.getMainLooper()).idle();
        rotated.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After the recreate the sheet is no longer in the manager, as the test name expects of a
        // sheet rebuilt without its QR.
        assertNull(rotated.get().getSupportFragmentManager().findFragmentByTag("fonepay_sheet"));
    }

    @Test
    public void historyControlOpensTheChooserWhoseCardsOpenBothHistories() {
        ScanQrActivity scanner = scanner();
        ChooseQRTypeActivity chooser = open(scanner, R.id.scan_qr_history_btn, ChooseQRTypeActivity.class);
        // Opening the history chooser finishes the scanner.
        assertTrue(scanner.isFinishing());
        open(chooser, R.id.infopay_qr_cv, QRHistoryActivity.class);
        open(chooser, R.id.fonepay_qr_cv, FonePayQrHistoryActivity.class);
        // Each open() reads the intent that tap started, so the three cards and the back button
        // are checked one at a time; back leads to the scanner again and finishes the chooser.
        open(chooser, R.id.choose_qr_type_back_btn, ScanQrActivity.class);
        assertTrue(chooser.isFinishing());
    }

    /** Scanner, history, then the chooser's card. */
    private <T extends Activity> T history(int card, Class<T> type) {
        // Switches to the customer whose QR history holds the rows counted below, before the
        // scanner is built.
        loggedInAs(bank.customer("9800000030"));
        return open(open(scanner(), R.id.scan_qr_history_btn, ChooseQRTypeActivity.class), card, type);
    }

    private static <T extends Fragment> View filterSheet(FragmentActivity screen, int button, Class<T> type) {
        screen.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // Fails with the fragment type's name when the tap shows no sheet of that type.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static RecyclerView rows(Activity screen, int id, int count) {
        RecyclerView list = screen.findViewById(id);
        // Also waits for the list to be VISIBLE, because an empty reply hides it behind the empty
        // layout.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getVisibility() == View.VISIBLE);
        return list;
    }

    @Test
    public void fonepayHistoryListsThisWeeksQrPaymentsAndFiltersThem() {
        FonePayQrHistoryActivity history = history(R.id.fonepay_qr_cv, FonePayQrHistoryActivity.class);
        RecyclerView list = rows(history, R.id.fonepay_history_rv, 2);
        assertTrue(showsText(row(list, 0), "Himalayan Java Cafe"));
        assertTrue(showsText(row(list, 1), "Bhatbhateni Store"));

        View sheet = filterSheet(history, R.id.fonepay_history_filter_tv, FonepayHistoryFilterFragment.class);
        ((EditText) sheet.findViewById(R.id.fonepay_filter_merchant_code_edt)).setText("FP-3344556677");
        sheet.findViewById(R.id.fonepay_filter_apply_btn).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(showsText(row(list, 0), "Bhatbhateni Store"));

        // A range from 30 to 10 days ago has no payments, so the list is hidden and the empty
        // layout shown.
        View before = filterSheet(history, R.id.fonepay_history_filter_tv, FonepayHistoryFilterFragment.class);
        ((EditText) before.findViewById(R.id.fonepay_filter_from_date_edt)).setText(LocalDate.now().minusDays(30).toString());
        ((EditText) before.findViewById(R.id.fonepay_filter_to_date_edt)).setText(LocalDate.now().minusDays(10).toString());
        before.findViewById(R.id.fonepay_filter_apply_btn).performClick();
        waitUntil(() -> history.findViewById(R.id.emptyLayoutFonepay).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    /** Opens the filter sheet, rotates the screen and returns the rebuilt sheet's view. */
    private static View rebuiltFilterSheet(ActivityController<? extends FragmentActivity> history, int button, Class<? extends Fragment> type) {
        filterSheet(history.get(), button, type);
        history.recreate();
        // After the recreate the first fragment of the type is the restored sheet; its view is
        // what the test fills.
        return history.get().getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    @Test
    public void filterSheetsRebuiltByARotationStillFilter() {
        // history() returns only the activity, so a new controller is built from its intent to be
        // able to recreate it.
        ActivityController<FonePayQrHistoryActivity> fonepay = Robolectric.buildActivity(FonePayQrHistoryActivity.class,
                history(R.id.fonepay_qr_cv, FonePayQrHistoryActivity.class).getIntent()).setup().visible();
        View sheet = rebuiltFilterSheet(fonepay, R.id.fonepay_history_filter_tv, FonepayHistoryFilterFragment.class);
        RecyclerView list = rows(fonepay.get(), R.id.fonepay_history_rv, 2);
        ((EditText) sheet.findViewById(R.id.fonepay_filter_merchant_code_edt)).setText("FP-3344556677");
        sheet.findViewById(R.id.fonepay_filter_apply_btn).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);

        ActivityController<QRHistoryActivity> infoPay = Robolectric.buildActivity(QRHistoryActivity.class,
                history(R.id.infopay_qr_cv, QRHistoryActivity.class).getIntent()).setup().visible();
        sheet = rebuiltFilterSheet(infoPay, R.id.filter_cashlessHistory, CashlessCustomerFilterFragment.class);
        RecyclerView cashless = rows(infoPay.get(), R.id.rc_cashlessHistory, 2);
        // Choosing the radio for the other QR history switches the list to a
        // FonepayQRHistoryAdapter, which the wait detects by type.
        sheet.findViewById(R.id.rb_filter_fonepay).performClick();
        sheet.findViewById(R.id.btn_filter_submit).performClick();
        waitUntil(() -> cashless.getAdapter() instanceof FonepayQRHistoryAdapter);
    }

    @Test
    public void infoPayHistoryListsCashlessPaymentsThenQrPaymentsAndBackRescans() {
        QRHistoryActivity history = history(R.id.infopay_qr_cv, QRHistoryActivity.class);
        RecyclerView list = rows(history, R.id.rc_cashlessHistory, 2);
        assertTrue(showsText(row(list, 0), "Kirana Pasal"));
        assertTrue(showsText(row(list, 1), "Sagarmatha Cable TV"));

        View sheet = filterSheet(history, R.id.filter_cashlessHistory, CashlessCustomerFilterFragment.class);
        sheet.findViewById(R.id.rb_filter_fonepay).performClick();
        sheet.findViewById(R.id.btn_filter_submit).performClick();
        // The adapter is swapped rather than refilled, so the wait checks its type and only then
        // counts the two rows.
        waitUntil(() -> list.getAdapter() instanceof FonepayQRHistoryAdapter);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(showsText(row(list, 1), "Bhatbhateni Store"));
        // Back from this history opens the scanner again.
        open(history, R.id.iv_back_qrHistory, ScanQrActivity.class);
    }
}
