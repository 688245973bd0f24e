/*
 * Pays an ADSL bill through the screen that the dashboard's ADSL button opens. It runs against a
 * StandInServer that each test starts and stops, with customer 9800000001 logged in. The single
 * test first shows that a submit without a number is refused with a toast. It then completes the
 * payment through the PIN dialog tagged adsl and checks the alert, the server's balance and
 * service code, and the cleared form.
 */
package com.mitavel.mdabali.Activities.ADSL;

import static com.mitavel.mdabali.ServerTestSupport.enterPin;
import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.openFromDashboard;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForAlertMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The dashboard's ADSL button: the ADSL type from the spinner, the number and amount, the PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class ADSLPaymentActivityTest {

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
    public void paysAdslUnlimitedAndClearsTheForm() {
        ADSLPaymentActivity adsl = openFromDashboard(R.id.adsl_btn, ADSLPaymentActivity.class);
        Spinner types = adsl.findViewById(R.id.adslSpinner);
        // The spinner offers exactly two ADSL types. Index 0 is chosen and the looper idled so the
        // selection listener has run before an amount is picked.
        assertEquals(2, types.getCount());
        types.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 4 of the amount list gives the 1000.00 paid below. The number field is still empty,
        // so this first submit only raises the fill-all-fields toast.
        row(adsl.findViewById(R.id.rv_internet_amount), 4).performClick();
        adsl.findViewById(R.id.btn_ADSL_submit).performClick();
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());

        EditText number = adsl.findViewById(R.id.et_ADSL_beneficiaryNum);
        number.setText("014433221");
        adsl.findViewById(R.id.btn_ADSL_submit).performClick();
        enterPin(adsl, "adsl", "12345");
        assertTrue(waitForAlertMessage().startsWith("Payment of Rs. 1000.00 for 014433221 successful"));
        // The account holds 25000.50 when nothing has moved, as the other tests show; less the
        // 1000.00 paid, that gives 24000.50. The newest recorded transaction must carry the
        // service code ntad.
        assertEquals("24000.50", server.bank().account("001-0000001").balanceText());
        assertEquals("ntad", server.bank().transactions.get(server.bank().transactions.size() - 1).service);
        // After success both the number and the amount fields are emptied.
        assertEquals("", number.getText().toString());
        assertEquals("", ((EditText) adsl.findViewById(R.id.et_ADSL_amount)).getText().toString());
    }
}
