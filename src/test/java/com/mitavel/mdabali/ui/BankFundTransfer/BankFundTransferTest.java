/*
 * Exercises interbank transfers end to end against a local server, logged in as one customer.
 * Small helpers each drive one part of a screen. openFromSheet reaches the newer wizard through
 * the dashboard sheet, sender and beneficiary fill its two cards, and pin enters the PIN and waits
 * for the success dialog. Every helper idles the main looper or polls with waitUntil, because
 * spinners, charge slabs and transfer results all come back asynchronously. Assertions read the
 * server's bank records through lastTransfer and balances, so they check what was actually sent,
 * not just what the screen shows.
 */
package com.mitavel.mdabali.ui.BankFundTransfer;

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

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mitavel.mdabali.Activities.DashboardActvity;
import com.mitavel.mdabali.Activities.TransactionHistory.transactionDetail.NewTransactionDetailActivity;
import com.mitavel.mdabali.ConfirmationDialog;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.Bank;
import com.mitavel.mdabali.server.StandInServer;
import com.mitavel.mdabali.ui.BankFundTransfer.fragments.BeneficiaryFragment;
import com.mitavel.mdabali.ui.BankFundTransfer.fragments.ConfirmFragment;
import com.mitavel.mdabali.ui.BankFundTransfer.fragments.SenderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.List;

/**
 * Interbank (IBFT) transfers against the server stand-in: the wizard from the fund-transfer sheet
 * and its saved beneficiaries, the older fragment steps from the older dashboard, the second step
 * from its extras, and the provider grid from the dashboard's IBFT button.
 */
@RunWith(RobolectricTestRunner.class)
public class BankFundTransferTest {

