package com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter;

import static com.mitavel.mdabali.ServerTestSupport.enterPin;
import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.text;
import static com.mitavel.mdabali.ServerTestSupport.waitForNextActivity;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.InsuranceNew.getDetail.InsuranceGetDetailActivity;
import com.mitavel.mdabali.Activities.InsuranceNew.getDetail.PrimeLifeInsuranceActivity;
import com.mitavel.mdabali.Activities.InsuranceNew.payInsurance.PayInsuranceActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.Bank;
import com.mitavel.mdabali.server.StandInServer;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The dashboard's Insurance: the insurers, a policy looked up by date of birth (AD or BS) or by BS
 * year of birth and last name (Prime Life), and a premium paid.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {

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

    /** The insurer list as insurance_btn opens it, loaded. */
    private InsuranceCountersActivity insurers() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.insurance_btn).performClick();
        InsuranceCountersActivity screen = Robolectric.buildActivity(InsuranceCountersActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.rv_insuranceCounters);
        // The insurer rows arrive from the server, so the adapter is absent until then.
        waitUntil(() -> list.getAdapter() != null);
        return screen;
    }

    /** The screen the insurer's row (by position in the seed) opens. */
    private <T extends Activity> T insurer(int position, Class<T> screen) {
        InsuranceCountersActivity counters = insurers();
        // The tap goes to the row's ll_Counter child rather than to the row view itself.
        row(counters.findViewById(R.id.rv_insuranceCounters), position).findViewById(R.id.ll_Counter).performClick();
        return Robolectric.buildActivity(screen, shadowOf(counters).getNextStartedActivity()).setup().visible().get();
    }

    /** NLINSURANCE's form with the policy number and the AD date of birth picked in its date picker. */
    private InsuranceGetDetailActivity nlForm(String policyNo, int year, int month, int day) {
        // Position 0 in the seed is Nepal Life Insurance, which opens the date-of-birth form.
        InsuranceGetDetailActivity form = insurer(0, InsuranceGetDetailActivity.class);
        ((EditText) form.findViewById(R.id.insurancePolicyNumberET)).setText(policyNo);
        form.findViewById(R.id.insuranceDateOfBirthET).performClick();
        // In AD mode the date field opens a platform DatePickerDialog, which this cast relies on.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so calendar month 3 is passed as 2.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picker's callback write the date into the field before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    /** Clicks Get details and opens the payment screen it starts. */
    private static PayInsuranceActivity details(Activity form) {
        form.findViewById(R.id.insuranceGetDetailBUtton).performClick();
        // Waits because the page is started only after the lookup answer comes back from the
        // server.
        Intent next = waitForNextActivity(form);
        return Robolectric.buildActivity(PayInsuranceActivity.class, next).setup().visible().get();
    }

    private static String shown(Activity screen, int id) {
        // Reads any TextView's text, EditText included, so both form fields and bill labels go
        // through it.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private Bank.Policy policy(String code) {
        // Each seeded insurer is expected to hold its test policy as the first entry.
        return server.bank().insurer(code).policies.get(0);
    }

    @Test
    public void listsTheInsurers() {
        RecyclerView list = insurers().findViewById(R.id.rv_insuranceCounters);
        // Four insurers in seed order, which the positions used by insurer and primeForm depend
        // on.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Nepal Life Insurance", text(row(list, 0), R.id.tv_insuranceCounter));
        assertEquals("Prime Life Insurance", text(row(list, 1), R.id.tv_insuranceCounter));
        assertEquals("Prime Life Loan", text(row(list, 2), R.id.tv_insuranceCounter));
        assertEquals("Sanima Life Insurance", text(row(list, 3), R.id.tv_insuranceCounter));
    }

    @Test
    public void findsAPolicyByItsAdDateOfBirth() {
        InsuranceGetDetailActivity form = nlForm("NL-100234", 1990, 3, 2);
        // The picked AD date is written into the field as year-month-day with padded parts.
        assertEquals("1990-03-02", shown(form, R.id.insuranceDateOfBirthET));
        PayInsuranceActivity bill = details(form);
        assertEquals("Sita Sharma", shown(bill, R.id.insurernameTV));
        assertEquals("5100.00", shown(bill, R.id.dueAmountTV));
        // The expected due date is taken from the seeded policy, so the test follows whatever date
        // the seed holds.
        assertEquals(policy("NLINSURANCE").nextDue.toString(), shown(bill, R.id.dueDateTV));
    }

    @Test
    public void findsTheSamePolicyByItsBsDateOfBirth() {
        InsuranceGetDetailActivity form = insurer(0, InsuranceGetDetailActivity.class);
        ((EditText) form.findViewById(R.id.insurancePolicyNumberET)).setText("NL-100234");
        // Switching to BS makes the date field open the app's own spinner dialog instead of the
        // platform picker.
        form.findViewById(R.id.bsRadioButton).performClick();
        form.findViewById(R.id.insuranceDateOfBirthET).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        LocalDate today = LocalDate.now();
        Model now = new NepaliDateConverterUtils().getNepaliDate(today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        // The year spinner starts on the current BS year, computed here from today's date with the
        // same converter.
        assertEquals(String.valueOf(now.getYear()), ((Spinner) dialog.findViewById(R.id.sp_year)).getSelectedItem());
        // Converts the same AD birth date as the AD test, so both lookups should find one policy.
        // The spinner positions below follow from it: the year index is the year minus 2000, the
        // month uses Model's zero-based value, and the day index is the day minus 1.
        Model bs = new NepaliDateConverterUtils().getNepaliDate(1990, 3, 2);
        ((Spinner) dialog.findViewById(R.id.sp_year)).setSelection(bs.getYear() - 2000);
        ((Spinner) dialog.findViewById(R.id.sp_months)).setSelection(bs.getMonth());
        ((Spinner) dialog.findViewById(R.id.sp_day)).setSelection(bs.getDay() - 1);
        // Lets the spinner selection callbacks run before submit, so the dialog submits the chosen
        // date.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.btn_nepaliDatePicker_submit).performClick();
        // The field shows year/month/day with the month padded to two digits and the day unpadded;
        // the month is Model's zero-based value plus 1.
        String typed = String.format("%d/%02d/%d", bs.getYear(), bs.getMonth() + 1, bs.getDay());
        assertEquals(typed, shown(form, R.id.insuranceDateOfBirthET));
        PayInsuranceActivity bill = details(form);
        assertEquals("Sita Sharma", shown(bill, R.id.insurernameTV));
        // The BS text typed into the form reaches the payment screen unchanged.
        assertEquals(typed, shown(bill, R.id.insurerDateOfBirth));
    }

    @Test
    public void anEmptyPolicyNumberIsAskedFor() {
        InsuranceGetDetailActivity form = nlForm("", 1990, 3, 2);
        form.findViewById(R.id.insuranceGetDetailBUtton).performClick();
        assertEquals("Please fill all fields", waitForToast());
        // The seeded policy's lookup is still null, so the blank policy number stopped the request
        // before the server recorded one.
        assertNull(policy("NLINSURANCE").lookup);
        // No payment screen was started.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void aWrongDateOfBirthIsRefused() {
        InsuranceGetDetailActivity form = nlForm("NL-100234", 1990, 3, 3);
        form.findViewById(R.id.insuranceGetDetailBUtton).performClick();
        // A birth date one day off is refused with a message that names the policy.
        assertEquals("The date of birth does not match policy NL-100234", waitForToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** A Prime Life form filled with the policy, BS year of birth and last name. */
    private PrimeLifeInsuranceActivity primeForm(int position, String policyNo, String bsYear, String lastName) {
        // Prime Life forms take the BS birth year as typed text, not through a picker.
        PrimeLifeInsuranceActivity form = insurer(position, PrimeLifeInsuranceActivity.class);
        ((EditText) form.findViewById(R.id.insurancePolicyNumberET)).setText(policyNo);
        ((EditText) form.findViewById(R.id.insuranceDateOfBirthET)).setText(bsYear);
        ((EditText) form.findViewById(R.id.insuranceLastNameET)).setText(lastName);
        return form;
    }

    @Test
    public void primeLifeShowsThePremiumAndNextDueDate() {
        // Row 1 is Prime Life Insurance in the seed order checked by listsTheInsurers.
        PayInsuranceActivity bill = details(primeForm(1, "PL-5001", "2042", "Thapa"));
        assertEquals("Ram Bahadur Thapa", shown(bill, R.id.insurernameTV));
        assertEquals("3000.00", shown(bill, R.id.premiumAmountTV));
        // Premium and due amount are separate fields, and for this policy they hold different
        // values.
        assertEquals("2940.00", shown(bill, R.id.dueAmountTV));
        assertEquals(policy("PRIMELIFE").nextDue.toString(), shown(bill, R.id.dueDateTV));
    }

    @Test
    public void primeLoanShowsTheLastPaidDate() {
        // Row 2, Prime Life Loan, opens the same form class.
        PayInsuranceActivity bill = details(primeForm(2, "PLN-7001", "2035", "Koirala"));
        // For the loan the date title changes and the date shown is the last payment, not the next
        // due date.
        assertEquals("Last paid date", shown(bill, R.id.dueDateTitle));
        assertEquals(policy("PRIMELOAN").lastPaid.toString(), shown(bill, R.id.dueDateTV));
    }

    @Test
    public void anEmptyLastNameIsAskedFor() {
        PrimeLifeInsuranceActivity form = primeForm(1, "PL-5001", "2042", "");
        form.findViewById(R.id.insuranceGetDetailBUtton).performClick();
        assertEquals("Please fill all fields", waitForToast());
        // No lookup was recorded on the policy, so the blank last name was caught before the
        // request.
        assertNull(policy("PRIMELIFE").lookup);
    }

    @Test
    public void paysThePremium() {
        Bank.Policy policy = policy("NLINSURANCE");
        LocalDate due = policy.nextDue;
        PayInsuranceActivity bill = details(nlForm("NL-100234", 1990, 3, 2));
        // The paying amount is prefilled with the due amount from the lookup.
        assertEquals("5100.00", shown(bill, R.id.payingAmountET));
        bill.findViewById(R.id.payButton).performClick();
        enterPin(bill, "INSURANCE", "12345");
        // A one-slot array lets the lambda hand the found TextView back, since a captured local
        // must be effectively final.
        TextView[] message = new TextView[1];
        // A dialog without the success text view, such as the PIN prompt, leaves the condition
        // false and keeps the wait going.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && (message[0] = ShadowDialog.getLatestDialog().findViewById(R.id.mobile_banking_success_dialog_text)) != null);
        assertTrue(message[0].getText().toString().startsWith("Premium of Rs. 5100.00 for policy NL-100234 paid."));
        // Worked: 25000.50 less the 5100.00 premium leaves 19900.50.
        assertEquals("19900.50", server.bank().account("001-0000001").balanceText());

        // A second lookup of the same policy shows its state after the payment.
        PayInsuranceActivity next = details(nlForm("NL-100234", 1990, 3, 2));
        // The next due date moves on twelve months from the seed's date, and the due amount
        // becomes 5000.00.
        assertEquals(due.plusMonths(12).toString(), shown(next, R.id.dueDateTV));
        assertEquals("5000.00", shown(next, R.id.dueAmountTV));
    }

    @Test
    public void anEmptyPinIsAskedFor() {
        PayInsuranceActivity bill = details(nlForm("NL-100234", 1990, 3, 2));
        bill.findViewById(R.id.payButton).performClick();
        enterPin(bill, "INSURANCE", "");
        // An empty PIN gets the same fill-all-fields toast as the forms.
        assertEquals("Please fill all fields", waitForToast());
        assertEquals("25000.50", server.bank().account("001-0000001").balanceText());
    }

    @Test
    public void anAmountAboveTheBalanceIsRefused() {
        PayInsuranceActivity bill = details(nlForm("NL-100234", 1990, 3, 2));
        ((TextView) bill.findViewById(R.id.payingAmountET)).setText("30000");
        bill.findViewById(R.id.payButton).performClick();
        enterPin(bill, "INSURANCE", "12345");
        assertEquals("Insufficient balance", waitForToast());
        // The refused payment leaves the balance at its seed value.
        assertEquals("25000.50", server.bank().account("001-0000001").balanceText());
    }
}
