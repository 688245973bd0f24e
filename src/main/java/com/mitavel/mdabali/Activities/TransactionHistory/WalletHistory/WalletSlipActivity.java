/*
 * Shows the slip for one wallet transaction and lets the user save it as a PDF or a JPEG. onCreate
 * reads the request id and transaction type from the intent and calls getTransactionDetail, which
 * posts an encoded request and fills the slip views from the reply. The download button goes
 * through saveViewToImage, which checks the storage permission or renders downloadLayout into a
 * bitmap and hands it to savePdf or SaveImage; each of these then posts a notification that opens
 * the saved file. requestID is shared by the request and the file names, and saveMode carries the
 * chosen format across the permission prompt.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory;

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
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Only one of the two detail cards is shown: the debit card or the credit card, chosen by
 * tran_type once the reply arrives.
 */
public class WalletSlipActivity extends BaseActivity {

    /**
     * Tapping this opens the format chooser built in onCreate.
     */
    @BindView(R.id.wallet_slip_download_btn)
    ImageView downloadBtn;
    /**
     * This view is what gets rendered into the saved file, so anything outside it never appears in
     * the PDF or image.
     */
    @BindView(R.id.layout_for_dl)
    ConstraintLayout downloadLayout;



    /**
     * onRequestPermissionsResult acts only on this request code.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 1;
    /** The mode chosen when the storage permission was asked for, used once it is granted. */
    int saveMode;

    @BindView(R.id.IVback)
    LinearLayout backView;

    @BindView(R.id.logo)
    ImageView serviceLogo;

    /**
     * The day and date fields are filled from PAYMENTDATE and stay unchanged if that value fails
     * to parse.
     */
    @BindView(R.id.wallet_slip_day)
    TextView mDay;
    @BindView(R.id.wallet_slip_date)
    TextView mDate;
    @BindView(R.id.wallet_slip_amount)
    TextView mAmount;

    @BindView(R.id.wallet_slip_from_name)
    TextView fromAccountNameTV;
    @BindView(R.id.wallet_slip_from_ac_no)
    TextView fromAccountNOTV;
    @BindView(R.id.wallet_slip_from_contact_no)
    TextView fromAContactNoTV;
    @BindView(R.id.wallet_slip_from_address)
    TextView fromAddressTV;
    @BindView(R.id.wallet_slip_wallet_type)
    TextView mWalletType;
    @BindView(R.id.wallet_slip_wallet_id)
    TextView mWalletId;
    @BindView(R.id.wallet_slip_remarks)
    TextView remarksTV;
    @BindView(R.id.wallet_slip_unique_req_id)
    TextView uniqueRequestIdTv;
    @BindView(R.id.wallet_slip_service_info_id)
    TextView serviceInfoIdTv;


    /**
     * drCv and crCv are toggled together in the response callback, so exactly one of them is
     * visible after a successful reply.
     */
    @BindView(R.id.wallet_slip_dr_cv)
    CardView drCv;


    @BindView(R.id.wallet_slip_cr_cv)
    CardView crCv;

    /**
     * These fields belong to the credit card and are filled only when tran_type is not "DR".
     */
    @BindView(R.id.wallet_slip_cr_ac_no)
    TextView mWalletAcNoCr;
    @BindView(R.id.wallet_slip_cr_beneficiary_name)
    TextView mWalletBeneficiaryNameCr;
    @BindView(R.id.wallet_slip_cr_beneficiary_mobile_no)
    TextView mWalletBeneficiaryNumberCr;
    @BindView(R.id.wallet_slip_cr_sender_name)
    TextView mWalletSenderNameCr;
    @BindView(R.id.wallet_slip_cr_wallet_type)
    TextView mWalletTypeCr;
    @BindView(R.id.wallet_slip_cr_wallet_id)
    TextView mWalletIdCr;
    @BindView(R.id.wallet_slip_cr_unique_req_id)
    TextView uniqueRequestIdCr;
    @BindView(R.id.wallet_slip_cr_service_info_id)
    TextView serviceInfoIdCr;

    @BindView(R.id.wallet_slip_cr_remarks)
    TextView remarksCr;

    /**
     * The response callback dismisses this dialog on every path, including null-body and failure
     * replies.
     */
    TransparentProgressDialog transparentProgressDialog;
    /**
     * requestID comes from the "TRANSACTIONID" extra, is sent as request_id and names the saved
     * files. tran_type "DR" selects the debit layout.
     */
    String requestID, imei,tran_type;
    TelephonyInfo telephonyInfo;
    @BindView(R.id.receipt_title_text)
    TextView receiptTitleText;

