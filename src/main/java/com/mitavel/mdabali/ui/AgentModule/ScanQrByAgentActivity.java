/*
 * Lets an agent scan a customer's QR code with the camera and opens CustomerDetailsActivity with
 * its contents. handleResult passes the scanned text to passScannedData. Text that parses directly
 * as an AgentQrModel is rejected, so only text that fails that parse is base64-decoded and parsed.
 * A decoded model goes on only when both acc_num and amount are non-empty, and it is sent on as
 * JSON in the "agent_wd_qr_data" extra. After a rejected scan, the scanner is rearmed by resetting
 * the result handler and restarting the camera.
 */
package com.mitavel.mdabali.ui.AgentModule;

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
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.ui.AgentModule.Model.AgentQrModel;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanQrByAgentActivity extends BaseActivity implements ZXingScannerView.ResultHandler {
    @BindView(R.id.agent_scanner)
    ZXingScannerView mScannerView;
    @BindView(R.id.agent_scanner_back_btn)
    LinearLayout ivBack;
    /**
     * agentQrModel holds the result of the direct parse and of the non-acc_num branch, while
     * agentQrModel2 holds the acc_num branch's result.
     */
    AgentQrModel agentQrModel;
    AgentQrModel agentQrModel2;
    /**
     * These hold the fields of the last accepted model. Only the account number and amount are
     * checked.
     */
    String mAccNum, mTranType, mAmount, mUsername, mFundSource, mCustomerImei, mBeneficiaryMobileNumber;
    /**
     * Static, so it is shared by every instance and keeps the last decoded text after the activity
     * ends.
     */
    public static String scanned_data_decoded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_by_agent);
        ButterKnife.bind(this);

        ivBack.setOnClickListener(v -> {
            onBackPressed();
        });

        askPermission();
    }

    /**
     * Asks for the camera permission with request code 1 only when it is missing. This class does
     * not handle the result.
     */
    private void askPermission() {
        int PERMISSION_CODE = 1;
        String CAMERA = Manifest.permission.CAMERA;

        int grant = ContextCompat.checkSelfPermission(getApplicationContext(), CAMERA);

        if (grant != PackageManager.PERMISSION_GRANTED) {
            String[] permission_list = new String[1];
            permission_list[0] = CAMERA;
            ActivityCompat.requestPermissions(ScanQrByAgentActivity.this, permission_list, PERMISSION_CODE);
        }
    }

    @Override
    public void onResume() {
        // The handler is set again on each resume so scans are delivered to this activity.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
        super.onResume();
    }

    @Override
    public void onPause() {
        mScannerView.stopCamera();
        super.onPause();
    }

    @Override
    protected void onStart() {
        // Starts the camera before the permission check, and onResume starts it again.
        mScannerView.startCamera();
        askPermission();

        super.onStart();

    }

    @Override
    public void handleResult(com.google.zxing.Result result) {
        Log.v("agent_scanner_data", result.getText());

        passScannedData(result.getText());
    }

    private void passScannedData(String text) {
        // A null result leaves the scanner entirely and returns to the dashboard.
        if (text == null) {
            new CustomToastNew(ScanQrByAgentActivity.this).showErrorToast("Invalid QR data");
            startActivity(new Intent(ScanQrByAgentActivity.this, Dashboard_V2_Activity.class));
            finish();
        } else {
            try {
                agentQrModel = new Gson().fromJson(text, new TypeToken<AgentQrModel>() {
                }.getType());
            } catch (Exception ex) {
                Log.d("agent_qr", String.valueOf(ex.getLocalizedMessage()));
                agentQrModel = null;
            }

            // Only text that failed to parse as JSON, or parsed to null, reaches the base64 step.
            if (agentQrModel == null) {
                scanned_data_decoded = AppFunction.base64Decode(text);
                if (scanned_data_decoded != null) {
                    // Decoded text naming acc_num is parsed here. After either outcome the scanner
                    // is rearmed, even after CustomerDetailsActivity has been started.
                    if (scanned_data_decoded.contains("acc_num")) {
                        try {
                            agentQrModel2 = new Gson().fromJson(scanned_data_decoded, new TypeToken<AgentQrModel>() {
                            }.getType());
                        } catch (Exception ex) {
                            agentQrModel2 = null;
                        }
                        if (agentQrModel2 == null) {
                            new CustomToastNew(ScanQrByAgentActivity.this).showErrorToast("Invalid QR data");
                        } else {

                            mAccNum = agentQrModel2.getAcc_num();
                            mTranType = agentQrModel2.getTran_type();
                            mAmount = agentQrModel2.getAmount();
                            mUsername = agentQrModel2.getUser_name();
                            mFundSource = agentQrModel2.getSource_fund();
                            mCustomerImei = agentQrModel2.getCustomer_imei();
                            mBeneficiaryMobileNumber = agentQrModel2.getBeneficiary_mobile_no();
                            // Requires a non-empty account number and amount. The other fields are
                            // read but not checked.
                            if (mAccNum != null && !mAccNum.isEmpty() && mAmount != null && !mAmount.isEmpty()) {

                                startActivity(new Intent(ScanQrByAgentActivity.this, CustomerDetailsActivity.class)
                                        .putExtra("agent_wd_qr_data", new Gson().toJson(agentQrModel2)));
                            } else {
                                new CustomToastNew(ScanQrByAgentActivity.this).showErrorToast("Invalid QR data");

                            }
                        }
                        mScannerView.setResultHandler(this);
                        mScannerView.startCamera();
                    } else {

                        try {
                            agentQrModel = new Gson().fromJson(scanned_data_decoded, new TypeToken<AgentQrModel>() {
                            }.getType());
                            Log.d("decoded_model", new Gson().toJson(agentQrModel));
                        } catch (Exception ex) {
                            agentQrModel = null;
                        }
                        if (agentQrModel == null) {
                            new CustomToastNew(ScanQrByAgentActivity.this).showErrorToast("Invalid QR data");
                            mScannerView.setResultHandler(this);
                            mScannerView.startCamera();
                        } else {

                            mAccNum = agentQrModel.getAcc_num();
                            mTranType = agentQrModel.getTran_type();
                            mAmount = agentQrModel.getAmount();
                            mUsername = agentQrModel.getUser_name();
                            mFundSource = agentQrModel.getSource_fund();
                            mCustomerImei = agentQrModel.getCustomer_imei();
                            mBeneficiaryMobileNumber = agentQrModel.getBeneficiary_mobile_no();
                            Log.d("agent_qr_data", mAccNum + " " + mAmount + mFundSource);
                            if (mAccNum != null && !mAccNum.isEmpty() && mAmount != null && !mAmount.isEmpty()) {
                                startActivity(new Intent(ScanQrByAgentActivity.this, CustomerDetailsActivity.class)
                                        .putExtra("agent_wd_qr_data", new Gson().toJson(agentQrModel)));
                            } else {
                                new CustomToastNew(ScanQrByAgentActivity.this).showErrorToast("Invalid QR data");
                                mScannerView.setResultHandler(this);
                                mScannerView.startCamera();
                            }
                        }
                    }
                } else {
                    new CustomToastNew(ScanQrByAgentActivity.this).showErrorToast("Invalid QR data");
                    mScannerView.setResultHandler(this);
                    mScannerView.startCamera();
                }
            } else {
                // Raw scanned text that parses as a model on its own is treated as invalid.
                new CustomToastNew(ScanQrByAgentActivity.this).showErrorToast("Invalid QR data");
                mScannerView.setResultHandler(this);
                mScannerView.startCamera();
            }
        }
    }
}
