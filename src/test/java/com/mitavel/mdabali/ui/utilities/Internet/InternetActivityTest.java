/*
 * Drives the internet-bill screens end to end under Robolectric, against a local test server that
 * is started fresh for each test and logged in as one customer. Every flow starts from the
 * dashboard's internet button. Because Robolectric only records started intents, the helpers
 * rebuild each next screen from the intent its parent recorded. Payments then run through the
 * screen's confirmation and the PIN fragment, and the results are checked on both the UI and the
 * server's bank state: the account balance, the transaction list and bill customers. The helpers
 * idle or poll the main looper so that posted work finishes before anything is asserted.
 */
package com.mitavel.mdabali.ui.utilities.Internet;

import static com.mitavel.mdabali.ServerTestSupport.enterPin;
import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForAlertMessage;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.ClassicTech.ClassicTechActivity;
import com.mitavel.mdabali.Activities.InnerActivity.VianetDataActivity;
import com.mitavel.mdabali.Activities.Techmind.TechMindActivity;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.Bank;
import com.mitavel.mdabali.server.StandInServer;
import com.mitavel.mdabali.ui.utilities.Internet.Barahi.BarahiInternetActivity;
import com.mitavel.mdabali.ui.utilities.Internet.Broadlink.BroadlinkActivity;
import com.mitavel.mdabali.ui.utilities.Internet.pokharaInternet.PokharaInternetPaymentActivity;
import com.mitavel.mdabali.ui.utilities.Internet.wlink.WorldLinkActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Internet bills from the dashboard's internet button: the provider list, and paying Subisu, NT
 * FTTH / WiMAX, ClassicTech, TechMind, Pokhara Internet, Broadlink and Barahi, and the customers looked up
 * by username: Vianet, WorldLink, Websurfer and Arrownet.
 */
@RunWith(RobolectricTestRunner.class)
public class InternetActivityTest {

