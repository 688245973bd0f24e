/*
 * Scans a branch QR code with the camera and opens ETellerActivity with the branch record as JSON,
 * if the code decodes to a record with a branch id and a cooperative id. The activity asks for
 * camera permission on create and start, starts the camera in onStart and onResume, and stops it
 * in onPause, registering itself as the result handler. Each scan goes from handleResult to
 * passScannedData, which rejects text that parses directly as a record, Base64-decodes the rest
 * and parses that. On each rejection it shows an error and restarts the camera so another code can
 * be read.
 */
package com.mitavel.mdabali.ui.ETeller;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.Result;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ETellerScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    @BindView(R.id.e_teller_scanner)
    ZXingScannerView mScannerView;
    @BindView(R.id.e_teller_scanner_back_btn)
    LinearLayout ivBack;
    @BindView(R.id.view_history_btn)
    Button mViewHistoryBtn;
    @BindView(R.id.e_teller_codes_btn)
    Button mETellerCodesBtn;
    /**
     * A new sheet is created on every tap of the codes button.
     */
    ETellerBottomSheet eTellerBottomSheet;
    ETellerQrModel eTellerQrModel,eTellerQrModel2;
    String mBranchId, mCooperativeId, mBranchName, mBranchAddress;
    /**
     * Last Base64-decoded scan text, held in a static field shared by all instances.
     */
    public static String scanned_data_decoded;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_teller_scanner);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(v -> onBackPressed());
        mViewHistoryBtn.setOnClickListener(v -> {
            startActivity(new Intent(this, ETellerHistoryActivity.class));
            finish();
        });
        mETellerCodesBtn.setOnClickListener(v -> {
            eTellerBottomSheet = new ETellerBottomSheet();
            eTellerBottomSheet.show(getSupportFragmentManager(), eTellerBottomSheet.getTag());
        });
        askPermission();

    }

    private void askPermission() {
        // Requests only when permission is not yet granted, with request code 1; the request
        // repeats on each onStart while permission is still missing.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ETellerScannerActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onResume() {
        // The handler is set before the camera starts so that a decode made right away reaches
        // handleResult.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Stopping here releases the camera while the screen is hidden; onResume starts it again.
        mScannerView.stopCamera();
        super.onPause();
    }

    @Override
    protected void onStart() {
        mScannerView.startCamera();
        askPermission();
        super.onStart();
    }

    @Override
    public void handleResult(Result rawResult) {
        Log.v("e_teller_scanner_data", rawResult.getText());
        passScannedData(rawResult.getText());
    }

    private void passScannedData(String qrData) {
        // Null text sends the user to the dashboard and closes this screen instead of restarting
        // the scan.
        if (qrData == null) {
            new CustomToastNew(ETellerScannerActivity.this).showErrorToast("Invalid QR data");
            startActivity(new Intent(ETellerScannerActivity.this, Dashboard_V2_Activity.class));
            finish();
        }
        else {
            try {
                // Gson throws on text that is not valid JSON; that becomes null, which is the path
                // that goes on to Base64 decoding.
                eTellerQrModel = new Gson().fromJson(qrData, new TypeToken<ETellerQrModel>(){}.getType());
            } catch (Exception e) {
                Log.d("error_teller_qr", String.valueOf(e.getLocalizedMessage()));
                eTellerQrModel = null;
            }

            // Only Base64-encoded QR payloads are accepted; plain JSON is rejected
            if (eTellerQrModel == null) {
                // A null result from decoding is treated as invalid further down.
                scanned_data_decoded = AppFunction.base64Decode(qrData);
                if (scanned_data_decoded != null) {
                    // Decoded text containing "branch_id" is parsed here. This branch restarts the
                    // camera after both success and failure, while the else branch restarts it
                    // only on failure.
                    if (scanned_data_decoded.contains("branch_id"))
                    {
                        try {
                            eTellerQrModel2 = new Gson().fromJson(scanned_data_decoded,new TypeToken<ETellerQrModel>(){}.getType());
                        } catch (Exception e) {
                            eTellerQrModel2 = null;
                        }

                        if (eTellerQrModel2 == null) {
                            new CustomToastNew(ETellerScannerActivity.this).showErrorToast("Invalid QR data");
                        }
                        else
                        {
                            mBranchId = eTellerQrModel2.getBranch_id();
                            mCooperativeId = eTellerQrModel2.getCooperative_id();
                            mBranchName = eTellerQrModel2.getBranch_name();
                            mBranchAddress = eTellerQrModel2.getBranch_address();

                            // Branch id and cooperative id must be non-null and non-empty, while
                            // name and address may be missing; for example, decoded
                            // {"branch_id":"","cooperative_id":"7"} fails here.
                            if (mBranchId == null || mCooperativeId == null || mBranchId.isEmpty() || mCooperativeId.isEmpty()) {
                                new CustomToastNew(ETellerScannerActivity.this).showErrorToast("Invalid QR data");
                            }
                            else {
                                // The model is re-serialised, so the "teller_qr_data" extra
                                // carries only the four known fields and drops any other keys from
                                // the code.
                                startActivity(new Intent(ETellerScannerActivity.this, ETellerActivity.class).putExtra("teller_qr_data", new Gson().toJson(eTellerQrModel2)));
                            }
                        }
                        mScannerView.setResultHandler(ETellerScannerActivity.this);
                        mScannerView.startCamera();
                    }
                    else {
                        // Decoded text without the literal "branch_id" is still parsed; if it
                        // yields a record, the same id checks apply.
                        try {
                            eTellerQrModel = new Gson().fromJson(scanned_data_decoded, new TypeToken<ETellerQrModel>(){}.getType());
                            Log.d("decoded_model",new Gson().toJson(eTellerQrModel));
                        } catch (Exception e) {
                            eTellerQrModel = null;
                        }
                        if (eTellerQrModel == null) {
                            new CustomToastNew(ETellerScannerActivity.this).showErrorToast("Invalid QR data");
                            mScannerView.setResultHandler(ETellerScannerActivity.this);
                            mScannerView.startCamera();
                        }
                        else
                        {
                            mBranchId = eTellerQrModel.getBranch_id();
                            mCooperativeId = eTellerQrModel.getCooperative_id();
                            mBranchName = eTellerQrModel.getBranch_name();
                            mBranchAddress = eTellerQrModel.getBranch_address();
                            Log.d("teller_qr_data", mBranchId + " " + mCooperativeId);

                            // On failure the camera restarts; on success it is left running until
                            // onPause, when ETellerActivity covers this screen.
                            if (mBranchId == null || mCooperativeId == null || mBranchId.isEmpty() || mCooperativeId.isEmpty()) {
                                new CustomToastNew(ETellerScannerActivity.this).showErrorToast("Invalid QR data");
                                mScannerView.setResultHandler(ETellerScannerActivity.this);
                                mScannerView.startCamera();
                            } else {
                                startActivity(new Intent(ETellerScannerActivity.this, ETellerActivity.class).putExtra("teller_qr_data", new Gson().toJson(eTellerQrModel)));
                            }
                        }
                    }
                } else {
                    new CustomToastNew(ETellerScannerActivity.this).showErrorToast("Invalid QR data");
                    mScannerView.setResultHandler(ETellerScannerActivity.this);
                    mScannerView.startCamera();
                }
            } else {
                // A direct Gson parse that produced a record lands here even when its ids are
                // valid.
                new CustomToastNew(ETellerScannerActivity.this).showErrorToast("Invalid QR data");
                mScannerView.setResultHandler(ETellerScannerActivity.this);
                mScannerView.startCamera();
            }
        }
    }


}
