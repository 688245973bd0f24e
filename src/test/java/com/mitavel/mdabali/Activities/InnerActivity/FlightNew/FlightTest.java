/*
 * Drives flight booking through Robolectric against a StandInServer started for each test, with
 * customer 9800000001 logged in and travel dates set relative to the bank's today. search opens
 * the flight home from the dashboard, fills and submits the form and builds the departure list;
 * pick chooses a flight by number and returns the intent of the next screen, which open builds.
 * bookToPayment continues through the fare and the passenger pages, and pay chooses the account
 * and enters the PIN. Tests check both the screens and the bank's balances and transactions.
 */
package com.mitavel.mdabali.Activities.InnerActivity.FlightNew;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForNextActivity;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.mitavel.mdabali.Activities.DashboardActvity;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.AirlinesPassengerDetailActivity;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.DepartureListActivity;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.PassengerDetailActivity;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.ReturnListActivity;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.TicketConfirmActivity;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.TicketDetailActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.Bank;
import com.mitavel.mdabali.server.StandInServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Flight booking from the dashboard's flight button: the search, the outbound and return lists,
 * the fare, the passengers and payment, and the customer's bookings with their tickets.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightTest {

    StandInServer server;
    /**
     * Kept so balance checks read the customer's main deposit straight from the bank.
     */
    Bank.Customer customer;
    String departureDate, returnDate;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        customer = server.bank().customer("9800000001");
        loggedInAs(customer);
        // Departure is seven days and return ten days after the bank's today; one test moves
        // departure to nine days, where the search finds no flight.
        departureDate = server.bank().today.plusDays(7).toString();
        returnDate = server.bank().today.plusDays(10).toString();
    }

    @After
    public void tearDown() {
        // Stopping here lets the next test's setUp start its own server.
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // visible() attaches the window so clicks and dialogs work as on a shown screen.
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    private FlightNewActivity openFlights() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.flight_btn).performClick();
        // The flight home is built from the intent the dashboard's flight button queued.
        return open(FlightNewActivity.class, shadowOf(dashboard).getNextStartedActivity());
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    /** Fills the search form (places typed the wrong way round, then swapped) and searches. */
    private void fillAndSearch(Activity form, boolean returnTrip, int adults, int children) {
        // The return date field shows only once the return radio is chosen, so it is typed after
        // the click.
        if (returnTrip) {
            form.findViewById(R.id.trip_return_radio).performClick();
            assertEquals(View.VISIBLE, form.findViewById(R.id.activity_airlines_ticketing_main_return_date_edit_text).getVisibility());
            type(form, R.id.activity_airlines_ticketing_main_return_date_edit_text, returnDate);
        }
        type(form, R.id.activity_airlines_ticketing_main_from_edit_text, "Pokhara");
        type(form, R.id.activity_airlines_ticketing_main_to_edit_text, "Kathmandu");
        // Swapping makes the search run Kathmandu to Pokhara, the direction the fare screen and
        // the no-flight toast report.
        form.findViewById(R.id.locationInterchangeview).performClick();
        type(form, R.id.activity_airlines_ticketing_main_depart_date_edit_text, departureDate);
        // The form starts at one adult, so adults - 1 clicks reach the count: for 2 adults and 1
        // child, one adult click and one child click give the 3 travellers the list shows.
        for (int i = 1; i < adults; i++) form.findViewById(R.id.adult_increase_btn).performClick();
        for (int i = 0; i < children; i++) form.findViewById(R.id.child_increase_btn).performClick();
        form.findViewById(R.id.activity_airlines_ticketing_main_seach_button).performClick();
    }

    private DepartureListActivity search(boolean returnTrip, int adults, int children) {
        FlightNewActivity home = openFlights();
        fillAndSearch(home, returnTrip, adults, children);
        // The answer comes from the server, so the list is built from the intent
        // waitForNextActivity waits for.
        return open(DepartureListActivity.class, waitForNextActivity(home));
    }

    /** Row i of a list, bound by the list's own adapter. */
    private static View row(RecyclerView list, int i) {
        // Binding a new holder directly gives row i's contents even when the RecyclerView has not
        // laid that row out.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static List<String> column(Activity screen, int textView) {
        // Idling first applies pending adapter updates, such as a new sort order, before the rows
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.activity_departure_flight_list_view);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(textView)).getText().toString());
        }
        return texts;
    }

    /** Selects the flight with this number on a flight list and returns the screen it opens. */
    private static Intent pick(Activity screen, String flightNo) {
        // Flight numbers are shown with a Flight suffix, so U4 601 is matched as U4 601 Flight;
        // the click goes to that row's own select button.
        int i = column(screen, R.id.list_flight_layout_airlines_flight_number_text_view).indexOf(flightNo + " Flight");
        row(screen.findViewById(R.id.activity_departure_flight_list_view), i).findViewById(R.id.select_flight_btn).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void oneWaySearchListsTheDaysFlightsSortsThemByPriceAndShowsTheFare() {
        DepartureListActivity list = search(false, 2, 1);
        assertEquals("3", text(list, R.id.txt_totalPeople));
        // Unsorted, the day's flights appear by departure time.
        assertEquals(Arrays.asList("07:00", "10:30", "13:15"), column(list, R.id.list_flight_layout_deptime_text_view));
        Spinner sort = list.findViewById(R.id.sort_spinner);
        // Sort position 1 orders totals ascending and position 2 descending; U4 601's 13,700.00
        // sits in the middle either way.
        sort.setSelection(1);
        assertEquals(Arrays.asList("Rs. 12,900.00", "Rs. 13,700.00", "Rs. 15,450.00"), column(list, R.id.list_flight_layout_total_text_view));
        sort.setSelection(2);
        assertEquals(Arrays.asList("Rs. 15,450.00", "Rs. 13,700.00", "Rs. 12,900.00"), column(list, R.id.list_flight_layout_total_text_view));

        TicketDetailActivity fare = open(TicketDetailActivity.class, pick(list, "U4 601"));
        assertEquals("3", text(fare, R.id.txt_totalPeople));
        assertEquals("Kathmandu", text(fare, R.id.activtiy_ticket_detail_from_text_view));
        // The fare screen shows the per-adult and per-child fares and the total for all 3
        // travellers.
        assertEquals("Rs. 4,500.00", text(fare, R.id.activtiy_ticket_detail_fare_text_view));
        assertEquals("Rs. 3,000.00", text(fare, R.id.activtiy_ticket_detail_child_fare_text_view));
        assertEquals("Rs. 13,700.00", text(fare, R.id.activtiy_ticket_detail_total_text_view));
    }

    @Test
    public void aSearchAnsweredAfterTheFormIsLeftOpensNothing() {
        ActivityController<FlightNewActivity> home = Robolectric.buildActivity(FlightNewActivity.class).setup().visible();
        fillAndSearch(home.get(), false, 1, 0);
        // The form is destroyed while the search is still pending; once no dialog is showing the
        // answer has arrived, and nothing may be started from the destroyed screen.
        home.pause().stop().destroy();
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }

    @Test
    public void olderDashboardsTileOpensTheSearchWhichToastsWhenNoFlightFlies() {
        DashboardActvity dashboard = Robolectric.buildActivity(DashboardActvity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>, so this
        // finds the older dashboard's first page.
        String page = "android:switcher:" + R.id.dashboard_view_pager + ":0";
        dashboard.getSupportFragmentManager().findFragmentByTag(page).getView().findViewById(R.id.ll_flightBook).performClick();
        FlightSearchActivity form = open(FlightSearchActivity.class, shadowOf(dashboard).getNextStartedActivity());
        // One decrease leaves one adult, so fillAndSearch below adds no adult clicks.
        form.findViewById(R.id.adult_decrease_btn).performClick();
        assertEquals("1", text(form, R.id.adult_passengers));
        departureDate = server.bank().today.plusDays(9).toString();
        fillAndSearch(form, false, 1, 0);
        // Nine days ahead no flight flies, so the search ends in this toast and starts no list.
        assertEquals("No flights from Kathmandu to Pokhara on " + departureDate, waitForToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void returnTripListsTheInboundFlightsAndShowsBothLegs() {
        DepartureListActivity list = search(true, 1, 0);
        // On a return trip, picking the outbound flight opens the inbound list, departing Pokhara.
        ReturnListActivity returns = open(ReturnListActivity.class, pick(list, "U4 601"));
        assertEquals("Pokhara", text(returns, R.id.txt_departureplace));
        assertEquals(Arrays.asList("08:30", "16:00"), column(returns, R.id.list_flight_layout_deptime_text_view));

        TicketDetailActivity fare = open(TicketDetailActivity.class, pick(returns, "U4 602"));
        // The fare screen shows the return leg's layout alongside the outbound details.
        assertEquals(View.VISIBLE, fare.findViewById(R.id.return_ticket_detail_layout).getVisibility());
        assertEquals("U4 601", text(fare, R.id.activtiy_ticket_detail_flight_no_text_view));
        assertEquals("U4 602", text(fare, R.id.activtiy_ticket_detail_flight_no_text_view_return));
        assertEquals("Pokhara", text(fare, R.id.activtiy_ticket_detail_from_text_view_return));
        assertEquals("Kathmandu", text(fare, R.id.activtiy_ticket_detail_to_text_view_return));
        assertEquals(returnDate, text(fare, R.id.txt_cal_return));
    }

    private static void choose(ViewGroup chips, String text) {
        for (int i = 0; i < chips.getChildCount(); i++) {
            // Clicks every child whose text matches exactly; the chips are read as TextViews.
            if (((TextView) chips.getChildAt(i)).getText().toString().equals(text)) chips.getChildAt(i).performClick();
        }
    }

    private static View page(FragmentActivity pages) {
        // The shown passenger page is the fragment in the frame layout, replaced as Next moves on.
        return pages.getSupportFragmentManager().findFragmentById(R.id.activity_main_frame_layout).getView();
    }

    /** Fills the shown passenger page (type and gender when given) and presses Next. */
    private static void passenger(FragmentActivity pages, String first, String last, String type) {
        View page = page(pages);
        ((EditText) page.findViewById(R.id.fragment_main_first_name)).setText(first);
        ((EditText) page.findViewById(R.id.fragment_main_last_name)).setText(last);
        // A null type also leaves gender unset; bookToPayment uses that for the page that must be
        // refused.
        if (type != null) {
            choose(page.findViewById(R.id.chipgroup_type), type);
            choose(page.findViewById(R.id.chip_group_gender), "Female");
        }
        page.findViewById(R.id.fragment_main_next).performClick();
        // Advancing the clock 600 ms runs the delayed work posted by Next before the following
        // page is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Books flight U4 601 for two adults and a child up to the payment screen. */
    private PassengerDetailActivity bookToPayment() {
        TicketDetailActivity fare = open(TicketDetailActivity.class, pick(search(false, 2, 1), "U4 601"));
        fare.findViewById(R.id.activtiy_ticket_detail_book_flight_button).performClick();
        AirlinesPassengerDetailActivity pages = open(AirlinesPassengerDetailActivity.class, shadowOf(fare).getNextStartedActivity());
        passenger(pages, "S", "Sharma", null);
        // The refused first page marks the first name Required and stays on passenger 1.
        assertEquals("Required", ((EditText) page(pages).findViewById(R.id.fragment_main_first_name)).getError().toString());
        assertEquals("Passenger Number: 1", ((TextView) page(pages).findViewById(R.id.fragment_passenger_detail_page_number)).getText().toString());
        // Three passengers match the 2 adults and 1 child searched for, and the last Next opens
        // payment.
        passenger(pages, "Sita", "Sharma", "Adult");
        passenger(pages, "Ram", "Sharma", "Adult");
        passenger(pages, "Gita", "Sharma", "Child");
        return open(PassengerDetailActivity.class, shadowOf(pages).getNextStartedActivity());
    }

    private static void pay(PassengerDetailActivity payment, String pin) {
        // The access code field opens a list dialog, and clicking item 0 picks its first entry.
        payment.findViewById(R.id.activity_passenger_accesscode).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        type(payment, R.id.activity_passenger_pin, pin);
        payment.findViewById(R.id.activity_passenger_confirmBtn).performClick();
    }

    @Test
    public void passengersAndPaymentBookTheFlightFromTheAccount() {
        PassengerDetailActivity payment = bookToPayment();
        assertEquals("Rs. 13,700.00", text(payment, R.id.activity_passenger_total_text_view));
        assertTrue(text(payment, R.id.activity_passenger_list_text_view).contains("MR Gita Sharma (CHILD)"));
        assertEquals("Sita Sharma", text(payment, R.id.activity_passenger_name_edit_text));

        pay(payment, "");
        // An empty PIN is refused on the screen before any request, so the toast is read without
        // waiting.
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
        pay(payment, "99999");
        // A wrong PIN is refused by the server, so the toast is awaited, and the main deposit
        // keeps 25000.50.
        waitUntil(() -> "Invalid mobile number or PIN".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("25000.50", customer.mainDeposit().balanceText());

        pay(payment, "12345");
        assertEquals(TicketConfirmActivity.class.getName(), waitForNextActivity(payment).getComponent().getClassName());
        // With the right PIN the booking's total is taken: 25000.50 - 13700.00 = 11300.50.
        assertEquals("11300.50", customer.mainDeposit().balanceText());
        // The bank records the booking under flt, with destination and paid amount in its details.
        Bank.Transaction booking = server.bank().transactions(customer, "flt").get(0);
        assertEquals("Pokhara", booking.details.get("FLIGHT_TO"));
        assertEquals("13700.00", booking.details.get("PAYMENT_AMT"));
    }

    /**
     * Overload for views inside a row, used on booking rows.
     */
    private static String text(View row, int view) {
        return ((TextView) row.findViewById(view)).getText().toString();
    }

    private static FlightNewActivity bookingsPage(FlightNewActivity home) {
        ((ViewPager) home.findViewById(R.id.flight_view_pager)).setCurrentItem(1);
        return home;
    }

    @Test
    public void myBookingsListTheBookingWithItsTicketToPreviewAndDownload() throws Exception {
        FlightNewActivity home = bookingsPage(openFlights());
        View empty = home.findViewById(R.id.flight_ticket_empty_layout);
        // Before any booking the list's empty layout is shown.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        PassengerDetailActivity payment = bookToPayment();
        pay(payment, "12345");
        waitForNextActivity(payment);
        String reference = server.bank().transactions(customer, "flt").get(0).reference;

        // Pulled to refresh, the list shows the new booking in place of the empty layout.
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(home.findViewById(R.id.srl_flight_history))).onRefresh();
        RecyclerView bookings = home.findViewById(R.id.flight_ticket_rv);
        waitUntil(() -> bookings.getAdapter().getItemCount() == 1);
        // The empty layout hides once the list has the new booking.
        assertEquals(View.GONE, empty.getVisibility());
        View booking = row(bookings, 0);
        assertEquals("Kathmandu", text(booking, R.id.flightFrom));
        assertEquals("Pokhara", text(booking, R.id.flightTo));
        assertEquals("Flight date " + departureDate, text(booking, R.id.flightDate));
        assertEquals("Rs. 13,700.00", text(booking, R.id.flightAmount));

        booking.findViewById(R.id.previewTicket).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.webview_rl) != null);
        WebView ticket = ShadowDialog.getLatestDialog().findViewById(R.id.webview_rl);
        // The preview WebView loads a page whose url parameter is the ticket PDF on the server,
        // named by the booking reference.
        assertTrue(shadowOf(ticket).getLastLoadedUrl().endsWith("url=" + server.baseUrl() + "/tickets/" + reference + ".pdf"));

        booking.findViewById(R.id.downloadTicket).performClick();
        // Download goes through DownloadManager; its shadow records the request, whose destination
        // file is named Flight Ticket- plus the departure date.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE));
        waitUntil(() -> downloads.getRequestCount() == 1);
        assertEquals("Flight Ticket-" + departureDate + ".pdf", shadowOf(downloads.getRequest(0)).getDestination().getLastPathSegment());
    }
}
