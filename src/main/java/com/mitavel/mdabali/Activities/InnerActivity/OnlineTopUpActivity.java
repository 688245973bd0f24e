/*
 * Extends TvPaymentActivity and overrides showForm to lay out a top-up form; the PIN step and the
 * success handling come from that parent. The parent also owns the shared fields mCustomerIdEdt,
 * mAmountEdt, tvType and topUpParameters. tvType holds the service code to top up, and showService
 * sets it whenever the number or the spinner choice changes. Amount chips fill the amount field,
 * the recent top-ups sheet fills both fields through loadTransactionHistoryData, and a successful
 * top-up is written to the local database after the parent has handled it.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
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
import com.mitavel.mdabali.Adapter.OnlineTopupAdapter;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.TopUpParameters;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.DataUtil;
import com.mitavel.mdabali.sqlite.DatabaseAccessHelper;
import com.mitavel.mdabali.ui.topup.Tv.TvPaymentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Top-up of a mobile (the "type" extra NCELL or NTC, NTC when none), or of a landline or ADSL line
 * (LandLine, ADSL): the number and amount, then the account and PIN, then the top-up is posted as
 * TvPaymentActivity posts it. A successful top-up is saved and can be loaded back.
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

    /** The landlineSpinner's services, in the order of its entries (landline, ADSL unlimited, ADSL volume-based). */
    static final String[] LANDLINE_SERVICES = {"ntpt", "ntad", "ntadl"};

    /**
     * The top-up form. A mobile number is topped up under DataUtil's code of its operator, found
     * from its prefix; for the LandLine and ADSL types the service is the one chosen in
     * landlineSpinner. An unknown number leaves the "type" extra as the service.
     */
    @Override
    protected void showForm() {
        setContentView(R.layout.activity_mobile_top_up);
        ButterKnife.bind(this);
        // With no "type" extra the form acts as a mobile top-up under the default type.
        String type = getIntent().getStringExtra("type") == null ? "NTC" : getIntent().getStringExtra("type");
        boolean fixedLine = type.equals("LandLine") || type.equals("ADSL");
        // The number and amount fields belong to the parent and are assigned here, because this
        // layout uses its own ids for them.
        mCustomerIdEdt = findViewById(R.id.et_topUp_number);
        mAmountEdt = findViewById(R.id.et_topUp_amount);

        // Until a number is typed or a spinner item is chosen, the raw type string serves as both
        // the service code and the name shown.
        showService(type, type);
        mNcellDataPackCv.setVisibility(type.equals("NCELL") ? View.VISIBLE : View.GONE);
        mNtcDataPackCv.setVisibility(View.GONE);
        mValueLayout.setVisibility(fixedLine ? View.VISIBLE : View.GONE);
        if (fixedLine) {
            landlineSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes LANDLINE_SERVICES directly, so the spinner's entries
                    // must keep the same count and order. Example: position 1 sets tvType to
                    // "ntad" and shows that entry's own text.
                    showService(LANDLINE_SERVICES[position], String.valueOf(parent.getItemAtPosition(position)));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // An ADSL form opens on the first ADSL entry, a LandLine form on the landline entry.
            landlineSpinner.setSelection(type.equals("ADSL") ? 1 : 0);
        } else {
            mCustomerIdEdt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The lookup runs on every edit, and the string "null" from OnlineTopupAdapter
                    // counts as no match.
                    String service = OnlineTopupAdapter.getServiceType(s.toString());
                    // Example: a number giving "smcell" sets tvType to "smcell" and shows the name
                    // from operator(). An unmatched number falls back to the type extra for both.
                    showService(service.equals("null") ? type : service, service.equals("null") ? type : operator(service));
                }
            });
        }
        rvAmount.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Suggested amounts are loaded under the lower-cased type, e.g. "landline" for LandLine.
        rvAmount.setAdapter(new AmountAdapter(this, amountLoad(this, rvAmount, type.toLowerCase())));
        ivTopUpBack.setOnClickListener(v -> onBackPressed());
        mNcellDataPackCv.setOnClickListener(v -> startActivity(new Intent(this, NcellDataPackActivity.class)));
        llOfflineTransaction.setOnClickListener(v -> new TopUpBottomSheetDialogFragment().show(getSupportFragmentManager(), "recent_top_ups"));
        // Proceeding only opens the parent's PIN step; no field check is made here.
        findViewById(R.id.btn_topUp_proceed).setOnClickListener(v -> askPin("top_up"));
    }

    /** Makes the service the one topped up, showing its name and DataUtil's icon (none for a code it lacks). */
    private void showService(String service, String name) {
        // tvType is the parent's field that this form keeps set to the chosen service code.
        tvType = service;
        serviceName.setText(name);
        Integer icon = DataUtil.getDrawableIcon(service);
        // For a code DataUtil has no icon for, the old icon is cleared, so no earlier operator's
        // icon stays on screen.
        if (icon == null) {
            serviceImage.setImageDrawable(null);
        } else {
            serviceImage.setImageResource(icon);
        }
    }

    /** The operator of a mobile service code. */
    private static String operator(String service) {
        // Any code other than the three listed, fixed-line codes included, gets the default name.
        switch (service) {
            case "ncbt":
                return "Ncell";
            case "smcell":
                return "Smart Cell";
            case "cdma":
                return "CDMA";
            default:
                return "NTC";
        }
    }

    /** A successful top-up is saved, so that the recent top-ups sheet can load it again. */
    @Override
    public void onSuccessTopUpOnline(MessageAndStatus messageAndStatus) {
        // The parent's handling runs first. The record saved is the parent's topUpParameters for
        // this top-up.
        super.onSuccessTopUpOnline(messageAndStatus);
        new DatabaseAccessHelper(this).inserttopuptransaction(topUpParameters);
    }

    /** Fills the form from a saved top-up chosen in the recent top-ups sheet. */
    public void loadTransactionHistoryData(TopUpParameters topUpParameters) {
        // Only the number and amount are restored; on a mobile form the service then follows from
        // the number through the text watcher.
        mCustomerIdEdt.setText(topUpParameters.getBeneficaryNumber());
        mAmountEdt.setText(topUpParameters.getAmount());
    }

    @Override
    public void Amount(String amount) {
        // AmountAdapter gets this activity as its callback; a picked amount overwrites whatever
        // the field held.
        mAmountEdt.setText(amount);
    }
}
