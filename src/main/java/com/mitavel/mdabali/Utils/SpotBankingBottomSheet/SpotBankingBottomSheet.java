/*
 * Bottom sheet that offers up to four spot-banking options as a single-choice list and opens the
 * matching activity when the continue button is tapped. On creation it sends the stored user's
 * mobile number, the cooperative ID and a SIM value to a beneficiary-info endpoint as an encoded
 * JWT, and the reply decides whether the third and fourth options and their dividers are shown.
 * scan_tag is the state shared between the row listeners, which set it, and the continue listener,
 * which reads it. The context comes from the constructor or, when that is absent, from onAttach,
 * and is used for resources, inflation and intents.
 */
package com.mitavel.mdabali.Utils.SpotBankingBottomSheet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.SpotBankingBottomSheetBinding;
import com.mitavel.mdabali.ui.AgentModule.AgentSettlementActivity;
import com.mitavel.mdabali.ui.AgentModule.GenerateQrActivity;
import com.mitavel.mdabali.ui.AgentModule.Model.BeneficiaryInformationResponse.BeneficiaryInformationResponse;
import com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.AgentLoanPaymentActivity;
import com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.ScanQrForAgentLoanActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class SpotBankingBottomSheet extends BottomSheetDialogFragment {
    SpotBankingBottomSheetBinding binding;
    Context context;
    /**
     * Selected option, 1 to 4; it starts at 1, so pressing continue without tapping a row opens
     * the first option.
     */
    int scan_tag = 1;
    /**
     * imei holds what TelephonyInfo returns for SIM 1 and is sent as the IMEI field; agentId is
     * set only from a successful beneficiary reply.
     */
    String imei, agentId;
    RegisterReturn registerReturn;

    /**
     * The context is used for resources, inflation and intents. When the framework recreates the
     * sheet, it is taken from the attached activity instead.
     */
    public SpotBankingBottomSheet(Context context) {
        this.context = context;
    }

    public SpotBankingBottomSheet() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so the context is in place before TelephonyInfo and
        // getResources need it, and a context given to the constructor is kept.
        if (this.context == null) {
            this.context = context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built, for the BottomSheet theme to
        // take effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheet);
        imei = TelephonyInfo.getInstance(context).getImsiSIM1();
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        // The request starts before onCreateView has run; its callback later writes to binding to
        // show or hide the agent rows.
        getBeneficiaryInformation();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated from the stored context with no parent; the returned root is the view the sheet
        // shows.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.spot_banking_bottom_sheet, null, false);
        // Each row acts as one radio option: tapping row n gives its text colorPrimary and the
        // others textTertiary, shows only image n, and stores n in scan_tag.
        binding.layout1.setOnClickListener(view -> {
            binding.text1.setTextColor(getResources().getColor(R.color.colorPrimary));
            binding.text2.setTextColor(getResources().getColor(R.color.textTertiary));
            binding.text3.setTextColor(getResources().getColor(R.color.textTertiary));
            binding.text4.setTextColor(getResources().getColor(R.color.textTertiary));
            binding.image1.setVisibility(View.VISIBLE);
            binding.image2.setVisibility(View.GONE);
            binding.image3.setVisibility(View.GONE);
            binding.image4.setVisibility(View.GONE);
            scan_tag = 1;
        });
        binding.layout2.setOnClickListener(view -> {
            binding.text2.setTextColor(getResources().getColor(R.color.colorPrimary));
            binding.text1.setTextColor(getResources().getColor(R.color.textTertiary));
            binding.text3.setTextColor(getResources().getColor(R.color.textTertiary));
            binding.text4.setTextColor(getResources().getColor(R.color.textTertiary));
            binding.image2.setVisibility(View.VISIBLE);
            binding.image1.setVisibility(View.GONE);
            binding.image3.setVisibility(View.GONE);
            binding.image4.setVisibility(View.GONE);
            scan_tag = 2;
        });
        binding.layout3.setOnClickListener(view -> {
            binding.text3.setTextColor(getResources().getColor(R.color.colorPrimary));
            binding.text1.setTextColor(getResources().getColor(R.color.textTertiary));
            binding.text2.setTextColor(getResources().getColor(R.color.textTertiary));
            binding.text4.setTextColor(getResources().getColor(R.color.textTertiary));
            binding.image3.setVisibility(View.VISIBLE);
            binding.image1.setVisibility(View.GONE);
            binding.image2.setVisibility(View.GONE);
            binding.image4.setVisibility(View.GONE);
            scan_tag = 3;
        });
        binding.layout4.setOnClickListener(view -> {
            binding.text4.setTextColor(getResources().getColor(R.color.colorPrimary));
            binding.text1.setTextColor(getResources().getColor(R.color.textTertiary));
            binding.text2.setTextColor(getResources().getColor(R.color.textTertiary));
            binding.text3.setTextColor(getResources().getColor(R.color.textTertiary));
            binding.image4.setVisibility(View.VISIBLE);
            binding.image1.setVisibility(View.GONE);
            binding.image2.setVisibility(View.GONE);
            binding.image3.setVisibility(View.GONE);
            scan_tag = 4;
        });

        // Maps scan_tag to a screen; for example tapping layout3 then continue gives scan_tag 3
        // and opens ScanQrForAgentLoanActivity. The sheet is dismissed after each start, and a
        // value outside 1 to 4 does nothing.
        binding.continueBtn.setOnClickListener(view -> {
            if (scan_tag == 1) {
                startActivity(new Intent(context, GenerateQrActivity.class));
                dismiss();
            } else if (scan_tag == 2) {
                startActivity(new Intent(context, AgentLoanPaymentActivity.class));
                dismiss();
            } else if (scan_tag == 3) {
                startActivity(new Intent(context, ScanQrForAgentLoanActivity.class));
                dismiss();
            } else if (scan_tag == 4) {
                startActivity(new Intent(context, AgentSettlementActivity.class));
                dismiss();
            }
        });

        // Closes the sheet without opening any screen.
        binding.closeBtn.setOnClickListener(view -> {
            dismiss();
        });


        return binding.getRoot();
    }

    /**
     * check if user is agent; agent-only options are hidden otherwise
     */
    private void getBeneficiaryInformation() {
        // Request body: cooperative ID from resources, the stored user's mobile as both requester
        // and beneficiary, and the SIM value as IMEI.
        JSONObject object = new JSONObject();

        try {
            object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            object.put("IMEI", imei);
            object.put("beneficiary_mobile_no", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
        } catch (JSONException e) {
            // A JSONException is only logged, so the request is still sent with whatever keys were
            // added before it.
            e.printStackTrace();
        }
        String message = AppFunction.encodeToJWT(object);
        // The JWT is Base64-encoded three times. The server must use the same count of 3.
        String encrypted = AppFunction.base64EncodeNtimes(message, 3);
        // enqueue sends the request in the background and returns at once; one of the two
        // callbacks below runs when it ends.
        RestClient.getClient().getBeneficiaryInformation("https://coop-bank.example/mobilebanking/api/v2/getBeneficiaryAccountInfo", encrypted)
                .enqueue(new Callback<BeneficiaryInformationResponse>() {
                    @Override
                    public void onResponse(Response<BeneficiaryInformationResponse> response) {
                        // A null body leaves the rows as they are, so options 3 and 4 keep the
                        // visibility set in the layout.
                        if (response.body() != null) {
                            Log.d("beneficiary_response", new Gson().toJson(response.body()));
                            if (response.body().getStatus().equals("success")) {
                                // The agent id is compared as text: an id of 0 becomes "0" and
                                // hides options 3 and 4 with dividers view2 and view3, while for
                                // example 57 becomes "57" and shows them.
                                agentId = String.valueOf(response.body().getData().getAgentId());
                                if (agentId.equals("0")) {
                                    binding.view2.setVisibility(View.GONE);
                                    binding.view3.setVisibility(View.GONE);
                                    binding.layout3.setVisibility(View.GONE);
                                    binding.layout4.setVisibility(View.GONE);
                                } else {
                                    binding.view2.setVisibility(View.VISIBLE);
                                    binding.view3.setVisibility(View.VISIBLE);
                                    binding.layout3.setVisibility(View.VISIBLE);
                                    binding.layout4.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Any status other than success is handled like a non-agent and
                                // hides the same rows.
                                binding.view2.setVisibility(View.GONE);
                                binding.view3.setVisibility(View.GONE);
                                binding.layout3.setVisibility(View.GONE);
                                binding.layout4.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // On a network or parsing failure the agent options are hidden too;
                        // String.valueOf turns a null message into "null" for the log.
                        binding.view2.setVisibility(View.GONE);
                        binding.view3.setVisibility(View.GONE);
                        binding.layout3.setVisibility(View.GONE);
                        binding.layout4.setVisibility(View.GONE);
                        Log.d("beneficiary_failure", String.valueOf(t.getLocalizedMessage()));
                    }
                });

    }

}
