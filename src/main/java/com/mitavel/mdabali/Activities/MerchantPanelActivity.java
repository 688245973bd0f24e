/*
 * Merchant screen that turns the entered amount into a QR code shown in a dialog, and links to the
 * merchant transaction-list and add-product screens. onCreate binds the views, sets up a toolbar
 * with an up arrow and parses the stored user-info JSON into registerReturn. The generate button
 * posts a delayed task on the main-thread handler; that task checks the amount, encodes it with
 * QRGEncoder and passes the bitmap to displayQRImage. The up arrow and the back key both open the
 * dashboard and finish this screen.
 */
package com.mitavel.mdabali.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidmads.library.qrgenearator.QRGEncoder;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;

public class MerchantPanelActivity extends BaseActivity {
    /**
     * Shared app state; its stored user-info JSON is read in onCreate.
     */
    GlobalState state = GlobalState.singleton;
    /**
     * Holds the trimmed amount text last encoded into a QR code.
     */
    String EdittextTextValue;
    @BindView(R.id.activity_merchant_registration_panel_add_product_btn)
    Button mproductbtn;
    @BindView(R.id.activity_merchant_registartion_panel_transaction_btn)
    Button mtransactionbtn;
    @BindView(R.id.activity_merchant_registration_panel_amount_edit_text)
    EditText mamount;
    @BindView(R.id.activity_merchant_registration_panel_description_edit_text)
    EditText mdescription;
    @BindView(R.id.activity_merchant_registration_panel_generate_qr_code_btn)
    Button mgeneratebtnbtn;
    @BindView(R.id.activity_merchant_regsitration_panel_imageView)
    ImageView imageView;
    ProgressDialog mProgress;
    Bitmap bitmap;
    /**
     * Created on the main thread, so tasks posted to it run on the UI thread and may touch views.
     */
    Handler handler = new Handler();

    RegisterReturn registerReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_registration_panel);

        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Merchant Panel");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mProgress = new ProgressDialog(this);
        Gson gson = new Gson();
        // Gson returns null for a null or empty JSON string, so registerReturn can be null when no
        // user info is stored.
        registerReturn = gson.fromJson(state.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

        mgeneratebtnbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation and encoding run after a 1 s delay on the main thread, so the
                // progress dialog only appears after that pause. onDestroy drops a pending run.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Only an empty amount is rejected; any other text, numeric or not, is
                        // encoded.
                        if (mamount.length() == 0) {
                            Toast.makeText(getApplicationContext(), "Please fill all fields", Toast.LENGTH_SHORT).show();
                            mProgress.dismiss();

                        } else {
                            mProgress.setTitle("Loading...");
                            mProgress.setCancelable(false);
                            mProgress.show();
                            EdittextTextValue = mamount.getText().toString().trim();
                            // Encodes the trimmed amount text as a text-type QR code, 500 pixels
                            // in size, with no extra bundle.
                            QRGEncoder qrgEncoder = new QRGEncoder(EdittextTextValue, null, "TEXT_TYPE", 500);


                            try {
                                bitmap = qrgEncoder.encodeAsBitmap();
                                displayQRImage(bitmap);
                                mProgress.dismiss();

                            } catch (WriterException e) {
                                // On a WriterException the progress dialog closes and nothing is
                                // shown.
                                mProgress.dismiss();
                                e.printStackTrace();

                            }
                        }
                    }
                }, 1000);
            }
        });

        mtransactionbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing here means leaving the transaction list does not return to this
                // screen.
                Intent intent = new Intent(MerchantPanelActivity.this, MerchantTransactionListActivity.class);
                startActivity(intent);
                finish();
            }
        });

        mproductbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with the transaction list, this screen finishes, so it is not returned to.
                Intent intent = new Intent(MerchantPanelActivity.this, AddMerchantProductActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void displayQRImage(Bitmap qrImage) {
        Log.d("qr_image", new Gson().toJson(qrImage));
        // A null bitmap shows a retry toast instead of the dialog.
        if (qrImage == null) {
            Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            View layoutView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_qr_image, null);

            dialogBuilder.setView(layoutView);
            final AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
            // Views are looked up through the dialog after show(), when the dialog has installed
            // its custom content.
            ImageView okButton = (ImageView) alertDialog.findViewById(R.id.dialog_qr_ok_btn);
            final ImageView qrImageView = (ImageView) alertDialog.findViewById(R.id.dialog_qr_imageview);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });
            // An exception here is only logged; the dialog stays open without the image.
            try {
                qrImageView.setImageBitmap(qrImage);
            } catch (Exception e) {
                Log.d("Error==>", e.toString());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home opens the dashboard and finishes; the return value still comes from the superclass.
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(this, DashboardActvity.class));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The back key acts like the up arrow instead of the default back behaviour.
        startActivity(new Intent(this, DashboardActvity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, including a
        // queued QR task.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
