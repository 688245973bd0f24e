package com.mitavel.mdabali.Activities.InnerActivity;

import android.content.Intent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.Activities.Amount.AmountAdapter;
import com.mitavel.mdabali.Activities.NcellDataPack.NcellDataPackActivity;
import com.mitavel.mdabali.Activities.TopUp.TopUpBottomSheetDialogFragment;
import com.mitavel.mdabali.Pojo.TopUpParameters;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.topup.Tv.TvPaymentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Top-up of the service named by the "type" extra (NCELL, NTC, ADSL or LandLine): the number and
 * amount, then the account and PIN, then the top-up is posted as TvPaymentActivity posts it. A
 * saved top-up can be loaded back.
 */
public class OnlineTopUpActivity extends TvPaymentActivity implements AmountAdapter.AmountInterface {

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

    /** The top-up form; the service named by the "type" extra is what the top-up pays. */
    @Override
    protected void showForm() {
        setContentView(R.layout.activity_mobile_top_up);
        ButterKnife.bind(this);
        tvType = getIntent().getStringExtra("type") == null ? "NTC" : getIntent().getStringExtra("type");
        mCustomerIdEdt = findViewById(R.id.et_topUp_number);
        mAmountEdt = findViewById(R.id.et_topUp_amount);

        serviceName.setText(tvType);
        mNcellDataPackCv.setVisibility(tvType.equals("NCELL") ? View.VISIBLE : View.GONE);
        mNtcDataPackCv.setVisibility(View.GONE);
        mValueLayout.setVisibility(tvType.equals("LandLine") || tvType.equals("ADSL") ? View.VISIBLE : View.GONE);
        rvAmount.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvAmount.setAdapter(new AmountAdapter(this, amountLoad(this, rvAmount, tvType.toLowerCase())));
        ivTopUpBack.setOnClickListener(v -> onBackPressed());
        mNcellDataPackCv.setOnClickListener(v -> startActivity(new Intent(this, NcellDataPackActivity.class)));
        llOfflineTransaction.setOnClickListener(v -> new TopUpBottomSheetDialogFragment().show(getSupportFragmentManager(), "recent_top_ups"));
        findViewById(R.id.btn_topUp_proceed).setOnClickListener(v -> askPin("top_up"));
    }

    /** Fills the form from a saved top-up chosen in the recent top-ups sheet. */
    public void loadTransactionHistoryData(TopUpParameters topUpParameters) {
        mCustomerIdEdt.setText(topUpParameters.getBeneficaryNumber());
        mAmountEdt.setText(topUpParameters.getAmount());
    }

    @Override
    public void Amount(String amount) {
        mAmountEdt.setText(amount);
    }
}
