/*
 * Collects a customer id and amount for a TV provider, asks for the PIN, and hands a
 * TopUpParameters to TopUpOnlinePresenter, which reports back through the ITopupOnlineView
 * callbacks below. onCreate loads the user record and device identifier before showForm, because
 * onPinEntered reads both. The provider text from the intent serves as both the screen title and
 * the service sent, so an absent extra leaves both null. Progress, results and network issues all
 * arrive from the presenter; the screen itself makes no network call.
 */
package com.mitavel.mdabali.ui.topup.Tv;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Pojo.TopUpParameters;
import com.mitavel.mdabali.Presenter.TopUpOnlinePresenter;
import com.mitavel.mdabali.PresenterImpl.TopUpOnlinePresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.ITopupOnlineView;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

/**
 * TV top-up for the provider named by the "tv_type" extra (DTH or SIM): customer id and amount,
 * then the PIN, then the top-up is posted with the provider as service.
 */
public class TvPaymentActivity extends BaseActivity implements ITopupOnlineView, PinDialogFragment.PinDialogCallback {

    protected EditText mCustomerIdEdt, mAmountEdt;
    protected String tvType;
    protected TopUpParameters topUpParameters; // the last top-up posted
    String imei;
    RegisterReturn registerReturn;
    TransparentProgressDialog mProgressDialog;
    TopUpOnlinePresenter topUpOnlinePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerReturn is parsed once from the stored user JSON, and its mobile is sent as the
        // requesting number in every top-up.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        mProgressDialog = new TransparentProgressDialog(this);
        // The presenter is given this activity as its view, so it calls showProgress,
        // dismissProgress and the result methods here.
        topUpOnlinePresenter = new TopUpOnlinePresenterImpl(this);
        // showForm runs last because it sets the content view and wires the buttons, so no
        // listener exists before the fields above are ready.
        showForm();
    }

    /** The form: the customer id and amount for the provider of the "tv_type" extra. */
    protected void showForm() {
        setContentView(R.layout.activity_tv_payment);
        tvType = getIntent().getStringExtra("tv_type");
        LinearLayout backBtn = findViewById(R.id.tv_payment_back_btn);
        TextView title = findViewById(R.id.tv_payment_title);
        mCustomerIdEdt = findViewById(R.id.tv_payment_customer_id_edt);
        mAmountEdt = findViewById(R.id.tv_payment_amount_edt);
        Button payBtn = findViewById(R.id.tv_payment_pay_btn);

        title.setText(tvType);
        backBtn.setOnClickListener(v -> onBackPressed());
        // The pay button only opens the PIN dialog; the top-up itself is posted from onPinEntered
        // once the dialog calls back.
        payBtn.setOnClickListener(v -> askPin("tv_payment"));
    }

    /** With the number and amount filled in, asks the account and PIN to pay with. */
    protected void askPin(String tag) {
        // Only emptiness is checked, so an amount such as "abc" passes here and is sent as typed.
        if (mCustomerIdEdt.getText().length() < 1 || mAmountEdt.getText().length() < 1) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else {
            new PinDialogFragment(this).show(getSupportFragmentManager(), tag);
        }
    }

    @Override
    public void onPinEntered(String pin, String accessCode, String extra) {
        // pin and accessCode must both be non-empty; the extra argument is not used.
        if (pin.length() < 1 || accessCode.isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else {
            // Arguments are positional: the form customer id, the user's mobile, the chosen
            // account code, the amount text, the provider as service, the device id, the PIN and
            // the cooperative id from resources.
            topUpParameters = new TopUpParameters(mCustomerIdEdt.getText().toString(), registerReturn.getMobile(), accessCode,
                    mAmountEdt.getText().toString(), tvType, imei, pin, getResources().getString(R.string.COOPERATIVE_ID));
            topUpOnlinePresenter.postDataForTopUpOnlinePresenter(topUpParameters);
        }
    }

    @Override
    public void onSuccessTopUpOnline(MessageAndStatus messageAndStatus) {
        new AlertDialog.Builder(this)
                .setMessage(messageAndStatus.getMessage())
                .setPositiveButton("Okay", (dialog, id) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onInvalidResponseFromTopUpOnline(MessageAndStatus messageAndStatus) {
        new CustomToastNew(this).showInfoToast(messageAndStatus.getMessage());
    }

    @Override
    public void onScreenPause() {
        topUpOnlinePresenter.onScreenPause();
    }

    @Override
    public void showProgress(GlobalServiceCase globalServiceCase) {
        mProgressDialog.show();
    }

    @Override
    public void dismissProgress(GlobalServiceCase globalServiceCase) {
        mProgressDialog.dismiss();
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase globalServiceCase) {
        new CustomToastNew(this).showNetworkToast("Server/Network Issue");
    }
}
