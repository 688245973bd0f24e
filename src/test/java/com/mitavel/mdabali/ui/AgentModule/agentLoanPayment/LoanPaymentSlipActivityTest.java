/*
 * Starts the agent loan payment slip screen straight from an intent carrying the extras it reads,
 * with no server involved. The test first checks that the slip card shows the source account, the
 * formatted payment and rebate, and every due row. It then follows the download button through the
 * save choice dialog and the storage permission request into PDF saving.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment;

import static com.mitavel.mdabali.ServerTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentLoanDepositDueListResponse.AgentLoanDepositDataItem;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The agent-side loan payment slip, which no screen starts: started with the extras it reads.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanPaymentSlipActivityTest {

    /**
     * Sets only the account type, account number and due amount, the three fields the slip renders
     * for each row; every other field of the item keeps its default.
     */
    private static AgentLoanDepositDataItem due(String type, String number, double amount) {
        AgentLoanDepositDataItem item = new AgentLoanDepositDataItem();
        item.setAccType(type);
        item.setAccountNumber(number);
        item.setDueAmount(amount);
        return item;
    }

    @Test
    public void showsThePaymentAndSavesThePdfChosen() {
        // A loan due and a deposit due whose amounts add up to the payment extra below: 1200 + 300
        // = 1500.
        ArrayList<AgentLoanDepositDataItem> dues = new ArrayList<>();
        dues.add(due("L", "002-0000001", 1200));
        dues.add(due("D", "001-0000021", 300));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanPaymentSlipActivity.class)
                .putExtra("source_ac_no", "001-0000004")
                .putExtra("payment_amount", "1500.00")
                .putExtra("rebate_amount", "0")
                .putExtra("voucher_no", "V100001")
                .putExtra("slipData", dues);
        // visible() attaches the window so the text checks walk laid-out views, and idling the
        // main looper runs whatever the activity posted while binding the slip.
        LoanPaymentSlipActivity slip = Robolectric.buildActivity(LoanPaymentSlipActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View card = slip.findViewById(R.id.layout_for_dl);
        // The amount extras arrive as plain strings and are shown grouped with two decimals, so
        // "1500.00" becomes "Rs. 1,500.00" and "0" becomes "Rs. 0.00". Due rows show their amounts
        // without the prefix.
        for (String shown : new String[]{"001-0000004", "Rs. 1,500.00", "Rs. 0.00", "002-0000001", "1,200.00", "001-0000021", "300.00"}) {
            assertTrue(shown, showsText(card, shown));
        }

        slip.findViewById(R.id.loan_slip_download_btn).performClick();
        // The download button opens a choice dialog, and item 0 is the PDF choice; picking it
        // makes the activity request external storage write, which the next assertion reads back.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(slip).getLastRequestedPermission().requestedPermissions[0]);
        // Granting the permission only updates the shadow application, so the activity still has
        // to hear the answer through onRequestPermissionsResult, which the next step calls by hand
        // with request code 1.
        shadowOf(slip.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Under Robolectric PdfDocument has no native side: reaching savePdf shows as this error.
        IllegalStateException pdf = assertThrows(IllegalStateException.class, () -> slip.onRequestPermissionsResult(1,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED}));
        assertEquals("document is closed!", pdf.getMessage());
        // The image file named after the voucher number must not appear under
        // Pictures/transactions, so choosing the PDF never writes the picture variant.
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "transactions/Image-V100001.jpg").exists());
    }
}
