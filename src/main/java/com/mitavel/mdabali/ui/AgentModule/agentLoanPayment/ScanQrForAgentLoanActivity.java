/*
 * Scans a QR code and, based on its content, sends the agent to a withdrawal screen or a loan
 * payment screen. Camera permission is requested on create and on every start. The scanner runs
 * between onResume and onPause with this activity as its result handler. Each decoded text is
 * base64-decoded, parsed as JSON into three models and forwarded as JSON in an Intent extra, and
 * any failure shows an error toast and restarts scanning.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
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
import com.mitavel.mdabali.ui.AgentModule.BaseQrModel;
import com.mitavel.mdabali.ui.AgentModule.CustomerDetailsActivity;
import com.mitavel.mdabali.ui.AgentModule.Model.AgentQrModel;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanQrForAgentLoanActivity extends BaseActivity implements ZXingScannerView.ResultHandler {
    @BindView(R.id.agent_scanner)
    ZXingScannerView mScannerView;
    @BindView(R.id.agent_scanner_back_btn)
    LinearLayout ivBack;

    AgentLoanQrModel agentLoanQrModel;
    AgentQrModel agentQrModel;

    /**
     * Static, so the last decoded text outlives this activity instance and is visible to other
     * classes.
     */
    public static String scanned_data_decoded;
    BaseQrModel baseQrModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_by_agent_loan);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(view -> onBackPressed());
        askPermission();
    }

    private void askPermission() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The permission dialog, with request code 1, appears only while camera access is not
            // yet granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }


    public void onResume() {
        // The handler is registered again on every resume so that results reach this activity
        // after a pause.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
        super.onResume();
    }

    public void onPause() {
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
    public void handleResult(Result result) {
        Log.v("agent_scanner_data", result.getText());
        passScannedData(result.getText());
    }

    private void passScannedData(String scanner_stringData) {
        // A null result is not retried. The agent is sent back to the dashboard and this screen
        // closes.
        if (scanner_stringData == null) {
            new CustomToastNew(this).showErrorToast("Invalid QR data");
            startActivity(new Intent(ScanQrForAgentLoanActivity.this, Dashboard_V2_Activity.class));
            finish();
        } else {
            scanned_data_decoded = AppFunction.base64Decode(scanner_stringData);

            if (scanned_data_decoded != null) {
                try {
                    // The same JSON is read three times: BaseQrModel only supplies qr_type for
                    // routing, and the other two carry the fields that each target screen expects.
                    baseQrModel = new Gson().fromJson(scanned_data_decoded, new TypeToken<BaseQrModel>() {
                    }.getType());
                    agentLoanQrModel = new Gson().fromJson(scanned_data_decoded, new TypeToken<AgentLoanQrModel>() {
                    }.getType());
                    Log.d("decoded_agent_loan", new Gson().toJson(agentLoanQrModel));
                    agentQrModel = new Gson().fromJson(scanned_data_decoded, new TypeToken<AgentQrModel>() {
                    }.getType());
                    Log.d("decoded_agent_wd", new Gson().toJson(agentLoanQrModel));
                    // Both target screens parse the amount in onCreate; a missing or non-numeric
                    // amount throws here instead and is reported as invalid QR data.
                    Double.parseDouble(agentLoanQrModel.getAmount());
                    // Only "wd", in any letter case, goes to the withdrawal customer details
                    // screen, and every other qr_type goes to loan payment. A null qr_type throws
                    // and ends up in the catch.
                    if (baseQrModel.qr_type.equalsIgnoreCase("wd")) {
                        startActivity(new Intent(ScanQrForAgentLoanActivity.this, CustomerDetailsActivity.class)
                                .putExtra("agent_wd_qr_data", new Gson().toJson(agentQrModel)));
                    } else {
                        startActivity(new Intent(ScanQrForAgentLoanActivity.this, AgentLoanPaymentDetailsActivity.class)
                                .putExtra("agent_loan_qr_data", new Gson().toJson(agentLoanQrModel)));
                    }

                } catch (Exception e) {
                    // Parse, null and number failures all end here. The models are cleared, and
                    // the handler is re-registered and the camera restarted so that another code
                    // can be scanned.
                    agentLoanQrModel = null;
                    agentQrModel = null;
                    new CustomToastNew(this).showErrorToast("Invalid QR data");
                    mScannerView.setResultHandler(ScanQrForAgentLoanActivity.this);
                    mScannerView.startCamera();
                }

            } else {
                // Reached when base64 decoding returns null, and scanning resumes as it does after
                // a parse failure.
                new CustomToastNew(this).showErrorToast("Invalid QR data");
                mScannerView.setResultHandler(ScanQrForAgentLoanActivity.this);
                mScannerView.startCamera();
            }
        }
    }
}
