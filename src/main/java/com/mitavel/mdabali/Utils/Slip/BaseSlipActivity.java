/*
 * Displays a transaction slip built from intent extras and lets the user save it as a PDF or a
 * JPEG, then open it from a notification. onCreate reads the toolbar title, the slip title and a
 * JSON array of BaseSlipModel rows, fills in the titles and hands the rows to BaseSlipAdapter. The
 * download button asks for a format and calls saveViewToImage, which draws layoutForDl into a
 * bitmap and passes it to savePdf or SaveImage. If write permission is missing, it stores the
 * format in flagAskedFor, and onRequestPermissionsResult repeats the call after the grant. Each
 * save writes under a "transactions" folder in public storage and then posts a notification that
 * opens the file through the app's FileProvider.
 */
package com.mitavel.mdabali.Utils.Slip;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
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
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.Slip.Adapter.BaseSlipAdapter;
import com.mitavel.mdabali.Utils.Slip.Model.BaseSlipModel;
import com.mitavel.mdabali.databinding.ActivityBaseSlipBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class BaseSlipActivity extends BaseActivity {
    private ActivityBaseSlipBinding binding;

    TelephonyInfo telephonyInfo;
    String imei, toolbar_title, slip_title_text;
    ArrayList<BaseSlipModel> arrayList;
    BaseSlipAdapter baseSlipAdapter;
    TransparentProgressDialog transparentProgressDialog;

    /**
     * Request code that ties the permission result back to this activity's storage request.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 1;

    /** The flag saveViewToImage had when it asked for the storage permission. */
    private int flagAskedFor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseSlipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.IVback.setOnClickListener(view -> {
            onBackPressed();
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                BaseSlipActivity.this, RecyclerView.VERTICAL, false);
        binding.slipRv.setLayoutManager(linearLayoutManager);
        // Starts with an empty list so the RecyclerView has an adapter before the parsed rows
        // arrive.
        baseSlipAdapter = new BaseSlipAdapter(BaseSlipActivity.this, new ArrayList<BaseSlipModel>());
        binding.slipRv.setAdapter(baseSlipAdapter);

        try {
            toolbar_title = getIntent().getStringExtra("toolbar_title");
            slip_title_text = getIntent().getStringExtra("slip_title_text");
            // Expected to be a JSON array of BaseSlipModel objects. The TypeToken below keeps the
            // element type, so Gson turns each entry into a BaseSlipModel rather than a generic
            // map.
            String data = getIntent().getStringExtra("array_list");
            Gson gson = new Gson();


            arrayList = gson.fromJson(data, new TypeToken<ArrayList<BaseSlipModel>>() {
            }.getType());

        } catch (NullPointerException e) {
            // If reading the extras throws a NullPointerException, the user sees an error toast
            // and the screen is asked to close. The rest of onCreate still runs after
            // onBackPressed returns.
            new CustomToastNew(BaseSlipActivity.this).showErrorToast("Error Getting Detail");
            onBackPressed();
        }

        binding.toolbarTitle.setText(toolbar_title);
        binding.receiptTitleText.setText(slip_title_text);

        // Replaces the empty starting list with the parsed rows.
        baseSlipAdapter.updateData(arrayList);

        binding.baseSlipDownloadBtn.setOnClickListener(view -> {

            final CharSequence[] items = {
                    "Save as PDF",
                    "Save as image"
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(BaseSlipActivity.this);
            builder.setTitle("Choose File Format");
            // The item index doubles as the format flag: 0 is PDF and 1 is image.
            builder.setItems(items, (dialog, which) -> {

                if (which == 0) {
                    saveViewToImage(binding.layoutForDl, 0);
                }
                if (which == 1) {
                    saveViewToImage(binding.layoutForDl, 1);
                }
            });
            builder.show();
        });
    }


    public void saveViewToImage(View view, int flag) {

        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Remembered so the save can resume in the same format once the permission answer
            // arrives.
            flagAskedFor = flag;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_WRITE_STORAGE);

        } else {
            //getting screenshot
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            // The bitmap takes the view's current width and height, so the view must already be
            // laid out, because a zero size makes Bitmap.createBitmap throw. view.draw then
            // renders the view and its children into that bitmap.
            Canvas c = new Canvas(bitmap);
            view.draw(c);

            if (flag == 0) {
                savePdf(bitmap);
            } else if (flag == 1) {
                SaveImage(bitmap);
            }
        }
    }

    //create Save Image
    private void SaveImage(Bitmap finalBitmap) {
        // Images go to Pictures/transactions; mkdirs creates the folder when it is missing and
        // does nothing when it exists.
        String file_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File myDir = new File(file_path + "/transactions");
        myDir.mkdirs();

        // Example: a slip title of "Receipt" gives Image-Receipt.jpg, and a null title gives
        // Image-null.jpg through string concatenation.
        String fname = "Image-" + slip_title_text + ".jpg";

        File imageFile = new File(myDir, fname);

        // Deleting first means a repeated save with the same slip title replaces the earlier file.
        if (imageFile.exists()) imageFile.delete();

        try {
            FileOutputStream fos = new FileOutputStream(imageFile);
            // JPEG at quality 90 on the 0 to 100 scale.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
            CustomToastNew customToastNew = new CustomToastNew(BaseSlipActivity.this);
            customToastNew.showSuccessToast("Transaction saved to gallery");
            showNotification(imageFile);
        } catch (Exception e) {
            // A write failure is only logged, and no toast or notification is shown.
            e.printStackTrace();
        }

        // Scans the file so the gallery lists it. This runs whether or not the write succeeded.
        MediaScannerConnection.scanFile(this, new String[]{imageFile.toString()}, null
                , (path, uri) -> {
                });
    }

    public void savePdf(Bitmap bitmap) {
        PdfDocument document = new PdfDocument();

        // One page, numbered 1, sized in the bitmap's pixel dimensions; for example, a 1080 by
        // 2000 bitmap gives a 1080 by 2000 page.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();

        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();

        Paint paint = new Paint();
        // The white fill goes down first so transparent parts of the bitmap show white.
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawPaint(paint);

        // Scales to the same width and height, so the image keeps its size and is drawn from the
        // page's top-left corner.
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);

        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // The page must be finished before writeTo, which writes only finished pages.
        document.finishPage(page);

        // write the document content
        String file_path = Environment.
                getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        // PDFs go to Downloads/transactions, named Image-<slip title>.pdf, and replace any file of
        // the same name.
        File myDir = new File(file_path + "/transactions");
        myDir.mkdirs();

        String fname = "Image-" + slip_title_text + ".pdf";

        File imageFile = new File(myDir, fname);

        if (imageFile.exists()) imageFile.delete();

        try {
            FileOutputStream fos = new FileOutputStream(imageFile);
            document.writeTo(fos);
            fos.flush();
            fos.close();
            CustomToastNew customToastNew = new CustomToastNew(BaseSlipActivity.this);
            customToastNew.showSuccessToast("Transaction saved to files");
            showNotificationForPdf(imageFile);
        } catch (Exception e) {
            // As with the image, a failed write is only logged.
            e.printStackTrace();
        }
    }


    /**
     * After permission is granted, saving resumes in the format chosen when it was asked for.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this activity's storage request code is handled; other codes pass through
        // untouched.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_STORAGE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Resumes in the format saved in flagAskedFor. A denial leaves the save undone
                    // and shows no message.
                    saveViewToImage(binding.layoutForDl, flagAskedFor);
                }
                break;
        }
    }

    public void showNotification(File file) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Context context = getApplicationContext();
        Resources res = context.getResources();

        // Both notification methods post to this one channel id.
        String CHANNEL_ID = "mdabali_channel";

        NotificationCompat.Builder builder;

        // Channels exist only from Android O on, and creating one with an existing id does not add
        // a second channel. Both branches build the same way, because NotificationCompat ignores
        // the channel id on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String description = "Demo channel description";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, "DemoChannel", importance);
            mChannel.setDescription(description);
            notificationManager.createNotificationChannel(mChannel);

            builder = new NotificationCompat.Builder(BaseSlipActivity.this, CHANNEL_ID);
        } else {
            builder = new NotificationCompat.Builder(BaseSlipActivity.this, CHANNEL_ID);
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The authority is the package name plus ".fileprovider" and must match the app's
        // FileProvider declaration, or getUriForFile throws.
        Uri photoURI = FileProvider.getUriForFile(BaseSlipActivity.this,
                getApplicationContext().getPackageName()
                        + ".fileprovider", file);
        intent.setDataAndType(photoURI, "image/*");
        // Lets the viewing app read the content URI without needing storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FLAG_ONE_SHOT lets the pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        builder.setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentTitle("Transaction Details")
                .setContentText("Click to view file");

        Notification notification = builder.build();

        // A random id from 0 to 999 (for example, 0.4567 gives 456), so successive saves usually
        // post separate notifications, while a repeated id replaces the earlier one.
        int n = (int) (Math.random() * 1000.0);
        notificationManager.notify(n, notification);

    }

    /**
     * Same steps as showNotification, except that the view intent's type is application/pdf, so a
     * PDF viewer is offered.
     */
    public void showNotificationForPdf(File file) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Context context = getApplicationContext();
        Resources res = context.getResources();

        String CHANNEL_ID = "mdabali_channel";

        NotificationCompat.Builder builder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String description = "Demo channel description";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, "DemoChannel", importance);
            mChannel.setDescription(description);
            notificationManager.createNotificationChannel(mChannel);

            builder = new NotificationCompat.Builder(BaseSlipActivity.this, CHANNEL_ID);
        } else {
            builder = new NotificationCompat.Builder(BaseSlipActivity.this, CHANNEL_ID);
        }

        Intent intent_ = new Intent();
        intent_.setAction(Intent.ACTION_VIEW);
        Uri photoURI = FileProvider.getUriForFile(BaseSlipActivity.this,
                getApplicationContext().getPackageName()
                        + ".fileprovider", file);
        intent_.setDataAndType(photoURI, "application/pdf");
        intent_.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent_, PendingIntent.FLAG_ONE_SHOT);
        builder.setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentTitle("Transaction Details")
                .setContentText("Click to view file");

        Notification notification = builder.build();

        int n = (int) (Math.random() * 1000.0);
        notificationManager.notify(n, notification);

    }

}
