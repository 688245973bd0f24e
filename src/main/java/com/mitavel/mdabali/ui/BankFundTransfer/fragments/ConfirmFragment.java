package com.mitavel.mdabali.ui.BankFundTransfer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.BankFundTransfer.model.Beneficiary;
import com.mitavel.mdabali.ui.BankFundTransfer.model.Sender;

/**
 * Last step of the fragment-based transfer: shows the sender and beneficiary given to newInstance.
 */
public class ConfirmFragment extends Fragment {

    private static final String ARG_BENEFICIARY = "beneficiary";
    private static final String ARG_SENDER = "sender";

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
        Beneficiary beneficiary = getArguments().getParcelable(ARG_BENEFICIARY);
        Sender sender = getArguments().getParcelable(ARG_SENDER);
        ((TextView) view.findViewById(R.id.confirm_fragment_from_name_tv)).setText(sender.getSenderFullName());
        ((TextView) view.findViewById(R.id.confirm_fragment_from_ac_no_tv)).setText(sender.getSourceAcNo());
        ((TextView) view.findViewById(R.id.confirm_fragment_amount_tv)).setText(sender.getAmount());
        ((TextView) view.findViewById(R.id.confirm_fragment_to_name_tv)).setText(beneficiary.getmBeneficiaryFullName());
        ((TextView) view.findViewById(R.id.confirm_fragment_to_ac_no_tv)).setText(beneficiary.getmBeneficiaryAccountNo());
        ((TextView) view.findViewById(R.id.confirm_fragment_to_address_tv)).setText(beneficiary.getmBeneficiaryAddress());
        ((TextView) view.findViewById(R.id.confirm_fragment_remarks_tv)).setText(beneficiary.getmRemarksEdt());
        return view;
    }
}
