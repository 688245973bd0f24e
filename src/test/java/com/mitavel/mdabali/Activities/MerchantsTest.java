/*
 * Drives the merchant screens through Robolectric against a StandInServer started for each test,
 * with customer 9800000001 logged in. Each test builds an activity and clicks through it. It
 * follows each started intent with open, which first asserts that the intent targets the expected
 * screen. Payments go from an amount entry to a PIN dialog fragment and then to the server. The
 * tests compare the Bank's balances and transaction list before and after. Results that depend on
 * a server reply are awaited with waitUntil or waitForToast, while local validation toasts are
 * asserted at once.
 */
package com.mitavel.mdabali.Activities;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForNextActivity;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mitavel.mdabali.Activities.InnerActivity.MerchantActivity;
import com.mitavel.mdabali.Activities.InnerActivity.MerchantLocationActivity;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant.CashlessMerchantFragment;
import com.mitavel.mdabali.Helper.GlobalState;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

/**
 * Merchants: the list and map, paying a shop from its detail or its QR amount sheet, subscription
 * payments, merchant registration and the merchant panel.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantsTest {

    /**
     * A fresh server for each test: setUp starts it and tearDown stops it, so no test sees another
     * test's payments or balances.
     */
    StandInServer server;
    /**
     * The server's bank, read directly so balances and recorded transactions are checked at their
     * source rather than from what the screens show.
     */
    Bank bank;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        bank = server.bank();
        // Every test runs as this customer, whose account 001-0000001 the PIN dialogs are expected
        // to preselect and charge.
        loggedInAs(bank.customer("9800000001"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the BigDecimal as stored, so comparing it with new BigDecimal("24500.50") also
     * checks the scale: BigDecimal.equals treats 24500.5 and 24500.50 as different.
     */
    private BigDecimal balance(String account) {
        return bank.account(account).balance;
    }

    /**
     * Forces an exact 480 x 1600 measure and layout so the adapter's items get view holders before
     * one is looked up. A position that does not fit in that height has no holder, and reading
     * itemView then throws NullPointerException.
     */
    private static View row(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Checks the target before building the screen, so a click that routes elsewhere fails
        // here rather than in a later view lookup; it needs an intent with an explicit component.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** The merchant list with its rows loaded. */
    private RecyclerView merchantRows(MerchantActivity list) {
        RecyclerView rows = list.findViewById(R.id.activity_shopping_list_merchant_recylerview);
        // The adapter presence is the signal that the merchant rows have loaded, so row lookups
        // after this see them.
        waitUntil(() -> rows.getAdapter() != null);
        return rows;
    }

    private ShoppingListDetailActivity shopDetail() {
        MerchantActivity list = Robolectric.buildActivity(MerchantActivity.class).setup().visible().get();
        // Taps the first merchant, which the tests expect to be Kirana Pasal, and follows the
        // resulting intent to its detail screen.
        row(merchantRows(list), 0).performClick();
        return open(ShoppingListDetailActivity.class, shadowOf(list).getNextStartedActivity());
    }

    /** Fills the amount dialog of the shop detail and presses its okay button. */
    private void enterAmount(ShoppingListDetailActivity detail, String amount, String description) {
        detail.findViewById(R.id.activity_shopping_list_detail_button).performClick();
        // The button opens a new amount dialog on every call, and getLatestDialog returns that
        // newest one rather than an earlier cancelled dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_fund_transfer_amount_edit_text)).setText(amount);
        ((EditText) dialog.findViewById(R.id.et_FT_description)).setText(description);
        dialog.findViewById(R.id.dialog_fund_transfer_okay_button).performClick();
        // Runs what the okay button posted to the main thread, such as adding the PIN dialog
        // fragment, before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The PIN dialog the screen opened, with its account list loaded and the PIN typed. */
    private View pinDialog(AppCompatActivity screen, String pin) {
        // The PIN dialog is a fragment tagged mobile_banking on whichever screen opened it, so the
        // same helper serves both the shop detail and the QR screen.
        View dialog = screen.getSupportFragmentManager().findFragmentByTag("mobile_banking").getView();
        Spinner accounts = dialog.findViewById(R.id.pin_dialog_account_spinner);
        // The account spinner is filled asynchronously, so typing the PIN before its adapter
        // exists would race with the load.
        waitUntil(() -> accounts.getAdapter() != null);
        // Pins the default payer, because the balance checks assume 001-0000001 is the account
        // charged.
        assertEquals("001-0000001", accounts.getSelectedItem());
        ((EditText) dialog.findViewById(R.id.pin_dialog_pin_edit_text)).setText(pin);
        return dialog;
    }

    @Test
    public void theOlderDashboardListsTheMerchantsAndSearchesThem() {
        DashboardActvity dashboard = Robolectric.buildActivity(DashboardActvity.class).setup().visible().get();
        ((ViewPager) dashboard.findViewById(R.id.dashboard_view_pager)).setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.findViewById(R.id.ll_cashlessBanking).performClick();
        MerchantActivity list = open(MerchantActivity.class, shadowOf(dashboard).getNextStartedActivity());
        RecyclerView rows = merchantRows(list);
        // There are three merchants in the seeded list. The search text Kir narrows them to one,
        // and waitUntil allows for the filter applying asynchronously.
        assertEquals(3, rows.getAdapter().getItemCount());

        ((EditText) list.findViewById(R.id.et_searchMerchant)).setText("Kir");
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Kirana Pasal", ((TextView) row(rows, 0).findViewById(R.id.item_view_shopping_list_merchant_tv_name)).getText().toString());
    }

    @Test
    public void aShopsDetailShowsItsLocationOnTheMap() {
        ShoppingListDetailActivity detail = shopDetail();
        assertEquals("Kirana Pasal", ((TextView) detail.findViewById(R.id.activity_shopping_list_detail_name)).getText().toString());
        assertEquals("New Road, Kathmandu", ((TextView) detail.findViewById(R.id.activity_shopping_list_detail_address)).getText().toString());
        assertEquals("014220031", ((TextView) detail.findViewById(R.id.activity_shopping_list_detail_ph_no)).getText().toString());

        // The marker button opens the map screen for the same shop that the detail shows.
        detail.findViewById(R.id.fab_marker).performClick();
        MerchantLocationActivity location = open(MerchantLocationActivity.class, shadowOf(detail).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        View root = location.getWindow().getDecorView();
        assertTrue(showsText(root, "Kirana Pasal"));
        assertTrue(showsText(root, "New Road, Kathmandu"));
        assertTrue(showsText(root, "014220031"));
        // The map fragment's view is a TextView whose text lists markers as "Marker at lat, lng:
        // name (address)". The assertion looks for the shop at 27.704, 85.312.
        String map = ((TextView) location.getFragmentManager().findFragmentById(R.id.map).getView()).getText().toString();
        assertTrue(map, map.contains("Marker at 27.704, 85.312: Kirana Pasal (New Road, Kathmandu)"));
    }

    @Test
    public void payingAShopFromItsDetailMovesTheMoney() {
        ShoppingListDetailActivity detail = shopDetail();
        // Taken before paying, so the new payment is the entry at this index whatever the bank
        // already held.
        int recorded = bank.transactions.size();
        // An empty description is refused by the fields check with a toast, and no PIN dialog is
        // added.
        enterAmount(detail, "500", "");
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("mobile_banking"));

        Dialog amountDialog = ShadowDialog.getLatestDialog();
        // The refused dialog stays open, so it is cancelled before enterAmount opens a fresh one.
        amountDialog.findViewById(R.id.dialog_fund_transfer_cancel_button).performClick();
        enterAmount(detail, "500", "rice");
        pinDialog(detail, "12345").findViewById(R.id.pin_dialog_confirm_button).performClick();
        // Once the server answers, the outcome arrives as an AlertDialog whose message quotes the
        // reference the bank assigned.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Bank.Transaction paid = bank.transactions.get(recorded);
        assertEquals("Rs. 500.00 paid to Kirana Pasal. Reference " + paid.reference,
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals("shop", paid.type);
        assertEquals("rice", paid.remarks);
        // The 500 comes off 001-0000001 and lands in the shop's 003-0000031. The QR test's
        // 15200.00 after a 200 payment implies the same 15000.00 starting balance for that shop.
        assertEquals(new BigDecimal("24500.50"), balance("001-0000001"));
        assertEquals(new BigDecimal("15500.00"), balance("003-0000031"));
    }

    @Test
    public void anAmountBeyondTheIntegerRangeIsRefusedAndNothingIsPaid() {
        ShoppingListDetailActivity detail = shopDetail();
        int recorded = bank.transactions.size();
        // 3000000000 is above Integer.MAX_VALUE (2147483647). The screen answers with the same
        // toast as for a zero amount, adds no PIN dialog and records nothing.
        enterAmount(detail, "3000000000", "rice");
        assertEquals("Amount should be greater than 0", ShadowToast.getTextOfLatestToast());
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("mobile_banking"));
        assertEquals(recorded, bank.transactions.size());
    }

    @Test
    public void aPaymentTheServerNeverAnswersSaysSoAndLeavesNoSpinner() {
        ShoppingListDetailActivity detail = shopDetail();
        enterAmount(detail, "500", "rice");
        View pin = pinDialog(detail, "12345");
        // The PIN dialog has already loaded its accounts, so stopping the server now makes only
        // the payment call fail.
        server.stop();
        // Clearing earlier toasts makes waitForToast wait for the failure message itself.
        ShadowToast.reset();
        pin.findViewById(R.id.pin_dialog_confirm_button).performClick();
        assertEquals("Server/Network Issue", waitForToast());
        // The progress dialog shown during the call must also be dismissed when the call fails.
        assertFalse(detail.mProgressDialog.isShowing());
    }

    @Test
    public void theQrAmountSheetPaysTheShopOrClosesTheScreen() {
        MerchantActivity list = Robolectric.buildActivity(MerchantActivity.class).setup().visible().get();
        // The QR icon in the first merchant row opens the scan screen for that merchant; the
        // intent is kept to open the screen a second time below.
        row(merchantRows(list), 0).findViewById(R.id.item_view__shopping_scan_qr).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        ScanQrActivity scan = open(ScanQrActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idle();
        // The amount sheet is a fragment tagged qr_payment, available once the looper has run the
        // pending transaction.
        View sheet = scan.getSupportFragmentManager().findFragmentByTag("qr_payment").getView();
        assertEquals("Kirana Pasal", ((TextView) sheet.findViewById(R.id.merchant_name)).getText().toString());
        assertEquals("New Road, Kathmandu", ((TextView) sheet.findViewById(R.id.address)).getText().toString());
        assertEquals("003-0000031", ((TextView) sheet.findViewById(R.id.account_no)).getText().toString());

        EditText amount = sheet.findViewById(R.id.qr_amount_edt);
        ((EditText) sheet.findViewById(R.id.qr_description_edt)).setText("milk");
        amount.setText("0");
        // Zero is refused before any server call, so the toast is read without waiting.
        sheet.findViewById(R.id.btn_Qrpay).performClick();
        assertEquals("Amount should be greater than 0", ShadowToast.getTextOfLatestToast());

        amount.setText("200");
        sheet.findViewById(R.id.btn_Qrpay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared after the pay click so the toast awaited below is the payment result.
        ShadowToast.reset();
        pinDialog(scan, "12345").findViewById(R.id.pin_dialog_confirm_button).performClick();
        assertTrue(waitForToast().startsWith("Rs. 200.00 paid to Kirana Pasal."));
        assertEquals(new BigDecimal("15200.00"), balance("003-0000031"));
        // After a successful payment the scan screen finishes itself.
        assertTrue(scan.isFinishing());

        ScanQrActivity again = open(ScanQrActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idle();
        // A second screen built from the same intent shows the sheet again, and its cancel button
        // finishes the screen without paying.
        again.getSupportFragmentManager().findFragmentByTag("qr_payment").getView().findViewById(R.id.btn_QrCancel).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void aSubscriptionPaysTheTappedShop() {
        SubscriptionActivity subscription = Robolectric.buildActivity(SubscriptionActivity.class).setup().visible().get();
        Spinner types = subscription.findViewById(R.id.isp_subscription);
        // The subscription types arrive from the server. Index 3 is TV, selected without animation
        // so the TV shops load.
        waitUntil(() -> types.getAdapter() != null);
        assertEquals("TV", types.getAdapter().getItem(3));
        types.setSelection(3, false);
        RecyclerView shops = subscription.findViewById(R.id.activity_subscription_recycler_view);
        waitUntil(() -> shops.getAdapter() != null);
        assertEquals(2, shops.getAdapter().getItemCount());
        // The first row: the screen's own loop leaves the last listed shop's values behind.
        row(shops, 0).performClick();
        Intent intent = shadowOf(subscription).getNextStartedActivity();
        // shop_id 32 is the shop whose account, 003-0000032, must be credited at the end.
        assertEquals("32", intent.getStringExtra("shop_id"));

        SubscriptionPaymentActivity payment = open(SubscriptionPaymentActivity.class, intent);
        ((Spinner) payment.findViewById(R.id.activity_subscription_payment_isp_duration)).setSelection(1);
        // Duration index 1 together with the digital TV option gives the rate 1300, which is the
        // amount later paid.
        shadowOf(Looper.getMainLooper()).idle();
        payment.findViewById(R.id.digital_tv).performClick();
        assertEquals("1300", ((TextView) payment.findViewById(R.id.activity_subscription_payment_isp_rate)).getText().toString());
        // The access code field opens a list dialog, and its first entry is picked.
        payment.findViewById(R.id.activity_subscription_payment_acces_code_edittext).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);

        int recorded = bank.transactions.size();
        payment.findViewById(R.id.activity_subscription_payment_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without a PIN, the refusal text appears in the screen's own views rather than as a
        // toast, and no transaction is recorded.
        assertTrue(showsText(payment.getWindow().getDecorView(), "Please fill all fields"));
        assertEquals(recorded, bank.transactions.size());

        ((EditText) payment.findViewById(R.id.activity_subscription_pin_edittext)).setText("12345");
        payment.findViewById(R.id.activity_subscription_payment_button).performClick();
        // The result is a toast quoting the reference of the transaction stored at the index saved
        // before paying.
        String paid = waitForToast();
        assertEquals("Rs. 1300.00 paid to Sagarmatha Cable TV. Reference " + bank.transactions.get(recorded).reference, paid);
        // The tapped shop's account rises by 1300 to 41300.00, while the other listed shop's
        // 003-0000033 is expected at 25000.00. Together these show the money went only to the
        // tapped shop.
        assertEquals(new BigDecimal("41300.00"), balance("003-0000032"));
        assertEquals(new BigDecimal("25000.00"), balance("003-0000033"));
    }

    @Test
    public void merchantRegistrationChecksTheAccountAndPin() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        // The registration entry sits under the More tab, so the tab is opened and the looper
        // idled before clicking it.
        dashboard.findViewById(R.id.navigation_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.findViewById(R.id.merchant_registration_layout).performClick();
        MerchantRegistrationActivity registration = open(MerchantRegistrationActivity.class, shadowOf(dashboard).getNextStartedActivity());
        EditText account = registration.findViewById(R.id.activity_merchant_account_number);
        EditText pin = registration.findViewById(R.id.activity_merchant_pin_number);
        View submit = registration.findViewById(R.id.activity_merchant_registeration_submit_button);

        account.setText("001-0000001");
        pin.setText("1234");
        // A four-digit PIN is refused before the server is asked, so the toast is read at once.
        submit.performClick();
        assertEquals("Please enter correct pin", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        account.setText("001-0000002");
        pin.setText("12345");
        // A five-digit PIN passes the local check, and the server rejects 001-0000002 as belonging
        // to another customer.
        submit.performClick();
        assertEquals("Account 001-0000002 is not yours", waitForToast());

        ShadowToast.reset();
        account.setText("001-0000001");
        submit.performClick();
        assertEquals("Registered as a merchant with account 001-0000001", waitForToast());
        // On success the screen returns to Dashboard_V2_Activity. It keeps the account and PIN in
        // the account_pass preferences and sets the GlobalState flag to the string "true". The
        // bank links the account to the customer.
        assertEquals(Dashboard_V2_Activity.class.getName(), waitForNextActivity(registration).getComponent().getClassName());
        android.content.SharedPreferences stored = registration.getSharedPreferences("account_pass", Context.MODE_PRIVATE);
        assertEquals("001-0000001", stored.getString("account", ""));
        assertEquals("12345", stored.getString("pin", ""));
        assertEquals("true", GlobalState.singleton.getPrefIsAccountNo());
        assertEquals("001-0000001", bank.customer("9800000001").merchantAccount);
    }

    @Test
    public void theMerchantPanelShowsTheAmountAsQrAndOpensTheTransactions() {
        MerchantPanelActivity panel = Robolectric.buildActivity(MerchantPanelActivity.class).setup().visible().get();
        View generate = panel.findViewById(R.id.activity_merchant_registration_panel_generate_qr_code_btn);
        generate.performClick();
        // Advances the main looper clock a second so delayed work scheduled by the click has run
        // before the toast is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());

        ((EditText) panel.findViewById(R.id.activity_merchant_registration_panel_amount_edit_text)).setText("750");
        generate.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_qr_imageview);
        // A non-null bitmap in the dialog's ImageView shows that a QR image was generated for the
        // entered amount.
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());

        panel.findViewById(R.id.activity_merchant_registartion_panel_transaction_btn).performClick();
        Intent next = shadowOf(panel).getNextStartedActivity();
        assertEquals(MerchantTransactionListActivity.class.getName(), next.getComponent().getClassName());
        // Created only: the history's own call is the transaction-history screens' (TranFragmentMain's merchant tab).
        MerchantTransactionListActivity transactions = Robolectric.buildActivity(MerchantTransactionListActivity.class, next).create().get();
        // The fragment commit made during creation is applied asynchronously, so pending
        // transactions are executed before the container is checked.
        transactions.getSupportFragmentManager().executePendingTransactions();
        assertTrue(transactions.getSupportFragmentManager().findFragmentById(R.id.merchant_transaction_list_container) instanceof CashlessMerchantFragment);
    }

    @Test
    public void aQrAskedForJustBeforeLeavingThePanelIsNotShown() {
        // The controller is kept so the lifecycle can be driven by hand after the click.
        ActivityController<MerchantPanelActivity> controller = Robolectric.buildActivity(MerchantPanelActivity.class).setup().visible();
        MerchantPanelActivity panel = controller.get();
        ((EditText) panel.findViewById(R.id.activity_merchant_registration_panel_amount_edit_text)).setText("750");
        panel.findViewById(R.id.activity_merchant_registration_panel_generate_qr_code_btn).performClick();
        panel.onBackPressed();
        // Back, then a full pause, stop and destroy, all before the delayed QR work runs.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Once the clock moves past that work, no dialog may have been shown for the destroyed
        // screen.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
