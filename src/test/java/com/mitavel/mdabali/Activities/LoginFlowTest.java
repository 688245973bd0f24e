/*
 * Exercises registration, login, PIN changes, re-registration and the online application under
 * Robolectric against a StandInServer started afresh for every test. Each test fills a screen's
 * fields (mostly through its view binding), clicks, and reads the outcome two ways: the toast or
 * next activity on the screen, and the customer record in the server's Bank. Replies that need the
 * server are read with waitForToast or waitForNextActivity, while checks the screen makes itself
 * are read at once with getTextOfLatestToast. The seeded customers differ in state: one is set up
 * with PIN 12345, one must replace its PIN on first login, one is not yet registered, and numbers
 * outside the cooperative are refused.
 */
package com.mitavel.mdabali.Activities;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.loggedInUser;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForNextActivity;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.mitavel.mdabali.Activities.InnerActivity.NewConfirmPINActivity;
import com.mitavel.mdabali.Activities.RequestMobileBanking.RequestMobileBankingActivity;
import com.mitavel.mdabali.Activities.Start.StartActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.Bank;
import com.mitavel.mdabali.server.StandInServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Register, log in (setting a new PIN on the first login), re-register and apply online, against
 * the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * A fresh server per test, so a PIN change, device or application recorded in one test never
     * reaches another.
     */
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
     * Fills mobile and PIN through the activity's view binding and clicks; it returns without
     * waiting, so callers wait for the toast or the next activity.
     */
    private LoginActivity logIn(String mobile, String pin) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.mobileNumEdt.setText(mobile);
        login.binding.pinEdt.setText(pin);
        login.binding.loginBtn.performClick();
        return login;
    }

    @Test
    public void registeringNeedsTheTermsAcceptedThenIssuesAPin() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.binding.mobileNumEdt.setText("9800000002");
        // The terms box is unchecked, so the screen refuses on its own: the toast is there without
        // waiting and the customer stays unregistered.
        register.binding.registerBtn.performClick();
        assertEquals("Please accept the terms and conditions", ShadowToast.getTextOfLatestToast());
        assertFalse(server.bank().customer("9800000002").registered);

        register.binding.cbTermsAndConditions.setChecked(true);
        register.binding.registerBtn.performClick();
        // Once the terms are accepted, registration goes to the login screen.
        Intent next = waitForNextActivity(register);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Bank.Customer customer = server.bank().customer("9800000002");
        assertTrue(customer.registered);
        assertTrue(customer.mustChangePin);
        // The PIN issued is five characters, the same length ConfirmPINActivity requires, and it
        // is flagged to be changed.
        assertEquals(5, customer.pin.length());
    }

    @Test
    public void registeringAStrangersNumberIsRefused() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.binding.mobileNumEdt.setText("9811111111");
        register.binding.cbTermsAndConditions.setChecked(true);
        register.binding.registerBtn.performClick();
        assertEquals("Mobile number is not a member of this cooperative", waitForToast());
        // A refused number starts no screen.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void aWrongPinIsRefused() {
        LoginActivity login = logIn("9800000001", "99999");
        assertEquals("Invalid mobile number or PIN", waitForToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // The logged-in preference is kept as the string "false", not as a boolean.
        assertEquals("false", GlobalState.singleton.getPrefsIsLoggedIn());
    }

    @Test
    public void firstLoginSetsANewPinAndOpensTheDashboard() {
        // This customer must change its PIN, so a correct login leads to ConfirmPINActivity
        // instead of the dashboard.
        LoginActivity login = logIn("9800000003", "54321");
        Intent confirm = waitForNextActivity(login);
        assertEquals(ConfirmPINActivity.class.getName(), confirm.getComponent().getClassName());

        ConfirmPINActivity confirmPin = Robolectric.buildActivity(ConfirmPINActivity.class, confirm).setup().get();
        ((EditText) confirmPin.findViewById(R.id.activity_confirm_pin_new_pin_edit_text)).setText("24680");
        ((EditText) confirmPin.findViewById(R.id.activity_confirm_pin_confirm_new_pin_edit_text)).setText("24680");
        confirmPin.findViewById(R.id.activity_confirm_pin_submit_button).performClick();
        Intent dashboard = waitForNextActivity(confirmPin);
        assertEquals(Dashboard_V2_Activity.class.getName(), dashboard.getComponent().getClassName());
        // Only after the new PIN is accepted is the customer marked logged in, as the string
        // "true".
        assertEquals("true", GlobalState.singleton.getPrefsIsLoggedIn());
        assertEquals("24680", server.bank().customer("9800000003").pin);
        assertFalse(server.bank().customer("9800000003").mustChangePin);

        ShadowToast.reset();
        // Once 24680 is set, the old PIN 54321 is refused.
        logIn("9800000003", "54321");
        assertEquals("Invalid mobile number or PIN", waitForToast());
    }

    @Test
    public void newPinsMustMatchAndHaveFiveDigits() {
        // Hands over the old PIN as the oldPin extra and logs the customer in directly, without
        // going through LoginActivity.
        Intent intent = new Intent().putExtra("oldPin", "54321");
        loggedInAs(server.bank().customer("9800000003"));
        ConfirmPINActivity confirmPin = Robolectric.buildActivity(ConfirmPINActivity.class, intent).setup().get();
        EditText newPin = confirmPin.findViewById(R.id.activity_confirm_pin_new_pin_edit_text);
        EditText confirmNewPin = confirmPin.findViewById(R.id.activity_confirm_pin_confirm_new_pin_edit_text);
        newPin.setText("1234");
        confirmNewPin.setText("1234");
        // onButtonClick is called directly; these checks happen on the screen, so the toast is
        // there at once.
        confirmPin.onButtonClick();
        // Length is checked first: 1234 matches its confirmation but is still refused.
        assertEquals("PIN must be 5 characters long", ShadowToast.getTextOfLatestToast());
        newPin.setText("12345");
        confirmNewPin.setText("12346");
        confirmPin.onButtonClick();
        assertEquals("New PIN and Confirm New PIN must match", ShadowToast.getTextOfLatestToast());
        // Neither refusal changed the PIN on the server.
        assertEquals("54321", server.bank().customer("9800000003").pin);
    }

    @Test
    public void laterLoginOpensTheDashboardWithAccountAndBalance() {
        LoginActivity login = logIn("9800000001", "12345");
        Intent next = waitForNextActivity(login);
        assertEquals(Dashboard_V2_Activity.class.getName(), next.getComponent().getClassName());
        // loggedInUser now holds the customer whose login just succeeded.
        assertEquals("9800000001", loggedInUser().getMobile());

        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class, next).setup().get();
        TextView account = dashboard.findViewById(R.id.account_number_tv);
        TextView balance = dashboard.findViewById(R.id.user_balance_tv);
        // The account and balance arrive with the dashboard's own request, so the test waits for
        // the balance text.
        waitUntil(() -> balance.getText().length() > 0);
        assertEquals("001-0000001", account.getText().toString());
        // This dashboard shows the balance without thousands grouping, unlike the loan-payment
        // screen's "Rs. 25,000.50".
        assertEquals("Rs. 25000.50", balance.getText().toString());
    }

    @Test
    public void startActivityAsksOnlyThePinAndReplacesAResetPin() {
        loggedInAs(server.bank().customer("9800000003"));
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // StartActivity fills in the logged-in customer's mobile, so only the PIN is typed.
        assertEquals("9800000003", start.binding.mobileNumEdt.getText().toString());
        start.binding.pinEdt.setText("54321");
        start.binding.loginBtn.performClick();
        Intent next = waitForNextActivity(start);
        // A PIN that must be changed leads to NewConfirmPINActivity, which receives the old PIN.
        assertEquals(NewConfirmPINActivity.class.getName(), next.getComponent().getClassName());

        NewConfirmPINActivity newPin = Robolectric.buildActivity(NewConfirmPINActivity.class, next).setup().get();
        assertEquals("54321", ((EditText) newPin.findViewById(R.id.activity_confirm_pin_old_pin_edit_text)).getText().toString());
        ((EditText) newPin.findViewById(R.id.activity_confirm_pin_new_pin_edit_text)).setText("97531");
        ((EditText) newPin.findViewById(R.id.activity_confirm_pin_confirm_new_pin_edit_text)).setText("97532");
        newPin.findViewById(R.id.activity_confirm_pin_submit_button).performClick();
        // A confirmation that doesn't match is refused on the screen; the server still has 54321.
        assertEquals("New PIN and Confirm New PIN must match", ShadowToast.getTextOfLatestToast());
        assertEquals("54321", server.bank().customer("9800000003").pin);

        ShadowToast.reset();
        ((EditText) newPin.findViewById(R.id.activity_confirm_pin_confirm_new_pin_edit_text)).setText("97531");
        newPin.findViewById(R.id.activity_confirm_pin_submit_button).performClick();
        Intent dashboard = waitForNextActivity(newPin);
        assertEquals("PIN changed successfully", ShadowToast.getTextOfLatestToast());
        // After the change this path opens the older DashboardActvity, not Dashboard_V2_Activity.
        assertEquals(DashboardActvity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals("97531", server.bank().customer("9800000003").pin);
    }

    @Test
    public void reRegisteringRecordsThisDeviceAfterCheckingThePin() {
        // Sets the device's ANDROID_ID so the test knows which device id re-registration will
        // record.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        ReRegisterActivity reRegister = Robolectric.buildActivity(ReRegisterActivity.class).setup().get();
        reRegister.binding.mobileNumEdt.setText("9800000001");
        reRegister.binding.pinEdt.setText("11111");
        reRegister.binding.reRegisterBtn.performClick();
        assertEquals("Invalid mobile number or PIN", waitForToast());
        // A wrong PIN records no device.
        assertFalse(server.bank().customer("9800000001").devices.contains("a1b2c3d4e5f60718"));

        reRegister.binding.pinEdt.setText("12345");
        reRegister.binding.reRegisterBtn.performClick();
        Intent next = waitForNextActivity(reRegister);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        List<String> devices = server.bank().customer("9800000001").devices;
        // The new device is added at the end of the customer's devices list.
        assertEquals("a1b2c3d4e5f60718", devices.get(devices.size() - 1));
    }

    @Test
    public void applyingOnlineRecordsTheApplication() {
        RequestMobileBankingActivity apply = Robolectric.buildActivity(RequestMobileBankingActivity.class).setup().get();
        ((EditText) apply.findViewById(R.id.request_mobile_banking_full_name)).setText("Ram Thapa");
        ((EditText) apply.findViewById(R.id.request_mobile_banking_mobile_number)).setText("9800000002");
        ((EditText) apply.findViewById(R.id.request_mobile_banking_account_number)).setText("001-0000002");
        apply.findViewById(R.id.request_mobile_banking_submit_button).performClick();
        // The reply names the reference the Bank gave the stored application, and exactly one
        // application is kept.
        String message = waitForToast();
        assertEquals(1, server.bank().applications.size());
        assertEquals("Application received. Reference " + server.bank().applications.get(0).reference, message);
        // The form finishes itself after a successful application.
        assertTrue(apply.isFinishing());
    }
}
