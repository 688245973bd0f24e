/*
 * Drives the remittance screens through Robolectric against a StandInServer started fresh for each
 * test, with customer 9800000001 logged in. The public static helpers chain in the order a user
 * goes: option reaches a provider's send, receive or history intent through the dashboard, fill
 * completes the send form, confirmationRow waits for the confirmation sheet, confirmWithPin
 * presses OK and types the PIN, successDialog waits for the result and slip opens the receipt.
 * Tests check the screens and also the server's own bank records, so a send counts only if
 * balances and transactions changed too.
 */
package com.mitavel.mdabali.Activities.EsewaRemit;

import static com.mitavel.mdabali.ServerTestSupport.confirmationSheet;
import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.openFromDashboard;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.text;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.CityExpressRemit.CityExpressReceiveActivity;
import com.mitavel.mdabali.Activities.CityExpressRemit.CityExpressSendActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.Slip.BaseSlipActivity;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.Bank;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

/**
 * Remittance from the dashboard against the server stand-in: the providers' options, sending
 * money by eSewa remit, and the history. CityExpressSendActivityTest and
 * CityExpressReceiveActivityTest use the helpers here.
 */
@RunWith(RobolectricTestRunner.class)
public class EsewaRemitActivityTest {

    /**
     * Started in setUp and stopped in tearDown, so every test gets its own server and bank;
     * remittances() reads that bank's records directly.
     */
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // The customer object comes from this server's bank, so the login has to follow
        // startServer.
        loggedInAs(server.bank().customer("9800000001"));
    }

    @After
    public void tearDown() {
        // Stopping here lets the next test's setUp start its own server.
        server.stop();
    }

    /** The dashboard's remittance button, the provider's card, then its option: the intent that option starts. */
    public static Intent option(int card, int option) {
        // openFromDashboard returns the chooser already started from the dashboard's remittance
        // button.
        ChooseRemittanceTypeActivity choose = openFromDashboard(R.id.remittance_btn, ChooseRemittanceTypeActivity.class);
        choose.findViewById(card).performClick();
        // The options screen is built from the intent the card click queued;
        // getNextStartedActivity also takes that intent off the queue, so later calls see only
        // newer ones.
        EsewaRemitOptionsActivity options = Robolectric.buildActivity(EsewaRemitOptionsActivity.class, shadowOf(choose).getNextStartedActivity()).setup().get();
        options.findViewById(option).performClick();
        // The intent is returned unstarted, and callers build the target activity from it, either
        // as an activity or as a controller they can recreate.
        return shadowOf(options).getNextStartedActivity();
    }

    /** Fills the send form from the account at that position with the amount to Gopal, and proceeds. */
    public static void fill(EsewaRemitActivity send, int account, String amount) {
        Spinner accounts = send.findViewById(R.id.ac_no_spinner);
        Spinner districts = send.findViewById(R.id.district_spinner);
        Spinner purposes = send.findViewById(R.id.purpose_of_remit_spinner);
        // Selecting needs adapters, so this polls until all three spinners have one; the purpose
        // spinner is then left at its default selection.
        waitUntil(() -> accounts.getAdapter() != null && districts.getAdapter() != null && purposes.getAdapter() != null);
        accounts.setSelection(account);
        // District position 1 is the entry the send test expects to read as Kaski.
        districts.setSelection(1);
        // Idling runs the selection callbacks queued on the main looper before the text fields are
        // filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) send.findViewById(R.id.receiver_name_edt)).setText("Gopal Sharma");
        ((EditText) send.findViewById(R.id.mobile_num_receiver_edt)).setText("9841000002");
        ((EditText) send.findViewById(R.id.address_receiver_edt)).setText("Pokhara");
        ((EditText) send.findViewById(R.id.remarks_edt)).setText("Family");
        ((EditText) send.findViewById(R.id.amount_edt)).setText(amount);
        // Validation runs on this click: with an empty amount the field gets an error and no sheet
        // appears; otherwise the confirmation sheet follows.
        send.findViewById(R.id.proceed_btn1).performClick();
    }

    /** The confirmation's row at that position (district, sender, account, receiver, amount, charge, total). */
    public static View confirmationRow(FragmentActivity screen, int position) {
        // The sheet appears only after the click is processed, so callers also use this with
        // position 0 just to wait before confirmWithPin, which does not wait by itself.
        waitUntil(() -> confirmationSheet(screen) != null);
        return row(confirmationSheet(screen).getView().findViewById(R.id.baseConfirmationRv), position);
    }

    /** OK on the confirmation sheet, then the PIN. */
    public static void confirmWithPin(FragmentActivity send, String pin) {
        confirmationSheet(send).getView().findViewById(R.id.btn_wallet_confirmation_dialog_ok).performClick();
        // The PIN fragment is looked up under the tag wallet, the tag it is shown with after OK.
        enterPin(send, "wallet", pin);
    }

    /** Types the PIN in the PinOnlyFragment shown under the tag and confirms. */
    public static void enterPin(FragmentActivity screen, String tag, String pin) {
        // Idling first lets the pending fragment transaction attach the PIN fragment, so
        // findFragmentByTag returns it with its view.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = screen.getSupportFragmentManager().findFragmentByTag(tag).getView();
        ((EditText) dialog.findViewById(R.id.pin_only_pin_edit_text)).setText(pin);
        dialog.findViewById(R.id.pin_only_confirm_button).performClick();
    }

    /** Waits for the send or receive success dialog. */
    public static Dialog successDialog() {
        // Requiring the view-slip button means no other dialog that happens to be latest can end
        // the wait.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.remit_success_dialog_view_slip) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** View slip on the success dialog: the slip's intent, checked to be BaseSlipActivity's. */
    public static Intent slip(FragmentActivity screen, Dialog success) {
        // The slip intent is queued on the screen that owns the dialog, which is why that screen
        // is passed in.
        success.findViewById(R.id.remit_success_dialog_view_slip).performClick();
        Intent slip = shadowOf(screen).getNextStartedActivity();
        assertEquals(BaseSlipActivity.class.getName(), slip.getComponent().getClassName());
        return slip;
    }

    private EsewaRemitActivity sendScreen() {
        // Send is the eSewa card's layoutSendMoney option; visible() attaches the window so clicks
        // and dialogs behave as on a shown screen.
        return Robolectric.buildActivity(EsewaRemitActivity.class, option(R.id.esewa_cv, R.id.layoutSendMoney)).setup().visible().get();
    }

    private List<Bank.Transaction> remittances() {
        // All remit transactions of the logged-in customer, read from the bank; the customer
        // already has one before any send, so counts start at 1.
        return server.bank().transactions(server.bank().customer("9800000001"), "remit");
    }

    @Test
    public void theRemittanceIconOpensEachProvidersSendReceiveAndHistory() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        RecyclerView financial = dashboard.findViewById(R.id.dashboard_rv);
        waitUntil(() -> financial.getAdapter() != null);
        // view_more_tv expands the grid so the Remittance icon is among the rows; the loop checks
        // rows from 0 up until one shows that text.
        dashboard.findViewById(R.id.view_more_tv).performClick();
        View icon = row(financial, 0);
        for (int i = 1; !showsText(icon, "Remittance"); i++) {
            icon = row(financial, i);
        }
        icon.findViewById(R.id.button).performClick();
        ChooseRemittanceTypeActivity choose = Robolectric.buildActivity(ChooseRemittanceTypeActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();

        // The arrays are parallel: card i has title titles[i], and its options, in the order of
        // options, open screens[i]; both providers share the options screen and the history
        // screen.
        int[] cards = {R.id.esewa_cv, R.id.city_express_cv};
        String[] titles = {"eSewa Remit", "City express remit"};
        Class<?>[][] screens = {{EsewaRemitActivity.class, EsewaRemitReceiveActivity.class, RemittanceHistoryActivity.class},
                {CityExpressSendActivity.class, CityExpressReceiveActivity.class, RemittanceHistoryActivity.class}};
        int[] options = {R.id.layoutSendMoney, R.id.layoutReceiveMoney, R.id.history_icon};
        for (int i = 0; i < cards.length; i++) {
            choose.findViewById(cards[i]).performClick();
            // A new options screen is built for each card from the intent the chooser queued.
            EsewaRemitOptionsActivity screen = Robolectric.buildActivity(EsewaRemitOptionsActivity.class, shadowOf(choose).getNextStartedActivity()).setup().get();
            assertEquals(titles[i], text(screen.getWindow().getDecorView(), R.id.title_text));
            for (int j = 0; j < options.length; j++) {
                screen.findViewById(options[j]).performClick();
                // Each option's intent is taken off the queue here, so the next option is checked
                // against its own intent.
                assertEquals(screens[i][j].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void sendsMoneyFromTheSecondAccountAndShowsTheSlip() {
        EsewaRemitActivity send = sendScreen();
        Spinner purposes = send.findViewById(R.id.purpose_of_remit_spinner);
        Spinner districts = send.findViewById(R.id.district_spinner);
        waitUntil(() -> purposes.getAdapter() != null && districts.getAdapter() != null);
        assertEquals(2, purposes.getAdapter().getCount());
        assertEquals("Kaski", districts.getAdapter().getItem(1).toString());

        // Account position 1 is the account 001-0000011 whose balance is checked below.
        fill(send, 1, "2000");
        // Rows 5 and 6 are charge and total: a 2000 send carries a 100.00 charge, so 2,100.00 in
        // all.
        assertTrue(showsText(confirmationRow(send, 5), "100.00"));
        assertTrue(showsText(confirmationRow(send, 6), "2,100.00"));
        confirmWithPin(send, "12345");
        Dialog success = successDialog();
        // The newest remit is last in the list, so this is the one just sent.
        Bank.Transaction sent = remittances().get(remittances().size() - 1);
        // The PIN number shown on success must be the one the server stored in the transaction's
        // details.
        assertEquals(sent.details.get("pinNo"), text(success.getWindow().getDecorView(), R.id.pin_number));
        // The balance comes from the bank's own record, so the 2,100.00 debit must have reached
        // the server and not just the screens.
        assertEquals("97900.00", server.bank().account("001-0000011").balanceText());
        assertEquals("Gopal Sharma", sent.targetName);

        // The slip's rows travel as the array_list string extra; passing rows as the message
        // prints them when the check fails.
        String rows = slip(send, success).getStringExtra("array_list");
        assertTrue(rows, rows.contains("ESEWA MONEY TRANSFER") && rows.contains(sent.details.get("pinNo")));
    }

    @Test
    public void anEmptyAmountIsMarkedAndNothingIsSent() {
        EsewaRemitActivity send = sendScreen();
        fill(send, 0, "");
        // The error is read from the amount field itself and compared to the app's own string
        // resource.
        assertEquals(send.getString(R.string.please_enter_amount), ((EditText) send.findViewById(R.id.amount_edt)).getError().toString());
        // No confirmation sheet means the flow stopped before any PIN could be asked.
        assertNull(confirmationSheet(send));
    }

    @Test
    public void aWrongPinIsRefusedAndNothingMoves() {
        EsewaRemitActivity send = sendScreen();
        fill(send, 0, "2000");
        // Position 0 is read only to wait for the sheet before confirming.
        confirmationRow(send, 0);
        confirmWithPin(send, "99999");
        // The refusal comes back from the server and is shown as a toast.
        assertEquals("Invalid mobile number or PIN", waitForToast());
        // Account 001-0000001, chosen by position 0, keeps its balance, and the remit list still
        // holds only the one record the customer started with.
        assertEquals("25000.50", server.bank().account("001-0000001").balanceText());
        assertEquals(1, remittances().size());
    }

    @Test
    public void aChargeOfAThousandReachesTheSlip() {
        EsewaRemitActivity send = sendScreen();
        // A 60000 send shows a 1,000.00 charge on confirmation, and the same figure must reach the
        // slip.
        fill(send, 1, "60000");
        assertTrue(showsText(confirmationRow(send, 5), "1,000.00"));
        confirmWithPin(send, "12345");
        String rows = slip(send, successDialog()).getStringExtra("array_list");
        assertTrue(rows, rows.contains("1,000.00"));
    }

    /** Opens the history's filter sheet and returns its view. */
    private static View filter(RemittanceHistoryActivity history) {
        history.findViewById(R.id.filter_btn).performClick();
        // Idling lets the sheet's fragment transaction finish so its view exists when searched
        // for.
        shadowOf(Looper.getMainLooper()).idle();
        return shownFilter(history);
    }

    /** The view of the filter sheet the history shows, or null. */
    private static View shownFilter(RemittanceHistoryActivity history) {
        View filter = null;
        // Scans every fragment instead of looking up a tag, so it also finds the sheet the
        // fragment manager restored after recreation; the last match wins.
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (f instanceof RemitHistoryFilterFragment) {
                filter = f.getView();
            }
        }
        return filter;
    }

    @Test
    public void theHistoryListsEachDayWithItsTotalAndFiltersDebits() {
        EsewaRemitActivity send = sendScreen();
        fill(send, 1, "2000");
        confirmationRow(send, 0);
        confirmWithPin(send, "12345");
        successDialog();
        Context app = RuntimeEnvironment.getApplication();
        // commit writes the BS date type synchronously, so the history screen created next reads
        // it, and its filter's preset range and date picker use BS dates.
        app.getSharedPreferences("Date_type", Context.MODE_PRIVATE).edit().putString("date_type", "BS").commit();

        RemittanceHistoryActivity history = Robolectric.buildActivity(RemittanceHistoryActivity.class, option(R.id.esewa_cv, R.id.history_icon)).setup().visible().get();
        RecyclerView list = history.findViewById(R.id.remittance_rv);
        waitUntil(() -> list.getAdapter() != null);
        // Two rows: today's send from this test and the customer's existing received remit six
        // days back.
        assertEquals(2, list.getAdapter().getItemCount());
        View sent = row(list, 0);
        View received = row(list, 1);
        assertEquals(LocalDate.now().toString(), text(sent, R.id.ibft_date_rvview_tv));
        assertEquals("Rs. 2000.00", text(sent, R.id.totalAmount));
        assertEquals(LocalDate.now().minusDays(6).toString(), text(received, R.id.ibft_date_rvview_tv));
        assertEquals("ES-4400123", text(received, R.id.reference_no));
        // The received row has two spaces after Rs., unlike the sent row, and the check pins that
        // exact format.
        assertEquals("Rs.  5000.00", text(received, R.id.totalAmount));
        // Tapping the sent row opens the slip with the send-money receipt title.
        sent.performClick();
        Intent slip = shadowOf(history).getNextStartedActivity();
        assertEquals(BaseSlipActivity.class.getName(), slip.getComponent().getClassName());
        assertEquals(history.getString(R.string.remittance_send_money_receipt), slip.getStringExtra("slip_title_text"));

        // Debit, with the preset BS range untouched.
        View filter = filter(history);
        ((Spinner) filter.findViewById(R.id.spinner_tran_type)).setSelection(1);
        // Spinner position 1 is Debit; idling applies the selection before Apply is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(R.id.btn_apply).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // After the filter only the send remains, and its row shows the grouped amount marked DR.
        assertTrue(showsText(row(list, 0), "Rs. 2,000.00 DR"));

        // The BS picker starts at today.
        EditText to = filter(history).findViewById(R.id.et_toDate);
        // Tapping the To field opens the date picker dialog; submitting it unchanged writes its
        // starting date into the field.
        to.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_nepaliDatePicker_submit).performClick();
        LocalDate today = LocalDate.now();
        Model bs = new NepaliDateConverterUtils().getNepaliDate(today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        // The expected text adds one to the converted month and pads it to two digits while the
        // day stays unpadded, so a month value of 0 shows as 01.
        assertEquals(bs.getYear() + "/" + String.format("%02d", bs.getMonth() + 1) + "/" + bs.getDay(), to.getText().toString());
    }

    @Test
    public void theFilterSheetRebuiltByARotationStillFilters() {
        ActivityController<RemittanceHistoryActivity> history = Robolectric.buildActivity(RemittanceHistoryActivity.class, option(R.id.esewa_cv, R.id.history_icon)).setup().visible();
        filter(history.get());
        // Recreating as on rotation rebuilds the activity, so the sheet found below is the
        // restored one with a new host.
        history.recreate();
        RecyclerView list = history.get().findViewById(R.id.remittance_rv);
        // With no send in this test the list holds only the received remit, one row.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View filter = shownFilter(history.get());
        ((Spinner) filter.findViewById(R.id.spinner_tran_type)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(R.id.btn_apply).performClick();
        // That record is not a debit, so filtering on Debit empties the list and the screen hides
        // it.
        waitUntil(() -> list.getVisibility() == View.GONE);
    }
}
