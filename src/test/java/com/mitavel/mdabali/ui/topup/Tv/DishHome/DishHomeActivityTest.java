/*
 * Checks Dish Home payment from the TV button. Proceed looks up the subscriber, fills in package,
 * expiry, quantity, district and status, and reveals the pay button; an amount chip is then
 * chosen, confirmed and paid with the PIN. A second lookup shows the expiry pushed forward by the
 * amount paid. The tests also check that payment goes to the subscriber that was looked up rather
 * than to whatever the ID field holds at pay time, and that an unknown ID shows a toast and leaves
 * the pay button hidden.
 */
package com.mitavel.mdabali.ui.topup.Tv.DishHome;

import static com.mitavel.mdabali.ServerTestSupport.enterPin;
import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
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
 * Paying a Dish Home subscription from the dashboard's TV button.
 */
@RunWith(RobolectricTestRunner.class)
public class DishHomeActivityTest {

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
    public void paysTheChosenAmountAndTheSubscriptionRunsOn() {
        DishHomeActivity dish = openProvider(R.id.ll_tv_dishhome, DishHomeActivity.class);
        dish.mBeneficiaryEdt.setText("20051234");
        dish.proceedBtn.performClick();
        // The pay button becomes visible only once the lookup answer is shown.
        waitUntil(() -> dish.payButton.getVisibility() == View.VISIBLE);
        assertEquals("Super Saver HD", dish.mPackageName.getText().toString());
        // This subscriber's subscription starts out expiring five days from today.
        assertEquals(LocalDate.now().plusDays(5).toString(), dish.mExpiryDate.getText().toString());
        assertEquals("1", dish.mQuantity.getText().toString());
        assertEquals("Kathmandu", dish.mDistrict.getText().toString());
        assertEquals("Active", dish.mCustomerStatus.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the screen picks its first chip then
        // Takes the second chip, which holds 1000, so that a chip other than the first one is
        // selected.
        View chip = row(dish.rvAmount, 1);
        assertEquals("1000", ((TextView) chip).getText().toString());
        chip.performClick();
        dish.payButton.performClick();
        Dialog confirmation = ShadowDialog.getLatestDialog();
        // The confirmation dialog repeats the amount of the chosen chip.
        assertEquals("Rs. 1000", ((TextView) confirmation.findViewById(R.id.amount)).getText().toString());
        confirmation.findViewById(R.id.btn_confirm).performClick();
        enterPin(dish, "tv", "12345");
        assertTrue(waitForAlertMessage().contains("Payment of Rs. 1000.00 for 20051234 successful"));
        // 25000.50 - 1000 = 24000.50.
        assertEquals("24000.50", server.bank().account("001-0000001").balanceText());

        // 1000 at 500 a month buys 60 more days
        dish.proceedBtn.performClick();
        // The 5 days left plus the 60 days bought give an expiry 65 days from today.
        String renewed = LocalDate.now().plusDays(65).toString();
        // Polls because the repeat lookup answers asynchronously.
        waitUntil(() -> dish.mExpiryDate.getText().toString().equals(renewed));
    }

    @Test
    public void paysTheLookedUpSubscriberEvenWhenTheFieldIsChangedAfterwards() {
        DishHomeActivity dish = openProvider(R.id.ll_tv_dishhome, DishHomeActivity.class);
        dish.mBeneficiaryEdt.setText("20051234");
        dish.proceedBtn.performClick();
        waitUntil(() -> dish.payButton.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        row(dish.rvAmount, 1).performClick();
        // The ID field is changed after the lookup, yet the success message below still names the
        // ID that was looked up.
        dish.mBeneficiaryEdt.setText("DH-5001");
        dish.payButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        enterPin(dish, "tv", "12345");
        String paid = waitForAlertMessage();
        assertTrue(paid, paid.contains("Payment of Rs. 1000.00 for 20051234 successful"));

        // Looking up the original subscriber again shows the renewal was applied to that
        // subscriber.
        dish.mBeneficiaryEdt.setText("20051234");
        dish.proceedBtn.performClick();
        String renewed = LocalDate.now().plusDays(65).toString();
        waitUntil(() -> dish.mExpiryDate.getText().toString().equals(renewed));
    }

    @Test
    public void anUnknownCustomerIdIsInvalid() {
        DishHomeActivity dish = openProvider(R.id.ll_tv_dishhome, DishHomeActivity.class);
        dish.mBeneficiaryEdt.setText("20059999");
        dish.proceedBtn.performClick();
        assertEquals("Invalid Customer ID", waitForToast());
        // After the failed lookup the pay button is GONE, so no payment can be started.
        assertEquals(View.GONE, dish.payButton.getVisibility());
    }
}
