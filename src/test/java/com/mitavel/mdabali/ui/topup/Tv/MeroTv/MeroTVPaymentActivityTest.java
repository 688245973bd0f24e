/*
 * Checks Mero TV from the TV button. lookUp opens a new screen for each attempt and proceeds with
 * a customer ID, after which the submit button, the customer's name, the purse balance and the
 * offers appear. pay sets the offer and package spinners and an optional typed amount, then goes
 * through the confirmation dialog and the PIN and returns the success alert text. The first
 * payment buys a package at its listed price; the second uses the other offer with a typed amount
 * that raises the biller-side wallet.
 */
package com.mitavel.mdabali.ui.topup.Tv.MeroTv;

import static com.mitavel.mdabali.ServerTestSupport.enterPin;
import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForAlertMessage;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static com.mitavel.mdabali.ui.topup.Tv.TvActivityTest.openProvider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Paying a Mero TV package, and topping up the Mero TV wallet, from the dashboard's TV button.
 */
@RunWith(RobolectricTestRunner.class)
public class MeroTVPaymentActivityTest {

    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        loggedInAs(server.bank().customer("9800000001"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static MeroTVPaymentActivity lookUp(String customerId) {
        // A fresh activity is opened on every call, so the second payment starts from a clean
        // form.
        MeroTVPaymentActivity mero = openProvider(R.id.ll_tv_merotv, MeroTVPaymentActivity.class);
        mero.etCustomerID.setText(customerId);
        mero.btnProceed.performClick();
        return mero;
    }

    /** Picks the offer and package, confirms the amount shown and pays with the PIN; the server's answer. */
    private static String pay(MeroTVPaymentActivity mero, int offer, int pack, String typed) {
        mero.spOffers.setSelection(offer);
        // Each selection is followed by an idle so the work its listener posts finishes before the
        // next spinner or field is set.
        shadowOf(Looper.getMainLooper()).idle();
        mero.spPackage.setSelection(pack);
        shadowOf(Looper.getMainLooper()).idle();
        // Null keeps whatever amount the chosen package put in the field, while a value replaces
        // it, as the wallet top-up does.
        if (typed != null) mero.etAmount.setText(typed);
        mero.btnSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        mero.meroTvConfirmationDialog.getView().findViewById(R.id.btn_mero_tv_confirmation_dialog_ok).performClick();
        enterPin(mero, "MEROTV", "12345");
        return waitForAlertMessage();
    }

    @Test
    public void paysAPackageThenTopsUpTheWallet() {
        MeroTVPaymentActivity mero = lookUp("MT-3001");
        waitUntil(() -> mero.btnSubmit.getVisibility() == View.VISIBLE);
        assertEquals("Sita Sharma", mero.tvUsername.getText().toString());
        assertEquals("150.0", mero.tvPurse.getText().toString());
        // Offer 0 is paid below with its package 1, and offer 1 with a typed amount.
        assertEquals(2, mero.spOffers.getAdapter().getCount());

        // Package 1 of offer 0 is paid as 1400: 25000.50 - 1400 = 23600.50.
        assertTrue(pay(mero, 0, 1, null).contains("Payment of Rs. 1400.00 for MT-3001 successful"));
        assertEquals("23600.50", server.bank().account("001-0000001").balanceText());

        MeroTVPaymentActivity wallet = lookUp("MT-3001");
        waitUntil(() -> wallet.btnSubmit.getVisibility() == View.VISIBLE);
        assertTrue(pay(wallet, 1, 0, "700").contains("Payment of Rs. 700.00 for MT-3001 successful"));
        // 23600.50 - 700 = 22900.50.
        assertEquals("22900.50", server.bank().account("001-0000001").balanceText());
        // The purse showed 150 at lookup, and 150 + 700 = 850.00, so the top-up reached the wallet
        // of the biller's first customer.
        assertEquals("850.00", server.bank().biller("MEROTV").customers.get(0).wallet.toPlainString());
    }

    @Test
    public void anUnknownCustomerGetsTheServersMessage() {
        lookUp("MT-9999");
        // The server's refusal text is shown as the toast unchanged.
        assertEquals("Mero TV has no customer MT-9999", waitForToast());
    }
}
