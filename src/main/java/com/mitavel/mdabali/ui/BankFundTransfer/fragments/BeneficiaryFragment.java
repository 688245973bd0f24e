package com.mitavel.mdabali.ui.BankFundTransfer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.BankFundTransfer.model.Beneficiary;

/**
 * Second step of the fragment-based transfer: the beneficiary's account, name, address and the
 * remarks. Continue hands them as a Beneficiary (without bank) to the host activity, which must
 * implement BeneficiaryCallback.
 */
public class BeneficiaryFragment extends Fragment {

    public interface BeneficiaryCallback {
        void beneficiaryConfirm(Beneficiary beneficiary);
    }

    public static BeneficiaryFragment newInstance() {
        return new BeneficiaryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beneficiary, container, false);
        EditText accountNo = view.findViewById(R.id.beneficiary_fragment_account_no);
        EditText fullName = view.findViewById(R.id.beneficiary_fragment_full_name);
        EditText address = view.findViewById(R.id.beneficiary_fragment_address);
        EditText remarks = view.findViewById(R.id.beneficiary_fragment_remarks);
        Button continueBtn = view.findViewById(R.id.beneficiary_fragment_continue_btn);
        continueBtn.setOnClickListener(v -> ((BeneficiaryCallback) getActivity()).beneficiaryConfirm(new Beneficiary(
                null, accountNo.getText().toString(), fullName.getText().toString(),
                address.getText().toString(), remarks.getText().toString())));
        return view;
    }
}
