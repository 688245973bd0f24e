/*
 * Sends money through CityExpressSendActivity, reached from the remittance options, against a
 * StandInServer with customer 9800000001 logged in. It reuses EsewaRemitActivityTest's fill,
 * confirmation and PIN helpers. One test sends 1500 and checks the charge, the balance and the
 * recorded service. The other shows an amount over the limit being refused before any
 * confirmation.
 */
package com.mitavel.mdabali.Activities.CityExpressRemit;

import static com.mitavel.mdabali.Activities.EsewaRemit.EsewaRemitActivityTest.confirmWithPin;
import static com.mitavel.mdabali.Activities.EsewaRemit.EsewaRemitActivityTest.confirmationRow;
import static com.mitavel.mdabali.Activities.EsewaRemit.EsewaRemitActivityTest.fill;
import static com.mitavel.mdabali.Activities.EsewaRemit.EsewaRemitActivityTest.option;
import static com.mitavel.mdabali.Activities.EsewaRemit.EsewaRemitActivityTest.successDialog;
import static com.mitavel.mdabali.ServerTestSupport.confirmationSheet;
import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.server.Bank;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Sending money by City Express (the options' type 2), against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CityExpressSendActivityTest {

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

    private CityExpressSendActivity sendScreen() {
        // The intent comes from the city_express_cv card's send option, so the screen starts as
        // the options screen would start it.
        return Robolectric.buildActivity(CityExpressSendActivity.class, option(R.id.city_express_cv, R.id.layoutSendMoney)).setup().visible().get();
    }

    @Test
    public void sendsToAPayoutLocationWithTheServersCharge() {
        CityExpressSendActivity send = sendScreen();
        Spinner locations = send.findViewById(R.id.district_spinner);
        waitUntil(() -> locations.getAdapter() != null);
        // The payout location spinner has two entries, and index 1, the one fill selects, is a
        // named location.
        assertEquals(2, locations.getAdapter().getCount());
        assertEquals("City Express Lakeside", locations.getAdapter().getItem(1).toString());

        // fill accepts this screen as an EsewaRemitActivity. Confirmation row 0 is the district
        // and row 5 the charge of 100.00 that the server sets for 1500.
        fill(send, 0, "1500");
        assertTrue(showsText(confirmationRow(send, 0), "Kaski"));
        assertTrue(showsText(confirmationRow(send, 5), "100.00"));
        confirmWithPin(send, "12345");
        successDialog();
        // 25000.50 less the 1500 sent and the 100.00 charge gives 23400.50. The newest remit
        // transaction is recorded under the service CITY EXPRESS.
        assertEquals("23400.50", server.bank().account("001-0000001").balanceText());
        List<Bank.Transaction> sent = server.bank().transactions(server.bank().customer("9800000001"), "remit");
        assertEquals("CITY EXPRESS", sent.get(sent.size() - 1).service);
    }

    @Test
    public void anAmountAboveTheLimitIsRefusedWithCityExpresssMessage() {
        CityExpressSendActivity send = sendScreen();
        fill(send, 0, "150000");
        // 150000 is refused with the Invalid amount toast, and no confirmation sheet is ever
        // attached.
        assertEquals("Invalid amount", waitForToast());
        assertNull(confirmationSheet(send));
    }
}
