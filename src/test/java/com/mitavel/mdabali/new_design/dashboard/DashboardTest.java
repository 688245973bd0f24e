/*
 * Drives the logged-in dashboard against a local test server that is started fresh for each test
 * and stopped afterwards. The test logs in customer 9800000001 unless a test switches to
 * 9800000004, the customer that gets agent-only options. Tests check values loaded from the server
 * (balance, message counts, service lists) and that each button or sheet starts the expected
 * activity. Dialogs and sheets opened from a dashboard page live in that page fragment's child
 * fragment manager, while the scanner chooser lives in the activity's own manager. Server calls
 * finish asynchronously, so assertions on fetched data first wait for the views to change.
 */
package com.mitavel.mdabali.new_design.dashboard;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.openThroughPin;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.DepositStatement.DepositStatementActivity;
import com.mitavel.mdabali.Activities.FundTransfer.FundTransfer2Activity;
import com.mitavel.mdabali.Activities.InnerActivity.DStatementActivity;
import com.mitavel.mdabali.Activities.MainActivity;
import com.mitavel.mdabali.Activities.My_AC_Info.MyAcInfoActivity;
import com.mitavel.mdabali.Activities.Start.StartActivity;
import com.mitavel.mdabali.Adapter.NewFeatureAdapter;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.server.Bank;
import com.mitavel.mdabali.server.StandInServer;
import com.mitavel.mdabali.ui.AgentModule.AgentSettlementActivity;
import com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.ScanQrForAgentLoanActivity;
import com.mitavel.mdabali.ui.ETeller.ETellerScannerActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The dashboard of a logged-in customer: what it shows from the server and where its buttons go.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Assigned in setUp and stopped in tearDown; tests read and change its bank data directly to
     * set up or check server-side state.
     */
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // Login must happen before any dashboard is built, because the activity reads the
        // logged-in customer when it starts.
        loggedInAs(server.bank().customer("9800000001"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsAccountBalanceAndTheServersServices() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        TextView balance = dashboard.findViewById(R.id.user_balance_tv);
        RecyclerView financial = dashboard.findViewById(R.id.dashboard_rv);
        RecyclerView others = dashboard.findViewById(R.id.dashboard_rv2);
        // The balance text and the adapter are filled in by separate responses, so the test waits
        // for both before asserting.
        waitUntil(() -> balance.getText().length() > 0 && financial.getAdapter() != null);
        assertEquals("001-0000001", ((TextView) dashboard.findViewById(R.id.account_number_tv)).getText().toString());
        // For this customer the test expects the balance as "Rs. " followed by the amount with two
        // decimals.
        assertEquals("Rs. 25000.50", balance.getText().toString());
        TextView external = dashboard.findViewById(R.id.external_messages_count_tv);
        TextView internal = dashboard.findViewById(R.id.internal_messages_count_tv);
        TextView news = dashboard.findViewById(R.id.news_count_tv);
        // The counters arrive in their own responses, so they get their own wait; the test expects
        // 2 external, 2 internal and 3 news.
        waitUntil(() -> external.getText().toString().equals("2") && internal.getText().toString().equals("2") && news.getText().toString().equals("3"));
        // Before "view more" the financial list shows 4 services; the second list shows 2.
        assertEquals(4, financial.getAdapter().getItemCount());
        assertEquals(2, others.getAdapter().getItemCount());
        dashboard.findViewById(R.id.view_more_tv).performClick();
        // "View more" expands the financial list from 4 items to 7 without another server call.
        assertEquals(7, financial.getAdapter().getItemCount());
    }

    @Test
    public void viewMoreBeforeTheServicesArriveIsIgnored() {
        // With the server stopped first, the services never arrive, so the financial adapter is
        // never set.
        server.stop();
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        RecyclerView financial = dashboard.findViewById(R.id.dashboard_rv);
        dashboard.findViewById(R.id.view_more_tv).performClick();
        // Clicking "view more" with no data must not throw, and it must not create an adapter.
        assertNull(financial.getAdapter());
    }

    @Test
    public void eachButtonOpensItsScreen() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        // Kept index-aligned with screens below: buttons[i] must open the activity whose class
        // name ends with screens[i].
        int[] buttons = {R.id.ibft_btn, R.id.wallet_btn,
                R.id.mero_share_btn, R.id.remittance_btn, R.id.digital_statement_btn, R.id.topup_btn, R.id.tv_btn,
                R.id.adsl_btn, R.id.landline_btn, R.id.khanepani_btn, R.id.nea_btn, R.id.internet_btn,
                R.id.insurance_btn, R.id.flight_btn, R.id.school_btn, R.id.view_documents_btn, R.id.loan_payment_btn,
                R.id.data_pack_btn, R.id.other_services_btn, R.id.notifications_iv, R.id.cashback_layout,
                R.id.news_layout, R.id.messages_layout, R.id.ict_news_layout};
        // Only class-name suffixes are listed, so the shared package prefix is left out and
        // endsWith does the matching.
        String[] screens = {"ui.BankFundTransfer.IBFTServiceProviderActivity", "Wallet.WalletActivity", "MeroShare.MeroShareActivity",
                "EsewaRemit.ChooseRemittanceTypeActivity", "digitalStatement.DigitalStatementActivity",
                "InnerActivity.OnlineTopUpActivity", "ui.topup.Tv.TvActivity", "ADSL.ADSLPaymentActivity",
                "ui.topup.Landline.LandlineActivity", "ui.utilities.khanepani.KhanepaniActivity",
                "ui.utilities.NEA.NEAOnlineActivity", "ui.utilities.Internet.InternetActivity",
                "InsuranceCounter.InsuranceCountersActivity", "FlightNew.FlightNewActivity",
                "SchoolPayment.SchoolPaymentActivity", "documents.DocumentListActivity", "LoanPayment.LoanPaymentActivity",
                "Activities.ChooseDataPackActivity", "OtherServices.Activity.OtherServicesActivity",
                "InnerActivity.NotificationHistoryActivity", "Cashback.CashbackActivity", "InnerActivity.NewsAndEventActivity",
                "Messages.MessagesActivity", "ICTNews.ICTNewsActivity"};
        for (int i = 0; i < buttons.length; i++) {
            View button = dashboard.findViewById(buttons[i]);
            // Android's performClick returns true only when a click listener is attached, so this
            // also catches buttons that were never wired.
            assertTrue(screens[i], button.performClick());
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity started by its own button.
            Intent next = shadowOf(dashboard).getNextStartedActivity();
            assertTrue(screens[i] + " opened " + next, next.getComponent().getClassName().endsWith(screens[i]));
        }
        // The helper is given the button, the dialog tag and a PIN, and returns the Intent that
        // was started; the mini statement must receive the PIN as an extra.
        Intent miniStatement = openThroughPin(R.id.mini_statement_btn, "mini_statement", "12345");
        assertEquals(DStatementActivity.class.getName(), miniStatement.getComponent().getClassName());
        assertEquals("12345", miniStatement.getStringExtra("pin"));
        Intent depositStatement = openThroughPin(R.id.deposit_statement_btn, "deposit_statement", "12345");
        assertEquals(DepositStatementActivity.class.getName(), depositStatement.getComponent().getClassName());
        assertEquals("001-0000001", depositStatement.getStringExtra("account_number"));
        // The deposit statement receives the first account number and a serialised list holding
        // both of this customer's accounts.
        assertEquals(2, ((List<?>) depositStatement.getSerializableExtra("account_list")).size());
    }

    /**
     * The page fragment is read from dashboard_page and the looper idled so the dialog commit has
     * run; the dialog is then found by tag in that page's child fragment manager, not the
     * activity's.
     */
    private Fragment dialogShownBy(Dashboard_V2_Activity dashboard, int button, String tag) {
        dashboard.findViewById(button).performClick();
        Fragment page = dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_page);
        shadowOf(Looper.getMainLooper()).idle();
        return page.getChildFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void fundTransferSheetOffersWePayOnlyWithBankToCooperative() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        RecyclerView financial = dashboard.findViewById(R.id.dashboard_rv);
        // The sheet's options depend on the dashboard lists, so the test waits until they have
        // loaded.
        waitUntil(() -> financial.getAdapter() != null);
        Fragment sheet = dialogShownBy(dashboard, R.id.fund_transfer_btn, "fund_transfer");
        // By default the third option, layout3, stays hidden; layout1 then leads to
        // FundTransfer2Activity.
        assertEquals(View.GONE, sheet.getView().findViewById(R.id.layout3).getVisibility());
        sheet.getView().findViewById(R.id.layout1).performClick();
        sheet.getView().findViewById(R.id.continue_btn).performClick();
        assertEquals(FundTransfer2Activity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        // Adds an item with key "bank-to-cooperative" and type "2" to the server's dashboard list,
        // the condition under which the sheet shows layout3.
        Bank.DashboardItem bankToCooperative = new Bank.DashboardItem();
        bankToCooperative.key = "bank-to-cooperative";
        bankToCooperative.type = "2";
        server.bank().dashboard.add(bankToCooperative);
        // A new activity is needed because the first one already loaded its lists before the item
        // was added.
        Dashboard_V2_Activity again = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        RecyclerView others = again.findViewById(R.id.dashboard_rv2);
        waitUntil(() -> others.getAdapter() != null);
        Fragment wePaySheet = dialogShownBy(again, R.id.fund_transfer_btn, "fund_transfer");
        assertEquals(View.VISIBLE, wePaySheet.getView().findViewById(R.id.layout3).getVisibility());
    }

    @Test
    public void spotBankingOffersAgentOptionsToAgentsOnly() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        View customerSheet = dialogShownBy(dashboard, R.id.spot_banking_btn, "spot_banking").getView();
        // The agent option layout4 is switched on asynchronously, so the test waits for its final
        // state; for an ordinary customer it and layout3 stay GONE.
        waitUntil(() -> customerSheet.findViewById(R.id.layout4).getVisibility() == View.GONE);
        assertEquals(View.GONE, customerSheet.findViewById(R.id.layout3).getVisibility());

        // Switching the login before building a new dashboard makes the next activity load
        // customer 9800000004, who gets the agent options.
        loggedInAs(server.bank().customer("9800000004"));
        Dashboard_V2_Activity agentDashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        View agentSheet = dialogShownBy(agentDashboard, R.id.spot_banking_btn, "spot_banking").getView();
        // For the agent, layout4 becomes visible, and choosing it then continuing starts
        // AgentSettlementActivity.
        waitUntil(() -> agentSheet.findViewById(R.id.layout4).getVisibility() == View.VISIBLE);
        agentSheet.findViewById(R.id.layout4).performClick();
        agentSheet.findViewById(R.id.continue_btn).performClick();
        assertEquals(AgentSettlementActivity.class.getName(), shadowOf(agentDashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scanOffersTheAgentsLoanQrToAgentsOnly() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.navigation_scan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Unlike the page dialogs, the scanner chooser is looked up by tag in the activity's own
        // fragment manager.
        View scanners = dashboard.getSupportFragmentManager().findFragmentByTag("choose_scanner").getView();
        // The fourth scanner option appears only for agents; for this customer it ends up GONE,
        // while option two still starts the e-teller scanner.
        waitUntil(() -> scanners.findViewById(R.id.scanner_four_layout).getVisibility() == View.GONE);
        scanners.findViewById(R.id.scanner_two_layout).performClick();
        scanners.findViewById(R.id.choose_scanner_continue_btn).performClick();
        assertEquals(ETellerScannerActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        loggedInAs(server.bank().customer("9800000004"));
        Dashboard_V2_Activity agentDashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        agentDashboard.findViewById(R.id.navigation_scan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View agentScanners = agentDashboard.getSupportFragmentManager().findFragmentByTag("choose_scanner").getView();
        // For the agent, scanner_four_layout becomes visible and leads to the loan QR scanner.
        waitUntil(() -> agentScanners.findViewById(R.id.scanner_four_layout).getVisibility() == View.VISIBLE);
        agentScanners.findViewById(R.id.scanner_four_layout).performClick();
        agentScanners.findViewById(R.id.choose_scanner_continue_btn).performClick();
        assertEquals(ScanQrForAgentLoanActivity.class.getName(), shadowOf(agentDashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void balanceInquiryAsksThePinBeforeShowingTheAccounts() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        View pinDialog = dialogShownBy(dashboard, R.id.balance_inquiry_btn, "balance_inquiry").getView();
        pinDialog.findViewById(R.id.pin_only_confirm_button).performClick();
        // An empty PIN is rejected with a toast, and nothing is started.
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        // The second attempt opens a fresh dialog, because the first one is not reused after the
        // rejection.
        View again = dialogShownBy(dashboard, R.id.balance_inquiry_btn, "balance_inquiry").getView();
        ((EditText) again.findViewById(R.id.pin_only_pin_edit_text)).setText("12345");
        again.findViewById(R.id.pin_only_confirm_button).performClick();
        Intent accounts = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MyAcInfoActivity.class.getName(), accounts.getComponent().getClassName());
        // The PIN entered in the dialog is handed to the accounts screen as the "pin" extra.
        assertEquals("12345", accounts.getStringExtra("pin"));
    }

    @Test
    public void loginMessagesShowOnceASessionAndCanBeMarkedSeen() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        // The login messages dialog appears only after the server replies, so the test waits for
        // it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView messages = ShadowDialog.getLatestDialog().findViewById(R.id.new_features_rv);
        assertEquals(2, messages.getAdapter().getItemCount());
        ((NewFeatureAdapter) messages.getAdapter()).removeAt(0);
        // Removing a message from the adapter reports it to the server, which records "3:1" among
        // the customer's seen messages.
        waitUntil(() -> server.bank().customer("9800000001").seenMessages.contains("3:1"));

        // Clears the recorded latest dialog so the null check below reflects only the second
        // dashboard.
        ShadowDialog.reset();
        Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        // A second dashboard in the same session must not show the messages again.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void logoutReturnsTheNextStartToTheLandingScreen() throws Exception {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.logout_btn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        // Logout both starts MainActivity and finishes the dashboard, so back does not return to
        // it.
        assertTrue(dashboard.isFinishing());
        // The logged-in flag is stored as the string "false", not as a boolean.
        assertEquals("false", GlobalState.singleton.getPrefsIsLoggedIn());
    }

    @Test
    public void anIdleSessionGoesBackToTheStartScreen() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        // Advancing the main looper by exactly the session timeout fires the idle timer, which
        // sends the user to StartActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GlobalState.SESSION_TIMEOUT_MILLIS));
        assertEquals(StartActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }
}
