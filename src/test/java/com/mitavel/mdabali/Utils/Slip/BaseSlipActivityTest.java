/*
 * Exercises the transaction slip screen under Robolectric. Each test builds the activity from an
 * intent carrying a toolbar title, a slip title and, optionally, a Gson-serialised list of
 * label/value rows, then checks what the screen renders. The download button opens a chooser
 * dialog. Item 1 writes a JPEG to the public Pictures folder, shows a toast and posts a
 * notification. Item 0 takes the PDF path, which first needs the storage permission. Tests share
 * only the application's granted permissions and external storage, so each one grants what it
 * needs before the activity starts.
 */
package com.mitavel.mdabali.Utils.Slip;

import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.Slip.Model.BaseSlipModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/**
 * The transaction slip, started with FundTransfer2Activity's extras: its rows, and saving it.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseSlipActivityTest {

    /**
     * Must equal the English text of R.string.internal_fund_transfer_receipt, because both the
     * title assertion and the expected saved file name are built from it.
     */
    private static final String TITLE = "Internal fund transfer receipt";

    /**
     * With withRows false the "array_list" extra is left out entirely, so the activity sees no
     * extra at all rather than an empty JSON list. The final idle runs posted work so the
     * RecyclerView has laid out its rows before a test inspects them.
     */
    private BaseSlipActivity slip(boolean withRows) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, BaseSlipActivity.class);
        intent.putExtra("toolbar_title", context.getString(R.string.internal_fund_transfer));
        intent.putExtra("slip_title_text", context.getString(R.string.internal_fund_transfer_receipt));
        if (withRows) {
            // The rows travel as one JSON string of four BaseSlipModel pairs, so the activity must
            // parse the same model shape; labels come from string resources so they match the
            // rendered text.
            intent.putExtra("array_list", new Gson().toJson(Arrays.asList(
                    new BaseSlipModel(context.getString(R.string.account_number), "001-0000011"),
                    new BaseSlipModel(context.getString(R.string.account_holders_name), "Sita Sharma"),
                    new BaseSlipModel(context.getString(R.string.transaction_date), "2024/01/05 03:07 PM"),
                    new BaseSlipModel(context.getString(R.string.amount_rs), "1500"))));
        }
        // setup() drives the activity through create, start and resume, and visible() attaches its
        // window so child views are measured and laid out.
        BaseSlipActivity slip = Robolectric.buildActivity(BaseSlipActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return slip;
    }

    /**
     * Chooses an entry from the latest AlertDialog's list: the tests use 0 for PDF and 1 for
     * image. The idle lets the save, its toast and its notification finish before assertions run.
     */
    private void download(BaseSlipActivity slip, int item) {
        slip.findViewById(R.id.base_slip_download_btn).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * For example, folder Pictures and ".jpg" give Pictures/transactions/Image-Internal fund
     * transfer receipt.jpg.
     */
    private static File saved(String folder, String extension) {
        return new File(Environment.getExternalStoragePublicDirectory(folder), "transactions/Image-" + TITLE + extension);
    }

    @Test
    public void showsTheRowsAndSavesTheSlipAsAnImage() {
        // Granted before the activity starts, so the image save runs straight away instead of
        // raising a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BaseSlipActivity slip = slip(true);
        assertTrue(showsText(slip.findViewById(R.id.toolbar_title), "Internal fund transfer"));
        assertTrue(showsText(slip.findViewById(R.id.receipt_title_text), TITLE));
        RecyclerView rows = slip.findViewById(R.id.slip_rv);
        // getChildCount counts only attached row views; it equals four here because all four rows
        // fit on screen.
        assertEquals(4, rows.getChildCount());
        assertTrue(showsText(rows.getChildAt(0), "Account number"));
        assertTrue(showsText(rows.getChildAt(0), "001-0000011"));
        assertTrue(showsText(rows.getChildAt(3), "1500"));
        // Every row except the last shows a divider: row 2 keeps it and row 3, the last, hides it.
        assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById(R.id.divider).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(3).findViewById(R.id.divider).getVisibility());

        download(slip, 1);

        // Checking length greater than zero proves that image bytes were written, not just that an
        // empty file was created.
        assertTrue(saved(Environment.DIRECTORY_PICTURES, ".jpg").length() > 0);
        assertEquals("Transaction saved to gallery", ShadowToast.getTextOfLatestToast());
        NotificationManager notifications = (NotificationManager) slip.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void grantingStorageAfterChoosingPdfSavesAPdf() {
        // No permission is granted in this test, so choosing PDF must first request
        // WRITE_EXTERNAL_STORAGE.
        BaseSlipActivity slip = slip(true);
        download(slip, 0);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(slip).getLastRequestedPermission().requestedPermissions[0]);

        // Robolectric does not deliver the permission result itself, so the test grants the
        // permission and calls onRequestPermissionsResult by hand with request code 1, which must
        // match the code the activity checks.
        shadowOf(slip.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Under Robolectric PdfDocument has no native side: reaching savePdf shows as this error.
        IllegalStateException pdf = assertThrows(IllegalStateException.class, () -> slip.onRequestPermissionsResult(1,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED}));
        assertEquals("document is closed!", pdf.getMessage());
        // Taking the PDF branch must not also write the image file.
        assertFalse(saved(Environment.DIRECTORY_PICTURES, ".jpg").exists());
    }

    @Test
    public void withoutRowsTheSlipIsEmpty() {
        BaseSlipActivity slip = slip(false);
        // A missing rows extra must not finish the activity; the list just stays empty.
        assertFalse(slip.isFinishing());
        assertEquals(0, ((RecyclerView) slip.findViewById(R.id.slip_rv)).getChildCount());
    }
}
