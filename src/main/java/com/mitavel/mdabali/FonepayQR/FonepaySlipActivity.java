/*
 * Shows the receipt for one transaction and lets the user save it as a PDF or JPEG. onCreate takes
 * the id from the TRANSACTIONID extra and calls getTransactionDetail, which posts the id with the
 * user's mobile and device id and fills the views from a success reply. The download button asks
 * for a format and hands its index to saveViewToImage. If storage permission is missing, the index
 * is kept in saveFormat, and onRequestPermissionsResult calls saveViewToImage again once
 * permission is granted. Saving draws downloadLayout into a bitmap and writes it, named after
 * requestID, under a transactions folder of the public Downloads or Pictures directory. It then
 * posts a notification that opens the file.
 */
package com.mitavel.mdabali.FonepayQR;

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
import android.content.res.Resources;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.TransactionHistory.transactionDetail.pojo.Data;
import com.mitavel.mdabali.Activities.TransactionHistory.transactionDetail.pojo.NewTransactionDetailResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class FonepaySlipActivity extends BaseActivity {

    @BindView(R.id.IVback)
    LinearLayout backView;

    @BindView(R.id.fonepay_slip_ac_no)
    TextView mAcNo;

    @BindView(R.id.fonepay_slip_amount)
    TextView mAmount;

    @BindView(R.id.fonepay_slip_date)
    TextView mDate;

    @BindView(R.id.fonepay_slip_merchant_code)
    TextView mMerchantCode;

    @BindView(R.id.fonepay_slip_merchant_name)
    TextView mMerchantName;
    @BindView(R.id.fonepay_slip_service_info_id)
    TextView serviceInfoIdTv;
    @BindView(R.id.fonepay_slip_unique_req_id)
    TextView uniqueRequestIdTv;

    @BindView(R.id.logo)
    ImageView serviceLogo;

    /**
     * Source of the value sent as IMEI, read once in onCreate.
     */
    TelephonyInfo telephonyInfo;
    String imei;
    /**
     * Taken from the intent; used as request_id in the detail request and inside both saved file
     * names.
     */
    String requestID;
    TransparentProgressDialog transparentProgressDialog;
    @BindView(R.id.fonepay_download_btn)
    ImageView downloadBtn;
    /**
     * The view captured when saving, so whatever it shows at that moment ends up in the PDF or
     * image.
     */
    @BindView(R.id.layout_for_dl)
    ConstraintLayout downloadLayout;

    /**
     * Matches the permission result back to the storage request.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 1;
    /** The format chosen when the storage permission was asked for, used once it is granted. */
    int saveFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fonepay_slip);

        ButterKnife.bind(this);
        transparentProgressDialog = new TransparentProgressDialog(this);
        telephonyInfo = TelephonyInfo.getInstance(this);
        imei = telephonyInfo.getImsiSIM1();

        try {
            requestID = getIntent().getStringExtra("TRANSACTIONID");
            Log.d("REQUESTID", requestID);
        } catch (NullPointerException e) {
            new CustomToastNew(this).showErrorToast("Error Getting Detail");
            onBackPressed();

        }
        // Without an id there is nothing to fetch, so the screen shows an error and goes back.
        if (requestID != null) {
            getTransactionDetail();

        } else {
            new CustomToastNew(this).showErrorToast("Error Getting Detail");
            onBackPressed();
        }

        backView.setOnClickListener(v -> onBackPressed());

        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order of these labels fixes the format codes: index 0 means PDF and index 1
                // means image.
                final CharSequence[] saveAs = {
                        "Save as PDF", "Save as image",
                };
                AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(FonepaySlipActivity.this);
                alertdialogbuilder.setTitle("Choose File Format");
                alertdialogbuilder.setItems(saveAs, new DialogInterface.OnClickListener() {


                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The tapped index is passed straight through as the format code; tapping
                        // the second item gives 1 and saves a JPEG.
                        if (which == 0) {
                            saveViewToImage(downloadLayout, 0);
                        }
                        if (which == 1) {
                            saveViewToImage(downloadLayout, 1);
                        }

                    }
                });
                alertdialogbuilder.show();

            }
        });


    }

    /**
     * id is the format code, 0 for PDF and 1 for JPEG. The view must already be laid out, because
     * its current width and height size the bitmap and Bitmap.createBitmap rejects a zero size.
     */
    public void saveViewToImage(View view, int id) {

        // When permission is missing, only the request is made; the chosen format is kept for the
        // result handler below, which saves in it once the permission is granted.
        if (androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            saveFormat = id;

            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_STORAGE);

        } else {
            // ARGB_8888 uses four bytes per pixel, so a 1080 by 1600 layout takes 1080 × 1600 × 4
            // = 6,912,000 bytes.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Drawing onto the canvas copies what the layout currently shows, including the loaded
            // logo and the filled-in texts.
            view.draw(canvas);
            // Any code other than 0 or 1 renders the bitmap but saves nothing.
            if (id == 0) {
                savePdf(bitmap);
            } else if (id == 1) {
                SaveImage(bitmap);
            }

        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 to Pictures/transactions/Image-<requestID>.jpg;
     * requestID R42 gives Image-R42.jpg. The toast and the notification follow only a successful
     * write, and an exception is only printed.
     */
    private void SaveImage(Bitmap finalBitmap) {

        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File myDir = new File(root + "/transactions");
        myDir.mkdirs();
        String fname = "Image-" + requestID + ".jpg";
        File file = new File(myDir, fname);
        // An earlier save of the same transaction is removed first, so the new file replaces it.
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

        // Tell the media scanner about the new file so that it is immediately available to the user.
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null,
                (path, uri) -> {

                });
    }

    /**
     * Wraps the bitmap in a one-page PDF whose page size equals the bitmap's pixel size and writes
     * it to Downloads/transactions/Image-<requestID>.pdf, replacing an earlier file of that name.
     */
    public void savePdf(Bitmap bitmap) {
        PdfDocument pdfdocument = new PdfDocument();
        PdfDocument.PageInfo pi = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();
        PdfDocument.Page mypage = pdfdocument.startPage(pi);
        Canvas canvas = mypage.getCanvas();
        Paint paint = new Paint();
        // The page is filled white first, so transparent parts of the capture come out white.
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawPaint(paint);
        // The target width and height are the bitmap's own, so this yields a same-size copy.
        Bitmap bitmapScale = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        paint.setColor(Color.BLUE);
        // Drawn at the top-left corner with no paint, so the copy covers the whole page.
        canvas.drawBitmap(bitmapScale, 0, 0, null);
        // Each page must be finished before the document is written out.
        pdfdocument.finishPage(mypage);
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        File myDir = new File(root + "/transactions");
        myDir.mkdirs();
        String fname = "Image-" + requestID + ".pdf";
        File file = new File(myDir, fname);
        if (file.exists()) file.delete();

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            pdfdocument.writeTo(fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The success toast and notification appear only after the whole document has been
            // written and closed.
            new CustomToastNew(this).showSuccessToast("Transaction saved to files");
            showNotificationForPdf(file);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the storage request code is handled. An empty result array, which Android gives when
     * the prompt is interrupted, and a denial both leave the slip unsaved without any message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Saves in the format picked before the permission prompt.
                    saveViewToImage(downloadLayout, saveFormat);
                }

                break;

        }
    }

    /**
     * Posts a notification whose tap opens the saved JPEG in a viewer.
     */
    public void showNotification(File file) {
        NotificationManager mNotificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        Context context = getApplicationContext();
        Resources res = context.getResources();
        NotificationCompat.Builder builder;


        // Channels exist from Android 8.0 on; creating one with an id that already exists adds no
        // second channel, so calling this on each save keeps a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("mdabali_channel", "SlipChannel", importance);
            notificationChannel.setDescription("Slip channel description");
            mNotificationManager.createNotificationChannel(notificationChannel);
            builder = new NotificationCompat.Builder(this, "mdabali_channel");

        } else {
            // Older versions ignore the channel id given to the builder.
            builder = new NotificationCompat.Builder(this, "mdabali_channel");
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The file is shared through a content URI from the FileProvider registered under the
        // package name plus .fileprovider; the read-grant flag below lets the opened viewer read
        // it.
        Uri apkURI = androidx.core.content.FileProvider.getUriForFile(
                this,
                getApplicationContext()
                        .getPackageName() + ".fileprovider", file);
        intent.setDataAndType(apkURI, "image/*");

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FLAG_ONE_SHOT lets this pending intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        builder.setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentTitle("Transaction Details")
                .setContentText("Click to view file");


        Notification n = builder.build();
        // Math.random() lies in [0, 1), so ids run from 0 to 999; 0.4567 gives 456.
        int notificationId = (int) (Math.random() * 1000);
        mNotificationManager.notify(notificationId, n);
    }

    /**
     * Same as showNotification, except that the opened intent declares the file as
     * application/pdf.
     */
    public void showNotificationForPdf(File file) {
        NotificationManager mNotificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        Context context = getApplicationContext();
        Resources res = context.getResources();
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new
                    NotificationChannel("mdabali_channel", "SlipChannel", importance);
            notificationChannel.setDescription("Slip channel description");
            mNotificationManager.createNotificationChannel(notificationChannel);
            builder = new NotificationCompat.Builder(this, "mdabali_channel");
        } else {
            builder = new NotificationCompat.Builder(this, "mdabali_channel");
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri apkURI = androidx.core.content.FileProvider.getUriForFile(this,
                getApplicationContext()
                        .getPackageName() + ".fileprovider", file);
        intent.setDataAndType(apkURI, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        builder.setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentTitle("Transaction Details")
                .setContentText("Click to view file");
        Notification n = builder.build();
        int notificationId = (int) (Math.random() * 1000);
        mNotificationManager.notify(notificationId, n);
    }


    /**
     * Posts cooperativeID, req_mobile, IMEI and request_id, encoded the same way as the QR payment
     * requests, and fills the slip from the reply.
     */
    private void getTransactionDetail() {
        JSONObject mainObject = new JSONObject();
        try {

            mainObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            mainObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            mainObject.put("IMEI", imei);
            mainObject.put("request_id", requestID);

        } catch (JSONException e) {

            e.printStackTrace();
        }
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(mainObject), 3);
        RestClient.getClient().getnewTransactionDetails("https://coop-server.example/mobilebanking/dfs/api/v1/ay123opZmV0Y2hERlNUcmFuRGV0YWls", encodedData).enqueue(new Callback<NewTransactionDetailResponse>() {
            @Override
            public void onResponse(Response<NewTransactionDetailResponse> response) {
                // Gson writes a null body as the text null, so this log line is safe to reach
                // before the null check.
                Log.d("fonepay_slip_response", new Gson().toJson(response.body()));
                transparentProgressDialog.dismiss();
                // A null body, such as on an HTTP error, is shown as a server error; the progress
                // dialog has already been dismissed on the line above.
                if (response.body() == null) {
                    new CustomToastNew(FonepaySlipActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                // Views are filled only when the status is exactly success; otherwise the server's
                // message is shown.
                if (response.body().getStatus().equals("success")) {
                    Data data = response.body().getData();
                    // DiskCacheStrategy.NONE skips Glide's disk cache, so the logo is fetched
                    // again rather than read from a stored copy.
                    Glide.with(FonepaySlipActivity.this).load(data.getLOGO()).diskCacheStrategy(DiskCacheStrategy.NONE).into(serviceLogo);
                    // The amount follows the rs string and a space; an AMOUNT of 500 shows that
                    // string, a space, then 500.
                    mAmount.setText(getString(R.string.rs) + " " + data.getAMOUNT());
                    uniqueRequestIdTv.setText(data.getUNIQUEREQUESTID());
                    serviceInfoIdTv.setText(data.getSERVICEINFOID());
                    mAcNo.setText(data.getCBSCUSTOMERAC());
                    // The merchant name and code views show the reply's BANKNAME and BANKAC
                    // fields.
                    mMerchantName.setText(data.getBANKNAME());
                    mMerchantCode.setText(data.getBANKAC());
                    mDate.setText(data.getPAYMENTDATE());


                } else {
                    transparentProgressDialog.dismiss();
                    new CustomToastNew(FonepaySlipActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                transparentProgressDialog.dismiss();
                new CustomToastNew(FonepaySlipActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }
}
