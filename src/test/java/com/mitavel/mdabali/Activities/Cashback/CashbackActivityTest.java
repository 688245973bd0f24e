/*
 * Checks the cashback list the dashboard opens for a logged-in customer, against a StandInServer
 * started fresh for each test. open logs the customer in and follows the dashboard's click into
 * the screen, and cashbacks waits for the server's list to bind. filter drives the bottom sheet to
 * narrow the list to one service. One customer has two cashbacks to filter, and another has none
 * and sees only the empty layout.
 */
package com.mitavel.mdabali.Activities.Cashback;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.text;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The dashboard's cashbacks: one for each payment on a service that pays one, filtered by service.
 */
@RunWith(RobolectricTestRunner.class)
public class CashbackActivityTest {

    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits until the screen has bound an adapter, which it does only once the server's answer has
     * arrived, so item counts read afterwards reflect that answer.
     */
    private RecyclerView cashbacks(CashbackActivity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_cashback);
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * The login happens before the dashboard is built, so the dashboard and the cashback screen it
     * starts both act for this mobile's customer. The screen is built from the intent the
     * dashboard's click started, because Robolectric does not start it.
     */
    private CashbackActivity open(String mobile) {
        loggedInAs(server.bank().customer(mobile));
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.cashback_layout).performClick();
        return Robolectric.buildActivity(CashbackActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
    }

    /**
     * Picks the service whose spinner label equals the given text, then submits. If no label
     * matches, the spinner keeps its earlier selection. The looper idles let the sheet attach and
     * the selection listener run before the next step reads them.
     */
    private void filter(CashbackActivity screen, String service) {
        screen.findViewById(R.id.llFilter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // bottomSheetDialogFragment is read straight from the activity. Its view exists only after
        // the idle above.
        View sheet = screen.bottomSheetDialogFragment.getView();
        Spinner services = sheet.findViewById(R.id.sp_serviceProvider);
        waitUntil(() -> services.getAdapter() != null);
        for (int i = 0; i < services.getAdapter().getCount(); i++) {
            if (service.equals(services.getAdapter().getItem(i))) services.setSelection(i);
        }
        shadowOf(Looper.getMainLooper()).idle();
        sheet.findViewById(R.id.btn_cashbackSubmit).performClick();
    }

    @Test
    public void listsEachPaymentsCashbackAndFiltersByService() {
        CashbackActivity screen = open("9800000005");
        RecyclerView list = cashbacks(screen);
        // Customer 9800000005 has two payments on services that pay cashback: 12.50 on the first
        // and 5.00 on the second, listed in that order.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("NEA", text(row(list, 0), R.id.item_cashback_service));
        assertEquals("Rs. 12.50", text(row(list, 0), R.id.item_cashback_amount));
        assertEquals("NTPP", text(row(list, 1), R.id.item_cashback_service));
        assertEquals("Rs. 5.00", text(row(list, 1), R.id.item_cashback_amount));

        filter(screen, "NEA Electricity");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("NEA", text(row(list, 0), R.id.item_cashback_service));
        // Once filtered, the filter label switches to the filtered_mode text.
        assertEquals(screen.getString(R.string.filtered_mode), text(screen.getWindow().getDecorView(), R.id.tv_Filter));

        View empty = screen.findViewById(R.id.emptyLayoutCashback);
        // A service with no cashback empties the list and shows the empty layout. Filtering back
        // to the first service hides that layout again and keeps the info layout visible.
        filter(screen, "Khanepani");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, empty.getVisibility());

        filter(screen, "NEA Electricity");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cashback_info_layout).getVisibility());
    }

    @Test
    public void aCustomerWithoutSuchPaymentsSeesTheEmptyLayout() {
        CashbackActivity screen = open("9800000001");
        // Customer 9800000001 has no such payment, so the bound list is empty from the start.
        assertEquals(0, cashbacks(screen).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyLayoutCashback).getVisibility());
    }
}
