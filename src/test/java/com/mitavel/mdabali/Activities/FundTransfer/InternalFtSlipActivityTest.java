/*
 * Checks InternalFtSlipActivity on its own, launched with hand-built extras for account, name,
 * amount and mobile number. The first test checks what the slip shows, saves it as an image into
 * the public Pictures folder, and follows the back button. The second takes the PDF choice without
 * storage permission, so the slip requests the permission first and only goes on to the PDF path
 * once the grant is delivered.
 */
package com.mitavel.mdabali.Activities.FundTransfer;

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
import android.widget.TextView;

import com.mitavel.mdabali.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The older internal transfer slip, which no screen starts: started with FundTransfer2Activity's
 * fields as extras.
 */
@RunWith(RobolectricTestRunner.class)
public class InternalFtSlipActivityTest {

    private InternalFtSlipActivity slip() {
        // The extras use the same keys that the slip reads for account number, holder name, amount
        // and mobile number.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InternalFtSlipActivity.class)
                .putExtra("account_number", "001-0000002")
                .putExtra("ac_name", "Ram Thapa")
                .putExtra("amount", "500.00")
                .putExtra("mobile_num", "9800000002");
        InternalFtSlipActivity slip = Robolectric.buildActivity(InternalFtSlipActivity.class, intent).setup().visible().get();
        // Idles so work the slip posts during setup has run before the views are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return slip;
    }

    /**
     * Clicks download, then picks an entry in the list dialog it opens: 1 saves an image and 0
     * takes the PDF path, as the two tests use them.
     */
    private static void download(InternalFtSlipActivity slip, int item) {
        slip.findViewById(R.id.internal_ft_download_btn).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Where a saved slip lands: the public folder, then transactions/Image- followed by the
     * fund_transfer string and the extension.
     */
    private static File saved(InternalFtSlipActivity slip, String folder, String extension) {
        return new File(Environment.getExternalStoragePublicDirectory(folder),
                "transactions/Image-" + slip.getString(R.string.fund_transfer) + extension);
    }

    @Test
    public void showsTheTransferAndSavesItAsAnImage() {
        // Granted up front, so choosing the image saves at once instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InternalFtSlipActivity slip = slip();
        View shown = slip.findViewById(R.id.layout_for_dl);
        for (String text : new String[]{"001-0000002", "Ram Thapa", "500.00", "9800000002"}) {
            assertTrue(text, showsText(shown, text));
        }
        assertEquals(View.VISIBLE, slip.findViewById(R.id.mobile_num).getVisibility());
        // Only the date prefix is compared, so whatever time the slip prints after it does not
        // matter.
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        assertTrue(((TextView) slip.findViewById(R.id.date)).getText().toString().startsWith(today));

        download(slip, 1);
        assertTrue(saved(slip, Environment.DIRECTORY_PICTURES, ".jpg").length() > 0);
        NotificationManager notifications = (NotificationManager) slip.getSystemService(Context.NOTIFICATION_SERVICE);
        // Saving posts exactly one notification.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        slip.findViewById(R.id.IVback).performClick();
        // Back starts FundTransfer2Activity and finishes the slip.
        assertEquals(FundTransfer2Activity.class.getName(), shadowOf(slip).getNextStartedActivity().getComponent().getClassName());
        assertTrue(slip.isFinishing());
    }

    @Test
    public void grantingStorageAfterChoosingPdfSavesAPdf() {
        // No permission is granted here, so the PDF choice asks for storage access instead of
        // writing.
        InternalFtSlipActivity slip = slip();
        download(slip, 0);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(slip).getLastRequestedPermission().requestedPermissions[0]);

        // The grant is delivered by calling the result callback directly with request code 1.
        shadowOf(slip.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Under Robolectric PdfDocument has no native side: reaching savePdf shows as this error.
        IllegalStateException pdf = assertThrows(IllegalStateException.class, () -> slip.onRequestPermissionsResult(1,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED}));
        assertEquals("document is closed!", pdf.getMessage());
        // No image was written, so granting after a PDF choice followed the PDF route and not the
        // image one.
        assertFalse(saved(slip, Environment.DIRECTORY_PICTURES, ".jpg").exists());
    }
}
