/*
 * Shows the receipt for a completed loan payment and lets the user save it as a PDF or a JPEG.
 * onCreate reads the source account, voucher number, paid and rebate amounts, account JSON and the
 * paid items from the launching intent, lists the items and shows the amounts. A download tap asks
 * for a format. saveViewToImage then draws the receipt card into a bitmap and hands it to savePdf
 * or SaveImage, which write it into a transactions folder under a name built from the voucher and
 * post a notification that opens the file. When write permission is missing, the chosen format
 * waits in formatAskedFor until the permission result arrives, and the save is then retried.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentLoanDepositDueListResponse.AgentLoanDepositDataItem;
import com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.model.LoanDueAccount;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LoanPaymentSlipActivity extends BaseActivity {

    @BindView(R.id.loan_payment_slip_back_btn)
    LinearLayout mBackBtn;

    @BindView(R.id.loan_payment_slip_source_ac_no)
    TextView mSourceAcNo;

    @BindView(R.id.loan_slip_download_btn)
    ImageView downloadBtn;

    @BindView(R.id.layout_for_dl)
    CardView downloadLayout;

    @BindView(R.id.loan_payment_slip_paid_amount)
    TextView mPaidAmount;

    @BindView(R.id.loan_payment_slip_rebate_amount)
    TextView mRebateAmount;

    /**
     * Names both saved files, so saving twice for one voucher overwrites the earlier file.
     */
    String voucher_no;
    String rebate_amt;
    String paid_amt;
    String source_account_number;
    /**
     * JSON array text that Gson turns into accountList.
     */
    String accounts;

    @BindView(R.id.loan_payment_slip_rv)
    RecyclerView mSlipRv;

    ArrayList<LoanDueAccount> accountList = new ArrayList<>();
    ArrayList<AgentLoanDepositDataItem> selectedItems = new ArrayList<>();
    /** The format saveViewToImage had when it asked for the storage permission. */
    private int formatAskedFor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_payment_slip);

        ButterKnife.bind(this);

        // The on-screen back button takes the same path as the system back key.
        mBackBtn.setOnClickListener(view -> onBackPressed());
        source_account_number = getIntent().getStringExtra("source_ac_no");
        voucher_no = getIntent().getStringExtra("voucher_no");
        paid_amt = getIntent().getStringExtra("payment_amount");
        rebate_amt = getIntent().getStringExtra("rebate_amount");
        accounts = getIntent().getStringExtra("accounts");
        // The cast checks only that the extra is an ArrayList; its elements are not checked here.
        selectedItems = (ArrayList<AgentLoanDepositDataItem>) getIntent().getSerializableExtra("slipData");
        Gson gson = new Gson();

        // The anonymous TypeToken subclass keeps the List<LoanDueAccount> element type at runtime,
        // which Gson needs in order to build LoanDueAccount objects rather than generic maps.
        accountList = gson.fromJson(accounts, new TypeToken<List<LoanDueAccount>>() {
        }.getType());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSlipRv.setLayoutManager(linearLayoutManager);

        // The slip rows come from the serialized items, not from accountList.
        LoanPaymentSlipAdapter loanPaymentSlipAdapter = new LoanPaymentSlipAdapter(this,selectedItems);
        mSlipRv.setAdapter(loanPaymentSlipAdapter);


        Log.d("loan_data",source_account_number+" "+voucher_no+" "+paid_amt+" "+rebate_amt);
        // Both amount extras must be numeric strings: a missing or non-numeric value makes
        // parseDouble throw and onCreate fail. The sign is dropped, so -500 shows as 500.00 after
        // the R.string.rs text.
        mPaidAmount.setText(getString(R.string.rs)+" "+formatDecimal(Math.abs(Double.parseDouble(paid_amt))));
        mRebateAmount.setText(getString(R.string.rs)+" "+formatDecimal(Math.abs(Double.parseDouble(rebate_amt))));
        mSourceAcNo.setText(source_account_number);

        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CharSequence[] values2 = {"Save as PDF", "Save as image"};
                AlertDialog.Builder builder = new AlertDialog.Builder(LoanPaymentSlipActivity.this);
                builder.setTitle("Choose File Format");
                // Position 0 is PDF and position 1 is image, the same codes saveViewToImage takes.
                builder.setItems(values2, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            saveViewToImage(downloadLayout, 0);
                        }
                        if (which == 1) {
                            saveViewToImage(downloadLayout, 1);
                        }
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * Format code i is 0 for PDF and 1 for JPEG; any other value draws the bitmap and saves
     * nothing. Without the storage permission it only records i and asks, using request code 1,
     * which matches MY_PERMISSIONS_REQUEST_WRITE_STORAGE in onRequestPermissionsResult.
     */
    public void saveViewToImage(View view, int i) {

        int perm = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);

        if (perm != PackageManager.PERMISSION_GRANTED) {
            formatAskedFor = i;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        } else {

                // The bitmap matches the view's current size, so the view must already be laid
                // out: a zero width or height makes createBitmap throw. A 1080 by 1600 card gives
                // a 1080 by 1600 bitmap.
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Draws the view and its children onto the bitmap as they are now shown.
                view.draw(canvas);
                if (i == 0) {
                    savePdf(bitmap);
                } else if (i == 1) {
                    SaveImage(bitmap);
                }
        }
    }


    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 1;

    /**
     * Writes the bitmap as a JPEG at quality 90 to Pictures/transactions/Image-<voucher>.jpg,
     * creating the folder when needed. The toast and notification follow only a successful write;
     * a failure is printed and otherwise ignored.
     */
    private void SaveImage(Bitmap finalBitmap) {

        String root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString();
        File myDir = new File(root + "/transactions");
        myDir.mkdirs();
        String fname = "Image-" + voucher_no + ".jpg";
        File file = new File(myDir, fname);
        // Deleting first makes a re-save for the same voucher replace the old image.
        if (file.exists()) file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

            Toast.makeText(this, "Transaction saved to gallery", Toast.LENGTH_SHORT).show();
            showNotification(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The media scan runs whether or not the write succeeded, so the gallery can index the
        // file; its completion callback does nothing.
        MediaScannerConnection.scanFile(this, new String[]{file.toString()},
                null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    /**
     * Builds a single PDF page exactly the bitmap's size, with page number 1, paints it white and
     * draws the bitmap at the top-left corner. It writes the result to
     * Downloads/transactions/Image-<voucher>.pdf. A failing write is printed and skips the toast
     * and notification.
     */
    public void savePdf(Bitmap bitmap) {
        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FFFFFF"));
        // The white fill shows through any transparent pixels of the snapshot.
        canvas.drawPaint(paint);


        // Scaling to the bitmap's own width and height keeps its size, so the page and the image
        // still match.
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);

        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        document.finishPage(page);


        String root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).toString();
        File myDir = new File(root + "/transactions");
        myDir.mkdirs();
        String fname = "Image-" + voucher_no + ".pdf";
        File file = new File(myDir, fname);
        // Deleting first lets a re-save for the same voucher replace the old PDF.
        if (file.exists()) file.delete();
        try {

            FileOutputStream out = new FileOutputStream(file);
            document.writeTo(out);
            out.flush();
            out.close();
            new CustomToastNew(this).showSuccessToast("Transaction saved to files");
            showNotificationForPdf(file);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Only request code 1 is handled. An empty result, as when the prompt is dismissed, or a
     * denial leaves the save undone. A grant re-enters saveViewToImage, which now finds the
     * permission and saves.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_STORAGE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Resumes with the format the user chose before the prompt.
                    saveViewToImage(downloadLayout, formatAskedFor);
                }
                return;
            }
        }

    }

    /**
     * Posts a notification that opens the saved JPEG in an image viewer. On API 26 and later the
     * channel is created before each post, and creating an existing channel ID again does not add
     * a second channel. Below 26 the builder's channel ID has no effect.
     */
    public void showNotification(File file) {
        NotificationCompat.Builder mBuilder;
        NotificationManager notif = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Context context = getApplicationContext();
        context.getResources();
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ID = "mdabali_channel";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "SampleChannel",
                    NotificationManager.IMPORTANCE_HIGH);

            channel.setDescription("Sample channel description");

            notif.createNotificationChannel(channel);

            mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        } else {
            mBuilder = new NotificationCompat.Builder(this, "mdabali_channel");
        }

        Notification notification;

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The authority is the package name plus .fileprovider; getUriForFile throws
        // IllegalArgumentException unless a FileProvider with that authority covers the file's
        // folder.
        Uri photoURI = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file);
        intent.setDataAndType(photoURI, "image/*");
        // Lets the viewer app read the content URI, since it cannot open this app's file directly.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Request code 0 with FLAG_ONE_SHOT means the pending intent can be sent only once.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        mBuilder.setContentIntent(pIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentTitle("Transaction Details")
                .setContentText("Click to view file");
        notification = mBuilder.build();
        // A random id from 0 to 999 keeps successive notifications apart. Two saves that draw the
        // same number share one entry, and the later replaces the earlier.
        int m = (int) ((Math.random() * 1000));
        notif.notify(m, notification);

    }

    /**
     * Works like showNotification, except that the view intent carries the application/pdf type,
     * so a PDF viewer handles the tap.
     */
    public void showNotificationForPdf(File file) {
        NotificationCompat.Builder mBuilder;
        NotificationManager notif = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Context context = getApplicationContext();
        context.getResources();
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ID = "mdabali_channel";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "SampleChannel",
                    NotificationManager.IMPORTANCE_HIGH);

            channel.setDescription("Sample channel description");

            notif.createNotificationChannel(channel);

            mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        } else {
            mBuilder = new NotificationCompat.Builder(this, "mdabali_channel");
        }

        Notification notification;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri photoURI = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file);
        intent.setDataAndType(photoURI, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        mBuilder.setContentIntent(pIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentTitle("Transaction Details")
                .setContentText("Click to view file");
        notification = mBuilder.build();
        int m = (int) ((Math.random() * 1000));
        notif.notify(m, notification);

    }

    public String formatDecimal(double number) {


        double amount = number;

        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(amount);



    }

    /**
     * Opens a fresh payment screen and closes this one, instead of returning to whatever screen
     * lies beneath.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(LoanPaymentSlipActivity.this,AgentLoanPaymentActivity.class));
        finish();
    }
}
