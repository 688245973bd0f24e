/*
 * Drives the dashboard's more page and the screens it opens under Robolectric, against a server
 * started for each test with customer 9800000001 logged in. Each test builds its activity
 * directly, clicks views and idles the main looper so posted work runs before asserting. Answers
 * that come back from the server are awaited with waitForToast or waitUntil. The fingerprint sheet
 * is reached through the more fragment's child fragment manager under the tag "fingerprint". The
 * customer's stored PIN is read back from the server's bank to check what a request changed.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.more;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mitavel.mdabali.Activities.MainActivity;
import com.mitavel.mdabali.Activities.Settings.SetupActivity;
import com.mitavel.mdabali.Fragment.ChangePinFragment;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The "more" page: its settings screens, changing the PIN and turning on fingerprint login.
 */
@RunWith(RobolectricTestRunner.class)
public class MorePageTest {

    /**
     * Set in setUp and stopped in tearDown, so each test starts with its own bank data, including
     * the customer's PIN of 12345.
     */
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // The customer comes from this server's bank, so logging in can only follow startServer.
        loggedInAs(server.bank().customer("9800000001"));
    }

    @After
    public void tearDown() {
        // Stopping here means no server outlives its test.
        server.stop();
    }

    /**
     * Builds a visible dashboard and taps the more tab, so callers can look up the more page's
     * views on the returned activity.
     */
    private Dashboard_V2_Activity morePage() {
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.navigation_more).performClick();
        // Runs the work the tab click posted, so the more page's views and fragment exist before
        // the caller looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    @Test
    public void showsTheCustomerAndOpensItsScreens() {
        Dashboard_V2_Activity dashboard = morePage();
        assertEquals("Sita Sharma", ((TextView) dashboard.findViewById(R.id.username)).getText().toString());
        assertEquals("9800000001", ((TextView) dashboard.findViewById(R.id.phone_number)).getText().toString());
        dashboard.findViewById(R.id.change_pin_layout).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // intent started by the language row.
        assertEquals(ChangePinFragment.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        dashboard.findViewById(R.id.select_language_layout).performClick();
        assertEquals(SetupActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void choosingNepaliRestartsTheLandingScreenInIt() {
        // The language choice is tested on SetupActivity on its own, built without an intent.
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        setup.findViewById(R.id.mv_selectLanguage).performClick();
        AlertDialog languages = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Position 0 is the first entry of the language dialog; the next two asserts show that it
        // stores "ne" and shows its label.
        languages.getListView().performItemClick(null, 0, 0);
        assertEquals("ne", GlobalState.singleton.getPrefsLanguageSelected());
        assertEquals("नेपाली", ((TextView) setup.findViewById(R.id.tv_selectedLanguage)).getText().toString());

        // A MainActivity built after the choice finishes at once and starts another MainActivity,
        // and the flag read back afterwards is the text "null".
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("null", GlobalState.singleton.getCallfromlangsel());
    }

    @Test
    public void changingThePinNeedsTheOldOne() {
        // ChangePinFragment is built as an activity, as the more page starts it.
        ChangePinFragment changePin = Robolectric.buildActivity(ChangePinFragment.class).setup().get();
        EditText oldPin = changePin.findViewById(R.id.fragment_change_pin_old_pin_edit_text);
        EditText newPin = changePin.findViewById(R.id.fragment_change_pin_new_pin_edit_text);
        EditText confirmNewPin = changePin.findViewById(R.id.fragment_change_pin_confirm_new_pin_edit_text);
        // 11111 differs from the stored PIN 12345, so the server must refuse the change.
        oldPin.setText("11111");
        newPin.setText("24680");
        confirmNewPin.setText("24680");
        changePin.findViewById(R.id.fragment_change_pin_button).performClick();
        assertEquals("Old PIN is incorrect", waitForToast());
        // After the refusal the server still holds the old PIN.
        assertEquals("12345", server.bank().customer("9800000001").pin);

        // Clears the earlier toast so the next wait cannot return the refusal message again.
        ShadowToast.reset();
        // Only the old PIN is corrected; the new and confirm fields still hold 24680.
        oldPin.setText("12345");
        changePin.findViewById(R.id.fragment_change_pin_button).performClick();
        assertEquals("PIN changed successfully", waitForToast());
        assertEquals("24680", server.bank().customer("9800000001").pin);
        // A successful change empties the old PIN field.
        assertEquals("", oldPin.getText().toString());
    }

    @Test
    public void fingerprintLoginAsksTheServerToCheckThePin() {
        Dashboard_V2_Activity dashboard = morePage();
        SwitchMaterial fingerprint = dashboard.findViewById(R.id.fingerprint_switch);
        // Turning the switch on opens the PIN sheet before anything is saved.
        fingerprint.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment more = dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_page);
        // The sheet is a child of the more page's fragment in R.id.dashboard_page, looked up by
        // its tag.
        View sheet = more.getChildFragmentManager().findFragmentByTag("fingerprint").getView();
        ((EditText) sheet.findViewById(R.id.verify_pin_et)).setText("99999");
        sheet.findViewById(R.id.fingerprint_verify_pin_btn).performClick();
        // 99999 is not the customer's PIN, so the server answers with its login error.
        assertEquals("Invalid mobile number or PIN", waitForToast());
        // The encrypted store has no Android key store under Robolectric, so the switch is reset.
        assertFalse(fingerprint.isChecked());

        // The right PIN is accepted, but with no store nothing is saved.
        ShadowToast.reset();
        ((EditText) sheet.findViewById(R.id.verify_pin_et)).setText("12345");
        sheet.findViewById(R.id.fingerprint_verify_pin_btn).performClick();
        assertEquals("Your device doesn't support fingerprint", waitForToast());
        assertFalse(fingerprint.isChecked());

        // The sheet closed while the PIN is checked: the answer is ignored.
        sheet.findViewById(R.id.fingerprint_verify_pin_btn).performClick();
        ((DialogFragment) more.getChildFragmentManager().findFragmentByTag("fingerprint")).dismiss();
        // The second click starts a check and the sheet is dismissed before the answer; waiting
        // until no progress dialog is showing marks that the answer has come back, so the switch
        // is checked only after it has been handled.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof TransparentProgressDialog && d.isShowing()));
        assertFalse(fingerprint.isChecked());
    }

    @Test
    public void theFingerprintSheetIsRebuiltByARotationAndClosesOnTheRebuiltPage() {
        // The controller is kept so the activity can be recreated as a rotation would.
        ActivityController<Dashboard_V2_Activity> dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible();
        dashboard.get().findViewById(R.id.navigation_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.get().findViewById(R.id.fingerprint_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity; the fragment manager brings the sheet back
        // from saved state.
        dashboard.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Fragments are looked up again through dashboard.get(), because the earlier instances
        // belonged to the destroyed activity.
        Fragment more = dashboard.get().getSupportFragmentManager().findFragmentById(R.id.dashboard_page);
        DialogFragment sheet = (DialogFragment) more.getChildFragmentManager().findFragmentByTag("fingerprint");
        // The rebuilt sheet has inflated its PIN field again.
        assertNotNull(sheet.getView().findViewById(R.id.verify_pin_et));
        sheet.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing the rebuilt sheet must reset the switch on the rebuilt page, read fresh
        // through dashboard.get().
        assertFalse(((SwitchMaterial) dashboard.get().findViewById(R.id.fingerprint_switch)).isChecked());
    }
}
