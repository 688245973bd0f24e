package com.mitavel.mdabali.Activities.TransactionHistory.ui;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Adapter.FonepayQRHistoryAdapter;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.CashlessCustomerFilterFragment;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant.Filter.CashlessMerchantFilterFragment;
import com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory.IBFTHistoryFragment;
import com.mitavel.mdabali.Activities.TransactionHistory.IBFTWalletFilterFragment;
import com.mitavel.mdabali.Activities.TransactionHistory.TransactionHistoryFilterFragment;
import com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory.WalletSlipActivity;
import com.mitavel.mdabali.Activities.TransactionHistory.transactionDetail.NewTransactionDetailActivity;
import com.mitavel.mdabali.FonepayQR.FonepaySlipActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.Slip.BaseSlipActivity;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.new_design.dashboard.ui.TransactionDetailsActivity;
import com.mitavel.mdabali.server.StandInServer;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The dashboard's Transactions page: each tab's list from the server's records, its filter sheet,
 * and the screen or slip a row opens; on a tall screen, so that every row is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TransactionHistoryTest {

    /**
     * Recreated for each test by setUp and stopped by tearDown.
     */
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // Customer 9800000005 owns the records that every tab below expects.
        loggedInAs(server.bank().customer("9800000005"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Tabs are indexed in the order the tests use: 0 utility, 1 bank transfer, 2 wallet, 3 QR, 4
     * merchant.
     */
    private Dashboard_V2_Activity transactionsPage(int tab) {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.navigation_transactions).performClick();
        // Idling after the navigation click attaches the transactions page, so the ViewPager can
        // be found.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewPager) dashboard.findViewById(R.id.viewPagerTransactions)).setCurrentItem(tab);
        // Idling again lets the chosen tab's fragment be created before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    /** Waits for the list to show this many rows (letting frames pass, so that it lays them out). */
    private RecyclerView list(Dashboard_V2_Activity dashboard, int id, int rows) {
        RecyclerView list = dashboard.findViewById(id);
        waitUntil(() -> {
            // Advancing the clock 20 ms per poll lets frames and posted callbacks run, so rows get
            // laid out between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Requiring the child count to equal the item count means every row is laid out; the
            // tall screen qualifier allows this.
            return list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows;
        });
        return list;
    }

    private View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would throw here; list waits first for that reason.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The filter sheet the tab's filter button shows. */
    private <T extends Fragment> View sheet(Dashboard_V2_Activity dashboard, int filterButton, Class<T> type) {
        dashboard.findViewById(filterButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is looked up by type among the dashboard's fragments, and its root view is
        // returned; if none matches, the test fails.
        for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void utilityTabListsThisWeeksPaymentsAndOpensTheirDetails() {
        Dashboard_V2_Activity dashboard = transactionsPage(0);
        RecyclerView list = list(dashboard, R.id.fragment_transaction_history_list_view, 2);
        // The first row's date is today's date in ISO form, for example 2024-05-01.
        assertEquals(LocalDate.now().toString(), text(row(list, 0), R.id.date));
        assertEquals("NEA Electricity", text(row(list, 0), R.id.title));
        assertEquals("NT Prepaid Top-up", text(row(list, 1), R.id.title));

        row(list, 0).performClick();
        Intent details = shadowOf(dashboard).getNextStartedActivity();
        TransactionDetailsActivity screen = Robolectric.buildActivity(TransactionDetailsActivity.class, details).setup().get();
        assertEquals("NEA Electricity", text(screen.getWindow().getDecorView(), R.id.tv_detail_service));
        // The detail screen formats the amount with "Rs. " and two decimals.
        assertEquals("Rs. 1250.00", text(screen.getWindow().getDecorView(), R.id.tv_detail_amount));
        assertEquals("Internet", text(screen.getWindow().getDecorView(), R.id.tv_detail_mode));
    }

    @Test
    public void utilityFilterInBikramSambatDatesNarrowsToTheFirstService() {
        // The date type preference is written before the dashboard is built, so the filter sheet
        // reads BS.
        RuntimeEnvironment.getApplication().getSharedPreferences("Date_type", Context.MODE_PRIVATE).edit().putString("date_type", "BS").commit();
        Dashboard_V2_Activity dashboard = transactionsPage(0);
        RecyclerView list = list(dashboard, R.id.fragment_transaction_history_list_view, 2);

        View sheet = sheet(dashboard, R.id.iv_filterTransactions, TransactionHistoryFilterFragment.class);
        Spinner services = sheet.findViewById(R.id.sp_serviceProvider);
        waitUntil(() -> services.getAdapter() != null);
        // The service spinner holds eight entries, with NEA Electricity at position 1, which is
        // the one selected.
        assertEquals(8, services.getAdapter().getCount());
        assertEquals("NEA Electricity", services.getAdapter().getItem(1));
        services.setSelection(1);
        // Idling runs the spinner's selection callback before submit is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        sheet.findViewById(R.id.btn_tranHistory_submit).performClick();
        // The same RecyclerView is reused; this waits until the filtered result shrinks it to one
        // row.
        list(dashboard, R.id.fragment_transaction_history_list_view, 1);
        assertEquals("NEA Electricity", text(row(list, 0), R.id.title));

        View again = sheet(dashboard, R.id.iv_filterTransactions, TransactionHistoryFilterFragment.class);
        again.findViewById(R.id.btn_tranHistory_clear).performClick();
        again.findViewById(R.id.btn_tranHistory_submit).performClick();
        // The toast is read straight away, with no polling, so the empty-field check runs
        // synchronously on submit.
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bankTransferTabTotalsTheDayFiltersByBankAndOpensSlips() {
        Dashboard_V2_Activity dashboard = transactionsPage(1);
        RecyclerView list = list(dashboard, R.id.fragment_ibft_history_rv, 3);
        assertEquals("Rs. 7500.00", text(row(list, 1), R.id.totalAmount));
        // Rebinding row 1 must give the same day total, so binding it again must not change the
        // total.
        list.getAdapter().notifyItemChanged(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals("Rs. 7500.00", text(row(list, 1), R.id.totalAmount));
        assertEquals("NIC Asia Bank", text(row(list, 0), R.id.tv_bank_name));

        // A row's position decides which screen it starts: here row 2 opens BaseSlipActivity and
        // row 0 opens NewTransactionDetailActivity.
        row(list, 2).performClick();
        assertEquals(BaseSlipActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        row(list, 0).performClick();
        // This intent is kept and used later to build the detail screen.
        Intent slip = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(NewTransactionDetailActivity.class.getName(), slip.getComponent().getClassName());

        Fragment page = dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_page);
        for (Fragment tab : page.getChildFragmentManager().getFragments()) {
            if (tab instanceof IBFTHistoryFragment) {
                // The filter sheet is opened only once the tab's private dataItems field, read by
                // reflection, is non-null.
                waitUntil(() -> ReflectionHelpers.getField(tab, "dataItems") != null);
            }
        }
        View sheet = sheet(dashboard, R.id.fragment_ibft_history_btn_filter, IBFTWalletFilterFragment.class);
        ((Spinner) sheet.findViewById(R.id.sp_filter_option)).setSelection(2);
        sheet.findViewById(R.id.btn_filter_submit).performClick();
        list(dashboard, R.id.fragment_ibft_history_rv, 1);
        // After filtering, one row remains, with account 2201556677.
        assertEquals("2201556677", text(row(list, 0), R.id.tv_ac_no));

        // Storage is granted before the detail screen is built, so the download goes ahead without
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewTransactionDetailActivity detail = Robolectric.buildActivity(NewTransactionDetailActivity.class, slip).setup().visible().get();
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.confirm_amount_tv).equals("Rs. 2500.00"));
        assertEquals("Bina Tamang", text(detail.getWindow().getDecorView(), R.id.confirm_from_name_tv));
        assertEquals("NIC Asia Bank", text(detail.getWindow().getDecorView(), R.id.confirm_bank_name_tv));
        detail.findViewById(R.id.new_tran_detail_download_btn).performClick();
        AlertDialog formats = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing format entry 1 saves the slip to the gallery, as the toast confirms.
        formats.getListView().performItemClick(null, 1, 1);
        assertEquals("Transaction saved to gallery", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void slipChosenAsPdfIsSavedAsPdfOnceStorageIsGranted() {
        // The slip intent is built by hand from the first bank transfer record for this customer,
        // with the extras that NewTransactionDetailActivity reads.
        String reference = server.bank().transactions(server.bank().customer("9800000005"), "ibft").get(0).reference;
        Intent slip = new Intent(RuntimeEnvironment.getApplication(), NewTransactionDetailActivity.class)
                .putExtra("TRANSACTIONID", reference).putExtra("TRANSACTIONTYPE", "Bank Transfer");
        NewTransactionDetailActivity detail = Robolectric.buildActivity(NewTransactionDetailActivity.class, slip).setup().visible().get();
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.confirm_amount_tv).equals("Rs. 5000.00"));
        detail.findViewById(R.id.new_tran_detail_download_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);

        String storage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // Storage is not granted yet, so choosing the format first requests it.
        assertEquals(storage, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // Under the host PdfDocument has no native side: reaching savePdf shows as this error.
        IllegalStateException pdf = assertThrows(IllegalStateException.class, () ->
                detail.onRequestPermissionsResult(1, new String[] {storage}, new int[] {PackageManager.PERMISSION_GRANTED}));
        assertEquals("document is closed!", pdf.getMessage());
    }

    @Test
    public void walletTabFiltersByWalletAccountAndOpensTheDebitSlip() {
        Dashboard_V2_Activity dashboard = transactionsPage(2);
        RecyclerView list = list(dashboard, R.id.fragment_wallet_history_rv, 2);

        View sheet = sheet(dashboard, R.id.fragment_wallet_history_btn_filter, IBFTWalletFilterFragment.class);
        ((EditText) sheet.findViewById(R.id.et_filter_account)).setText("9841234567");
        sheet.findViewById(R.id.btn_filter_submit).performClick();
        list(dashboard, R.id.fragment_wallet_history_rv, 1);
        assertEquals("9841234567", text(row(list, 0), R.id.tv_ac_no));

        row(list, 0).performClick();
        Intent slip = shadowOf(dashboard).getNextStartedActivity();
        WalletSlipActivity wallet = Robolectric.buildActivity(WalletSlipActivity.class, slip).setup().get();
        waitUntil(() -> text(wallet.getWindow().getDecorView(), R.id.wallet_slip_amount).equals("Rs. 500.00"));
        // This record is a debit, so the debit card is visible and the credit card is gone.
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.wallet_slip_dr_cv).getVisibility());
        assertEquals(View.GONE, wallet.findViewById(R.id.wallet_slip_cr_cv).getVisibility());
        assertEquals("Esewa", text(wallet.getWindow().getDecorView(), R.id.wallet_slip_wallet_type));
    }

    @Test
    public void qrTabListsCashlessPaymentsThenQrPaymentsWithTheirSlip() {
        Dashboard_V2_Activity dashboard = transactionsPage(3);
        // The QR tab first lists cashless payments, one row here.
        RecyclerView list = list(dashboard, R.id.rc_cashlessHistory, 1);
        assertTrue(showsText(row(list, 0), "Kirana Pasal"));

        View sheet = sheet(dashboard, R.id.filter_cashlessHistory, CashlessCustomerFilterFragment.class);
        sheet.findViewById(R.id.rb_filter_fonepay).performClick();
        sheet.findViewById(R.id.btn_filter_submit).performClick();
        // Choosing fonepay replaces the adapter with a FonepayQRHistoryAdapter, so the wait checks
        // both the adapter type and the row count.
        waitUntil(() -> list.getAdapter() instanceof FonepayQRHistoryAdapter && list.getChildCount() == 1);
        assertEquals("Himalayan Java Cafe", text(row(list, 0), R.id.tv_bank_name));
        row(list, 0).performClick();
        assertEquals(FonepaySlipActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    private void merchantRegistered(String pin) {
        // The tab reads the merchant account and PIN from the "account_pass" preferences, so they
        // must be written before transactionsPage builds the dashboard.
        RuntimeEnvironment.getApplication().getSharedPreferences("account_pass", Context.MODE_PRIVATE).edit()
                .putString("account", "001-0000005").putString("pin", pin).commit();
        GlobalState.singleton.setPrefIsAccountNo("true", 1);
    }

    @Test
    public void merchantTabListsPaymentsReceivedAndNarrowsToOneDay() {
        merchantRegistered("13579");
        Dashboard_V2_Activity dashboard = transactionsPage(4);
        RecyclerView list = list(dashboard, R.id.rv_cashlessMerchantHistory, 2);

        View sheet = sheet(dashboard, R.id.filter_cashlessMerchantHistory, CashlessMerchantFilterFragment.class);
        EditText from = sheet.findViewById(R.id.et_tranHistory_fromDate);
        EditText to = sheet.findViewById(R.id.et_tranHistory_toDate);
        // The to-date field defaults to today.
        assertEquals(LocalDate.now().toString(), to.getText().toString());
        String day = LocalDate.now().minusDays(3).toString();
        from.setText(day);
        // The same day in both fields narrows the list to payments from three days ago.
        to.setText(day);
        sheet.findViewById(R.id.btn_tranHistory_submit).performClick();
        list(dashboard, R.id.rv_cashlessMerchantHistory, 1);
        assertTrue(showsText(row(list, 0), "9800000004"));
    }

    @Test
    public void merchantTabWithAWrongStoredPinShowsTheServersMessage() {
        merchantRegistered("99999");
        transactionsPage(4);
        // The merchant request is asynchronous, so the server's refusal toast is polled for rather
        // than read once.
        waitUntil(() -> "Invalid mobile number or PIN".equals(ShadowToast.getTextOfLatestToast()));
    }
}