    /**
     * Replaced in every setUp, so no balance, transaction or expiry change carries over from one
     * test to the next.
     */
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a new server. The asserted balances all equal 25000.50 minus the amount
        // paid, e.g. 25000.50 − 1000 = 24000.50 after the first payment.
        server = startServer();
        // The screens call the server as this customer, and the bank account checked by balance()
        // is the one their payments debit.
        loggedInAs(server.bank().customer("9800000001"));
    }

    @After
    public void tearDown() {
        // Stopping the server here frees it before the next test's setUp starts another.
        server.stop();
    }

    /** internet_btn → InternetActivity. */
    private static InternetActivity providers() {
        // setup() runs create, start and resume, and visible() attaches the window so that clicks
        // and dialogs behave as they would on screen.
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.internet_btn).performClick();
        // Robolectric records the started intent but does not launch the activity, so the provider
        // list is built here from that recorded intent.
        return Robolectric.buildActivity(InternetActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().visible().get();
    }

    /** The screen a provider's card opens, once it has settled (the payment screen preselects an amount). */
    private static <T extends Activity> T open(int card, Class<T> screen) {
        // Each call builds a new dashboard and provider list, so screens opened in the same test
        // share no activity instance.
        InternetActivity providers = providers();
        providers.findViewById(card).performClick();
        T opened = Robolectric.buildActivity(screen, shadowOf(providers).getNextStartedActivity()).setup().visible().get();
        // Runs the main looper's posted and delayed work for one second of simulated time, so
        // whatever the screen posts while settling has happened before the test types anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return opened;
    }

    /** The screen that the look-up opens (the permission request the screen makes aside). */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // A one-slot array lets the lambda store the matching intent, since a local captured by a
        // lambda must be effectively final.
        Intent[] next = new Intent[1];
        // Intents without a component are skipped and the loop polls again, so the permission
        // request's intent never counts as the next screen.
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null);
        // Fails fast if the look-up opened some other screen than the one expected.
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, next[0]).setup().visible().get();
    }

    /** Presses OK on the confirmation sheet the screen shows. */
    private static void confirm(FragmentActivity screen, int okButton) {
        // Lets the pending fragment transaction commit; until then the sheet's view is not in the
        // fragment list.
        shadowOf(Looper.getMainLooper()).idle();
        // The first fragment whose view holds the OK button id gets the click. The search stops
        // there, so only one sheet is confirmed per call.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(okButton) != null) {
                f.getView().findViewById(okButton).performClick();
                return;
            }
        }
        // Reached when no fragment with that button exists, e.g. when validation refused the input
        // before any confirmation was shown.
        throw new AssertionError("no confirmation shown");
    }

    private static void choose(Spinner spinner, int position) {
        // Spinner selection callbacks are posted rather than called at once, so the amount views
        // change only after the idle below.
        spinner.setSelection(position);
        // Runs the posted onItemSelected, so the amount a test asserts next already reflects the
        // chosen row.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText replaces the whole field, so calling it again on a field overwrites the earlier
     * entry.
     */
    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the view
     * is absent.
     */
    private static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    private String balance() {
        // Read from the server's bank, not from the UI, so it shows what the server actually
        // debited.
        return server.bank().account("001-0000001").balanceText();
    }

    private Bank.BillCustomer billCustomer(String service) {
        // Only the first customer of the biller for that service code is read. It is the one whose
        // expiry, plan or unpaid bills the tests check.
        return server.bank().biller(service).customers.get(0);
    }

    @Test
    public void eachProviderOpensItsScreenOrItsUsernameDialog() {
        // The loops below click cards on this one provider list and read each recorded intent or
        // dialog before clicking the next card.
        InternetActivity providers = providers();
        int[] payment = {R.id.activity_internet_subisu_cv, R.id.activity_internet_ntfiber_cv, R.id.activity_internet_ntcwimax_cv,
                R.id.activity_internet_classictech_cv, R.id.activity_internet_techmind_cv};
        // The internet_type extra each payment card must send, in the same order as the card ids
        // above, since all five cards open the same screen.
        String[] types = {"Subi", "NTFTTH", "NTWIMAX", "CLTECH", "TECHMIND"};
        for (int i = 0; i < payment.length; i++) {
            providers.findViewById(payment[i]).performClick();
            // getNextStartedActivity consumes the recorded intent, so each loop pass sees only the
            // intent its own card started.
            Intent next = shadowOf(providers).getNextStartedActivity();
            assertEquals(InternetPaymentActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getStringExtra("internet_type"));
        }
        // These cards open their own screens, so only the started class is checked.
        int[] own = {R.id.activity_internet_pokhara_cv, R.id.activity_internet_broadlink_cv, R.id.activity_internet_barahi_cv};
        Class<?>[] screens = {PokharaInternetPaymentActivity.class, BroadlinkActivity.class, BarahiInternetActivity.class};
        for (int i = 0; i < own.length; i++) {
            providers.findViewById(own[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(providers).getNextStartedActivity().getComponent().getClassName());
        }
        // These cards open a username dialog on the provider list instead of a new screen.
        int[] dialogs = {R.id.activity_internet_vianet_cv, R.id.activity_internet_worldlink_cv, R.id.activity_internet_websurfer_cv,
                R.id.activity_internet_arrownet_cv};
        // The first two cards share one username field id, so both dialogs are checked against the
        // same id.
        int[] usernames = {R.id.dialog_worldlink_edittext_edit_text, R.id.dialog_worldlink_edittext_edit_text,
                R.id.dialog_websurfer_username, R.id.dialog_arrownet_username};
        for (int i = 0; i < dialogs.length; i++) {
            providers.findViewById(dialogs[i]).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertNotNull(dialog.findViewById(usernames[i]));
            // Dismissing keeps each dialog from staying on screen while the next card is clicked
            // and its dialog read.
            dialog.dismiss();
        }
    }

    @Test
    public void paysSubisuWithAnAmountChipAndRefusesTooSmallAnAmount() {
        InternetPaymentActivity subi = open(R.id.activity_internet_subisu_cv, InternetPaymentActivity.class);
        type(subi, R.id.activity_internet_payment_beneficiary_number_edt, "sita.subisu");
        // The amount chip at index 1 fills the amount field, and the assertion checks that it
        // wrote 1000.
        row(subi.findViewById(R.id.rv_internetPayment_amount), 1).performClick();
        assertEquals("1000", text(subi, R.id.activity_internet_payment_amount_edt));
        subi.findViewById(R.id.internet_payment_submit_btn).performClick();
        // confirm idles first, so the confirmation sheet shown by the submit click is already
        // committed when it is searched.
        confirm(subi, R.id.btn_top_up_confirmation_dialog_ok);
        // "internet_payment" is the tag of the PIN fragment this screen shows, and 12345 is the
        // PIN the server accepts.
        enterPin(subi, "internet_payment", "12345");
        assertTrue(waitForAlertMessage().contains("successful"));
        // 25000.50 − 1000 = 24000.50.
        assertEquals("24000.50", balance());

        // Counting transactions before the refused attempt proves the refusal below reached no
        // server payment.
        int records = server.bank().transactions.size();
        type(subi, R.id.activity_internet_payment_amount_edt, "300");
        subi.findViewById(R.id.internet_payment_submit_btn).performClick();
        // 300 falls under the lower bound, so the screen shows its range toast and no
        // confirmation.
        assertEquals("Amount should be greater than 400 or smaller than 25000", ShadowToast.getTextOfLatestToast());
        // An unchanged count means the refused amount created no transaction.
        assertEquals(records, server.bank().transactions.size());
    }

    @Test
    public void topsUpNtFtthAndWimaxGetsTheServersRefusalForAnUnknownNumber() {
        InternetPaymentActivity ftth = open(R.id.activity_internet_ntfiber_cv, InternetPaymentActivity.class);
        type(ftth, R.id.activity_internet_payment_beneficiary_number_edt, "014412345");
        // Chip index 2 here debits 500: 25000.50 − 24500.50.
        row(ftth.findViewById(R.id.rv_internetPayment_amount), 2).performClick();
        ftth.findViewById(R.id.internet_payment_submit_btn).performClick();
        confirm(ftth, R.id.btn_top_up_confirmation_dialog_ok);
        enterPin(ftth, "internet_payment", "12345");
        assertTrue(waitForAlertMessage().contains("successful"));
        assertEquals("24500.50", balance());
        // The last transaction's service code shows the fibre card's type reached the server as
        // the paid service.
        assertEquals("NTFTTH", server.bank().transactions.get(server.bank().transactions.size() - 1).service);

        // A second payment screen is opened through a new provider list while the fibre screen
        // still exists.
        InternetPaymentActivity wimax = open(R.id.activity_internet_ntcwimax_cv, InternetPaymentActivity.class);
        // This number has no customer on the server, so the payment below is refused there rather
        // than by the screen.
        type(wimax, R.id.activity_internet_payment_beneficiary_number_edt, "019999999");
        row(wimax.findViewById(R.id.rv_internetPayment_amount), 2).performClick();
        wimax.findViewById(R.id.internet_payment_submit_btn).performClick();
        confirm(wimax, R.id.btn_top_up_confirmation_dialog_ok);
        enterPin(wimax, "internet_payment", "12345");
        // The server's refusal text reaches the user as a toast, not as the success alert.
        assertEquals("NT WiMAX has no customer 019999999", waitForToast());
        // Unchanged from after the first payment, so the refused payment debited nothing.
        assertEquals("24500.50", balance());
    }

    @Test
    public void paysTheSecondClassicTechPlanAndMovesTheExpiryOn() {
        InternetPaymentActivity lookUp = open(R.id.activity_internet_classictech_cv, InternetPaymentActivity.class);
        // Pressed while the customer id is still empty, which only triggers the fill-all-fields
        // toast.
        lookUp.findViewById(R.id.internet_payment_submit_btn).performClick();
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
        type(lookUp, R.id.activity_internet_payment_customer_id_edt, "CT-1001");
        lookUp.findViewById(R.id.internet_payment_submit_btn).performClick();
        // The look-up answer opens the plan screen, and next() waits for that intent.
        ClassicTechActivity classicTech = next(lookUp, ClassicTechActivity.class);
        assertEquals("Sita Sharma", text(classicTech, R.id.classic_tech_name_tv));
        Spinner plans = classicTech.findViewById(R.id.classic_tech_duration_spinner);
        // This customer offers exactly two plans.
        assertEquals(2, plans.getCount());
        // Choosing index 1, the second plan, sets its price of 3600 as the amount.
        choose(plans, 1);
        assertEquals("3600", text(classicTech, R.id.classic_tech_amount_tv));
        classicTech.findViewById(R.id.classic_tech_proceed_btn).performClick();
        confirm(classicTech, R.id.btn_classic_tech_confirmation_dialog_ok);
        // This screen's PIN fragment is tagged "school_payment", not "internet_payment".
        enterPin(classicTech, "school_payment", "12345");
        assertTrue(waitForAlertMessage().contains("successful"));
        // 25000.50 − 3600 = 21400.50.
        assertEquals("21400.50", balance());
        // The expected expiry is the server's today plus five days, then plus three months, as the
        // second plan moves it on.
        assertEquals(server.bank().today.plusDays(5).plusMonths(3), billCustomer("CLTECH").expiry);
    }

    @Test
    public void paysTheSecondTechMindPackageAfterAnUnknownIdIsRefused() {
        InternetPaymentActivity lookUp = open(R.id.activity_internet_techmind_cv, InternetPaymentActivity.class);
        type(lookUp, R.id.activity_internet_payment_customer_id_edt, "TM-0000");
        lookUp.findViewById(R.id.internet_payment_submit_btn).performClick();
        // A refused id only shows the server's "failed" toast.
        assertEquals("failed", waitForToast());
        // Drains every recorded intent and asserts none has a component, so the refused look-up
        // opened no screen; only a permission request intent may appear.
        for (Intent started; (started = shadowOf(lookUp).getNextStartedActivity()) != null; ) assertNull(started.getComponent());

        type(lookUp, R.id.activity_internet_payment_customer_id_edt, "TM-2001");
        lookUp.findViewById(R.id.internet_payment_submit_btn).performClick();
        // The same look-up screen is reused, and a known id now opens the package screen.
        TechMindActivity techMind = next(lookUp, TechMindActivity.class);
        assertEquals("sita@example.com", text(techMind, R.id.tech_mind_email_tv));
        choose(techMind.findViewById(R.id.tech_mind_package_spinner), 1);
        // The second package costs 3150, so the balance below is 25000.50 − 3150 = 21850.50.
        assertEquals("3150", text(techMind, R.id.tech_mind_amount_tv));
        techMind.findViewById(R.id.tech_mind_proceed_btn).performClick();
        confirm(techMind, R.id.btn_tech_mind_confirmation_dialog_ok);
        enterPin(techMind, "school_payment", "12345");
        assertTrue(waitForAlertMessage().contains("successful"));
        assertEquals("21850.50", balance());
        // The expected expiry is twelve days after the server's today, then three months on.
        assertEquals(server.bank().today.plusDays(12).plusMonths(3), billCustomer("TECHMIND").expiry);
    }

    @Test
    public void paysPokharaInternetAndRefusesAnAmountUnder100() {
        PokharaInternetPaymentActivity pokhara = open(R.id.activity_internet_pokhara_cv, PokharaInternetPaymentActivity.class);
        type(pokhara, R.id.pokharaInternetUsername, "pkr.sita");
        type(pokhara, R.id.pokharInternetMobileNumberET, "9812345678");
        type(pokhara, R.id.pokharInternetAddressET, "Lakeside");
        // 50 is under the screen's lower bound of 100, so the submit below only toasts.
        type(pokhara, R.id.pokharaInternetAmountET, "50");
        pokhara.findViewById(R.id.internet_payment_submit_btn).performClick();
        assertEquals("Amount should be between Rs 100 and Rs 50000", ShadowToast.getTextOfLatestToast());

        // The other three fields keep their typed values, so only the amount is retyped.
        type(pokhara, R.id.pokharaInternetAmountET, "500");
        pokhara.findViewById(R.id.internet_payment_submit_btn).performClick();
        confirm(pokhara, R.id.btn_pkr_confirmation_dialog_ok);
        // This screen's PIN fragment uses the "loan_payment" tag.
        enterPin(pokhara, "loan_payment", "12345");
        TextView[] message = new TextView[1];
        // The success message shows in a dialog rather than the alert the other tests wait for, so
        // the poll waits until the latest dialog holds its text view.
        waitUntil(() -> (message[0] = ShadowDialog.getLatestDialog().findViewById(R.id.mobile_banking_success_dialog_text)) != null);
        assertTrue(message[0].getText().toString().contains("successful"));
        // 25000.50 − 500 = 24500.50.
        assertEquals("24500.50", balance());
    }

    /** Looks the customer up on a new Broadlink screen. */
    private static BroadlinkActivity broadlink(String customerId) {
        // A new screen per call means the later look-ups never reuse an earlier one's state.
        BroadlinkActivity broadlink = open(R.id.activity_internet_broadlink_cv, BroadlinkActivity.class);
        type(broadlink, R.id.broadlink_customer_id_edt, customerId);
        // The look-up answers asynchronously, so callers must wait for the pay button or a toast
        // before going on.
        broadlink.findViewById(R.id.broadlink_get_details_btn).performClick();
        return broadlink;
    }

    /** Presses Pay, checks the amount the confirmation shows, confirms and enters the PIN. */
    private static void pay(FragmentActivity screen, int payButton, String amount, String pinTag) {
        // This confirmation is a plain Dialog, not a fragment, which is why confirm() is not used
        // here.
        screen.findViewById(payButton).performClick();
        Dialog confirmation = ShadowDialog.getLatestDialog();
        // The amount is shown with an "Rs. " prefix, e.g. "Rs. 1500".
        assertEquals(amount, ((TextView) confirmation.findViewById(R.id.amount)).getText().toString());
        confirmation.findViewById(R.id.btn_confirm).performClick();
        enterPin(screen, pinTag, "12345");
        // Each call debits once, so the caller checks the balance after every pay.
        assertTrue(waitForAlertMessage().contains("successful"));
    }

    @Test
    public void paysBroadlinksFixedAmountOrTheChosenPackage() {
        BroadlinkActivity fixed = broadlink("BL-3001");
        // The pay button stays hidden until the look-up's answer arrives.
        waitUntil(() -> fixed.findViewById(R.id.broadlink_pay_btn).getVisibility() == View.VISIBLE);
        // This customer has a fixed amount, so the payment is made with no package chosen:
        // 25000.50 − 1500 = 23500.50.
        pay(fixed, R.id.broadlink_pay_btn, "Rs. 1500", "BroadlinkActivity");
        assertEquals("23500.50", balance());

        BroadlinkActivity packages = broadlink("BL-3002");
        waitUntil(() -> packages.findViewById(R.id.broadlink_pay_btn).getVisibility() == View.VISIBLE);
        // This customer offers packages, and the second one costs 1600.
        choose(packages.findViewById(R.id.broadlink_package_spinner), 1);
        pay(packages, R.id.broadlink_pay_btn, "Rs. 1600", "BroadlinkActivity");
        // Both payments come out of one balance: 23500.50 − 1600 = 21900.50.
        assertEquals("21900.50", balance());

        // The unknown id gets no pay button, only the invalid-id toast.
        broadlink("BL-0000");
        assertEquals("Invalid Customer ID", waitForToast());
    }

    @Test
    public void paysTheSecondBarahiPackageAfterAnUnknownUsernameIsRefused() {
        BarahiInternetActivity barahi = open(R.id.activity_internet_barahi_cv, BarahiInternetActivity.class);
        // A username the server does not know, refused with a toast.
        type(barahi, R.id.barahi_username_edt, "barahi.nobody");
        barahi.findViewById(R.id.barahi_get_details_btn).performClick();
        assertEquals("Invalid Username", waitForToast());

        type(barahi, R.id.barahi_username_edt, "barahi.sita");
        barahi.findViewById(R.id.barahi_get_details_btn).performClick();
        waitUntil(() -> barahi.findViewById(R.id.barahi_pay_btn).getVisibility() == View.VISIBLE);
        // After a successful look-up, the customer's current plan is shown.
        assertEquals("Basic 10 Mbps", text(barahi, R.id.barahi_plan));
        choose(barahi.findViewById(R.id.barahi_package_spinner), 1);
        pay(barahi, R.id.barahi_pay_btn, "Rs. 1800", "Barahi");
        // 25000.50 − 1800 = 23200.50.
        assertEquals("23200.50", balance());
    }

    /** Opens the card's username dialog and types the text in its field. */
    private static Dialog usernameDialog(InternetActivity providers, int card, int field, String text) {
        providers.findViewById(card).performClick();
        // The card click shows its dialog at once, so the latest dialog is the one just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(field)).setText(text);
        return dialog;
    }

    /** The dialog that the look-up's answer opens, found by one of its views. */
    private static Dialog answered(int view) {
        // Polls until the dialog showing the look-up answer is the latest one, which earlier
        // dialogs never match.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(view) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void paysTheSecondVianetBillAndRefusesAFourDigitPin() {
        InternetActivity providers = providers();
        usernameDialog(providers, R.id.activity_internet_vianet_cv, R.id.dialog_worldlink_edittext_edit_text, "Vianet.Sita")
                .findViewById(R.id.dialog_worldlink_okay_button).performClick();
        // The answer dialog lists the customer's unpaid bills.
        RecyclerView bills = answered(R.id.volume_view).findViewById(R.id.volume_view);
        assertEquals(2, bills.getAdapter().getItemCount());
        // The second bill, index 1, is 1400.00.
        View second = row(bills, 1);
        assertTrue(showsText(second, "Rs.1400.00"));
        second.performClick();
        // Clicking a bill opens the payment screen from the provider list, not from the dialog.
        VianetDataActivity vianet = next(providers, VianetDataActivity.class);
        assertEquals("1400.00", text(vianet, R.id.activity_vianet_data_amount_text_view));
        vianet.findViewById(R.id.activity_vianet_data_access_code_edit_text).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals("a", text(vianet, R.id.activity_vianet_data_access_code_edit_text));

        // Counted before the wrong PIN so the test can prove that it recorded nothing.
        int records = server.bank().transactions.size();
        // Four digits are refused with a message on the screen.
        type(vianet, R.id.activity_vianet_data_pin_edit_text, "1234");
        vianet.findViewById(R.id.activity_vianet_data_submit_button).performClick();
        waitUntil(() -> showsText(vianet.getWindow().getDecorView(), "Please enter correct pin"));
        assertEquals(records, server.bank().transactions.size());

        type(vianet, R.id.activity_vianet_data_pin_edit_text, "12345");
        vianet.findViewById(R.id.activity_vianet_data_submit_button).performClick();
        // The correct PIN brings up one more confirmation, whose OK button sends the payment.
        ShadowDialog.getLatestDialog().findViewById(R.id.vianetOkBtn).performClick();
        assertTrue(waitForAlertMessage().contains("successful"));
        // 25000.50 − 1400 = 23600.50.
        assertEquals("23600.50", balance());
        // With the second bill paid, the first unpaid bill left is VN-9101.
        assertEquals("VN-9101", billCustomer("VNET").unpaid().get(0).id);
    }

    /** Looks the username up from the WorldLink card; the screen the answer opens. */
    private WorldLinkActivity worldLink() {
        // A new provider list per call, so the second look-up after paying reads fresh server
        // data.
        InternetActivity providers = providers();
        usernameDialog(providers, R.id.activity_internet_worldlink_cv, R.id.dialog_worldlink_edittext_edit_text, "wlink.sita")
                .findViewById(R.id.dialog_worldlink_okay_button).performClick();
        WorldLinkActivity worldLink = next(providers, WorldLinkActivity.class);
        // The screen fills in once the look-up returns, and the poll waits for the customer name.
        waitUntil(() -> text(worldLink, R.id.wlink_customer_name_tv).equals("Sita Sharma"));
        return worldLink;
    }

    @Test
    public void renewsWorldLinkWithTheSecondOptionAndTheDueAfterAnEmptyUsernameIsRefused() {
        InternetActivity providers = providers();
        // An empty username is refused on the dialog with a toast, before any look-up is sent.
        usernameDialog(providers, R.id.activity_internet_worldlink_cv, R.id.dialog_worldlink_edittext_edit_text, "")
                .findViewById(R.id.dialog_worldlink_okay_button).performClick();
        assertEquals("Username Should not be Empty", ShadowToast.getTextOfLatestToast());

        WorldLinkActivity worldLink = worldLink();
        assertEquals("Unlimited 50 Mbps", text(worldLink, R.id.wlink_plan_tv));
        // Before renewal is chosen, only the due amount of 300.00 is shown.
        assertEquals("300.00", text(worldLink, R.id.wlink_amount_tv));
        ((CheckBox) worldLink.findViewById(R.id.checkBoxRenewPackage)).setChecked(true);
        choose(worldLink.findViewById(R.id.wlink_package_spinner), 1);
        assertEquals("4,500.00", text(worldLink, R.id.wlink_amount_tv));
        worldLink.findViewById(R.id.wlink_proceed_btn).performClick();
        // Proceed goes straight to the PIN fragment, tagged "worldlink", with no confirmation
        // sheet.
        enterPin(worldLink, "worldlink", "12345");
        assertTrue(waitForAlertMessage().contains("successful"));
        // 25000.50 − 4500 = 20500.50.
        assertEquals("20500.50", balance());

        WorldLinkActivity again = worldLink();
        // Looked up again after renewing, nothing is due.
        assertEquals("0.00", text(again, R.id.wlink_amount_tv));
        assertEquals("Nothing due", text(again, R.id.info_tv));
    }

    @Test
    public void paysTheSecondWebsurferPlanAfterAnEmptyCustomerIdIsRefused() {
        InternetActivity providers = providers();
        Dialog lookUp = usernameDialog(providers, R.id.activity_internet_websurfer_cv, R.id.dialog_websurfer_username, "websurf.sita");
        // Only the username is filled so far, so the dialog refuses with a toast and stays open
        // for the customer id.
        lookUp.findViewById(R.id.dialog_websurfer_okay).performClick();
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
        ((EditText) lookUp.findViewById(R.id.dialog_websurfer_customerid)).setText("WS-4412");
        lookUp.findViewById(R.id.dialog_websurfer_okay).performClick();
        // The payment dialog is found by its plan spinner.
        Dialog payment = answered(R.id.websurfer_plan_spinner);
        Spinner plans = payment.findViewById(R.id.websurfer_plan_spinner);
        assertEquals(2, plans.getCount());
        choose(plans, 1);
        // The second plan costs 3300, so the balance below is 25000.50 − 3300 = 21700.50.
        assertEquals("3300", ((TextView) payment.findViewById(R.id.websurfer_amount)).getText().toString());
        payment.findViewById(R.id.websurfer_confirm_payment).performClick();
        // The PIN fragment is hosted by the provider list, since the payment dialog belongs to
        // that activity.
        enterPin(providers, "internet_payment", "12345");
        assertTrue(waitForAlertMessage().contains("successful"));
        assertEquals("21700.50", balance());
        // After payment, the server records the customer's plan as the second plan.
        assertEquals("Home 30 Mbps, 3 months", billCustomer("WES").plan);
    }

    @Test
    public void paysTheSecondArrownetPlanAfterAnUnknownUsernameGetsTheServersMessage() {
        InternetActivity providers = providers();
        usernameDialog(providers, R.id.activity_internet_arrownet_cv, R.id.dialog_arrownet_username, "arrow.nobody")
                .findViewById(R.id.dialog_arrownet_okay).performClick();
        // The unknown username gets the server's own message as a toast.
        assertEquals("Arrownet has no customer arrow.nobody", waitForToast());

        // The same card is opened again for a second look-up.
        usernameDialog(providers, R.id.activity_internet_arrownet_cv, R.id.dialog_arrownet_username, "arrow.sita")
                .findViewById(R.id.dialog_arrownet_okay).performClick();
        Dialog payment = answered(R.id.arrownet_package_spinner);
        choose(payment.findViewById(R.id.arrownet_package_spinner), 1);
        // The second package costs 2850, so the balance below is 25000.50 − 2850 = 22150.50.
        assertEquals("2850", ((TextView) payment.findViewById(R.id.arrownet_amount)).getText().toString());
        payment.findViewById(R.id.arrownet_confirm_payment).performClick();
        enterPin(providers, "internet_payment", "12345");
        assertTrue(waitForAlertMessage().contains("successful"));
        assertEquals("22150.50", balance());
    }

    @Test
    public void cancellingThePinAfterTheArrownetPlanLeavesNoProgressShown() {
        InternetActivity providers = providers();
        usernameDialog(providers, R.id.activity_internet_arrownet_cv, R.id.dialog_arrownet_username, "arrow.sita")
                .findViewById(R.id.dialog_arrownet_okay).performClick();
        // Confirms with the spinner's default package, since only the cancel path is checked here.
        answered(R.id.arrownet_package_spinner).findViewById(R.id.arrownet_confirm_payment).performClick();
        // Idling commits the PIN fragment so that it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        providers.getSupportFragmentManager().findFragmentByTag("internet_payment").getView()
                .findViewById(R.id.pin_dialog_cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the PIN is cancelled, no progress dialog of that class may still be showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof TransparentProgressDialog && d.isShowing()));
    }
}
