package com.mitavel.mdabali.Activities.InnerActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Amount.AmountAdapter;
import com.mitavel.mdabali.Activities.NcellDataPack.NcellDataPackActivity;
import com.mitavel.mdabali.Activities.TopUp.TopUpBottomSheetDialogFragment;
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

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Top-up of the service named by the "type" extra (NCELL, NTC, ADSL or LandLine): the number and
 * amount, then the account and PIN, then the top-up is posted. A saved top-up can be loaded back.
 */
public class OnlineTopUpActivity extends BaseActivity implements ITopupOnlineView, PinDialogFragment.PinDialogCallback, AmountAdapter.AmountInterface {

    @BindView(R.id.landlineSpinner)
    Spinner landlineSpinner;
    @BindView(R.id.landline_value)
    LinearLayout mValueLayout;
    @BindView(R.id.serviceImage)
    ImageView serviceImage;
    @BindView(R.id.serviceName)
    TextView serviceName;
    @BindView(R.id.serviceView)
    HorizontalScrollView serviceView;
    @BindView(R.id.findContacts)
    ImageView getContacts;
    @BindView(R.id.serviceContent)
    LinearLayout serviceContent;
    @BindView(R.id.iv_back_mobileTopup)
    AppCompatImageView ivTopUpBack;
    @BindView(R.id.rv_topUp_amount)
    RecyclerView rvAmount;
    @BindView(R.id.llContent)
    LinearLayout llContents;
    @BindView(R.id.ll_topUp_offlineTransactions)
    LinearLayout llOfflineTransaction;
    @BindView(R.id.ncell_data_pack_cv)
    MaterialCardView mNcellDataPackCv;
    @BindView(R.id.ntcDataPackCv)
    MaterialCardView mNtcDataPackCv;
    @BindView(R.id.tv_getTopUpOfflineDetails)
    TextView tvRecentTransactions;

    EditText mNumberEdt, mAmountEdt;
    String type, imei;
    RegisterReturn registerReturn;
    TransparentProgressDialog mProgressDialog;
    TopUpOnlinePresenter topUpOnlinePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_top_up);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type") == null ? "NTC" : getIntent().getStringExtra("type");
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        mProgressDialog = new TransparentProgressDialog(this);
        topUpOnlinePresenter = new TopUpOnlinePresenterImpl(this);
        mNumberEdt = findViewById(R.id.et_topUp_number);
        mAmountEdt = findViewById(R.id.et_topUp_amount);
        Button proceed = findViewById(R.id.btn_topUp_proceed);

        serviceName.setText(type);
        mNcellDataPackCv.setVisibility(type.equals("NCELL") ? View.VISIBLE : View.GONE);
        mNtcDataPackCv.setVisibility(View.GONE);
        mValueLayout.setVisibility(type.equals("LandLine") || type.equals("ADSL") ? View.VISIBLE : View.GONE);
        rvAmount.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvAmount.setAdapter(new AmountAdapter(this, amountLoad(this, rvAmount, type.toLowerCase())));
        ivTopUpBack.setOnClickListener(v -> onBackPressed());
        mNcellDataPackCv.setOnClickListener(v -> startActivity(new Intent(this, NcellDataPackActivity.class)));
        llOfflineTransaction.setOnClickListener(v -> new TopUpBottomSheetDialogFragment().show(getSupportFragmentManager(), "recent_top_ups"));
        proceed.setOnClickListener(v -> {
            if (mNumberEdt.getText().length() < 1 || mAmountEdt.getText().length() < 1) {
                new CustomToastNew(this).showErrorToast("Please fill all fields");
            } else {
                new PinDialogFragment(this).show(getSupportFragmentManager(), "top_up");
            }
        });
    }

    /** Fills the form from a saved top-up chosen in the recent top-ups sheet. */
    public void loadTransactionHistoryData(TopUpParameters topUpParameters) {
        mNumberEdt.setText(topUpParameters.getBeneficaryNumber());
        mAmountEdt.setText(topUpParameters.getAmount());
    }

    @Override
    public void Amount(String amount) {
        mAmountEdt.setText(amount);
    }

    @Override
    public void onPinEntered(String pin, String accessCode, String extra) {
        if (pin.length() < 1 || accessCode.isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else {
            topUpOnlinePresenter.postDataForTopUpOnlinePresenter(new TopUpParameters(mNumberEdt.getText().toString(),
                    registerReturn.getMobile(), accessCode, mAmountEdt.getText().toString(), type, imei, pin,
                    getResources().getString(R.string.COOPERATIVE_ID)));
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
