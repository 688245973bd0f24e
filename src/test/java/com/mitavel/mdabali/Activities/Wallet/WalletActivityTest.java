/*
 * Robolectric tests that reach WalletActivity the way a user does: they build the dashboard, click
 * its wallet button and launch the intent it started. They then fill the form and follow the
 * confirmation sheet, the PIN fragment and the success dialog. Each test gets a new StandInServer
 * and a customer logged in before any activity is built. The bank behind the server is read
 * afterwards to check balances and recorded transactions. The helpers run in order:
 * openFromDashboard first, then continueWith, which hands back whatever confirmation finds.
 */
package com.mitavel.mdabali.Activities.Wallet;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.text;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory.WalletSlipActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.WalletFTConfirmationDialog;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.Bank;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Loading a wallet, from the dashboard's wallet button, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    /**
     * Started anew in setUp and stopped in tearDown, so bank changes made by one test never reach
     * the next.
     */
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // The login is set before any activity is built, so the dashboard and the screens started
        // from it act for this customer.
        loggedInAs(server.bank().customer("9800000001"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns only once the source-account spinner has an adapter, that is, once the accounts
     * answer has arrived; filling the form earlier would race that load.
     */
    private WalletActivity openFromDashboard() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.wallet_btn).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, next).setup().visible().get();
        Spinner accounts = wallet.findViewById(R.id.wallet_source_ac_no_spinner);
        waitUntil(() -> accounts.getAdapter() != null);
        return wallet;
    }

    private static WalletFTConfirmationDialog confirmation(WalletActivity wallet) {
        // Idling the main looper lets pending fragment transactions commit, so a sheet shown by
        // the last click is in the manager before the scan; null means no sheet is open.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : wallet.getSupportFragmentManager().getFragments()) {
            if (f instanceof WalletFTConfirmationDialog) {
                return (WalletFTConfirmationDialog) f;
            }
        }
        return null;
    }

    /** Fills the form with the wallet id and amount, taps Continue, and returns the sheet it opens, or null. */
    private static WalletFTConfirmationDialog continueWith(WalletActivity wallet, String walletId, String amount) {
        ((EditText) wallet.findViewById(R.id.wallet_id_edt)).setText(walletId);
        ((EditText) wallet.findViewById(R.id.wallet_amount_edt)).setText(amount);
        ((EditText) wallet.findViewById(R.id.wallet_remarks_edt)).setText("Pocket money");
        // The remarks are always the same fixed text, so whether a sheet opens depends only on the
        // wallet id and amount passed in.
        wallet.findViewById(R.id.wallet_continue_btn).performClick();
        return confirmation(wallet);
    }

    @Test
    public void loadsTheSecondWalletFromTheAccount() {
        WalletActivity wallet = openFromDashboard();
        RecyclerView icons = wallet.findViewById(R.id.wallet_icon_rv);
        // Two icons, one per wallet the bank holds; clicking the second must select spinner
        // position 1, so icons and spinner entries match by index.
        waitUntil(() -> icons.getChildCount() == 2);
        icons.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((Spinner) wallet.findViewById(R.id.choose_wallet_spinner)).getSelectedItemPosition());

        // The amount is typed as 1234.5, with one decimal, and must come back with grouping and
        // two places as 1,234.50.
        View sheet = continueWith(wallet, "9841000001", "1234.5").getView();
        assertEquals("Khalti", text(sheet, R.id.wallet_ft_confirmation_wallet_type));
        assertEquals("9841000001", text(sheet, R.id.wallet_ft_confirmation_wallet_id));
        assertEquals("1,234.50", text(sheet, R.id.wallet_ft_confirmation_amount));
        assertEquals("001-0000001", text(sheet, R.id.wallet_ft_confirmation_source_ac_no));
        // OK must close the sheet before the PIN step, which the null check confirms.
        sheet.findViewById(R.id.btn_wallet_confirmation_dialog_ok).performClick();
        assertNull(confirmation(wallet));

        // The PIN entry is the fragment tagged "wallet", which exists only after OK on the sheet.
        View pin = wallet.getSupportFragmentManager().findFragmentByTag("wallet").getView();
        ((EditText) pin.findViewById(R.id.pin_only_pin_edit_text)).setText("12345");
        pin.findViewById(R.id.pin_only_confirm_button).performClick();
        // The latest dialog can be some other dialog at first, so the wait also needs the slip
        // button, which only the success dialog has.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.wallet_success_dialog_view_slip) != null);
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(showsText(success.findViewById(R.id.wallet_dialog_wallet_type), "Khalti"));
        // The debit comes from the source account: 25000.50, the balance the WePay tests find
        // untouched, minus 1234.50 gives 23766.00.
        assertEquals("23766.00", server.bank().account("001-0000001").balanceText());
        // Index 0 of the customer's "wallet" transactions is the load made here; its service and
        // target must carry the wallet type and id from the form.
        Bank.Transaction load = server.bank().transactions(server.bank().customer("9800000001"), "wallet").get(0);
        assertEquals("Khalti", load.service);
        assertEquals("9841000001", load.target);

        // The slip intent must point at WalletSlipActivity, with the transaction's reference as
        // TRANSACTIONID and DR as tran_type.
        success.findViewById(R.id.wallet_success_dialog_view_slip).performClick();
        Intent slip = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WalletSlipActivity.class.getName(), slip.getComponent().getClassName());
        assertEquals(load.reference, slip.getStringExtra("TRANSACTIONID"));
        assertEquals("DR", slip.getStringExtra("tran_type"));
    }

    @Test
    public void cancelOnlyClosesTheSheet() {
        WalletActivity wallet = openFromDashboard();
        // Cancel is pressed directly on the sheet that continueWith returned.
        continueWith(wallet, "9841000001", "300").getView().findViewById(R.id.btn_wallet_confirmation_dialog_cancel).performClick();
        assertNull(confirmation(wallet));
        // No fragment tagged "wallet" means the PIN step never opened.
        assertNull(wallet.getSupportFragmentManager().findFragmentByTag("wallet"));
    }

    @Test
    public void anEmptyWalletIdOpensNothing() {
        WalletActivity wallet = openFromDashboard();
        // An empty wallet id stops Continue before any sheet opens; the expected error is read
        // from the same string resource, so the check does not depend on the language in use.
        assertNull(continueWith(wallet, "", "300"));
        assertEquals(wallet.getString(R.string.please_enter_wallet_id), ((EditText) wallet.findViewById(R.id.wallet_id_edt)).getError().toString());
    }

    @Test
    public void aLoneDotAsTheAmountIsFlaggedAndOpensNothing() {
        WalletActivity wallet = openFromDashboard();
        // A lone dot is not empty, yet it must draw the same enter-amount error as a missing
        // amount and open no sheet.
        assertNull(continueWith(wallet, "9841000001", "."));
        assertEquals(wallet.getString(R.string.enter_amount), ((EditText) wallet.findViewById(R.id.wallet_amount_edt)).getError().toString());
    }

    @Test
    public void withoutWalletsTheEmptyLayoutShows() {
        // Clearing the bank's wallets before the screen opens makes the wallet answer empty.
        server.bank().wallets.clear();
        WalletActivity wallet = openFromDashboard();
        // The scroll view going GONE marks that the empty answer has been handled; only then is
        // the empty layout checked.
        waitUntil(() -> wallet.findViewById(R.id.scrollView).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.emptyLayoutWalletActivity).getVisibility());
    }
}
