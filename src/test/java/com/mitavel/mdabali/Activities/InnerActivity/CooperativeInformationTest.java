/*
 * Walks the cooperative's information screens from the dashboard and from its "more" page: the
 * about page with its map, call and mail actions, then branches, product groups and their
 * attributes, the four service tiles, the news list and the notification history. The helpers
 * chain screens: each click is followed by next, which checks which activity was asked for and
 * builds it from that intent, so every test reads as a path of taps. Lists fill in after server
 * calls, so each check of a RecyclerView waits for its adapter first. Customer 9800000001 is
 * logged in by setUp. The notification test switches the login mid-test, which applies to
 * dashboards built after the switch.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.OtherServices.Activity.OtherServicesActivity;
import com.mitavel.mdabali.Activities.Remittance.Activity.RemittanceActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.StandInServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * About the cooperative (from the "more" page): its branches, products and service tiles; and the
 * dashboard's news and notification history.
 */
@RunWith(RobolectricTestRunner.class)
public class CooperativeInformationTest {

    /**
     * Started per test and stopped in tearDown.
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

    /** The screen the activity opened, started with the intent it was given. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Each call takes the next recorded intent, so repeated clicks on the same screen must be
        // matched by calls in the same order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks the target class before building, so a tap that opens the wrong screen fails on
        // the name instead of later on a view lookup.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    private static <T extends Activity> T fromDashboard(int button, Class<T> screen) {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(button).performClick();
        return next(dashboard, screen);
    }

    /** Dashboard → More → About the cooperative. */
    private static AboutCooperativeActivity about() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.navigation_more).performClick();
        // Idles so the "more" page's views exist before about_institution_layout is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.findViewById(R.id.about_institution_layout).performClick();
        return next(dashboard, AboutCooperativeActivity.class);
    }

    /** A row of the list as its adapter shows it (clicks on it reach the adapter's listener). */
    private static View row(RecyclerView list, int position) {
        // Binds a fresh holder that is never attached to the list, so any position can be read
        // without scrolling.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The products a product-group screen lists, once the server answered. */
    private static List<String> productNames(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.product_detail_recyclerview);
        // The adapter is set only after the server answers; an answer with no items gives an empty
        // list of names.
        waitUntil(() -> list.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(list, i), R.id.productName));
        }
        return names;
    }

    @Test
    public void aboutShowsTheCooperativeAndCallsOrMailsIt() {
        AboutCooperativeActivity about = about();
        // Idles so the map fragment has rendered its markers before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsText(about.findViewById(android.R.id.content), "Kathmandu, Nepal"));
        // The map is a platform fragment, so it is found through getFragmentManager. In these
        // tests its view is a TextView that lists its markers.
        String map = ((TextView) about.getFragmentManager().findFragmentById(R.id.map).getView()).getText().toString();
        assertTrue(map, map.contains("Marker at 27.7172, 85.324: Stand-in Saving and Credit Cooperative (Kathmandu, Nepal)"));

        about.findViewById(R.id.tv_aboutCooperative_call).performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        // Calling uses ACTION_VIEW with a tel: URI, not ACTION_DIAL.
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:01-4412345", dial.getDataString());

        about.findViewById(R.id.tv_aboutCooperative_mail).performClick();
        Intent chooser = shadowOf(about).getNextStartedActivity();
        // Mailing is wrapped in a chooser, so the real mail intent is taken out of EXTRA_INTENT
        // before its recipient is checked.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"info@coop.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void branchesShowDistrictWardAndPhoneAndHideAMissingEmail() {
        AboutCooperativeActivity about = about();
        about.findViewById(R.id.activity_about_cooperative_branches_button).performClick();
        RecyclerView list = next(about, BranchlistActivity.class).findViewById(R.id.activity_branchlist_recyclerview);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        View head = row(list, 0);
        assertEquals("Head Office", text(head, R.id.item_cbs_branches_branch_name));
        // The district line joins the district, the ward number and the municipality type into one
        // text.
        assertEquals("Kathmandu, Ward No: 22, VDC/Mun Type: Metropolitan City", text(head, R.id.item_cbs_branches_district_name));
        assertEquals("01-4412345", text(head, R.id.item_cbs_branches_phone_no));
        assertEquals("info@coop.example", text(head, R.id.item_cbs_branches_email));
        View lalitpur = row(list, 1);
        assertEquals("Lalitpur, Ward No: 3, VDC/Mun Type: Metropolitan City", text(lalitpur, R.id.item_cbs_branches_district_name));
        assertEquals("01-5523456", text(lalitpur, R.id.item_cbs_branches_phone_no));
        // A branch without an email hides that field rather than showing it empty.
        assertEquals(View.GONE, lalitpur.findViewById(R.id.item_cbs_branches_email).getVisibility());
    }

    @Test
    public void productsOpenAGroupThenAProductsAttributes() {
        AboutCooperativeActivity about = about();
        about.findViewById(R.id.activity_about_cooperative_products).performClick();
        ProductsActivityV2 products = next(about, ProductsActivityV2.class);
        RecyclerView groups = products.findViewById(R.id.activity_products_v2_recyclerview);
        waitUntil(() -> groups.getAdapter() != null);
        // Four product groups; position 1 is Deposit, whose tap opens that group's products.
        assertEquals(4, groups.getAdapter().getItemCount());
        View deposit = row(groups, 1);
        assertEquals("Deposit", text(deposit, R.id.productType));
        deposit.performClick();

        ProductDetailActivity detail = next(products, ProductDetailActivity.class);
        assertEquals(Arrays.asList("Normal Saving", "Fixed Deposit"), productNames(detail));
        // Position 1 is Fixed Deposit, whose tap opens its attributes titled with the product's
        // name.
        row(detail.findViewById(R.id.product_detail_recyclerview), 1).performClick();

        ProductAttributeActivity attributes = next(detail, ProductAttributeActivity.class);
        assertEquals("Fixed Deposit", attributes.getSupportActionBar().getTitle().toString());
        ListView rows = attributes.findViewById(R.id.product_attribute_list);
        assertEquals(3, rows.getAdapter().getCount());
        // Attribute rows use the platform's two-line layout: the name in text1 and the value in
        // text2.
        View rate = rows.getAdapter().getView(0, null, rows);
        assertEquals("Interest rate", text(rate, android.R.id.text1));
        assertEquals("9% a year", text(rate, android.R.id.text2));
    }

    @Test
    public void eachServiceTileListsItsGroupsProducts() {
        AboutCooperativeActivity about = about();
        // The about screen is reused for each tile; every click is followed by next, which
        // consumes that click's intent.
        about.findViewById(R.id.loan).performClick();
        SubProductListActivity loans = next(about, SubProductListActivity.class);
        assertEquals(Arrays.asList("Business Loan", "Education Loan"), productNames(loans));
        assertEquals("Loan", loans.getSupportActionBar().getTitle().toString());
        about.findViewById(R.id.deposite).performClick();
        assertEquals(Arrays.asList("Normal Saving", "Fixed Deposit"), productNames(next(about, SubProductListActivity.class)));
        about.findViewById(R.id.remittance).performClick();
        assertEquals(Arrays.asList("Remittance payout"), productNames(next(about, RemittanceActivity.class)));
        about.findViewById(R.id.otherservices).performClick();
        List<String> otherServices = productNames(next(about, OtherServicesActivity.class));
        assertEquals(Arrays.asList("Safe deposit locker", "Mobile banking"), otherServices);
        // The dashboard's other-services button lists the same products as the about page's tile.
        assertEquals(otherServices, productNames(fromDashboard(R.id.other_services_btn, OtherServicesActivity.class)));
    }

    @Test
    public void newsListsTheItemsAndATapFillsTheHeader() {
        NewsAndEventActivity news = fromDashboard(R.id.news_layout, NewsAndEventActivity.class);
        RecyclerView list = news.findViewById(R.id.newsevents_recyclerview);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        // Tapping a news row fills the header block above the list with that item's title and
        // date.
        row(list, 1).performClick();
        assertEquals("Interest rates revised from Poush", text(news.findViewById(R.id.rl_news), R.id.tv_news_title));
        assertEquals("2026-12-01", text(news.findViewById(R.id.rl_news), R.id.tv_news_date));
    }

    @Test
    public void notificationsListTheCustomersOwnOrShowTheEmptyLayout() {
        NotificationHistoryActivity history = fromDashboard(R.id.notifications_iv, NotificationHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.activity_notification_history_recycler_view);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("2026-12-10 11:20:05", text(first, R.id.listview_notification_history_date));
        assertEquals("9800000001", text(first, R.id.listview_notification_history_smsto));
        assertEquals("Your account 001-0000001 is credited by Rs. 5000.00.", text(first, R.id.listview_notification_history_sms_body));

        // Logging in as a customer with no notifications; the next dashboard is built under this
        // login.
        loggedInAs(server.bank().customer("9800000004"));
        NotificationHistoryActivity none = fromDashboard(R.id.notifications_iv, NotificationHistoryActivity.class);
        View empty = none.findViewById(R.id.emptyLayoutNotification);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        // With no notifications the list is hidden and the empty layout shows instead.
        assertEquals(View.GONE, none.findViewById(R.id.activity_notification_history_recycler_view).getVisibility());
    }
}
