/*
 * Tests Ncell packs reached through the dashboard's data pack button and the chooser screen,
 * building each hop from the intent the previous screen started. The pack list loads from the
 * server asynchronously, and the type chips then filter it in place. Buying opens
 * NcellDataPackInnerActivity. It refuses a number it does not take as Ncell, and for an accepted
 * number it shows a confirmation dialog, then asks for the PIN and pays. The outcome is checked on
 * the server's Bank: the account balance and the service code of the newest transaction.
 */
package com.mitavel.mdabali.Activities.NcellDataPack;

import static com.mitavel.mdabali.ServerTestSupport.enterPin;
import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.openFromDashboard;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.text;
import static com.mitavel.mdabali.ServerTestSupport.waitForAlertMessage;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.mitavel.mdabali.Activities.ChooseDataPackActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The dashboard's data pack button: Ncell's packs, their type filter, and buying one.
 */
@RunWith(RobolectricTestRunner.class)
public class NcellDataPackActivityTest {

    /**
     * A new server is started for every test and stopped after it.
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

    /** data_pack_btn → ChooseDataPackActivity → the Ncell card, with the packs loaded. */
    private static NcellDataPackActivity packs() {
        ChooseDataPackActivity choose = openFromDashboard(R.id.data_pack_btn, ChooseDataPackActivity.class);
        // The Ncell card on the chooser starts NcellDataPackActivity, and its intent is taken from
        // the chooser's shadow.
        choose.findViewById(R.id.ncell_data_pack_cv).performClick();
        NcellDataPackActivity packs = Robolectric.buildActivity(NcellDataPackActivity.class, shadowOf(choose).getNextStartedActivity())
                .setup().visible().get();
        RecyclerView list = packs.findViewById(R.id.ncell_data_pack_rv);
        // This returns once at least one pack is in the adapter, so callers can count and index
        // rows.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return packs;
    }

    @Test
    public void listsTheThreePacksAndFiltersTheVoicePacks() {
        NcellDataPackActivity packs = packs();
        RecyclerView list = packs.findViewById(R.id.ncell_data_pack_rv);
        // The unfiltered list holds all three packs.
        assertEquals(3, list.getAdapter().getItemCount());

        ChipGroup chips = packs.findViewById(R.id.chip_group_ncell_data_pack);
        assertEquals("Voice Pack", ((Chip) chips.getChildAt(1)).getText().toString());
        // The filter takes effect right away, because the count is read straight after the click
        // with no idling or waiting.
        chips.getChildAt(1).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        // After filtering, the single remaining row is the voice pack.
        assertEquals("100 Minutes", text(row(list, 0), R.id.data_pack_name));
    }

    @Test
    public void buysAPackForAnNcellNumberAtItsPrice() {
        NcellDataPackActivity packs = packs();
        // Row 2 of the unfiltered list is the pack that costs 199.
        View voice = row(packs.findViewById(R.id.ncell_data_pack_rv), 2);
        // The list shows the price with one decimal, "Rs. 199.0", while the success message uses
        // two, "Rs. 199.00".
        assertEquals("Rs. 199.0", text(voice, R.id.data_pack_price));
        voice.findViewById(R.id.buy_btn).performClick();
        NcellDataPackInnerActivity buy = Robolectric.buildActivity(NcellDataPackInnerActivity.class, shadowOf(packs).getNextStartedActivity())
                .setup().visible().get();
        EditText number = buy.findViewById(R.id.mobile_num_edt);
        number.setText("9841234567");
        buy.findViewById(R.id.proceed_btn).performClick();
        // This number is refused with a toast, and no confirmation dialog is opened for it.
        assertEquals("Please enter mobile number of Ncell", ShadowToast.getTextOfLatestToast());

        number.setText("9801234567");
        buy.findViewById(R.id.proceed_btn).performClick();
        // The latest alert dialog is the confirmation, and it repeats the pack's price.
        AlertDialog confirmation = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rs. 199.0", ((TextView) confirmation.findViewById(R.id.amount)).getText().toString());
        confirmation.findViewById(R.id.btn_confirm).performClick();
        // The PIN dialog is found under the tag "ncell_data_pack".
        enterPin(buy, "ncell_data_pack", "12345");
        assertTrue(waitForAlertMessage().startsWith("Payment of Rs. 199.00 for 9801234567 successful"));
        // 24801.50 is 25000.50 minus 199.00, so exactly the pack price was taken.
        assertEquals("24801.50", server.bank().account("001-0000001").balanceText());
        // The newest transaction is the last one in the bank's list, and its service code tells
        // which biller was paid.
        assertEquals("NCELLPKG", server.bank().transactions.get(server.bank().transactions.size() - 1).service);
    }
}
