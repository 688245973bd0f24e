package com.mitavel.mdabali.ui.topup.Tv.SkyTv;

import static com.mitavel.mdabali.ServerTestSupport.enterPin;
import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.text;
import static com.mitavel.mdabali.ServerTestSupport.waitForAlertMessage;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static com.mitavel.mdabali.ui.topup.Tv.TvActivityTest.openProvider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.server.Bank;
import com.mitavel.mdabali.server.StandInServer;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sky from the dashboard's TV button: the wallet top-up, and renewing the TV box and the internet
 * user with a package.
 */
@RunWith(RobolectricTestRunner.class)
public class SkyTvActivityTest {

    /**
     * Started per test, so the account starts at 25000.50 and Sky's customers keep their seeded
     * plans, wallet and expiry dates.
     */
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

    /** Sky's customer (0: the wallet, 1: the TV box, 2: the internet user) in the server's state. */
    private Bank.BillCustomer sky(int index) {
        return server.bank().biller("SKYTV").customers.get(index);
    }

    /** Confirms the dialog the screen shows and pays with the PIN; returns the answer. */
    private static String confirmAndPay(SkyTvActivity screen) {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        enterPin(screen, "tv", "12345");
        return waitForAlertMessage();
    }

    @Test
    public void topsUpTheWalletUpTo30000() {
        SkyTvActivity sky = openProvider(R.id.ll_tv_skyTV, SkyTvActivity.class);
        sky.mWalletCustomerIdEdt.setText("SKY-1001");
        sky.mWalletBtn.performClick();
        // A tag of 2 means the look-up has finished, and the next press of the same button starts
        // a payment instead of a look-up.
        waitUntil(() -> sky.wallet_tag == 2);
        assertEquals("Sita Sharma", sky.mWalletCustomerName.getText().toString());
        assertEquals("250.0", sky.mWalletBalance.getText().toString());

        // The latest dialog is captured now so the test can show that the refused amount below
        // opens no new dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        sky.mWalletAmountEdt.setText("30001");
        sky.mWalletBtn.performClick();
        // The limit is inclusive: 30001 is refused at once, before any dialog or request.
        assertEquals("Amount must be less or equal to 30000", ShadowToast.getTextOfLatestToast());
        assertSame(progress, ShadowDialog.getLatestDialog());

        sky.mWalletAmountEdt.setText("1000");
        sky.mWalletBtn.performClick();
        // The confirmation's views are found through the dialog window's decor view. The amount
        // shows as the plain "1000", without a currency prefix.
        assertEquals("1000", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.amount));
        assertTrue(confirmAndPay(sky).contains("Payment of Rs. 1000.00 for SKY-1001 successful"));
        assertEquals("24000.50", server.bank().account("001-0000001").balanceText());
        // The wallet, which showed 250.0 before, now holds 250 + 1000.
        assertEquals("1250.00", sky(0).wallet.toPlainString());
    }

    @Test
    public void renewsTheTvBoxWithTheChosenPlan() {
        SkyTvActivity sky = openProvider(R.id.ll_tv_skyTV, SkyTvActivity.class);
        // Child 1 of the radio group switches to the TV box form.
        sky.radioGroup.getChildAt(1).performClick();
        sky.mTvCustomerIdEdt.setText("SKY-1001");
        sky.mTvGetDetailsBtn.performClick();
        // A customer ID alone is not enough. The username is also required, and the check happens
        // on the screen before any request.
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());

        sky.mTvUsernameEdt.setText("660021");
        sky.mTvGetDetailsBtn.performClick();
        waitUntil(() -> sky.tv_button_tag == 2);
        assertEquals("SKY-BASIC-30", sky.mTvCurrentPlan.getText().toString());
        assertEquals(2, sky.mTvPlanSpinner.getAdapter().getCount());
        sky.mTvPlanSpinner.setSelection(1);
        // Choosing the second plan fills in its amount asynchronously, so the test waits for the
        // 1600.0 text before reading the days.
        waitUntil(() -> sky.mTvAmount.getText().toString().equals("1600.0"));
        assertEquals("90", sky.mTvDays.getText().toString());

        // With the tag at 2, the same button now opens the confirmation, which names the chosen
        // plan.
        sky.mTvGetDetailsBtn.performClick();
        assertEquals("SKY-HD-90", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.plan));
        assertTrue(confirmAndPay(sky).contains("Payment of Rs. 1600.00 for 660021 successful"));
        assertEquals("23400.50", server.bank().account("001-0000001").balanceText());
        assertEquals("SKY-HD-90", sky(1).plan);
        // The expected expiry adds the plan's 90 days on top of a date 6 days from today, so the
        // renewal extends from that date rather than from today.
        assertEquals(LocalDate.now().plusDays(6 + 90), sky(1).expiry);
    }

    @Test
    public void renewsTheInternetUserAndTheExpiryMovesOn() {
        SkyTvActivity sky = openProvider(R.id.ll_tv_skyTV, SkyTvActivity.class);
        // Child 2 of the radio group switches to the internet user form.
        sky.radioGroup.getChildAt(2).performClick();
        sky.mInternetCustomerIdEdt.setText("SKY-1001");
        sky.mInternetUsernameEdt.setText("sky.ram");
        sky.mInternetGetDetailsBtn.performClick();
        // This username is unknown under SKY-1001, and the refusal arrives from the look-up, so
        // the toast is awaited.
        assertEquals("Invalid User Details", waitForToast());

        sky.mInternetUsernameEdt.setText("sky.sita");
        sky.mInternetGetDetailsBtn.performClick();
        waitUntil(() -> sky.internet_button_tag == 2);
        assertEquals(LocalDate.now().plusDays(3).toString(), sky.mInternetExpiryDate.getText().toString());
        sky.mInternetPlanSpinner.setSelection(1);
        waitUntil(() -> sky.mInternetAmount.getText().toString().equals("3000.0"));

        sky.mInternetGetDetailsBtn.performClick();
        assertTrue(confirmAndPay(sky).contains("Payment of Rs. 3000.00 for sky.sita successful"));
        assertEquals("22000.50", server.bank().account("001-0000001").balanceText());
        assertEquals("NET-40M-90", sky(2).plan);
        // The expiry shown before was 3 days from today, and renewing with a 90-day plan moves it
        // to 93 days out. Together with the balance, 25000.50 − 3000 = 22000.50, this confirms the
        // payment went through.
        assertEquals(LocalDate.now().plusDays(3 + 90), sky(2).expiry);
    }
}
