/*
 * Reaches the account-information screen through the dashboard. The balance-inquiry button shows a
 * PIN-only dialog inside the dashboard page's child fragments, and confirming it starts
 * MyAcInfoActivity, which the test builds from the recorded intent. With the right PIN, the tabs
 * list the customer's deposits, loans and shares, with "Rs. "-prefixed totals that use grouping
 * and two decimals. With a wrong PIN, the server's message is shown as a toast, the deposit total
 * stays at Rs. 0.00 and the lists are hidden. The expected loan interest is taken from the
 * server's own Bank rather than written as a constant.
 */
package com.mitavel.mdabali.Activities.My_AC_Info;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.StandInServer;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * My account information, opened from the dashboard's balance inquiry after the PIN: deposits,
 * loans and shares with their totals.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAcInfoTest {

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

    /** The dashboard's balance inquiry with this PIN, then the screen it opens once answered. */
    private MyAcInfoActivity openAccounts(String pin) {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.balance_inquiry_btn).performClick();
        // Idling commits the click's fragment transaction, so the dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        // The PIN dialog belongs to the child fragment manager of the page in dashboard_page, not
        // to the activity's own manager.
        Fragment page = dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_page);
        View pinDialog = page.getChildFragmentManager().findFragmentByTag("balance_inquiry").getView();
        ((EditText) pinDialog.findViewById(R.id.pin_only_pin_edit_text)).setText(pin);
        pinDialog.findViewById(R.id.pin_only_confirm_button).performClick();
        // Clearing toasts after the confirm means any toast read later was shown after this point.
        ShadowToast.reset();
        MyAcInfoActivity accounts = Robolectric.buildActivity(MyAcInfoActivity.class, shadowOf(dashboard).getNextStartedActivity())
                .setup().visible().get();
        ViewPager pager = accounts.findViewById(R.id.view_pager_myAC);
        // The wait is for the pager's adapter, and the idle that follows lets the tab pages attach
        // before their lists are searched.
        waitUntil(() -> pager.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return accounts;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsDepositsLoansAndSharesWithTheirTotals() {
        MyAcInfoActivity accounts = openAccounts("12345");
        RecyclerView deposits = accounts.findViewById(R.id.rv_depositProduct);
        assertTrue(showsText(deposits, "001-0000001"));
        // The second deposit is looked for only after scrolling to it and idling, so its row is
        // bound.
        deposits.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsText(deposits, "001-0000011"));
        // A total of 125000.5 is shown as "Rs. 125,000.50", with grouping and two decimals.
        assertEquals("Rs. 125,000.50", text(accounts.getWindow().getDecorView(), R.id.total_deposit_amount_tv));

        View loans = accounts.findViewById(R.id.rv_loanProduct);
        // The interest for loan 002-0000001 is fetched from the server at run time.
        BigDecimal interest = server.bank().interestToDate(server.bank().customer("9800000001").loan("002-0000001"));
        assertTrue(showsText(loans, "Rs. 90,000.00"));
        // The interest is formatted with "#,##0.00" to match the screen, so 1234.5 would read "Rs.
        // 1,234.50".
        assertTrue(showsText(loans, "Rs. " + new DecimalFormat("#,##0.00").format(interest)));
        assertEquals("Rs. 145,000.00", text(accounts.getWindow().getDecorView(), R.id.total_loan_amount_tv));

        ((ViewPager) accounts.findViewById(R.id.view_pager_myAC)).setCurrentItem(2);
        // Page 2 holds the shares, and idling lets its fragment and list be created.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView shares = accounts.findViewById(R.id.rv_shareInformation);
        assertTrue(showsText(shares, "SH-0101"));
        assertEquals(2, shares.getAdapter().getItemCount());
        assertEquals("Rs. 5,500.00", text(accounts.getWindow().getDecorView(), R.id.total_share_amount_tv));
    }

    @Test
    public void aWrongPinShowsTheServersMessageAndEmptyTabs() {
        MyAcInfoActivity accounts = openAccounts("99999");
        // The server's error text is shown unchanged.
        assertEquals("Invalid mobile number or PIN", waitForToast());
        // After a failed inquiry the deposit total keeps its zero value, formatted as "Rs. 0.00".
        assertEquals("Rs. 0.00", text(accounts.getWindow().getDecorView(), R.id.total_deposit_amount_tv));
        // Both lists are hidden rather than shown empty.
        assertEquals(View.GONE, accounts.findViewById(R.id.rv_depositProduct).getVisibility());
        assertEquals(View.GONE, accounts.findViewById(R.id.rv_loanProduct).getVisibility());
    }
}
