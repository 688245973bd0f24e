/*
 * Shows the detail of one transaction whose ID and type arrive in the launching Intent, and lets
 * the user save the on-screen receipt as a PDF or a JPEG. onCreate reads the extras, sets labels
 * by type and calls getTransactionDetail. The Retrofit callback of that call fills the bound views
 * once the server answers. The download button opens a format dialog that calls saveViewToImage,
 * which renders downloadLayout into a bitmap and hands it to savePdf or SaveImage; each one writes
 * a file named after requestID and posts a notification that opens it. Without storage permission
 * the save is requested first and repeated from onRequestPermissionsResult.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.transactionDetail;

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

public class NewTransactionDetailActivity extends BaseActivity {
    /**
     * Dismissed as soon as the network callback gets any response or failure.
     */
    TransparentProgressDialog transparentProgressDialog;
    TelephonyInfo telephonyInfo;
    /**
     * Filled from TelephonyInfo.getImsiSIM1 and sent to the server under the key IMEI.
     */
    String imei;
    /**
     * Read from the TRANSACTIONID extra. It is sent as request_id and is also part of both saved
     * file names.
     */
    String requestID;
    /**
     * Read from the TRANSACTIONTYPE extra. Only the value Wallet changes the labels.
     */
    String type;
    @BindView(R.id.headingTextView)
    TextView heading;
    @BindView(R.id.IVback)
    LinearLayout backView;
    @BindView(R.id.confirm_date)
    TextView confirmedDate;
    @BindView(R.id.confirm_day_tv)
    TextView confirmedDay;
    @BindView(R.id.confirm_amount_tv)
    TextView confirmedAmount;
    /**
     * These two label views are reused: for type Wallet, onCreate sets them to the wallet type and
     * wallet ID strings.
     */
    @BindView(R.id.ac_no_tv)
    TextView mAcNoTv;
    @BindView(R.id.bank_name_tv)
    TextView mBankNameTv;
    @BindView(R.id.confirm_from_ac_no_tv)
    TextView fromAccountNOTV;
    @BindView(R.id.confirm_from_name_tv)
    TextView fromAccountNameTV;
    @BindView(R.id.confirm_from_contact_no_tv)
    TextView fromAContactNoTV;
    @BindView(R.id.confirm_from_address_tv)
    TextView fromAddressTV;
    @BindView(R.id.confirm_bank_name_tv)
    TextView toBankNameTV;
    @BindView(R.id.confirm_to_ac_no)
    TextView toccountNOTV;
    @BindView(R.id.confirm_to_name_tv)
    TextView toAccountNameTV;
    @BindView(R.id.confirm_to_address_tv)
    TextView toAddressTV;
    @BindView(R.id.confirm_remarks_tv)
    TextView remarksTV;
    @BindView(R.id.confirm_unique_req_id_tv)
    TextView uniqueRequestIdTv;
    @BindView(R.id.confirm_service_info_id_tv)
    TextView serviceInfoIdTv;
    @BindView(R.id.new_tran_detail_download_btn)
    ImageView downloadBtn;
    @BindView(R.id.layout_for_dl)
    ConstraintLayout downloadLayout;
    @BindView(R.id.receipt_title_text)
    TextView receiptTitleText;
    @BindView(R.id.logo)
    ImageView serviceLogo;

    /**
     * Matched by the switch in onRequestPermissionsResult to tell this request apart from others
     * the activity may make.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 1;
    /** The format chosen when the storage permission was asked for, used once it is granted. */
    int saveTypeFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_transaction_detail);
        ButterKnife.bind(NewTransactionDetailActivity.this);
        transparentProgressDialog = new TransparentProgressDialog(this);
        telephonyInfo = TelephonyInfo.getInstance(this);
        imei = telephonyInfo.getImsiSIM1();

        // getStringExtra returns null for a missing extra, and Log.d with a null message throws
        // NullPointerException. The catch turns that into an error toast and a back press.
        try {
            requestID = getIntent().getStringExtra("TRANSACTIONID");
            type = getIntent().getStringExtra("TRANSACTIONTYPE");

            Log.d("REQUESTID", requestID);

        } catch (NullPointerException npe) {
            new CustomToastNew(this).showErrorToast("Error Getting Detail");
            onBackPressed();
        }

        // type is not logged above, so a missing type is caught only here. With either value null,
        // no request is made and the activity goes back.
        if (requestID == null || type == null) {
            new CustomToastNew(this).showErrorToast("Error Getting Detail");
            onBackPressed();
        } else {
            // The fetch runs asynchronously, so the label changes below happen before any detail
            // text arrives.
            getTransactionDetail();

            // The match is exact and case-sensitive. Any other type, including a lowercase wallet,
            // gets the bank-transfer heading and receipt title.
            if (type.equals("Wallet")){
                mBankNameTv.setText(getString(R.string.wallet_type));
                mAcNoTv.setText(getString(R.string.wallet_id));
                heading.setText(R.string.walletTransaction);
            }else {
                heading.setText(R.string.bankTransferTransaction);
                receiptTitleText.setText("Bank Fund Transfer Receipt");
            }
        }

        backView.setOnClickListener(view -> NewTransactionDetailActivity.this.onBackPressed());

        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item positions map directly to saveViewToImage's typeFlag: 0 gives a PDF and
                // 1 gives a JPEG.
                CharSequence[] items = {"Save as PDF", "Save as image"};

                AlertDialog.Builder builder = new AlertDialog.Builder(NewTransactionDetailActivity.this);
                builder.setTitle("Choose File Format");
                builder.setItems(items, new DialogInterface.OnClickListener() {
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
     * Renders the view at its current width and height through view.draw, which includes its
     * children, so the view must already be laid out with a nonzero size. A typeFlag other than 0
     * or 1 renders the bitmap but saves nothing.
     */
    public void saveViewToImage(View view, int typeFlag) {
        int permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without the permission this call only asks for it; the save is retried from
        // onRequestPermissionsResult with the format kept here.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            saveTypeFlag = typeFlag;
            ActivityCompat.requestPermissions(NewTransactionDetailActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
        } else {

            // ARGB_8888 takes four bytes per pixel. For example, a 1080×2400 layout gives
            // 1080*2400*4 = 10,368,000 bytes, about 10.4 MB, held in memory until saving ends.
            Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            view.draw(c);
            if (typeFlag == 0) {
                savePdf(b);
            } else if (typeFlag == 1) {
                SaveImage(b);
            }

        }
    }

    /**
     * Writes to a transactions folder under the shared Pictures directory as
     * Image-<requestID>.jpg. Any earlier file of that name is deleted first, so saving again
     * replaces it.
     */
    private void SaveImage(Bitmap finalBitmap) {


        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File myDir = new File(root + "/transactions");
        myDir.mkdirs();
        String fname = "Image-" + requestID + ".jpg";
        File file = new File(myDir, fname);
        if (file.exists()) file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Uses quality 90 out of 100. JPEG has no alpha channel, so transparent pixels of the
            // bitmap do not keep their transparency.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            // The toast and notification are reached only if the write succeeded; an exception is
            // just printed.
            Toast.makeText(NewTransactionDetailActivity.this, "Transaction saved to gallery", Toast.LENGTH_SHORT).show();
            showNotification(file);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Asks the media scanner to index the file so gallery apps list it. The completion
        // callback does nothing.
        MediaScannerConnection.scanFile(NewTransactionDetailActivity.this, new String[]{file.toString()},
                null, (path, uri) -> {
                });

    }

    /**
     * Builds a one-page PDF whose page size in points equals the bitmap's pixel size. For example,
     * a 1080×2400 bitmap gives a 1080×2400-point page 1.
     */
    public void savePdf(Bitmap bitmap) {
        PdfDocument pdfDocument = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();
        PdfDocument.Page page = pdfDocument.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        // Fills the whole page with white first, so transparent parts of the bitmap show white.
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawPaint(paint);
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // The page must be finished before writeTo. The file goes to a transactions folder under
        // Downloads as Image-<requestID>.pdf, replacing any earlier one.
        pdfDocument.finishPage(page);

        // saving the file in downloads

        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();

        File myDir = new File(root + "/transactions");
        myDir.mkdirs();
        String fname = "Image-" + requestID + ".pdf";
        File file = new File(myDir, fname);
        if (file.exists()) file.delete();
        // No media scan is requested for the PDF. Success shows a toast and a notification, and
        // failure is only printed.
        try {
            FileOutputStream out = new FileOutputStream(file);
            pdfDocument.writeTo(out);
            out.flush();
            out.close();
            new CustomToastNew(this).showSuccessToast("Transaction saved to files");
            showNotificationForPdf(file);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_STORAGE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Retries with the format chosen before the request.
                    saveViewToImage(downloadLayout, saveTypeFlag);
                }
                return;
            }
        }
    }

    public void showNotification(File file) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Context context = getApplicationContext();
        Resources resources = context.getResources();

        // Math.random() returns a value in [0,1), so the ID is 0 to 999; for example, 0.4567 gives
        // 456.
        int id = (int) (Math.random() * 1000);
        NotificationCompat.Builder builder;
        // Channels exist only from Android O on. Creating mdabali_channel again with the same ID
        // keeps the existing channel, and below O the builder does not use the channel ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("mdabali_channel", "SampleChannel", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Sample channel description");
            mNotificationManager.createNotificationChannel(notificationChannel);
            builder = new NotificationCompat.Builder(this, "mdabali_channel");
        } else {
            builder = new NotificationCompat.Builder(this, "mdabali_channel");
        }
        Intent notificationIntent = new Intent();
        notificationIntent.setAction(Intent.ACTION_VIEW);
        // The authority is the package name plus .fileprovider. It must match a FileProvider in
        // the manifest whose paths cover the public Pictures or Downloads folder, or getUriForFile
        // throws IllegalArgumentException.
        Uri data = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file);
        notificationIntent.setDataAndType(data, "image/*");
        // Lets the viewing app read the content URI without storage permission of its own.
        notificationIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FLAG_ONE_SHOT lets the pending intent fire only once, and auto-cancel removes the
        // notification when it is tapped.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);

        builder.setContentIntent(contentIntent)
                .setSmallIcon(R.mipmap.ic_launcher).setAutoCancel(true)
                .setContentTitle("Transaction Details")
                .setContentText("Click to view file");
        Notification notification = builder.build();
        mNotificationManager.notify(id, notification);
    }

    /**
     * Does the same as showNotification, but the viewer intent asks for application/pdf, so PDF
     * readers are offered.
     */
    public void showNotificationForPdf(File file) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Context context = getApplicationContext();
        Resources resources = context.getResources();

        int id = (int) (Math.random() * 1000);
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("mdabali_channel", "SampleChannel", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Sample channel description");
            mNotificationManager.createNotificationChannel(notificationChannel);
            builder = new NotificationCompat.Builder(this, "mdabali_channel");
        } else {
            builder = new NotificationCompat.Builder(this, "mdabali_channel");
        }
        Intent notificationIntent = new Intent();
        notificationIntent.setAction(Intent.ACTION_VIEW);
        Uri data = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file);
        notificationIntent.setDataAndType(data, "application/pdf");
        notificationIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);

        builder.setContentIntent(contentIntent)
                .setSmallIcon(R.mipmap.ic_launcher).setAutoCancel(true)
                .setContentTitle("Transaction Details")
                .setContentText("Click to view file");
        Notification notification = builder.build();
        mNotificationManager.notify(id, notification);

    }

    /**
     * Builds a JSON body from four values: the cooperative ID from resources, the mobile number
     * read from the stored user JSON parsed as RegisterReturn, imei and requestID. It then encodes
     * the body and enqueues the request, and results arrive only in the callback.
     */
    private void getTransactionDetail() {
        JSONObject object = new JSONObject();

        try {
            object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            object.put("IMEI", imei);
            object.put("request_id", requestID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON passes through AppFunction.encodeToJWT and then AppFunction.base64EncodeNtimes
        // with a count of 3. The result is sent as the call's second argument.
        String encryptedString = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3);
        // enqueue runs the call off the main thread, and Retrofit delivers the callbacks on
        // Android's main thread, so views are set directly inside them.
        RestClient.getClient().getnewTransactionDetails("https://coop-banking.example/mobilebanking/dfs/api/v1/ay123opZmV0Y2hERlNUcmFuRGV0YWls", encryptedString).enqueue(new Callback<NewTransactionDetailResponse>() {
            @Override
            public void onResponse(Response<NewTransactionDetailResponse> response) {
                Log.d("wallet_response", new Gson().toJson(response.body()));
                transparentProgressDialog.dismiss();
                // A null body covers error responses and empty bodies. Both show the same message
                // as a network failure.
                if (response.body() == null) {
                    new CustomToastNew(NewTransactionDetailActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }

                Log.d("RESPONSEREPONSE", response.body().toString());
                // Only the exact string "success" counts; a null status throws here.
                if (response.body().getStatus().equals("success")) {
                    Data data = response.body().getData();

                    // PAYMENTDATE must match yyyy-MM-dd HH:mm:ss. The day view gets the full
                    // weekday name (EEEE) and the date view gets only the yyyy-MM-dd part. On
                    // ParseException both keep their earlier text, and the fields below are still
                    // filled.
                    String dateStr = data.getPAYMENTDATE();
                    SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date dateObj;
                    try {
                        dateObj = curFormater.parse(dateStr);
                        System.out.println(dateObj);
                        String newDateStr = (String) DateFormat.format("EEEE", dateObj);
                        confirmedDay.setText(newDateStr);
                        String daySet = (String) DateFormat.format("yyyy-MM-dd", dateObj);
                        confirmedDate.setText(daySet);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // The amount is shown as returned, after the prefix Rs. and a space.
                    confirmedAmount.setText("Rs. " + data.getAMOUNT());
                    fromAccountNOTV.setText(data.getCBSCUSTOMERAC());
                    fromAccountNameTV.setText(data.getSENDERNAME());
                    fromAContactNoTV.setText(data.getREQMOBILE());
                    fromAddressTV.setText(data.getSENDERADDRESS());
                    toBankNameTV.setText(data.getBANKNAME());
                    toccountNOTV.setText(data.getBANKAC());
                    toAccountNameTV.setText(data.getBENEFICIARYNAME());
                    toAddressTV.setText(data.getBENEFICIARYADDRESS());
                    remarksTV.setText(data.getREMARKS());
                    uniqueRequestIdTv.setText(data.getUNIQUEREQUESTID());
                    serviceInfoIdTv.setText(data.getSERVICEINFOID());

                    // DiskCacheStrategy.NONE keeps the logo out of Glide's disk cache, so each
                    // visit fetches it again unless it is still in memory.
                    Glide.with(NewTransactionDetailActivity.this)
                            .load(data.getLOGO())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(serviceLogo);

                } else {
                    // For any other status, the text from getMessage is shown as an error.
                    transparentProgressDialog.dismiss();
                    new CustomToastNew(NewTransactionDetailActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Called when the request cannot complete or the response cannot be converted. The
                // user sees the same generic message as for a null body.
                transparentProgressDialog.dismiss();
                new CustomToastNew(NewTransactionDetailActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }
}
