/*
 * Tests the agent loan payment screen opened through the spot banking option for R.id.layout2:
 * ticking dues, generating a QR after a PIN, and opening a due's schedule. Helpers for the due
 * list, ticking, PIN entry, text and schedule checks are shared from LoanPaymentActivityTest. The
 * QR test reads the shown bitmap with ZXing and unpacks its base64 JSON to check the fields. The
 * class-wide tall screen lets both due rows bind, while one test overrides it with a short screen.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment;

import static com.mitavel.mdabali.Activities.LoanPayment.LoanPaymentActivityTest.assertShowsTheSchedule;
import static com.mitavel.mdabali.Activities.LoanPayment.LoanPaymentActivityTest.check;
import static com.mitavel.mdabali.Activities.LoanPayment.LoanPaymentActivityTest.dues;
import static com.mitavel.mdabali.Activities.LoanPayment.LoanPaymentActivityTest.enterPin;
import static com.mitavel.mdabali.Activities.LoanPayment.LoanPaymentActivityTest.text;
import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.server.StandInServer;
import com.mitavel.mdabali.ui.AgentModule.SpotBanking;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The customer's QR of loan and deposit dues for an agent (dashboard, spot banking, option 2),
 * and the due accounts' schedules from its list.
 * The screen is a tall phone's, so that the due list shows (and binds) both rows at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AgentLoanPaymentActivityTest {

    /**
     * Started and logged in per test; assertShowsTheSchedule also reads this server's bank.
     */
    StandInServer server;
    /**
     * Built visible in setUp for every test, from the intent SpotBanking's option produces.
     */
    AgentLoanPaymentActivity screen;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        loggedInAs(server.bank().customer("9800000001"));
        Intent opened = SpotBanking.chooseOption(R.id.layout2);
        // Built with the chooser's intent, so the screen gets the extras that path supplies.
        screen = Robolectric.buildActivity(AgentLoanPaymentActivity.class, opened).setup().visible().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Ticks both due rows, checks the total and submits the QR request with the given PIN. The
     * short-screen test shows the first due alone is 1,200.00, so the second is 300.00 and
     * together they make 1,500.00.
     */
    private void generateWithBothDues(String pin) {
        RecyclerView dues = dues(screen);
        check(dues, 0);
        check(dues, 1);
        assertEquals("1,500.00", text(screen, R.id.selectedTotalAmountTV));
        screen.findViewById(R.id.generate_qr_btn).performClick();
        enterPin(screen, pin);
    }

    @Test
    public void theQrCarriesTheCheckedDues() throws Exception {
        generateWithBothDues("12345");
        ImageView qr = screen.findViewById(R.id.qr_iv);
        // The QR appears only after the request comes back; each poll advances the main looper by
        // 200 ms until the image is shown with a drawable.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return qr.getVisibility() == View.VISIBLE && qr.getDrawable() != null;
        });

        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // RGBLuminanceSource takes packed ARGB pixels, so the bitmap is copied row by row into one
        // array of width times height.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
        // The QR text is base64 of a JSON object, whose due_accounts field is itself base64 of a
        // JSON array.
        JSONObject content = new JSONObject(AppFunction.base64Decode(text));
        assertEquals("loan", content.getString("qr_type"));
        assertEquals("9800000001", content.getString("req_mobile"));
        // The QR amount has no grouping separator, unlike the shown total of 1,500.00.
        assertEquals("1500.00", content.getString("amount"));
        assertEquals("Sita Sharma", content.getString("user_name"));
        JSONArray accounts = new JSONArray(AppFunction.base64Decode(content.getString("due_accounts")));
        assertEquals(2, accounts.length());
        // Accounts follow the rows' order: the loan due (type L) first, then the deposit due (type
        // D).
        assertEquals("002-0000001", accounts.getJSONObject(0).getString("accountNumber"));
        assertEquals("L", accounts.getJSONObject(0).getString("accType"));
        assertEquals("001-0000021", accounts.getJSONObject(1).getString("accountNumber"));
        assertEquals("D", accounts.getJSONObject(1).getString("accType"));
    }

    @Test
    public void anEmptyPinMakesNoQr() {
        generateWithBothDues("");
        // The toast is read without waiting, so the empty PIN is refused during the click itself.
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
        // Two seconds of posted work gives any QR time to appear; it still must not be shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(View.VISIBLE, screen.findViewById(R.id.qr_iv).getVisibility());
    }

    @Test
    public void anAccountNumberOpensItsSchedule() {
        RecyclerView dues = dues(screen);
        // Both rows are children only because the tall screen lays out both.
        for (int row = 0; row < 2; row++) {
            dues.getChildAt(row).findViewById(R.id.loan_payment_single_ac_no).performClick();
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(AgentLoanScheduleNewActivity.class.getName(), intent.getComponent().getClassName());
            // The row's account type is passed on to check that the schedule shown is for that
            // kind of account.
            String type = intent.getStringExtra("loan_deposit_ac_type");
            assertShowsTheSchedule(Robolectric.buildActivity(AgentLoanScheduleNewActivity.class, intent).setup().visible().get(), type, server.bank());
        }
    }

    /** On a short phone only the first due is bound when Select all is ticked: the total is of the dues ticked. */
    @Test
    @Config(qualifiers = "h400dp")
    public void selectAllTotalsTheDuesItHasTicked() {
        RecyclerView dues = screen.findViewById(R.id.loan_payment_rv);
        // The adapter holds both dues, yet on the 400 dp screen only one row is laid out.
        waitUntil(() -> dues.getAdapter() != null && dues.getAdapter().getItemCount() == 2);
        assertEquals(1, dues.getChildCount());
        screen.findViewById(R.id.selectAllCheckBox).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the bound first due is ticked by Select all, so the total is 1,200.00, not
        // 1,500.00.
        assertEquals("1,200.00", text(screen, R.id.selectedTotalAmountTV));
    }
}
