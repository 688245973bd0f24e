/*
 * Bottom-sheet menu that lets the user pick one of four scanner or QR flows and then opens the
 * matching activity or a second choice dialog. Tapping a row highlights it and records the choice
 * in scan_tag, which the Continue button reads to decide where to go. While the sheet is created,
 * a beneficiary-information request is sent, and its answer decides whether the fourth row and its
 * divider are shown. The context comes from the constructor or, when the framework recreates the
 * fragment, from onAttach.
 */
package com.mitavel.mdabali;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.ScanQrActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.ui.AgentModule.GenerateQrActivity;
import com.mitavel.mdabali.ui.AgentModule.Model.BeneficiaryInformationResponse.BeneficiaryInformationResponse;
import com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.AgentLoanPaymentActivity;
import com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.ScanQrForAgentLoanActivity;
import com.mitavel.mdabali.ui.ETeller.ETellerScannerActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class ChooseScannerDialog extends BottomSheetDialogFragment {
    /**
     * Set by the constructor, otherwise filled in onAttach; onCreate relies on it for
     * TelephonyInfo and every Intent.
     */
    Context context;

    // scan layout
    @BindView(R.id.scanner_one_layout)
    ConstraintLayout mScanLayout1;
    @BindView(R.id.scanner_two_layout)
    ConstraintLayout mScanLayout2;
    @BindView(R.id.scanner_three_layout)
    ConstraintLayout mScanLayout3;
    @BindView(R.id.scanner_four_layout)
    ConstraintLayout mScanLayout4;

    // scan camera layout
    @BindView(R.id.scanner_one_image)
    ImageView mScanImage1;
    @BindView(R.id.scanner_two_image)
    ImageView mScanImage2;
    @BindView(R.id.scanner_three_image)
    ImageView mScanImage3;
    @BindView(R.id.scanner_four_image)
    ImageView mScanImage4;

    // scanner text
    @BindView(R.id.scanner_one_text)
    TextView mScanText1;
    @BindView(R.id.scanner_two_text)
    TextView mScanText2;
    @BindView(R.id.scanner_three_text)
    TextView mScanText3;
    @BindView(R.id.scanner_four_text)
    TextView mScanText4;

    // continue btn
    @BindView(R.id.choose_scanner_continue_btn)
    Button mContinueBtn;

    /**
     * Divider shown and hidden together with the fourth scanner row.
     */
    @BindView(R.id.view36)
    View mDivider;

    // close btn
    @BindView(R.id.close_btn)
    ImageView mCloseBtn;

    /**
     * Selected row, 1 to 4. It starts at 1, so pressing Continue without tapping a row opens
     * ScanQrActivity.
     */
    int scan_tag = 1;

    RegisterReturn registerReturn;
    /**
     * Filled from TelephonyInfo.getImsiSIM1 and sent under the "IMEI" key of the beneficiary
     * request.
     */
    String imei;
    /**
     * Agent id from the beneficiary response as text; "0" hides the fourth row.
     */
    String agentId;

    /**
     * Keeps the caller's context so it wins over the one later passed to onAttach.
     */
    public ChooseScannerDialog(Context context) {
        this.context = context;
    }

    /**
     * The framework uses this constructor when recreating the fragment; the context then comes
     * only from onAttach.
     */
    public ChooseScannerDialog() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only fills a missing context and never replaces the one given to the constructor.
        if (this.context == null) {
            this.context = context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it sits in onCreate rather
        // than onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheet);
        // onAttach always runs before onCreate, so context is set here even for the no-arg
        // constructor.
        imei = TelephonyInfo.getInstance(context).getImsiSIM1();
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        // The request is asynchronous; its result only changes row visibility later and does not
        // block creating the sheet.
        getBeneficiaryInformation();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.choose_scanner_dialog, container);
        // Binds all @BindView fields; the click listeners below depend on these being non-null.
        ButterKnife.bind(this, view);

        // Each row listener gives its own text the primary colour and every other text the
        // tertiary colour, shows only its own marker image and records its number. For example,
        // tapping the third row sets scan_tag to 3.
        mScanLayout1.setOnClickListener(v -> {
            mScanText1.setTextColor(getResources().getColor(R.color.colorPrimary));
            mScanText2.setTextColor(getResources().getColor(R.color.textTertiary));
            mScanText3.setTextColor(getResources().getColor(R.color.textTertiary));
            mScanText4.setTextColor(getResources().getColor(R.color.textTertiary));

            mScanImage1.setVisibility(View.VISIBLE);
            mScanImage2.setVisibility(View.GONE);
            mScanImage3.setVisibility(View.GONE);
            mScanImage4.setVisibility(View.GONE);
            scan_tag = 1;
        });

        mScanLayout2.setOnClickListener(v -> {
            mScanText2.setTextColor(getResources().getColor(R.color.colorPrimary));
            mScanText1.setTextColor(getResources().getColor(R.color.textTertiary));
            mScanText3.setTextColor(getResources().getColor(R.color.textTertiary));
            mScanText4.setTextColor(getResources().getColor(R.color.textTertiary));

            mScanImage2.setVisibility(View.VISIBLE);
            mScanImage1.setVisibility(View.GONE);
            mScanImage3.setVisibility(View.GONE);
            mScanImage4.setVisibility(View.GONE);
            scan_tag = 2;
        });

        mScanLayout3.setOnClickListener(v -> {
            mScanText3.setTextColor(getResources().getColor(R.color.colorPrimary));
            mScanText1.setTextColor(getResources().getColor(R.color.textTertiary));
            mScanText2.setTextColor(getResources().getColor(R.color.textTertiary));
            mScanText4.setTextColor(getResources().getColor(R.color.textTertiary));

            mScanImage3.setVisibility(View.VISIBLE);
            mScanImage1.setVisibility(View.GONE);
            mScanImage2.setVisibility(View.GONE);
            mScanImage4.setVisibility(View.GONE);
            scan_tag = 3;
        });

        mScanLayout4.setOnClickListener(v -> {
            mScanText4.setTextColor(getResources().getColor(R.color.colorPrimary));
            mScanText1.setTextColor(getResources().getColor(R.color.textTertiary));
            mScanText2.setTextColor(getResources().getColor(R.color.textTertiary));
            mScanText3.setTextColor(getResources().getColor(R.color.textTertiary));

            mScanImage4.setVisibility(View.VISIBLE);
            mScanImage1.setVisibility(View.GONE);
            mScanImage2.setVisibility(View.GONE);
            mScanImage3.setVisibility(View.GONE);
            scan_tag = 4;
        });

        // Routes on scan_tag. 1 opens ScanQrActivity, 2 opens ETellerScannerActivity, 3 opens a
        // second dialog offering withdrawal QR or loan payment, and any other value opens
        // ScanQrForAgentLoanActivity.
        mContinueBtn.setOnClickListener(v -> {
            if (scan_tag == 1) {
                startActivity(new Intent(context, ScanQrActivity.class));
                ChooseScannerDialog.this.dismiss();
            } else if (scan_tag == 2) {
                startActivity(new Intent(context, ETellerScannerActivity.class));
                ChooseScannerDialog.this.dismiss();
            } else if (scan_tag == 3) {
                // Non-cancelable, so only the close button or one of the two choices dismisses it.
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.generate_qr_dialog);
                dialog.setCancelable(false);

                Window window = dialog.getWindow();
                // A transparent window background lets the layout's own shape show, stretched to
                // full width and sized to its content in height.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.WRAP_CONTENT);

                ImageView closeButton = dialog.findViewById(R.id.close_btn);
                LinearLayout mWdLayout = (LinearLayout) dialog.findViewById(R.id.generate_qr_wd_layout);
                LinearLayout mLoanLayout = (LinearLayout) dialog.findViewById(R.id.generate_qr_loan_layout);

                closeButton.setOnClickListener(v1 -> dialog.dismiss());
                // Picking a choice closes both this bottom sheet and the inner dialog, returning
                // the user straight to the opened activity.
                mWdLayout.setOnClickListener(v12 -> {
                    startActivity(new Intent(context, GenerateQrActivity.class));
                    ChooseScannerDialog.this.dismiss();
                    dialog.dismiss();
                });

                mLoanLayout.setOnClickListener(v13 -> {
                    startActivity(new Intent(context, AgentLoanPaymentActivity.class));
                    ChooseScannerDialog.this.dismiss();
                    dialog.dismiss();
                });

                dialog.show();

            } else {
                startActivity(new Intent(context, ScanQrForAgentLoanActivity.class));
            }
        });

        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseScannerDialog.this.dismiss();
            }
        });
        return view;
    }


    /**
     * Builds a JSON body with the cooperative id from resources, the stored user's mobile as both
     * requester and beneficiary, and imei. It turns that into a token with AppFunction.encodeToJWT
     * and Base64-encodes the result three times with base64EncodeNtimes. The encoded string is
     * sent through RestClient, and the reply is used only to set the fourth row's visibility.
     */
    private void getBeneficiaryInformation() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The stored user JSON is parsed again for each mobile field, so both keys always
            // carry the same number.
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("beneficiary_mobile_no", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);

        RestClient.getClient().getBeneficiaryInformation("https://coop-bank.example/mobilebanking/api/v2/getBeneficiaryAccountInfo", encoded).enqueue(new Callback<BeneficiaryInformationResponse>() {
            @Override
            public void onResponse(Response<BeneficiaryInformationResponse> response) {
                // A missing body or a non-"success" status leaves the fourth row as the layout
                // defined it.
                if (response.body() != null) {
                    if (response.body().getStatus().equals("success")) {
                        // String.valueOf turns the numeric id into text. An id of 0 becomes "0"
                        // and hides the row; 12 becomes "12" and shows it.
                        agentId = String.valueOf(response.body().getData().getAgentId());

                        if (agentId.equals("0")) {
                            Log.d("show_agent_qr", "false");
                            mScanLayout4.setVisibility(View.GONE);
                            mDivider.setVisibility(View.GONE);
                        } else {
                            Log.d("show_agent_qr", "true");
                            mScanLayout4.setVisibility(View.VISIBLE);
                            mDivider.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("beneficiary_failure", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }
}
