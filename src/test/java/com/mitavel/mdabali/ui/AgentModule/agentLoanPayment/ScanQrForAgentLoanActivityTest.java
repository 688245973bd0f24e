/*
 * Drives the agent's QR scanner as the spot banking screen opens it, with a logged-in customer on
 * a local server and camera permission already granted. No camera is used: each test hands a
 * decoded QR result straight to handleResult and reads which activity the scanner started, if any.
 * A withdraw QR and a loan QR lead to different screens, and text that is not Base64 is refused
 * with a toast and no navigation.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.server.StandInServer;
import com.mitavel.mdabali.ui.AgentModule.SpotBanking;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The agent scans a customer's QR (dashboard, spot banking, option 3).
 */
@RunWith(RobolectricTestRunner.class)
public class ScanQrForAgentLoanActivityTest {

    /**
     * Started fresh before each test and stopped after it, so bank data never carries over between
     * tests.
     */
    StandInServer server;
    ScanQrForAgentLoanActivity scanner;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        loggedInAs(server.bank().customer("9800000004"));
        // Granted before the activity is built so the scanner can start its camera view without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Taking the intent from the spot banking option gives the scanner exactly the extras the
        // dashboard flow passes.
        Intent opened = SpotBanking.chooseOption(R.id.layout3);
        scanner = Robolectric.buildActivity(ScanQrForAgentLoanActivity.class, opened).setup().visible().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Feeds the text as if the camera had decoded a QR code. It returns the next started activity,
     * which is null when the scanner refused the data.
     */
    private Intent scan(String text) {
        scanner.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        return shadowOf(scanner).getNextStartedActivity();
    }

    @Test
    public void aWithdrawQrShowsTheCustomersRequest() throws Exception {
        SpotBanking.assertShowsTheWithdraw(scan(SpotBanking.qrText("wd", "W", "1500.00", "rent")));
    }

    @Test
    public void aLoanQrOpensTheLoanPayment() throws Exception {
        Intent next = scan(SpotBanking.qrText("loan", "W", "1500.00", "rent"));
        assertEquals(AgentLoanPaymentDetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void textThatIsNotBase64IsRefused() {
        // A null intent means no screen opened; the toast is the only feedback the refused scan
        // gives.
        assertNull(scan("not-base64"));
        assertEquals("Invalid QR data", ShadowToast.getTextOfLatestToast());
    }
}
