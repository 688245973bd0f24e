/*
 * Gets its two Parcelable models from the arguments Bundle, copies their fields into the summary
 * views, and waits for PinOnlyFragment to call onPinEntered. That method builds one JSON object
 * holding user and device identity, the sender's and beneficiary's fields and the PIN. It encodes
 * the object as the bank-list request does and posts it. A progress dialog covers the call and is
 * dismissed on every outcome. The success dialog is filled from the same two models, not from the
 * reply.
 */
package com.mitavel.mdabali.ui.BankFundTransfer.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;
import com.mitavel.mdabali.ui.BankFundTransfer.BankFundTransferActivity;
import com.mitavel.mdabali.ui.BankFundTransfer.Response.BankFundTransferResponse.BankFundTransferResponse;
import com.mitavel.mdabali.ui.BankFundTransfer.model.Beneficiary;
import com.mitavel.mdabali.ui.BankFundTransfer.model.Sender;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Last step of the fragment-based transfer: shows the sender and beneficiary given to newInstance.
 * Its button asks the PIN, sends the transfer and shows the success dialog.
 */
public class ConfirmFragment extends Fragment implements PinOnlyFragment.PinDialogCallback {

    /**
     * newInstance and onCreateView share these Bundle keys, so the two must use the same strings.
     */
    private static final String ARG_BENEFICIARY = "beneficiary";
    private static final String ARG_SENDER = "sender";

    /**
     * Set in onCreateView and read later by onPinEntered and showSuccessDialog, so the PIN path
     * needs the view to have been created first.
     */
    private Beneficiary beneficiary;
    private Sender sender;

