package com.mitavel.mdabali.Activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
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
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.IFundTransferView;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

/**
 * Pays a merchant by scanning the merchant's QR code. Opened from a merchant row with the shop
 * ("shopping_list"), it shows the amount sheet for that shop; the amount and description go with
 * the PIN to the fund transfer presenter, which pays the shop.
 */
public class ScanQrActivity extends AppCompatActivity implements QrPaymentDialogNew.PayInterface,
        QrPaymentDialogNew.CancelInterface, PinDialogFragment.PinDialogCallback, IFundTransferView {

    MerchantShpppingList.data shoppingList;
    String amount, description;
    TransparentProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr);
        mProgressDialog = new TransparentProgressDialog(this);
        shoppingList = (MerchantShpppingList.data) getIntent().getSerializableExtra("shopping_list");
        if (shoppingList != null) {
            showAmountSheet();
        }
    }

    private void showAmountSheet() {
        new QrPaymentDialogNew(this, shoppingList.getShop_name(), shoppingList.getShop_address(), shoppingList.getShop_account_num())
                .show(getSupportFragmentManager(), "qr_payment");
    }

    @Override
    public void sendData(String amount, String description) {
        this.amount = amount;
        this.description = description;
        new PinDialogFragment(this).show(getSupportFragmentManager(), "mobile_banking");
    }

    @Override
    public void cancel() {
        finish();
    }

    @Override
    public void onPinEntered(String pin, String mobileBankingPin, String e2eeSecret) {
        RegisterReturn registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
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
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onScreenPause() {
        dismissProgress(GlobalServiceCase.MERCHANT_PAYMENT);
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase gsc) {
        Toast.makeText(this, "Server/Network Issue", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccessFundTransfer(MessageAndStatus messageAndStatus) {
        new CustomToastNew(this).showSuccessToast(messageAndStatus.getMessage());
        finish();
    }

    /** Shows the server's refusal and the amount sheet again. */
    @Override
    public void onInvalidResponseFromFundTransfer(MessageAndStatus messageAndStatus) {
        new CustomToastNew(this).showErrorToast(messageAndStatus.getMessage());
        showAmountSheet();
    }
}
