/*
 * Shows the receipt for a completed loan payment from intent extras and lets the user save the
 * receipt card as a PDF or a JPEG. onCreate reads the extras, lists the selected items with
 * LoanPaymentSlipAdapter and formats the paid and rebate amounts. The download button opens a
 * format dialog that calls saveViewToImage. When the storage permission is missing, that method
 * remembers the format in formatAskedFor, and onRequestPermissionsResult retries with it. With the
 * permission granted, the card is drawn into a bitmap and written by savePdf or SaveImage, and
 * each posts a notification that opens the saved file.
 */
package com.mitavel.mdabali.Activities.LoanPayment;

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
import com.mitavel.mdabali.Activities.LoanPayment.LoanDepositDueListResponse.LoanDepositDataItem;
import com.mitavel.mdabali.Activities.LoanPayment.model.LoanDueAccount;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;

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

  @BindView(R.id.loan_payment_slip_paid_amount)
  TextView mPaidAmount;

  @BindView(R.id.loan_payment_slip_rebate_amount)
  TextView mRebateAmount;

  @BindView(R.id.loan_slip_download_btn)
  ImageView downloadBtn;

  @BindView(R.id.layout_for_dl)
  CardView downloadLayout;

  @BindView(R.id.loan_payment_slip_rv)
  RecyclerView mSlipRv;


  /**
   * These strings come from intent extras in onCreate. voucher_no also names the saved files, so
   * saving two slips with the same voucher number overwrites the earlier file of the same format.
   */
  String voucher_no, source_account_number,paid_amt,rebate_amt,accounts;
  /**
   * Replaced in onCreate by the "slipData" extra, so this empty list lasts only until then.
   */
  ArrayList<LoanDepositDataItem> selectedItems = new ArrayList<>();
  ArrayList<LoanDueAccount> accountList = new ArrayList<>();
  /**
   * Request code for the storage permission; onRequestPermissionsResult matches on it before
   * retrying a save.
   */
  private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 1;
  /** The format saveViewToImage had when it asked for the storage permission. */
  private int formatAskedFor;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_loan_payment_slip);
    ButterKnife.bind(this);
    mBackBtn.setOnClickListener(view->onBackPressed());
    source_account_number=getIntent().getStringExtra("source_ac_no");
    voucher_no=getIntent().getStringExtra("voucher_no");
    paid_amt = getIntent().getStringExtra("payment_amount");
    rebate_amt = getIntent().getStringExtra("rebate_amount");
    accounts = getIntent().getStringExtra("accounts");

    // The extra must be an ArrayList of LoanDepositDataItem for this cast to succeed; if the extra
    // is absent, the adapter receives null.
    selectedItems = (ArrayList<LoanDepositDataItem>) getIntent().getSerializableExtra("slipData");
    // The "accounts" extra is a JSON array. The TypeToken keeps the LoanDueAccount element type,
    // which a plain List.class would lose.
    accountList = new Gson().fromJson(accounts, new TypeToken<List<LoanDueAccount>>() {
    }.getType());

    // A vertical, non-reversed list of the paid items.
    LinearLayoutManager horizontal = new LinearLayoutManager(this, 
            LinearLayoutManager.VERTICAL, false);
    mSlipRv.setLayoutManager(horizontal);
    LoanPaymentSlipAdapter adapter=new LoanPaymentSlipAdapter(this,selectedItems);
    mSlipRv.setAdapter(adapter);

    Log.d("loan_data",source_account_number+" "+voucher_no+" "+paid_amt+" "+rebate_amt);
    // Both amount extras must hold numeric text: a null or non-numeric value makes parseDouble
    // throw here. For "-1500", the view shows the rs string, a space, then "1,500.00".
    mPaidAmount.setText(getString(R.string.rs)+" "+formatDecimal(Math.abs(Double.parseDouble(paid_amt))));
    mRebateAmount.setText(getString(R.string.rs)+" "+formatDecimal(Math.abs(Double.parseDouble(rebate_amt))));

    mSourceAcNo.setText(source_account_number);

    downloadBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Dialog index 0 maps to format 0 (PDF) and index 1 to format 1 (image), the codes
        // saveViewToImage expects.
        final CharSequence[] items = {"Save as PDF", "Save as image"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(LoanPaymentSlipActivity.this);
        builder.setTitle("Choose File Format");
        builder.setItems(items, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            if(i==0){
              saveViewToImage(downloadLayout,0);
            }
            if(i==1){
              saveViewToImage(downloadLayout,1);
            }
          }
        });
        builder.show();

      }
    });
  }




  /**
   * Format 0 saves a PDF and format 1 a JPEG; any other value draws the bitmap but saves nothing.
   * The bitmap takes the view's current size, and a view with zero width or height makes
   * createBitmap throw.
   */
  public void saveViewToImage(View view,int format) {
    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {
      // Stored so that the retry after the permission is granted saves in the same format the user
      // picked.
      formatAskedFor = format;
      ActivityCompat.requestPermissions(this,
          new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
          MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
    } else {
      Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      view.draw(canvas);
      if(format==0)
      savePdf(bitmap);
      else if(format==1)
      SaveImage(bitmap);
    }
  }



  /**
   * Writes a quality-90 JPEG named Image-<voucher_no>.jpg into a transactions folder under the
   * public Pictures directory. The toast and the notification appear only when the write succeeds;
   * any exception is printed and swallowed.
   */
  private void SaveImage(Bitmap finalBitmap) {

    String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
    File myDir = new File(root + "/transactions");
    myDir.mkdirs();
    String fname = "Image-" +voucher_no+ ".jpg";
    File file = new File (myDir, fname);
    // Removing an existing file first makes the new image replace the old one with the same
    // voucher number.
    if (file.exists ()) file.delete ();
    try {
      FileOutputStream out = new FileOutputStream(file);
      finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
      out.flush();
      out.close();
      Toast.makeText(this,"Transaction saved to gallery",Toast.LENGTH_SHORT).show();
      showNotification(file);

    } catch (Exception e) {
      e.printStackTrace();
    }

    // The media scan runs whether or not the write succeeded, so a saved file appears in gallery
    // apps; the completion callback does nothing.
    MediaScannerConnection.scanFile(this, new String[] { file.toString() }, null,
        new MediaScannerConnection.OnScanCompletedListener() {
          public void onScanCompleted(String path, Uri uri) {
          }
        });
  }

  /**
   * Builds a one-page PDF sized to the bitmap and writes it as Image-<voucher_no>.pdf into a
   * transactions folder under the public Downloads directory.
   */
  public void savePdf(Bitmap bitmap) {
    PdfDocument pdfDocument = new PdfDocument();

    // create a page description
    PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(),bitmap.getHeight(), 1).create();

    // start a page
    PdfDocument.Page page = pdfDocument.startPage(pageInfo);
    // draw something on the page
    Canvas canvas = page.getCanvas();
    Paint paint = new Paint();
    // The page is filled with white first, so any transparent part of the bitmap shows white in
    // the PDF.
    paint.setColor(Color.parseColor("#FFFFFF"));

    canvas.drawPaint(paint);

    bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(),bitmap.getHeight(), true);

    paint.setColor(Color.BLUE);
    canvas.drawBitmap(bitmap, 0, 0 , null);
    // finish the page
    pdfDocument.finishPage(page);


    String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
    File myDir = new File(root + "/transactions");
    myDir.mkdirs();
    String fname = "Image-" +voucher_no+ ".pdf";
    File file = new File (myDir, fname);
    if (file.exists ()) file.delete ();

    // On any exception the stack trace is printed, and no toast or notification is shown.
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

  /**
   * After the permission is granted, the save is retried in the format chosen when it was asked
   * for.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case MY_PERMISSIONS_REQUEST_WRITE_STORAGE:
        // An empty results array counts as not granted. A denial leaves the save undone with no
        // message.
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
          saveViewToImage(downloadLayout,formatAskedFor);
        }
        break;
    }
  }

  /**
   * Posts a notification that opens the saved JPEG in an image viewer. From Android O on, the
   * channel is created on every call, which is allowed for an existing id; both branches use the
   * same channel id.
   */
  public void showNotification(File file) {
    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    Context applicationContext = getApplicationContext();
    Resources appResources = applicationContext.getResources();
    NotificationCompat.Builder nb;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel("mdabali_channel", "DemoChannel", NotificationManager.IMPORTANCE_HIGH);
      channel.setDescription("Demo channel description");
      notificationManager.createNotificationChannel(channel);
      nb = new NotificationCompat.Builder(this, "mdabali_channel");
    } else
      nb = new NotificationCompat.Builder(this, "mdabali_channel");
    Intent photoPickerIntent = new Intent();
    photoPickerIntent.setAction(Intent.ACTION_VIEW);

    // The authority is the package name plus ".fileprovider". getUriForFile throws if the file
    // lies outside the paths that provider is configured to share.
    Uri data = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file);

    photoPickerIntent.setDataAndType(data, "image/*");
    // The read grant lets the viewer app open the content URI without the storage permission.
    photoPickerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

    // Create the PendingIntent
    PendingIntent pendingIntent = PendingIntent.getActivity(applicationContext, 0,
        photoPickerIntent, PendingIntent.FLAG_ONE_SHOT);

    nb.setContentIntent(pendingIntent)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setAutoCancel(true)
        .setContentTitle("Transaction Details")
        .setContentText("Click to view file");

    Notification notification = nb.build();
    // A random id from 0 to 999 usually gives each save its own notification, but two saves that
    // draw the same id replace one another.
    notificationManager.notify((int) (Math.random()*1000), notification);

  }

  /**
   * Works like showNotification, but marks the file as application/pdf so that a PDF viewer
   * handles the tap.
   */
  public void showNotificationForPdf(File file) {
    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    Context applicationContext = getApplicationContext();
    Resources appResources = applicationContext.getResources();
    NotificationCompat.Builder nb;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel("mdabali_channel", "DemoChannel", NotificationManager.IMPORTANCE_HIGH);
      channel.setDescription("Demo channel description");
      notificationManager.createNotificationChannel(channel);
      nb = new NotificationCompat.Builder(this, "mdabali_channel");
    } else
      nb = new NotificationCompat.Builder(this, "mdabali_channel");
    Intent photoPickerIntent = new Intent();
    photoPickerIntent.setAction(Intent.ACTION_VIEW);

    Uri data = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file);

    photoPickerIntent.setDataAndType(data, "application/pdf");
    photoPickerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

    // Create the PendingIntent
    PendingIntent pendingIntent = PendingIntent.getActivity(applicationContext, 0,
        photoPickerIntent, PendingIntent.FLAG_ONE_SHOT);

    nb.setContentIntent(pendingIntent)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setAutoCancel(true)
        .setContentTitle("Transaction Details")
        .setContentText("Click to view file");
    Notification notification = nb.build();
    notificationManager.notify((int) (Math.random()*1000), notification);

  }

  public String formatDecimal(double value) {
    DecimalFormat decimalFormat = new DecimalFormat("#,##,##,##,##,##0.00");
    return decimalFormat.format(value);
  }

  @Override
  public void onBackPressed() {
    // Back always starts a new LoanPaymentActivity and closes this slip, rather than returning to
    // whatever screen was below it.
    startActivity(new Intent(LoanPaymentSlipActivity.this,LoanPaymentActivity.class));
    finish();
  }
}
