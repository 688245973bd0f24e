/*
 * Shows an internal fund transfer slip built from intent extras plus the current time, and saves
 * the slip layout as a PDF or a JPEG. The download dialog's item index becomes saveMode, 0 for PDF
 * and 1 for image. saveViewToImage draws downloadLayout into a bitmap and hands it to savePdf or
 * SaveImage. Each writer stores a fixed file name in a transactions folder of public storage, then
 * posts a notification that opens the file. Without write permission the mode is kept in
 * saveModeAskedFor, and the save is retried from onRequestPermissionsResult once the permission is
 * granted.
 */
package com.mitavel.mdabali.Activities.FundTransfer;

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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class InternalFtSlipActivity extends BaseActivity {
    /**
     * Request code passed with the storage permission request and matched in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 1;
    /**
     * Filled from intent extras in onCreate; getStringExtra gives null for an absent key, and a
     * null mobile_num keeps the mobile views from being made visible.
     */
    String account_number, ac_name, amount, mobile_num;

    @BindView(R.id.ac_holder_name)
    TextView mAcName;

    @BindView(R.id.account_number)
    TextView mAccNum;

    @BindView(R.id.amount)
    TextView mAmount;

    @BindView(R.id.date)
    TextView mDate;

    @BindView(R.id.IVback)
    LinearLayout backView;

    @BindView(R.id.mobile_num)
    TextView mMobileNum;

    @BindView(R.id.view30)
    View mDivider;

    @BindView(R.id.mobile_num_tv)
    TextView mMobileNumTv;

    @BindView(R.id.internal_ft_download_btn)
    ImageView downloadBtn;

    /**
     * The view captured for both save modes; its width and height at capture time set the bitmap
     * size and so the PDF page size.
     */
    @BindView(R.id.layout_for_dl)
    ConstraintLayout downloadLayout;

    /** The mode saveViewToImage had when it asked for the storage permission. */
    private int saveModeAskedFor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internal_ft_slip);
        // Must follow setContentView, because the bound views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        backView.setOnClickListener(view -> onBackPressed());

        try {
            account_number = getIntent().getStringExtra("account_number");
            ac_name = getIntent().getStringExtra("ac_name");
            amount = getIntent().getStringExtra("amount");
            mobile_num = getIntent().getStringExtra("mobile_num");
        } catch (NullPointerException e) {
            new CustomToastNew(this).showErrorToast("Error Getting Detail");
            onBackPressed();
        }

        mAccNum.setText(account_number);
        mAcName.setText(ac_name);
        mAmount.setText(amount);
        // The mobile number, its label and the divider are shown together, only when that extra
        // was supplied.
        if (mobile_num != null) {
            mMobileNum.setVisibility(View.VISIBLE);
            mMobileNumTv.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
            mMobileNum.setText(mobile_num);
        }

        Date c = Calendar.getInstance().getTime();
        // hh is the 12-hour clock and a the AM/PM marker, so a time of 14:07 prints as 02:07 PM
        // after the date part.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd hh:mm a");
        String formattedDate = df.format(c);
        mDate.setText(formattedDate);

        // The chosen item index passes straight through as saveMode: 0 saves a PDF, 1 saves an
        // image.
        downloadBtn.setOnClickListener(view -> {
            CharSequence[] charSequence = {"Save as PDF", "Save as image"};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Choose File Format");
            builder.setItems(charSequence, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        saveViewToImage(downloadLayout, 0);
                    } else if (which == 1) {
                        saveViewToImage(downloadLayout, 1);
                    }
                }
            });
            builder.show();
        });


    }

    /**
     * Without write permission it only records the mode and asks for the permission, so nothing is
     * saved until the grant calls back here; any mode other than 0 or 1 draws the bitmap but saves
     * nothing.
     */
    public void saveViewToImage(View view, int saveMode) {
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Stored before asking, because the permission callback carries no other record of
            // which format was chosen.
            saveModeAskedFor = saveMode;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
        } else {
            // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height, so
            // the view must already be laid out on screen.
            Bitmap bitmap = Bitmap.createBitmap(
                    view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            if (saveMode == 0) {
                savePdf(bitmap);

            } else if (saveMode == 1) {
                SaveImage(bitmap);
            }
        }
    }

    /**
     * Writes a JPEG at quality 90 to Pictures/transactions under a name built from the
     * fund_transfer string, so each image save replaces the previous one.
     */
    private void SaveImage(Bitmap finalBitmap) {

        String root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString();

        File myDir = new File(root + "/transactions");
        myDir.mkdirs();

        String fname = "Image-" + getResources().getString(R.string.fund_transfer) + ".jpg";
        final File file = new File(myDir, fname);
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

            // Reached only when writing and closing succeed; on any exception the trace is printed
            // and neither the toast nor the notification appears.
            new CustomToastNew(this).showSuccessToast("Transaction saved to gallery");
            showNotification(file);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Asks the media scanner to index the file so gallery apps list it; this runs whether or
        // not the write succeeded.
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null,
                (path, uri) -> {
                });
    }

    //Function for saving as PDF File
    public void savePdf(Bitmap bitmap) {

        // The page size equals the bitmap's pixel size, for example a 1080 by 1600 bitmap gives a
        // 1080 by 1600 page, so the slip is drawn unscaled at the top-left corner.
        final PdfDocument pdfDocument = new PdfDocument();
        PdfDocument.PageInfo pageInfo;

        pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();

        PdfDocument.Page page = pdfDocument.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FFFFFF"));
        // Filling the whole page white first gives an opaque background wherever the captured
        // bitmap is transparent.
        canvas.drawPaint(paint);

        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // The page has to be finished before writeTo; writing while a page is still open throws
        // IllegalStateException.
        pdfDocument.finishPage(page);


        String root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).toString();

        File myDir = new File(root + "/transactions");
        myDir.mkdirs();

        // Same fixed base name as the image with a .pdf ending, so each PDF save replaces the
        // previous PDF.
        String fname = "Image-" + getResources().getString(R.string.fund_transfer) + ".pdf";

        File file = new File(myDir, fname);
        if (file.exists())
            file.delete();

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            pdfDocument.writeTo(fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            new CustomToastNew(this).showSuccessToast("Transaction saved to files");
            showNotificationForPdf(file);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * After the permission is granted, the save is retried in the mode chosen when it was asked
     * for.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_STORAGE:
                // An empty grantResults array means the request was interrupted, so the length is
                // checked first; a denial ends here without saving.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Retries with downloadLayout, the same view that every call in this class
                    // passes, and with the mode stored before the request.
                    saveViewToImage(downloadLayout, saveModeAskedFor);
                }
                return;
        }
    }

    /**
     * Posts a high-importance notification whose tap opens the saved JPEG through a FileProvider
     * content URI, with authority packageName plus .fileprovider and a read grant to the viewing
     * app.
     */
    public void showNotification(File downloadedFile) {


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Context context = getApplicationContext();
        context.getResources();

        NotificationCompat.Builder notificationBuilder;
        // Notification channels exist only from Android 8.0; creating one with an existing id does
        // not duplicate it, so repeated saves reuse mdabali_channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("mdabali_channel",
                    "SampleChannel",
                    importance);
            notificationChannel.setDescription("Sample channel description");
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder = new NotificationCompat.Builder(this, "mdabali_channel");
        } else {
            notificationBuilder = new NotificationCompat.Builder(this, "mdabali_channel");
        }

        Intent notificationIntent = new Intent();
        notificationIntent.setAction(android.content.Intent.ACTION_VIEW);
        Uri fileUri = FileProvider.getUriForFile(this,
                getApplicationContext().getPackageName() + ".fileprovider",
                downloadedFile);
        notificationIntent.setDataAndType(fileUri, "image/*");
        notificationIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);

        notificationBuilder.setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentTitle("Transaction Details")
                .setContentText("Click to view file");

        Notification notification = notificationBuilder.build();
        // The id is a random number from 0 to 999, so successive saves usually post separate
        // notifications; an equal id replaces the earlier one.
        notificationManager.notify((int) (Math.random() * 1000), notification);
    }

    /**
     * Same flow as showNotification, but the view intent declares application/pdf, so the tap is
     * offered to PDF viewers.
     */
    public void showNotificationForPdf(File downloadedFile) {


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Context context = getApplicationContext();
        context.getResources();

        NotificationCompat.Builder notificationBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("mdabali_channel",
                    "SampleChannel",
                    importance);
            notificationChannel.setDescription("Sample channel description");
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder = new NotificationCompat.Builder(this, "mdabali_channel");
        } else {
            notificationBuilder = new NotificationCompat.Builder(this, "mdabali_channel");
        }

        Intent notificationIntent = new Intent();
        notificationIntent.setAction(android.content.Intent.ACTION_VIEW);
        Uri fileUri = FileProvider.getUriForFile(this,
                getApplicationContext().getPackageName() + ".fileprovider",
                downloadedFile);
        notificationIntent.setDataAndType(fileUri, "application/pdf");
        notificationIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);

        notificationBuilder.setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentTitle("Transaction Details")
                .setContentText("Click to view file");

        Notification notification = notificationBuilder.build();
        notificationManager.notify((int) (Math.random() * 1000), notification);
    }

    /**
     * Overrides the default back step: it always opens FundTransfer2Activity and finishes this
     * screen, whether reached from system back, the back view or the extras error path.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, FundTransfer2Activity.class));
        finish();
    }
}
