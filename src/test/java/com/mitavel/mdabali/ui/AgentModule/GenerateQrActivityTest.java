/*
 * Fills the customer's withdraw/deposit QR form as customer 9800000001, confirms with PIN 12345,
 * and reads the resulting QR image back with ZXing to check what an agent would scan. The QR text
 * is Base64 of a JSON object, so decoding goes from pixels to QR text to JSON. SpotBanking.qrText
 * builds the same payload for the scanner tests, so these fields and that helper must change
 * together.
 */
package com.mitavel.mdabali.ui.AgentModule;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.chip.ChipGroup;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.server.StandInServer;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A customer makes the withdraw/deposit QR an agent scans (dashboard, spot banking, option 1).
 */
@RunWith(RobolectricTestRunner.class)
public class GenerateQrActivityTest {

    StandInServer server;
    GenerateQrActivity screen;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        loggedInAs(server.bank().customer("9800000001"));
        Intent opened = SpotBanking.chooseOption(R.id.layout1);
        screen = Robolectric.buildActivity(GenerateQrActivity.class, opened).setup().visible().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void fillForm(String description) {
        Spinner sources = screen.findViewById(R.id.source_of_fund_spinner);
        // The source-of-fund list comes from the server, so the adapter stays null until that
        // reply arrives.
        waitUntil(() -> sources.getAdapter() != null);
        assertEquals("Business income", sources.getAdapter().getItem(1).toString());
        // Position 1, Business income, is sent as source_fund 2 in the QR, as the first test
        // checks.
        sources.setSelection(1);

        screen.findViewById(R.id.account_num_edt).performClick();
        // Idling lets the account picker dialog, which is added on the click, attach before it is
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment accounts = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("e_teller");
        ListView list = accounts.getView().findViewById(R.id.account_number_dialog_list);
        // The account list also loads asynchronously; row 0 is account 001-0000001, as the QR
        // later shows.
        waitUntil(() -> list.getAdapter() != null);
        list.performItemClick(null, 0, 0);

        ChipGroup types = screen.findViewById(R.id.tran_type_chip_group);
        // The first chip selects the W transaction type that the QR carries.
        types.getChildAt(0).performClick();
        EditText amount = screen.findViewById(R.id.amount_edt);
        // Focus is given before typing and taken away after it, so any handling on focus loss runs
        // as it would for a user; the typed 1500 ends up as 1500.00 in the QR.
        amount.requestFocus();
        amount.setText("1500");
        amount.clearFocus();
        ((EditText) screen.findViewById(R.id.fieldDescription)).setText(description);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theQrCarriesTheAccountAmountSourceAndDescription() throws Exception {
        fillForm("rent");
        screen.findViewById(R.id.generate_qr_btn).performClick();
        SpotBanking.enterPin(screen, "12345");
        ImageView qr = screen.findViewById(R.id.qr_iv);
        waitUntil(() -> {
            // Each poll advances the main looper's clock by 200 ms, so delayed posts that show the
            // image get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return qr.getVisibility() == View.VISIBLE && qr.getDrawable() != null;
        });

        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // The bitmap's ARGB pixels go straight into RGBLuminanceSource, so the QR must be readable
        // at the size the screen drew it.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
        // The scanned text is Base64 of the JSON payload.
        JSONObject content = new JSONObject(AppFunction.base64Decode(text));
        assertEquals("wd", content.getString("qr_type"));
        assertEquals("001-0000001", content.getString("acc_num"));
        assertEquals("W", content.getString("tran_type"));
        assertEquals("1500.00", content.getString("amount"));
        assertEquals(2, content.getInt("source_fund"));
        assertEquals("rent", content.getString("description"));
    }

    @Test
    public void anEmptyDescriptionIsRefusedBeforeThePin() {
        fillForm("");
        screen.findViewById(R.id.generate_qr_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty description fails validation before the PIN step, so no fragment with the PIN
        // tag exists.
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("e-teller-payment"));
    }
}
