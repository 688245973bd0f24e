/*
 * Drives the agent settlement screen against a test server, with agent 9800000004 logged in. setUp
 * opens the screen through the dashboard's spot-banking option 4 and waits until the institutional
 * bank account has loaded. Each test then fills the form, attaches a receipt image through the
 * gallery or the camera path, and submits with the agent PIN 11223. Results are checked on the
 * screen (toasts, finishing, dialogs) and in the server's bank records: an accepted request must
 * leave one pending agent transaction, and a refused one must leave none. tearDown stops the
 * server, so every test starts from the same seeded balances.
 */
package com.mitavel.mdabali.ui.AgentModule;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.server.Bank;
import com.mitavel.mdabali.server.StandInServer;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 5 and 6: the agent's settlement request (dashboard, spot banking, option 4) and its history.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentSettlementActivityTest {

    /**
     * A new server is started for each test, so the agent's settlement balance is 80000.00 at the
     * start of every test.
     */
    StandInServer server;
    AgentSettlementActivity screen;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        loggedInAs(server.bank().customer("9800000004"));
        Intent opened = SpotBanking.chooseOption(R.id.layout4);
        screen = Robolectric.buildActivity(AgentSettlementActivity.class, opened).setup().visible().get();
        // The institutional account number arrives asynchronously from the server; asserting on it
        // or changing the bank spinner before this would race that load.
        waitUntil(() -> text(R.id.institutional_bank_ac_edit).length() > 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Works for EditText fields too, since they are TextViews read through getText.
     */
    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void fillForm(String amount) {
        ((Spinner) screen.findViewById(R.id.institutional_bank_spinner)).setSelection(1);
        // Spinner selection callbacks are posted to the main looper, so without idling the account
        // field would still show the first bank's number; the first test checks that 0100-555-0001
        // becomes 0200-555-0002.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.settlement_amount_edit)).setText(amount);
        ((EditText) screen.findViewById(R.id.agent_bank_spinner)).setText("City Savings Bank");
        ((EditText) screen.findViewById(R.id.agent_bank_acc_edit)).setText("0300-777-0009");
        ((EditText) screen.findViewById(R.id.description_edt)).setText("Float of the week");
    }

    /** Picks "Camera" (0) or "Gallery" (1) in the upload dialog. */
    private void chooseImageSource(int item) {
        screen.findViewById(R.id.upload_layout).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position and id are both the item index; a null view is enough to fire the dialog's item
        // listener.
        chooser.getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gallery: grants storage when asked, picks an image and takes the cropper's result. */
    private void uploadDocument() throws Exception {
        chooseImageSource(1);
        // The gallery path asks only for storage. The test grants it in the shadow application and
        // then reports the grant to the screen, because Robolectric does not answer permission
        // requests by itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});

        // Taking the queued intent removes it from the queue, so the crop step below reads the
        // next intent and not this one again.
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.png");
        // A real 60 by 40 PNG is written, so the gallery result points at a file the cropper can
        // decode.
        Bitmap receipt = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        receipt.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            receipt.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning the picked file's Uri makes the screen start the cropper, whose intent is
        // taken next.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent cropping = shadowOf(screen).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, cropping).setup().get();
        ViewGroup cropScreen = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        // Clicking the second child of the cropper's root view makes the cropper set a result,
        // which is read back on the next line.
        cropScreen.getChildAt(1).performClick();
        // The cropper's own result code and data are passed on unchanged, so the screen handles
        // exactly what the crop library produced.
        shadowOf(screen).receiveResult(cropping, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    private void submitWithPin(String pin) {
        // The PIN dialog opens only after the form and document checks pass; see
        // withoutADocumentNoPinIsAsked.
        screen.findViewById(R.id.submit_btn).performClick();
        SpotBanking.enterPin(screen, pin);
    }

    @Test
    public void aSettlementRequestWithItsDocumentIsHeldPending() throws Exception {
        // Starting values come from the seeded bank: agent account 001-0000004, with 80000.0 shown
        // as a credit balance.
        assertEquals("001-0000004", text(R.id.settlement_ac_spinner));
        assertEquals("80000.0 CR", text(R.id.settlement_ac_balance_edit));
        assertEquals("0100-555-0001", text(R.id.institutional_bank_ac_edit));
        fillForm("5000");
        assertEquals("0200-555-0002", text(R.id.institutional_bank_ac_edit));
        uploadDocument();
        assertNotNull(((ImageView) screen.findViewById(R.id.uploaded_image)).getDrawable());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.close_btn).getVisibility());

        submitWithPin("11223");
        // waitForToast covers the server round trip; the screen finishing afterwards shows that a
        // successful request closes it.
        assertTrue(waitForToast().startsWith("Settlement request submitted"));
        assertTrue(screen.isFinishing());
        // setUp starts a new server, so the first agent transaction for 9800000004 is the request
        // just submitted.
        Bank.Transaction request = server.bank().transactions(server.bank().customer("9800000004"), "agent").get(0);
        assertEquals("pending", request.status);
        assertEquals(new BigDecimal("5000"), request.amount);
        // The target name follows spinner position 1, chosen in fillForm, and not the default
        // bank.
        assertEquals("Hill Development Bank", request.targetName);
        assertEquals("City Savings Bank:0300-777-0009", request.details.get("agentBankDetail"));
        // The uploaded image travels with the request; only its presence is checked.
        assertFalse(request.details.get("document").isEmpty());
    }

    @Test
    public void withoutADocumentNoPinIsAsked() {
        fillForm("5000");
        screen.findViewById(R.id.submit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The check runs before any PIN is asked, so no PIN dialog fragment is ever added.
        assertEquals("Please upload document", ShadowToast.getTextOfLatestToast());
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("e-teller-payment"));
    }

    @Test
    public void anAmountAboveTheBalanceIsRefusedByTheServer() throws Exception {
        // 90000 is more than the 80000.00 settlement balance. The screen still sends the request,
        // and the server refuses it with the balance formatted to two decimals.
        fillForm("90000");
        uploadDocument();
        submitWithPin("11223");
        assertEquals("Settlement amount exceeds the settlement balance 80000.00", waitForToast());
        // A refusal keeps the screen open and records nothing.
        assertFalse(screen.isFinishing());
        assertTrue(server.bank().transactions(server.bank().customer("9800000004"), "agent").isEmpty());
    }

    @Test
    public void theCameraNeedsBothPermissionsAndGetsAnImageEntry() {
        chooseImageSource(0);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // The camera path asks for camera and storage together, and both must be granted.
        assertArrayEquals(new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());

        // The same request, answered again with both grants, starts the camera.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The capture intent carries an output Uri, so the photo is written to a file the screen
        // chose and not returned as a thumbnail.
        assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    @Test
    public void theHistoryOpensWithAFilterSheetThatCloses() {
        screen.findViewById(R.id.buttonSettlementHistory).performClick();
        // Robolectric only queues the history intent, so the test builds that activity itself from
        // the intent.
        Intent next = shadowOf(screen).getNextStartedActivity();
        AgentSettlementHistoryActivity history = Robolectric.buildActivity(AgentSettlementHistoryActivity.class, next).setup().visible().get();
        history.findViewById(R.id.buttonFilter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The filter sheet is the only fragment the history screen has at this point, so index 0
        // is the sheet.
        Fragment filter = history.getSupportFragmentManager().getFragments().get(0);
        assertTrue(filter instanceof SettlementHistoryFilterFragment);
        filter.getView().findViewById(R.id.buttonCloseDialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the sheet removes it from the fragment manager entirely; hiding it would not
        // empty the list.
        assertTrue(history.getSupportFragmentManager().getFragments().isEmpty());
    }
}