    /**
     * Keeping the models in the arguments Bundle lets the system restore them when it recreates
     * the fragment. A plain constructor would leave getArguments() null, and onCreateView would
     * throw.
     */
    public static ConfirmFragment newInstance(Beneficiary beneficiary, Sender sender) {
        ConfirmFragment fragment = new ConfirmFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BENEFICIARY, beneficiary);
        args.putParcelable(ARG_SENDER, sender);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm, container, false);
        // Read again on every view creation, so the fields are restored after a configuration
        // change.
        beneficiary = getArguments().getParcelable(ARG_BENEFICIARY);
        sender = getArguments().getParcelable(ARG_SENDER);
        ((TextView) view.findViewById(R.id.confirm_fragment_from_name_tv)).setText(sender.getSenderFullName());
        ((TextView) view.findViewById(R.id.confirm_fragment_from_ac_no_tv)).setText(sender.getSourceAcNo());
        ((TextView) view.findViewById(R.id.confirm_fragment_from_contact_no_tv)).setText(sender.getSenderContactNumber());
        ((TextView) view.findViewById(R.id.confirm_fragment_amount_tv)).setText(sender.getAmount());
        ((TextView) view.findViewById(R.id.confirm_fragment_bank_name_tv)).setText(beneficiary.getBankInfo().getBANKNAME());
        ((TextView) view.findViewById(R.id.confirm_fragment_to_name_tv)).setText(beneficiary.getmBeneficiaryFullName());
        ((TextView) view.findViewById(R.id.confirm_fragment_to_ac_no_tv)).setText(beneficiary.getmBeneficiaryAccountNo());
        ((TextView) view.findViewById(R.id.confirm_fragment_to_address_tv)).setText(beneficiary.getmBeneficiaryAddress());
        ((TextView) view.findViewById(R.id.confirm_fragment_remarks_tv)).setText(beneficiary.getmRemarksEdt());
        // Passes this fragment as the PinDialogCallback and shows the dialog through the child
        // fragment manager, so the dialog is tied to this fragment. Each tap creates a new
        // PinOnlyFragment.
        view.findViewById(R.id.confirm_fragment_btn).setOnClickListener(v ->
                new PinOnlyFragment(this).show(getChildFragmentManager(), "bank_fund_transfer"));
        return view;
    }

    /**
     * Called by PinOnlyFragment with the typed PIN. A null pin would throw on length().
     */
    @Override
    public void onPinEntered(String pin) {
        // An empty PIN stops here with no request sent.
        if (pin.length() < 1) {
            new CustomToastNew(getActivity()).showErrorToast("Please fill all fields");
            return;
        }
        // Shown before the request is built and dismissed in both callbacks, so every later exit
        // path must dismiss it too.
        TransparentProgressDialog progressDialog = new TransparentProgressDialog(getActivity());
        progressDialog.show();
        JSONObject ftInfo = new JSONObject();
        try {
            ftInfo.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // As in the bank-list request, missing stored user info makes getMobile() throw here,
            // outside the JSONException catch.
            ftInfo.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            ftInfo.put("IMEI", TelephonyInfo.getInstance(getActivity()).getImsiSIM1());
            ftInfo.put("source_ac", sender.getSourceAcNo());
            ftInfo.put("pin", pin);
            // Bank code and name both come from the DataItem chosen in the beneficiary spinner. A
            // null bank info throws here rather than in the catch.
            ftInfo.put("bank_code", beneficiary.getBankInfo().getBANKCODE());
            ftInfo.put("bank_name", beneficiary.getBankInfo().getBANKNAME());
            ftInfo.put("bank_ac", beneficiary.getmBeneficiaryAccountNo());
            // Sent as the same string that the summary displays, with no parsing or formatting
            // here.
            ftInfo.put("amount", sender.getAmount());
            ftInfo.put("sender_name", sender.getSenderFullName());
            ftInfo.put("sender_contact_detail", sender.getSenderContactNumber());
            ftInfo.put("sender_address", sender.getSenderAddress());
            ftInfo.put("beneficiary_name", beneficiary.getmBeneficiaryFullName());
            ftInfo.put("beneficiary_address", beneficiary.getmBeneficiaryAddress());
            ftInfo.put("remarks", beneficiary.getmRemarksEdt());
            // The same fixed "1" that the bank-list request sends as service_provider.
            ftInfo.put("service_provider", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Encoded in the same way as the bank list: encodeToJWT, then base64EncodeNtimes with a
        // count of 3.
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(ftInfo), 3);

        RestClient.getClient().transferFund("https://coop-api.example/mobilebanking/ibft/api/v1/ay123opcHJvY2Vzc0lCRlRSZXF1ZXN0", encodedData).enqueue(new Callback<BankFundTransferResponse>() {
            @Override
            public void onResponse(Response<BankFundTransferResponse> response) {
                // Dismissed first, so the progress dialog goes away on every reply, including
                // errors.
                progressDialog.dismiss();
                // A null body covers non-2xx replies and is reported with the network-failure
                // text.
                if (response.body() == null) {
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                } else if (response.body().getStatus().equals("success")) {
                    showSuccessDialog();
                } else {
                    new CustomToastNew(getActivity()).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
            }
        });
    }

    /** Its skip and close start the transfer again from the first step, as BankFundTransfer2Activity's do. */
    private void showSuccessDialog() {
        // Needs the fragment attached, because getActivity() must be non-null when the success
        // reply arrives.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.ibft_success_dialog);
        // Not cancelable, so back presses and outside taps do nothing; the two buttons wired below
        // are the only way out.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // The transparent background lets the layout's own shape show. The width is set after
        // setContentView so the dialog spans the screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) dialog.findViewById(R.id.ibft_dialog_bank_name)).setText(beneficiary.getBankInfo().getBANKNAME());
        ((TextView) dialog.findViewById(R.id.ibft_dialog_source_ac_no)).setText(sender.getSourceAcNo());
        ((TextView) dialog.findViewById(R.id.ibft_dialog_ac_no)).setText(beneficiary.getmBeneficiaryAccountNo());
        ((TextView) dialog.findViewById(R.id.ibft_dialog_ac_holder_name)).setText(beneficiary.getmBeneficiaryFullName());
        ((TextView) dialog.findViewById(R.id.ibft_dialog_amount)).setText(sender.getAmount());
        // One listener serves both buttons, so skip and close behave identically.
        View.OnClickListener restart = v -> {
            dialog.dismiss();
            Intent bankFundTransferActivity = new Intent(getActivity(), BankFundTransferActivity.class);
            // CLEAR_TOP removes the activities above an existing BankFundTransferActivity in the
            // task. finish() then closes this fragment's host as well.
            bankFundTransferActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(bankFundTransferActivity);
            getActivity().finish();
        };
        // The skip and close ids must both exist in ibft_success_dialog, or findViewById returns
        // null and setting the listener throws.
        dialog.findViewById(R.id.ibft_success_dialog_skip).setOnClickListener(restart);
        dialog.findViewById(R.id.ibft_success_dialog_close_btn).setOnClickListener(restart);
        dialog.show();
    }
}
