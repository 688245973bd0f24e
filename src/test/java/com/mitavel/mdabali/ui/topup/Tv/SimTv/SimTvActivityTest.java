package com.mitavel.mdabali.ui.topup.Tv.SimTv;

import static com.mitavel.mdabali.ServerTestSupport.enterPin;
import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForAlertMessage;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static com.mitavel.mdabali.ui.topup.Tv.TvActivityTest.openProvider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.server.StandInServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying SIM TV from the dashboard's TV button.
 */
@RunWith(RobolectricTestRunner.class)
public class SimTvActivityTest {

    /**
     * Restarted for every test, so the paying account always starts at 25000.50.
     */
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

    @Test
    public void looksUpTheCustomerAndPays() {
        SimTvActivity sim = openProvider(R.id.ll_tv_simtv, SimTvActivity.class);
        sim.proceedBtn.performClick();
        // The toast is read straight after the click because the empty field is caught before any
        // request is sent.
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());

        sim.mBeneficiaryEdt.setText("SIM-7001");
        sim.proceedBtn.performClick();
        // The details arrive asynchronously, and a visible Pay button marks that they are loaded.
        waitUntil(() -> sim.payButton.getVisibility() == View.VISIBLE);
        assertEquals("Sita Sharma", sim.mName.getText().toString());
        assertEquals("2", sim.mTotalTvConnected.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the screen picks its first chip then
        // Rows are indexed from 0, so row 3 is the fourth chip, which carries 550.
        View chip = row(sim.rvAmount, 3);
        assertEquals("550", ((TextView) chip).getText().toString());
        chip.performClick();
        sim.payButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        enterPin(sim, "tv", "12345");
        assertTrue(waitForAlertMessage().contains("Payment of Rs. 550.00 for SIM-7001 successful"));
        // 25000.50 minus 550 leaves 24450.50.
        assertEquals("24450.50", server.bank().account("001-0000001").balanceText());
    }
}
