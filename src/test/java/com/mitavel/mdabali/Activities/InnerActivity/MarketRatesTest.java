package com.mitavel.mdabali.Activities.InnerActivity;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mitavel.mdabali.Fragment.MiscellenousFragment;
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
 * The market menu of the "more" page and its screens: exchange rates, gold and silver, stocks.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketRatesTest {

    /**
     * Assigned in setUp and stopped in tearDown, so each test works against a newly started server
     * and its seed.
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

    /** More page → market → the tile, then the screen the tile opens. */
    private <T extends Activity> T openFromMarket(int tile, Class<T> screen) {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.navigation_more).performClick();
        // Runs the posted main-looper work so that the More page's views exist before the next
        // findViewById looks for market_layout.
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.findViewById(R.id.market_layout).performClick();
        // The market menu is built as an activity from the intent the dashboard recorded, so it
        // gets exactly the extras that the tap put on it.
        MiscellenousFragment market = Robolectric.buildActivity(MiscellenousFragment.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        market.findViewById(tile).performClick();
        Intent next = shadowOf(market).getNextStartedActivity();
        // Fails here with a clear class-name mismatch if the tile opens a different screen,
        // instead of failing later in the build or on a missing view.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().visible().get();
    }

    private static String rowText(ListView list, int row, int id) {
        // Passing null as the convert view makes the adapter bind a new row from its data, so the
        // row can be read even if the ListView never laid it out.
        View view = list.getAdapter().getView(row, null, list);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void forexListsEachCurrencysBuyingAndSellingRate() {
        ListView list = openFromMarket(R.id.fragment_misc_forex_img, ForexActivity.class).findViewById(R.id.forexlist);
        // The adapter is set only after the rates arrive, so reading the count before this would
        // hit null.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("USD", rowText(list, 0, R.id.currency));
        // Rates are compared as text with two decimals, and USD is row 0 in the seed's order.
        assertEquals("133.20", rowText(list, 0, R.id.buying));
        assertEquals("133.80", rowText(list, 0, R.id.selling));
        assertEquals("INR", rowText(list, 1, R.id.currency));
    }

    @Test
    public void goldAndSilverShowTheirPricesWithoutTheCurrency() {
        ListView list = openFromMarket(R.id.fragment_misc_gold_img, GoldSilverActivity.class).findViewById(R.id.goldsilverlist);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Gold (per tola)", rowText(list, 0, R.id.items));
        // Prices are bare numbers with no currency prefix, which is what this test guards.
        assertEquals("152500", rowText(list, 0, R.id.price));
        assertEquals("1860", rowText(list, 1, R.id.price));
    }

    @Test
    public void stocksAreSearchedByCompanyName() {
        StockMarketActivity stocks = openFromMarket(R.id.fragment_misc_stock_img, StockMarketActivity.class);
        ListView list = stocks.findViewById(R.id.stocklist);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        ((EditText) stocks.findViewById(R.id.et_searchStock)).setText("Chil");
        waitUntil(() -> list.getAdapter().getCount() == 1);
        // Only the start of the filtered item's toString is checked, so other text after the
        // company name does not matter.
        assertTrue(list.getAdapter().getItem(0).toString().startsWith("Chilime Hydropower"));
    }

    @Test
    public void stocksWithoutTheServerReportANetworkIssue() {
        // The server is stopped before the screen exists, so its first request fails and the error
        // toast is the only outcome.
        server.stop();
        // Built without an intent, because the failure path needs no extras from the market menu.
        Robolectric.buildActivity(StockMarketActivity.class).setup();
        assertEquals("Server/Network Issue", waitForToast());
    }
}
