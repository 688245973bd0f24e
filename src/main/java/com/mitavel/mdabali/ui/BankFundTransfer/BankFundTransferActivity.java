/*
 * Runs a three-step bank fund transfer: a sender step, then a beneficiary step, then a
 * confirmation step. Each step is a fragment swapped into one container, and a row of three
 * indicators shows progress. The sender and beneficiary fragments report back through the two
 * callback interfaces, and the activity keeps each result and hands both to the confirm fragment.
 * On start it also posts an encoded request for the destination bank list and, depending on the
 * reply, shows either the scrollable form or an empty-state layout. The indicator follows fragment
 * attachment going forward and the fragment in the container after a back press going backward.
 */
package com.mitavel.mdabali.ui.BankFundTransfer;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.ui.BankFundTransfer.Response.BankListResponse;
import com.mitavel.mdabali.ui.BankFundTransfer.fragments.BeneficiaryFragment;
import com.mitavel.mdabali.ui.BankFundTransfer.fragments.ConfirmFragment;
import com.mitavel.mdabali.ui.BankFundTransfer.fragments.SenderFragment;
import com.mitavel.mdabali.ui.BankFundTransfer.model.Beneficiary;
import com.mitavel.mdabali.ui.BankFundTransfer.model.Sender;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class BankFundTransferActivity extends BaseActivity implements SenderFragment.SenderCallback, BeneficiaryFragment.BeneficiaryCallback {

    @BindView(R.id.bank_fund_transfer_back_btn)
    LinearLayout mBackBtn;

    @BindView(R.id.fund_transfer_indicator_one)
    TextView oneIndicator;

    @BindView(R.id.fund_transfer_indicator_two)
    TextView twoIndicator;

    @BindView(R.id.fund_transfer_indicator_three)
    TextView threeIndicator;

    @BindView(R.id.indicator_line_one)
    View oneLine;

    @BindView(R.id.indicator_line_two)
    View twoLine;

    @BindView(R.id.ibft_scroll_view)
    ScrollView scrollView;

    @BindView(R.id.emptyLayoutIBFT)
    View emptyLayout;

    /**
     * Set by onSenderConfirm and read when the confirm step is built; it is null until the sender
     * step completes.
     */
    private Sender sender;
    /**
     * Beneficiary from the second step, kept alongside sender.
     */
    private Beneficiary beneificary;
    /**
     * Device value from TelephonyInfo, set in onCreate before getDestinationBankList copies it
     * into the request body.
     */
    String imei;

    /**
     * Text views inside the included empty-state layout, found through emptyLayout rather than
     * bound by ButterKnife.
     */
    TextView emptyLayoutHeading, emptyLayoutDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_fund_transfer);
        // Must come right after setContentView, because every @BindView field is null until here
        // and the listener and lookups below use them.
        ButterKnife.bind(this);
        new Gson();
        GlobalState singleton = GlobalState.singleton;
        mBackBtn.setOnClickListener(view -> onBackPressed());

        emptyLayoutDescription = emptyLayout.findViewById(R.id.emptyDescriptionTV);
        emptyLayoutDescription.setText(R.string.bank_empty_desc);

        emptyLayoutHeading = emptyLayout.findViewById(R.id.emptyHeadingTV);
        emptyLayoutHeading.setText(R.string.no_bank_services_available);

        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(BankFundTransferActivity.this);
        // Has to be set before getDestinationBankList runs, since that method reads imei into the
        // request.
        imei = telephonyInfo.getImsiSIM1();

        getDestinationBankList();

        // isFirst is true, so the sender step is not on the back stack and Back from it leaves the
        // activity. The commit is asynchronous, so the first indicator is set later by
        // onAttachFragment, not here.
        replaceFragment(SenderFragment.newInstance(), true);

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Marks progress by the type of the fragment being attached: sender is 1, beneficiary is 2
        // and confirm is 3. Any other fragment leaves the indicator unchanged.
        if (fragment instanceof BeneficiaryFragment)
            setIndicator(2);
        else if (fragment instanceof ConfirmFragment)
            setIndicator(3);
        else if (fragment instanceof SenderFragment)
            setIndicator(1);

    }

    /**
     * Resets all three dots and both lines, then fills dots 1 through pos. For pos 2, dots one and
     * two get the enabled drawable and dot three stays plain. A pos outside 1 to 3 leaves every
     * dot plain. The lines are always reset to the same color and never highlighted.
     */
    void setIndicator(int pos) {
        oneIndicator.setBackground(getResources().getDrawable(R.drawable.round_indicator));
        twoIndicator.setBackground(getResources().getDrawable(R.drawable.round_indicator));
        oneLine.setBackground(getResources().getDrawable(R.color.blue_light));
        twoLine.setBackground(getResources().getDrawable(R.color.blue_light));
        threeIndicator.setBackground(getResources().getDrawable(R.drawable.round_indicator));
        switch (pos) {
            case 1:
                oneIndicator.setBackground(getResources().getDrawable(R.drawable.rounder_indicator_enabled));
                break;
            case 2:
                oneIndicator.setBackground(getResources().getDrawable(R.drawable.rounder_indicator_enabled));
                twoIndicator.setBackground(getResources().getDrawable(R.drawable.rounder_indicator_enabled));
                break;
            case 3:
                oneIndicator.setBackground(getResources().getDrawable(R.drawable.rounder_indicator_enabled));
                twoIndicator.setBackground(getResources().getDrawable(R.drawable.rounder_indicator_enabled));
                threeIndicator.setBackground(getResources().getDrawable(R.drawable.rounder_indicator_enabled));
                break;
        }
    }

    /**
     * Swaps the given step into the container. When isFirst is false the transaction goes on the
     * back stack, so Back reverses it and restores the previous step.
     */
    private void replaceFragment(Fragment fragment, boolean isFirst) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (!isFirst) {
            ft.addToBackStack(null);
        }
        ft.replace(R.id.fund_transfer_fl, fragment)
                .commit();
    }

    /**
     * Builds the request JSON, encodes it and posts it for the bank list. The reply only toggles
     * between the form and the empty layout; the list data itself is not kept here.
     */
    private void getDestinationBankList() {

        JSONObject transferData = new JSONObject();

        try {
            transferData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // Parses the stored user info with Gson only to read the mobile number.
            transferData.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            transferData.put("IMEI", imei);
            transferData.put("service_provider", "1");
        } catch (JSONException e) {
            // On a JSONException the error is only printed, and the request still goes out with
            // whatever fields were put before it.
            e.printStackTrace();
        }

        // payload is JWT-encoded, then base64-encoded three times
        String stringEncoded = AppFunction.encodeToJWT(transferData);
        String encodedData = AppFunction.base64EncodeNtimes(stringEncoded, 3);

        String bankListValue = "ay123opZmV0Y2hCYW5rTGlzdA==";
        RestClient.getClient().fetchBankList("https://coop-api.example/mobilebanking/ibft/api/v1/" + bankListValue, encodedData)
                .enqueue(new Callback<BankListResponse>() {
                    @Override
                    public void onResponse(Response<BankListResponse> response) {
                        Log.d("response", new Gson().toJson(response.body()));
                        // A null body, for example on a non-2xx reply, or a null status shows
                        // the empty layout.
                        if (response.body() != null && "success".equals(response.body().getStatus())) {
                            Log.d("Bank_Success_Response", new Gson().toJson(response.body()));
                            // A success reply with an empty list changes neither view, so the
                            // screen keeps whatever visibility the layout starts with.
                            if (response.body().getData().size() > 0) {
                                emptyLayout.setVisibility(View.GONE);
                                scrollView.setVisibility(View.VISIBLE);
                            }

                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A network or conversion failure is handled like an unusable reply, and
                        // the form is hidden.
                        emptyLayout.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.GONE);
                        // getLocalizedMessage may return null, and Log.d throws on a null
                        // message, so it goes through String.valueOf.
                        Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Lets the default handling pop the back stack, or finish the activity, first, so the
        // lookup below sees the step now showing.
        super.onBackPressed();
        // onAttachFragment handles forward moves. For backward moves the indicator is recomputed
        // from the fragment now in the container.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fund_transfer_fl);
        if (fragment instanceof BeneficiaryFragment)
            setIndicator(2);
        else if (fragment instanceof ConfirmFragment)
            setIndicator(3);
        else if (fragment instanceof SenderFragment)
            setIndicator(1);
    }

    @Override
    public void onSenderConfirm(Sender sender) {
        // Stores the sender before moving on, so beneficiaryConfirm can hand it to the confirm
        // step.
        this.sender = sender;
        replaceFragment(BeneficiaryFragment.newInstance(), false);
    }

    @Override
    public void beneficiaryConfirm(Beneficiary beneificary) {
        // Relies on onSenderConfirm having run earlier in this flow; sender is passed as stored,
        // and is null if that step never completed.
        this.beneificary = beneificary;
        replaceFragment(ConfirmFragment.newInstance(beneificary, sender), false);
    }
}
