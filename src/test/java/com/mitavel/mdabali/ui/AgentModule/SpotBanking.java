/*
 * Holds the steps the spot-banking tests share, each building what it needs from scratch.
 * chooseOption and enterPin drive real screens through Robolectric. qrText and
 * assertShowsTheWithdraw fix the QR payload and the display that the withdraw scanners must agree
 * on. Tests call chooseOption first, build the returned intent into the screen under test, and
 * call enterPin on that screen after the click that opens its PIN dialog.
 */
package com.mitavel.mdabali.ui.AgentModule;

import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;

/**
 * The spot-banking jobs' common steps: the dashboard's spot-banking sheet, the PIN dialog, a
 * customer's withdraw/deposit QR text and the screen that shows it to the agent.
 */
public final class SpotBanking {

    private SpotBanking() {
    }

    /** Opens the spot-banking sheet from the dashboard, picks the option and returns the screen it starts. */
    public static Intent chooseOption(int optionLayout) {
        // A new dashboard is built on each call; only the intent it queues leaves this method.
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.spot_banking_btn).performClick();
        // The spot-banking sheet is added as a child fragment of the dashboard page, and idling
        // lets that transaction commit before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_page);
        View sheet = page.getChildFragmentManager().findFragmentByTag("spot_banking").getView();
        View option = sheet.findViewById(optionLayout);
        // Options become visible asynchronously; clicking earlier would hit a hidden view.
        waitUntil(() -> option.getVisibility() == View.VISIBLE);
        option.performClick();
        // Picking an option only selects it; continue starts the chosen screen.
        sheet.findViewById(R.id.continue_btn).performClick();
        return shadowOf(dashboard).getNextStartedActivity();
    }

    /** Types the PIN into the screen's PIN dialog and confirms it. */
    public static void enterPin(FragmentActivity screen, String pin) {
        // The PIN dialog is added after a click, so pending main-thread work must run before it
        // can be found by its e-teller-payment tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment pinDialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("e-teller-payment");
        ((EditText) pinDialog.getView().findViewById(R.id.pin_only_pin_edit_text)).setText(pin);
        pinDialog.getView().findViewById(R.id.pin_only_confirm_button).performClick();
    }

    /** Opens the customer's details the scanner started: the withdraw of 1,500.00 from Sita Sharma's account. */
    public static void assertShowsTheWithdraw(Intent customerDetails) {
        View details = Robolectric.buildActivity(CustomerDetailsActivity.class, customerDetails).setup().visible().get()
                .findViewById(android.R.id.content);
        // 1,500.00 is the QR's amount 1500.00 as the screen formats it, with a thousands
        // separator.
        assertTrue(showsText(details, "1,500.00"));
        assertTrue(showsText(details, "Withdraw Amount"));
        assertTrue(showsText(details, "Sita Sharma"));
        assertTrue(showsText(details, "001-0000001"));
    }

    /** The text of customer 9800000001's QR for account 001-0000001, encoded as GenerateQrActivity does. */
    public static String qrText(String qrType, String tranType, String amount, String description) throws JSONException {
        // Keys must match what the scanners parse. A null argument removes its key, which the
        // invalid-QR test relies on.
        JSONObject qr = new JSONObject()
                .put("qr_type", qrType)
                .put("acc_num", "001-0000001")
                .put("tran_type", tranType)
                .put("amount", amount)
                .put("user_name", "Sita Sharma")
                .put("source_fund", 2)
                .put("customer_imei", "")
                .put("description", description)
                .put("beneficiary_mobile_no", "9800000001");
        // Line breaks the encoder may insert are removed, so the text is a single line.
        return AppFunction.base64Encode(qr.toString()).replace("\n", "");
    }
}
