/*
 * Builds ScanQrByAgentActivity without an intent and hands it decoded QR results directly, as
 * agent 9800000004 with the camera permission already granted. A valid withdraw QR must start the
 * customer details screen showing the request. A QR without its amount must give an invalid-data
 * toast and start nothing.
 */
package com.mitavel.mdabali.ui.AgentModule;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The second withdraw-QR scanner, which nothing in the app starts, started directly.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanQrByAgentActivityTest {

    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        loggedInAs(server.bank().customer("9800000004"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aWithdrawQrShowsTheCustomersRequest() throws Exception {
        ScanQrByAgentActivity scanner = Robolectric.buildActivity(ScanQrByAgentActivity.class).setup().get();
        // handleResult is the scanner's decode callback, so calling it skips the camera entirely.
        scanner.handleResult(new Result(SpotBanking.qrText("wd", "W", "1500.00", "rent"), null, null, BarcodeFormat.QR_CODE));
        SpotBanking.assertShowsTheWithdraw(shadowOf(scanner).getNextStartedActivity());
    }

    @Test
    public void aQrWithoutAnAmountIsRefusedAsInvalid() throws Exception {
        ScanQrByAgentActivity scanner = Robolectric.buildActivity(ScanQrByAgentActivity.class).setup().get();
        // Passing null for the amount drops the amount key from the JSON altogether, since
        // org.json removes a key put with a null value.
        scanner.handleResult(new Result(SpotBanking.qrText("wd", "W", null, "rent"), null, null, BarcodeFormat.QR_CODE));
        assertEquals("Invalid QR data", ShadowToast.getTextOfLatestToast());
        // No started activity means the invalid QR stopped the flow at the scanner.
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }
}