    /**
     * Binds the views, reads the intent extras, starts the detail request and wires the back and
     * download buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_slip);
        // ButterKnife must bind before any @BindView field is touched below.
        ButterKnife.bind(this);
        transparentProgressDialog = new TransparentProgressDialog(this);

        telephonyInfo = TelephonyInfo.getInstance(this);
        // The value sent under the "IMEI" key is the subscriber id that TelephonyInfo reports for
        // SIM 1.
        imei = telephonyInfo.getImsiSIM1();

        try {
            requestID = getIntent().getStringExtra("TRANSACTIONID");
            tran_type = getIntent().getStringExtra("tran_type");
            Log.d("REQUESTID", requestID);
        } catch (NullPointerException e) {
            new CustomToastNew(this).showErrorToast("Error Getting Detail");
           onBackPressed();
        }

        // The network call starts only when a request id is present; otherwise an error toast is
        // shown and back is triggered.
        if (requestID != null) getTransactionDetail();
        else {
            new CustomToastNew(this).showErrorToast("Error Getting Detail");
            onBackPressed();
        }


        // The header back view behaves like the system back button.
        backView.setOnClickListener(v -> {
            onBackPressed();
        });
        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index of each item is passed straight on as the save mode: 0 saves a PDF and
                // 1 saves a JPEG.
                final CharSequence[] items = {"Save as PDF", "Save as image"};


                AlertDialog.Builder builder = new AlertDialog.Builder(WalletSlipActivity.this);
                builder.setTitle("Choose File Format");
                builder.setItems(items, new DialogInterface.OnClickListener() {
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
     * Mode 0 saves a PDF and mode 1 saves a JPEG; any other mode renders the bitmap but writes
     * nothing.
     */
    public void saveViewToImage(View viewToBeSaved, int mode) {

        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Without the permission nothing is saved on this tap; the save is retried, in the
            // mode kept here, only from onRequestPermissionsResult after the user grants it.
            saveMode = mode;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
        } else {
            // Render the layout into a bitmap
            Bitmap bitmap = Bitmap.createBitmap(viewToBeSaved.getWidth(),
                    viewToBeSaved.getHeight(), Bitmap.Config.ARGB_8888);
            // The bitmap matches the view's current pixel size at 4 bytes per pixel, so a
            // 1080x1920 layout takes about 8.3 MB. Bitmap.createBitmap throws if the width or
            // height is 0, so the layout must already be measured.
            Canvas canvas = new Canvas(bitmap);
            // draw paints the view as it is now, so the saved file only holds transaction data
            // once the detail reply has filled the fields.
            viewToBeSaved.draw(canvas);

            if (mode == 0) {
                savePdf(bitmap);
            } else if (mode == 1) {
                SaveImage(bitmap);
            }

        }
    }

    /**
     * Writes the bitmap to Pictures/transactions/Image-<requestID>.jpg, then shows a toast and a
     * notification.
     */
    private void SaveImage(Bitmap finalBitmap) {

        String root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString();

        File myDir = new File(root + "/transactions");
        myDir.mkdirs();

        String fname = "Image-" + requestID + ".jpg";
        File file = new File(myDir, fname);
        // Deleting first means saving the same transaction again replaces the older file instead
        // of failing or appending.
        if (file.exists())
            file.delete();
        try {

            FileOutputStream out = new FileOutputStream(file);
            // The quality is 90 out of 100, and JPEG drops the alpha channel.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            // The toast and notification are reached only if the write succeeds; an exception
            // skips both and is just printed.
            Toast.makeText(this, "Transaction saved to gallery", Toast.LENGTH_SHORT).show();
            showNotification(file);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // scanFile adds the path to the media store so the image shows up in gallery apps; the
        // completion callback does nothing. This call runs even when the write failed.
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null,
                (path, uri) -> {


                });
    }


    /**
     * Builds a one-page PDF whose page size equals the bitmap's pixel size. PDF pages are measured
     * in points (1/72 inch), so a 1080x1920 bitmap gives a page about 15 by 26.7 inches.
     */
    public void savePdf(Bitmap bitmap) {
        PdfDocument doc = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(
                bitmap.getWidth(), bitmap.getHeight(), 1).create();
        PdfDocument.Page page = doc.startPage(pageInfo);

        android.graphics.Canvas pages = page.getCanvas();

        Paint paint = new Paint();
        // Filling the page white first makes any transparent pixels in the slip come out white
        // instead of blank.
        paint.setColor(Color.parseColor("#FFFFFF"));
        pages.drawPaint(paint);

        // The target size equals the source size, so this call does no resizing.
        Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);

        paint.setColor(Color.BLUE);
        // The bitmap is drawn at the origin with no paint, so it exactly covers the page.
        pages.drawBitmap(bitmap1, 0, 0, null);
        // A page must be finished before doc.writeTo is called, or it is not part of the output.
        doc.finishPage(page);

        String root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).toString();

        // PDFs go to Download/transactions under the name Image-<requestID>.pdf. An existing file
        // of that name is deleted first, so it is replaced.
        File myDir = new File(root + "/transactions");
        myDir.mkdirs();

        String fname = "Image-" + requestID + ".pdf";
        File file = new File(myDir, fname);
        if (file.exists())
            file.delete();
        try {

            FileOutputStream out = new FileOutputStream(file);
            // writeTo serializes every finished page into the open stream.
            doc.writeTo(out);

            out.flush();
            out.close();

            new CustomToastNew(this).showSuccessToast("Transaction saved to files");
            showNotificationForPdf(file);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The save is retried only for this activity's storage request code; any other code falls
     * through and does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // The grant path saves in the mode the user picked before the permission
                    // prompt.
                    saveViewToImage(downloadLayout, saveMode);

                }
                return;
            }
        }
    }

    /**
     * Posts a notification whose tap opens the saved JPEG through a FileProvider content URI, with
     * read access granted to the viewer.
     */
    public void showNotification(File file) {
        String channel_id = "mdabali_channel";
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = null;
        Notification notification;
        Context context = getApplicationContext();
        Resources r = context.getResources();
        // Notification channels exist from API 26. Calling createNotificationChannel again with
        // the same id on each save updates the existing channel rather than adding a new one.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channel_name = "DemoChannel";
            String description = "Demo channel description";
            String channel_id1 = "mdabali_channel";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channel_id1, channel_name, importance);
            notificationChannel.setDescription(description);
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new NotificationCompat.Builder(this, channel_id1);
        } else {
            // Before API 26, NotificationCompat ignores the channel id.
            builder = new NotificationCompat.Builder(this, channel_id);  // channel id
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The authority is the package name plus ".fileprovider". getUriForFile throws if no
        // provider with that authority covers the file's directory.
        Uri uri = FileProvider.getUriForFile(WalletSlipActivity.this, getApplicationContext().getPackageName() + ".fileprovider", file);
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FLAG_ONE_SHOT lets the pending intent be sent only once, and setAutoCancel removes the
        // notification when it is tapped.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder =
                builder
                        .setContentIntent(contentIntent)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setAutoCancel(true)
                        .setContentTitle("Transaction Details")
                        .setContentText("Click to view file");


        notification = notificationBuilder.build();

        // The id is a random int from 0 to 999, so a new notification replaces an earlier one only
        // when the ids collide.
        notificationManager.notify((int) (Math.random() * 1000), notification);

    }


    /**
     * Same flow as showNotification, except the view intent is typed application/pdf so a PDF
     * viewer handles the tap.
     */
    public void showNotificationForPdf(File file) {
        String channel_id = "mdabali_channel";
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = null;
        Notification notification;
        Context context = getApplicationContext();
        Resources r = context.getResources();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channel_name = "DemoChannel";
            String description = "Demo channel description";
            String channel_id1 = "mdabali_channel";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channel_id1, channel_name, importance);
            notificationChannel.setDescription(description);
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new NotificationCompat.Builder(this, channel_id1);
        } else {
            builder = new NotificationCompat.Builder(this, channel_id);  // channel id
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(WalletSlipActivity.this, getApplicationContext().getPackageName() + ".fileprovider", file);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder =
                builder
                        .setContentIntent(contentIntent)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setAutoCancel(true)
                        .setContentTitle("Transaction Details")
                        .setContentText("Click to view file");


        notification = notificationBuilder.build();

        notificationManager.notify((int) (Math.random() * 1000), notification);

    }

    /**
     * Builds a JSON payload from the cooperative id, the stored user's mobile, the SIM id and the
     * request id. It encodes the payload, posts it, and fills the slip from the reply.
     */
    private void getTransactionDetail() {


        String encodedData;

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The logged-in user's mobile comes from parsing the stored user-info JSON into
            // RegisterReturn.
            jsonObj.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObj.put("IMEI", imei);
            jsonObj.put("request_id", requestID);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The payload is wrapped as a JWT first, and that token is then base64-encoded three times
        // in a row.
        encodedData = AppFunction.encodeToJWT(jsonObj);
        encodedData = AppFunction.base64EncodeNtimes(encodedData, 3);

        // enqueue runs the call asynchronously; all view updates happen inside the callback below.
        RestClient.getClient().getnewTransactionDetails("https://savings-coop.example/mobilebanking/dfs/api/v1/ay123opZmV0Y2hERlNUcmFuRGV0YWls", encodedData).enqueue(new Callback<NewTransactionDetailResponse>() {
            @Override
            public void onResponse(Response<NewTransactionDetailResponse> response) {
                Log.d("wallet_response", new Gson().toJson(response.body()));
                transparentProgressDialog.dismiss();
                // Retrofit gives a null body for unsuccessful HTTP responses, so those are also
                // reported as a server or network issue.
                if (response.body() == null) {
                    new CustomToastNew(WalletSlipActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                Log.d("RESPONSEREPONSE", response.body().toString());

                // Only an exact, case-sensitive "success" status fills the slip; any other status
                // shows the server's message.
                if (response.body().getStatus().equals("success")) {

                    Data data = response.body().getData();

                    // Skipping the disk cache makes Glide load the logo from its source each time
                    // the screen opens.
                    Glide.with(WalletSlipActivity.this)
                            .load(data.getLOGO())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(serviceLogo);


                    String dateInputString = data.getPAYMENTDATE();


                    // PAYMENTDATE must match this pattern; the parsed date is shown as the full
                    // weekday name in one field and as yyyy-MM-dd in the other.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = null;
                    try {
                        date = sdf.parse(dateInputString);
                        System.out.println(date);
                        String day = (String) DateFormat.format("EEEE", date);
                        mDay.setText(day);
                        String Date = (String) DateFormat.format("yyyy-MM-dd", date);
                        mDate.setText(Date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // The amount is shown exactly as the server returns it, after a "Rs. " prefix.
                    mAmount.setText("Rs. " + data.getAMOUNT());





                    // "DR" in any letter case selects the debit layout; any other value, such as
                    // "CR", falls to the credit layout.
                    if(tran_type.equalsIgnoreCase("DR")){

                        drCv.setVisibility(View.VISIBLE);
                        crCv.setVisibility(View.GONE);
                        // The debit card shows the sender's account, name, contact and address,
                        // plus the bank name and account as the wallet type and id.
                        fromAccountNOTV.setText(data.getCBSCUSTOMERAC());
                        fromAccountNameTV.setText(data.getSENDERNAME());
                        fromAContactNoTV.setText(data.getSENDERCONTACTDETAIL());
                        fromAddressTV.setText(data.getSENDERADDRESS());

                        mWalletType.setText(data.getBANKNAME());
                        mWalletId.setText(data.getBANKAC());
                        remarksTV.setText(data.getREMARKS());

                        uniqueRequestIdTv.setText(data.getUNIQUEREQUESTID());
                        serviceInfoIdTv.setText(data.getSERVICEINFOID());

                    } else {
                        // The credit card shows the beneficiary name, with REQMOBILE as the
                        // beneficiary number, and the sender name alongside the same bank and
                        // account fields.
                        drCv.setVisibility(View.GONE);
                        crCv.setVisibility(View.VISIBLE);
                        mWalletTypeCr.setText(data.getBANKNAME());
                        mWalletIdCr.setText(data.getBANKAC());
                        mWalletSenderNameCr.setText(data.getSENDERNAME());
                        mWalletAcNoCr.setText(data.getCBSCUSTOMERAC());
                        mWalletBeneficiaryNameCr.setText(data.getBENEFICIARYNAME());
                        mWalletBeneficiaryNumberCr.setText(data.getREQMOBILE());

                        uniqueRequestIdCr.setText(data.getUNIQUEREQUESTID());
                        serviceInfoIdCr.setText(data.getSERVICEINFOID());
                        remarksCr.setText(data.getREMARKS());

                    }





                } else {
                    // This branch covers a non-null body whose status is not "success".
                    transparentProgressDialog.dismiss();
                    new CustomToastNew(WalletSlipActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                transparentProgressDialog.dismiss();
                new CustomToastNew(WalletSlipActivity.this).showErrorToast("Server/Network Issue");

            }
        });
    }
}
