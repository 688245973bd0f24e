/*
 * Pays a merchant in one of two modes, chosen in onCreate by whether the "shopping_list" extra is
 * present. In shop mode, the amount sheet calls sendData, which stores the amount and description
 * and opens the PIN dialog. onPinEntered then combines these with the shop and the stored user
 * info into a FundTransferInput for FundTransferPresenterImpl, whose outcome comes back through
 * the IFundTransferView methods. In scanner mode, the camera runs between onResume and onPause.
 * Each scan goes to validateQr, and any failed check restarts the scanner.
 */
package com.mitavel.mdabali.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.zxing.Result;
import com.mitavel.mdabali.FonepayQR.ChooseQRTypeActivity;
import com.mitavel.mdabali.FonepayQR.FonepayQRActivity.FonepayQrActivity;
import com.mitavel.mdabali.FonepayQR.ValidateQRResponse.ValidateQrResponse;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.FundTransferInput;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.Receive.MerchantShpppingList;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.PresenterImpl.FundTransferPresenterImpl;
import com.mitavel.mdabali.QrPaymentDialogNew;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.IFundTransferView;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Pays a merchant by scanning the merchant's QR code. Opened from a merchant row with the shop
 * ("shopping_list"), it shows the amount sheet for that shop; the amount and description go with
 * the PIN to the fund transfer presenter, which pays the shop. Opened without it, it is the QR-pay
 * scanner: the server checks the scanned text, and a Fonepay QR opens FonepayQrActivity.
 */
public class ScanQrActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler, QrPaymentDialogNew.PayInterface,
        QrPaymentDialogNew.CancelInterface, PinDialogFragment.PinDialogCallback, IFundTransferView {

    /**
     * Base of the QR validation address; unlike registration, this call does not build its address
     * from BuildConfig.
     */
    public static final String base_url = "https://coop-server.example/";

    /**
     * Non-null only in shop mode. onResume reads it to decide whether to start the camera, and
     * onPinEntered takes the shop's account and id from it.
     */
    MerchantShpppingList.data shoppingList;
    /**
     * Kept from sendData until onPinEntered, because the PIN callback does not carry them;
     * sendData must therefore come first.
     */
    String amount, description;
    TransparentProgressDialog mProgressDialog;
    ZXingScannerView mScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr);
        mProgressDialog = new TransparentProgressDialog(this);
        mScannerView = findViewById(R.id.scan_qr_scanner);
        findViewById(R.id.scan_qr_back_btn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.scan_qr_history_btn).setOnClickListener(v -> {
            startActivity(new Intent(this, ChooseQRTypeActivity.class));
            finish();
        });
        // A missing extra gives null, which selects scanner mode.
        shoppingList = (MerchantShpppingList.data) getIntent().getSerializableExtra("shopping_list");
        if (shoppingList != null) {
            showAmountSheet();
        } else {
            askPermission();
        }
    }

    private void askPermission() {
        // Asks only when the camera is not yet granted, with request code 1.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shop mode never starts the camera; scanner mode restarts it each time the screen
        // returns, for example after coming back from FonepayQrActivity.
        if (shoppingList == null) {
            resumeScanner();
        }
    }

    @Override
    public void onPause() {
        // Stopped on every pause so the camera is released while the screen is hidden.
        mScannerView.stopCamera();
        super.onPause();
    }

    private void resumeScanner() {
        // The handler is set again each time because the scanner is restarted after every failed
        // scan.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        // Logs the raw scanned text at verbose level before sending it.
        Log.v("fonepay_scanner_data", rawResult.getText());
        validateQr(rawResult.getText());
    }

    /** Has the server check the scanned text; a valid QR opens the payment with the server's answer. */
    private void validateQr(String qrData) {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The member's mobile number is read from the stored user info JSON on every call.
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", TelephonyInfo.getInstance(this).getImsiSIM1());
            jsonObject.put("qr_data", qrData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        RestClient.getClient().validateQR(base_url + "mobilebanking/fonepay/api/v1/validateQR", encoded).enqueue(new Callback<ValidateQrResponse>() {
            @Override
            public void onResponse(Response<ValidateQrResponse> response) {
                mProgressDialog.dismiss();
                // Only a body with status "success" opens the payment. The whole answer is
                // serialised back to JSON with Gson and passed as "fonepay_qr_data", and this
                // screen stays in the back stack.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    startActivity(new Intent(ScanQrActivity.this, FonepayQrActivity.class)
                            .putExtra("fonepay_qr_data", new Gson().toJson(response.body())));
                } else {
                    // Shows the server's message when there is a body and the fixed text when
                    // there is not, then scanning resumes.
                    new CustomToastNew(ScanQrActivity.this).showErrorToast(response.body() == null ? "Server/Network Issue" : response.body().getMessage());
                    resumeScanner();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(ScanQrActivity.this).showErrorToast("Server/Network Issue");
                resumeScanner();
            }
        });
    }

    private void showAmountSheet() {
        // Puts the shop's name, address and account on the sheet, which answers through sendData
        // or cancel.
        new QrPaymentDialogNew(this, shoppingList.getShop_name(), shoppingList.getShop_address(), shoppingList.getShop_account_num())
                .show(getSupportFragmentManager(), "qr_payment");
    }

    @Override
    public void sendData(String amount, String description) {
        this.amount = amount;
        this.description = description;
        // The PIN dialog reports back to this activity through onPinEntered.
        new PinDialogFragment(this).show(getSupportFragmentManager(), "mobile_banking");
    }

    @Override
    public void cancel() {
        // Leaving the amount sheet ends the whole payment screen.
        finish();
    }

    @Override
    public void onPinEntered(String pin, String mobileBankingPin, String e2eeSecret) {
        RegisterReturn registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        // Pays the shop's account with type "CASHLESSPAY" and the shop's id. The dialog's
        // mobileBankingPin goes right after the mobile number, and pin goes after the device
        // value.
        new FundTransferPresenterImpl(this).postDataForFundTransferPresenter(new FundTransferInput(shoppingList.getShop_account_num(),
                registerReturn.getMobile(), mobileBankingPin, amount, "CASHLESSPAY", TelephonyInfo.getInstance(this).getImsiSIM1(), pin,
                getResources().getString(R.string.COOPERATIVE_ID), shoppingList.getShop_id(), description));
    }

    @Override
    public void showProgress(GlobalServiceCase gsc) {
        mProgressDialog.show();
    }

    @Override
    public void dismissProgress(GlobalServiceCase gsc) {
        // Guarded, so a pause with no dialog showing does nothing.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onScreenPause() {
        // Called on screen pause; reuses dismissProgress with the merchant-payment case.
        dismissProgress(GlobalServiceCase.MERCHANT_PAYMENT);
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase gsc) {
        // A plain Android toast here, unlike the custom toasts elsewhere on this screen.
        Toast.makeText(this, "Server/Network Issue", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccessFundTransfer(MessageAndStatus messageAndStatus) {
        new CustomToastNew(this).showSuccessToast(messageAndStatus.getMessage());
        // The screen closes only after a successful payment.
        finish();
    }

    /** Shows the server's refusal and the amount sheet again. */
    @Override
    public void onInvalidResponseFromFundTransfer(MessageAndStatus messageAndStatus) {
        new CustomToastNew(this).showErrorToast(messageAndStatus.getMessage());
        // The next sendData overwrites the stored amount and description before the PIN is asked
        // again.
        showAmountSheet();
    }
}
