package com.mitavel.mdabali.ui.topup.Tv.PrabhuTv;

import static com.mitavel.mdabali.ServerTestSupport.enterPin;
import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.text;
import static com.mitavel.mdabali.ServerTestSupport.waitForAlertMessage;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static com.mitavel.mdabali.ui.topup.Tv.TvActivityTest.openProvider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.server.StandInServer;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Paying into a Prabhu TV customer's balance from the dashboard's TV button.
 */
@RunWith(RobolectricTestRunner.class)
public class PrabhuTvActivityTest {

    /**
     * A new server is started before each test and stopped after it, so no balance or wallet
     * change carries over from one test to the next.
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

    @Test
    public void showsTheCustomersPackagesAndPaysTheChosenAmount() {
        PrabhuTvActivity prabhu = openProvider(R.id.ll_tv_prabhuTV, PrabhuTvActivity.class);
        prabhu.mBeneficiaryEdt.setText("7700999999");
        prabhu.proceedBtn.performClick();
        // The refusal comes back from the look-up, so the toast is awaited rather than read at
        // once. Pay stays hidden because no customer was loaded.
        assertEquals("Invalid ID", waitForToast());
        assertEquals(View.GONE, prabhu.payButton.getVisibility());

        prabhu.mBeneficiaryEdt.setText("7700112233");
        prabhu.proceedBtn.performClick();
        // The look-up answers asynchronously, and Pay only becomes visible once the name, balance
        // and packages have been filled in.
        waitUntil(() -> prabhu.payButton.getVisibility() == View.VISIBLE);
        assertEquals("Sita Sharma", prabhu.mCustomerName.getText().toString());
        assertEquals("120.0", prabhu.mBalance.getText().toString());
        assertEquals(2, prabhu.mPackageRv.getAdapter().getItemCount());
        View second = row(prabhu.mPackageRv, 1);
        assertEquals("Sports Plus", text(second, R.id.product_name));
        // The second package expires 12 days from today and starts 90 days before that, which is
        // 78 days ago.
        assertEquals(LocalDate.now().plusDays(12 - 90).toString(), text(second, R.id.start_date));
        assertEquals(LocalDate.now().plusDays(12).toString(), text(second, R.id.expiry_date));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the screen picks its first chip then
        // This chip is clicked after the screen has made its own pick, so the amount used from
        // here on is 350.
        View chip = row(prabhu.rvAmount, 0);
        assertEquals("350", ((TextView) chip).getText().toString());
        chip.performClick();
        prabhu.payButton.performClick();
        Dialog confirmation = ShadowDialog.getLatestDialog();
        assertEquals("Rs. 350", ((TextView) confirmation.findViewById(R.id.amount)).getText().toString());
        confirmation.findViewById(R.id.btn_confirm).performClick();
        enterPin(prabhu, "tv", "12345");
        // The result message shows the amount with two decimals ("350.00"), while the dialog shows
        // "Rs. 350".
        assertTrue(waitForAlertMessage().contains("Payment of Rs. 350.00 for 7700112233 successful"));
        // 25000.50 minus 350 leaves 24650.50 in the paying account, and the biller's wallet grows
        // from 120 to 470.
        assertEquals("24650.50", server.bank().account("001-0000001").balanceText());
        assertEquals("470.00", server.bank().biller("PRABHUTV").customers.get(0).wallet.toPlainString());
    }
}
