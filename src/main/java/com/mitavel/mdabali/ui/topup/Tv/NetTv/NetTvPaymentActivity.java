/*
 * Inflates the NetTV payment layout, binds its views with ButterKnife and wires only the back
 * button. The other bound views get no listeners or data here.
 */
package com.mitavel.mdabali.ui.topup.Tv.NetTv;

import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;

/**
 * NetTV payment screen: customer id, username, package and amount, with the customer's details
 * shown after a lookup. Only the views are bound here.
 */
public class NetTvPaymentActivity extends BaseActivity {

    /**
     * Each field is filled by ButterKnife.bind from the view id above it, so it stays null until
     * onCreate binds it.
     */
    @BindView(R.id.iv_NetTVPayment_back)
    AppCompatImageView ivBack;
    @BindView(R.id.spinner_netTVPackage)
    Spinner spPackage;
    @BindView(R.id.et_netTVPayment_beneficiaryNum)
    AutoCompleteTextView etCustomerID;
    @BindView(R.id.et_netTVPayment_Username)
    EditText etUsername;
    @BindView(R.id.ll_contents)
    CardView llContents;
    @BindView(R.id.tv_netTV_username)
    TextView tvUsername;
    @BindView(R.id.tv_netTV_purse)
    TextView tvPurse;
    @BindView(R.id.btn_netTVPayment_proceed)
    Button btnProceed;
    @BindView(R.id.btn_netTVPayment_submut)
    Button btnSubmit;
    @BindView(R.id.ll_spinner)
    LinearLayout llSpinner;
    @BindView(R.id.et_netTVPayment_amount)
    TextInputEditText etAmount;
    @BindView(R.id.tv_netTV_description)
    TextView tvDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_tv_payment);
        // Must follow setContentView, since binding looks up the ids in the inflated layout; the
        // back listener below needs ivBack already set.
        ButterKnife.bind(this);
        ivBack.setOnClickListener(v -> onBackPressed());
    }
}