    StandInServer server;
    Bank.Customer customer;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // Kept so lastTransfer can ask the server for this customer's interbank transactions.
        customer = server.bank().customer("9800000001");
        loggedInAs(customer);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the dashboard, taps the fund transfer button and picks the second option in the sheet.
     * It then builds the activity the dashboard tried to start and returns it only once both of
     * its spinners have been filled from the server.
     */
    private BankFundTransferNewActivity openFromSheet() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.fund_transfer_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_page);
        // The sheet is a child fragment of the current dashboard page, found by its tag, so the
        // page fragment has to be looked up first.
        View sheet = page.getChildFragmentManager().findFragmentByTag("fund_transfer").getView();
        sheet.findViewById(R.id.layout2).performClick();
        sheet.findViewById(R.id.continue_btn).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        BankFundTransferNewActivity ibft = Robolectric.buildActivity(BankFundTransferNewActivity.class, next).setup().visible().get();
        Spinner banks = ibft.findViewById(R.id.destination_bank_spinner);
        Spinner accounts = ibft.findViewById(R.id.source_ac_no_spinner);
        // Both adapters are set only after server responses arrive, so selecting a bank or account
        // before this would act on an empty spinner.
        waitUntil(() -> banks.getAdapter() != null && accounts.getAdapter() != null);
        return ibft;
    }

    /** Types the amount (until the charge slabs have come, which show its charge) and continues. */
    private static void sender(BankFundTransferNewActivity ibft, String amount) {
        // The amount is typed again on every poll because the charge card only appears when the
        // amount changes after the charge slabs have loaded. Typing once, too early, would leave
        // the card hidden forever.
        waitUntil(() -> {
            type(ibft, R.id.bank_fund_transfer_amount_edt, amount);
            return ibft.findViewById(R.id.service_charge_cv).getVisibility() == View.VISIBLE;
        });
        ibft.findViewById(R.id.bank_fund_transfer_continue_btn).performClick();
    }

    /**
     * bank is a spinner position, not a code. The test reads the result back through the server
     * record or the dialog text.
     */
    private static void beneficiary(BankFundTransferNewActivity ibft, int bank, String account, String name) {
        ((Spinner) ibft.findViewById(R.id.destination_bank_spinner)).setSelection(bank);
        type(ibft, R.id.beneficiary_account_no, account);
        type(ibft, R.id.beneficiary_full_name, name);
        type(ibft, R.id.bank_fund_transfer_remarks, "Rent");
        ibft.findViewById(R.id.bank_fund_transfer2_transfer_btn).performClick();
    }

    /** Enters the PIN in the PinOnlyFragment shown under "bank_fund_transfer" and waits for the success dialog. */
    private static Dialog pin(FragmentActivity screen, Fragment host) {
        // Idling first lets the PIN fragment's transaction commit, otherwise the tag lookup below
        // would return null.
        shadowOf(Looper.getMainLooper()).idle();
        // With no host, the PIN fragment sits in the activity's manager. The older flow passes its
        // confirm fragment, whose child manager holds it instead.
        View pin = (host == null ? screen.getSupportFragmentManager() : host.getChildFragmentManager())
                .findFragmentByTag("bank_fund_transfer").getView();
        type(pin, R.id.pin_only_pin_edit_text, "12345");
        // The dialog shown before the click is remembered so the wait below only ends on a new
        // dialog that contains the amount view, which is the success dialog after the server has
        // answered.
        Dialog before = ShadowDialog.getLatestDialog();
        pin.findViewById(R.id.pin_only_confirm_button).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.ibft_dialog_amount) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void type(FragmentActivity screen, int field, String text) {
        type(screen.getWindow().getDecorView(), field, text);
    }

    private static void type(View root, int field, String text) {
        ((EditText) root.findViewById(field)).setText(text);
        // Idling after setText runs the work text watchers post, such as charge lookups and
        // formatting, before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The newest transfer is last in the server's list. An empty list makes get(-1) throw, which
     * fails any test that expected a transfer to be sent.
     */
    private Bank.Transaction lastTransfer() {
        List<Bank.Transaction> sent = server.bank().transactions(customer, "ibft");
        return sent.get(sent.size() - 1);
    }

    @Test
    public void sendsToTheSecondBankAndOpensItsSlip() {
        BankFundTransferNewActivity ibft = openFromSheet();
        // The destination bank spinner holds three banks from the server, and the later tests pick
        // them by position 0, 1 and 2.
        assertEquals(3, ((Spinner) ibft.findViewById(R.id.destination_bank_spinner)).getAdapter().getCount());
        type(ibft, R.id.bank_fund_transfer_amount_edt, "50");
        ibft.findViewById(R.id.bank_fund_transfer_continue_btn).performClick();
        // An amount of 50 is refused on its field, and the wizard stays on the sender card with
        // the beneficiary card still hidden.
        assertEquals("Invalid amount", ibft.mAmountTil.getError().toString());
        assertEquals(View.VISIBLE, ibft.findViewById(R.id.sender_cv).getVisibility());
        assertEquals(View.GONE, ibft.findViewById(R.id.beneficiary_cv).getVisibility());

        sender(ibft, "1500");
        // For an amount of 1500 the charge text ends with the Rs. 10 charge taken from the
        // server's slabs.
        assertTrue(text(ibft.getWindow().getDecorView(), R.id.ibft_service_charge_tv).endsWith("will be Rs. 10"));
        beneficiary(ibft, 1, "0123 4567", "Ram Sharma");
        // The typed account number "0123 4567" reaches the confirm card with its space removed, as
        // "01234567".
        assertEquals("01234567", text(ibft.getWindow().getDecorView(), R.id.confirm_to_ac_no));
        ibft.findViewById(R.id.confirm_fragment_btn).performClick();
        Dialog success = pin(ibft, null);
        assertTrue(showsText(success.findViewById(R.id.ibft_dialog_bank_name), "NIC Asia Bank"));
        assertTrue(showsText(success.findViewById(R.id.ibft_dialog_ac_no), "01234567"));
        assertTrue(showsText(success.findViewById(R.id.ibft_dialog_amount), "1,500.00"));
        // The balance is read from the server's account, so it shows that the transfer was
        // actually debited and not just displayed.
        assertEquals("23490.50", server.bank().account("001-0000001").balanceText());

        success.findViewById(R.id.ibft_success_dialog_view_slip).performClick();
        Intent slip = shadowOf(ibft).getNextStartedActivity();
        assertEquals(NewTransactionDetailActivity.class.getName(), slip.getComponent().getClassName());
        // The slip is opened for the exact reference the server recorded, which ties the dialog to
        // the transaction and not to text on the screen.
        assertEquals(lastTransfer().reference, slip.getStringExtra("TRANSACTIONID"));
        assertEquals("Bank Transfer", slip.getStringExtra("TRANSACTIONTYPE"));
    }

    @Test
    public void theSavedTransfersRefillTheOlderBeneficiary() {
        // Two transfers are completed first, to banks at positions 0 and 2, so the history sheet
        // has saved entries to offer.
        BankFundTransferNewActivity first = openFromSheet();
        sender(first, "500");
        beneficiary(first, 0, "1111", "Hari KC");
        first.findViewById(R.id.confirm_fragment_btn).performClick();
        pin(first, null);
        BankFundTransferNewActivity second = openFromSheet();
        sender(second, "700");
        beneficiary(second, 2, "2222", "Sita Rai");
        second.findViewById(R.id.confirm_fragment_btn).performClick();
        pin(second, null);

        BankFundTransferNewActivity ibft = openFromSheet();
        sender(ibft, "900");
        ibft.findViewById(R.id.transaction_history).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView saved = ibft.bankTransferBottomSheetDialogFragment.getView().findViewById(R.id.rv_neaOfflineTransactions);
        // Both earlier transfers are listed, with the newest first: row 0 is the second transfer.
        assertEquals(2, saved.getAdapter().getItemCount());
        assertTrue(showsText(row(saved, 0), "Sita Rai"));
        // Tapping the older row's button refills the beneficiary card from the first transfer,
        // restoring bank position 0, the name and the account, and closes the sheet.
        row(saved, 1).findViewById(R.id.btn_bankload_topUp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((Spinner) ibft.findViewById(R.id.destination_bank_spinner)).getSelectedItemPosition());
        assertEquals("Hari KC", text(ibft.getWindow().getDecorView(), R.id.beneficiary_full_name));
        assertEquals("1111", text(ibft.getWindow().getDecorView(), R.id.beneficiary_account_no));
        assertFalse(ibft.bankTransferBottomSheetDialogFragment.isAdded());
    }

    /**
     * Idles so pending fragment transactions commit, then returns whichever step fragment
     * currently fills the container.
     */
    private static Fragment step(BankFundTransferActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.fund_transfer_fl);
    }

    @Test
    public void theOlderDashboardsTileSendsFromTheSecondAccount() {
        DashboardActvity dashboard = Robolectric.buildActivity(DashboardActvity.class).setup().visible().get();
        ((ViewPager) dashboard.findViewById(R.id.dashboard_view_pager)).setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The tag follows the FragmentPagerAdapter scheme "android:switcher:" + pager id + ":" +
        // position, so this finds the page 0 fragment.
        dashboard.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.dashboard_view_pager + ":0")
                .getView().findViewById(R.id.ll_bankTransfer).performClick();
        BankFundTransferActivity bft = Robolectric.buildActivity(BankFundTransferActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().visible().get();
        View sender = step(bft).getView();
        Spinner accounts = sender.findViewById(R.id.sender_fragment_source_ac_no);
        waitUntil(() -> accounts.getAdapter() != null);
        // Position 1 picks the customer's second account, which the recorded transfer's account
        // number confirms at the end.
        accounts.setSelection(1);
        type(sender, R.id.sender_fragment_amount, "50");
        sender.findViewById(R.id.sender_fragment_continue_btn).performClick();
        // The refused amount leaves its error on the field, and the step stays SenderFragment
        // instead of advancing.
        assertEquals("Invalid amount", ((EditText) sender.findViewById(R.id.sender_fragment_amount)).getError().toString());
        assertTrue(step(bft) instanceof SenderFragment);

        type(sender, R.id.sender_fragment_amount, "2000");
        sender.findViewById(R.id.sender_fragment_continue_btn).performClick();
        // A valid amount replaces the sender step with the beneficiary step, which loads its own
        // bank spinner, so the test waits for it again.
        assertTrue(step(bft) instanceof BeneficiaryFragment);
        View beneficiary = step(bft).getView();
        Spinner banks = beneficiary.findViewById(R.id.beneficiary_fragment_bank_spinner);
        waitUntil(() -> banks.getAdapter() != null);
        banks.setSelection(1);
        type(beneficiary, R.id.beneficiary_fragment_account_no, "2201998877");
        type(beneficiary, R.id.beneficiary_fragment_full_name, "Maya Gurung");
        type(beneficiary, R.id.beneficiary_fragment_remarks, "Fees");
        beneficiary.findViewById(R.id.beneficiary_fragment_continue_btn).performClick();
        Fragment confirm = step(bft);
        assertTrue(showsText(confirm.getView(), "NIC Asia Bank"));
        confirm.getView().findViewById(R.id.confirm_fragment_btn).performClick();
        // In this flow the PIN fragment is a child of the confirm step, so the step is passed as
        // host.
        assertTrue(showsText(pin(bft, confirm).findViewById(R.id.ibft_dialog_ac_no), "2201998877"));
        Bank.Transaction sent = lastTransfer();
        // compareTo is used because BigDecimal.equals also compares scale, and 2000 would not
        // equal 2000.00.
        assertEquals(0, new BigDecimal("2000").compareTo(sent.amount));
        assertEquals("001-0000011", sent.accountNumber);
        assertEquals("NICA", sent.service);
    }

    @Test
    public void theSecondStepSendsTheAmountItWasGiven() {
        // These extras are the ones the first step would pass, so the second step can be tested
        // alone.
        Intent extras = new Intent(RuntimeEnvironment.getApplication(), BankFundTransfer2Activity.class)
                .putExtra("source_ac_no", "001-0000001").putExtra("access_code", "A").putExtra("amount", "1500")
                .putExtra("sender_full_name", "RAM SHARMA").putExtra("sender_contact_no", "9800000001")
                .putExtra("sender_address", "Kathmandu");
        BankFundTransfer2Activity bft2 = Robolectric.buildActivity(BankFundTransfer2Activity.class, extras).setup().visible().get();
        Spinner banks = bft2.findViewById(R.id.destination_bank_spinner);
        waitUntil(() -> banks.getAdapter() != null);
        banks.setSelection(2);
        type(bft2, R.id.beneficiary_account_no, "0101017500999");
        type(bft2, R.id.beneficiary_full_name, "Hari Bahadur KC");
        type(bft2, R.id.bank_fund_transfer_remarks, "Rent");
        bft2.findViewById(R.id.bank_fund_transfer2_transfer_btn).performClick();
        // A missing beneficiary address puts the enter_address error on its field, and no
        // confirmation dialog is created.
        assertEquals(bft2.getString(R.string.enter_address), ((EditText) bft2.findViewById(R.id.beneficiary_address)).getError().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(bft2.confirmationDialog);

        type(bft2, R.id.beneficiary_address, "Pokhara");
        bft2.findViewById(R.id.bank_fund_transfer2_transfer_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation dialog exists only after every field has passed validation, and it
        // shows the amount extra formatted.
        ConfirmationDialog confirmation = bft2.confirmationDialog;
        assertTrue(showsText(confirmation.getView(), "1,500.00"));
        confirmation.getView().findViewById(R.id.btn_confirmation_dialog_ok).performClick();
        pin(bft2, null);
        Bank.Transaction sent = lastTransfer();
        // The amount extra "1500" is recorded by the server as "1500.00", with the service and
        // target taken from the bank chosen at position 2 and the typed account.
        assertEquals("1500.00", sent.amountText());
        assertEquals("GBIME", sent.service);
        assertEquals("0101017500999", sent.target);
    }

    @Test
    public void theIbftButtonListsTheProvidersAndOpensTheTransfer() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.ibft_btn).performClick();
        IBFTServiceProviderActivity providers = Robolectric.buildActivity(IBFTServiceProviderActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().visible().get();
        RecyclerView grid = providers.findViewById(R.id.ibft_service_provider_list_rv);
        waitUntil(() -> grid.getAdapter() != null);
        // The grid shows the two providers the server returns, in its order.
        assertEquals(2, grid.getAdapter().getItemCount());
        View first = row(grid, 0);
        assertTrue(showsText(first, "ConnectIPS"));
        assertTrue(showsText(row(grid, 1), "NPS Switch"));
        first.performClick();
        // Tapping a provider opens the newer wizard rather than the older fragment steps.
        assertEquals(BankFundTransferNewActivity.class.getName(), shadowOf(providers).getNextStartedActivity().getComponent().getClassName());
    }
}
