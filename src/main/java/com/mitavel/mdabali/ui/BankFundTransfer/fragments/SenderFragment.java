package com.mitavel.mdabali.ui.BankFundTransfer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.BankFundTransfer.model.Sender;

/**
 * First step of the fragment-based transfer: the source account, amount and the sender's details.
 * Continue hands them as a Sender to the host activity, which must implement SenderCallback.
 */
public class SenderFragment extends Fragment {

    public interface SenderCallback {
        void onSenderConfirm(Sender sender);
    }

    public static SenderFragment newInstance() {
        return new SenderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sender, container, false);
        EditText sourceAcNo = view.findViewById(R.id.sender_fragment_source_ac_no);
        EditText amount = view.findViewById(R.id.sender_fragment_amount);
        EditText fullName = view.findViewById(R.id.sender_fragment_full_name);
        EditText contactNo = view.findViewById(R.id.sender_fragment_contact_no);
        EditText address = view.findViewById(R.id.sender_fragment_address);
        Button continueBtn = view.findViewById(R.id.sender_fragment_continue_btn);
        continueBtn.setOnClickListener(v -> ((SenderCallback) getActivity()).onSenderConfirm(new Sender(
                sourceAcNo.getText().toString(), "", amount.getText().toString(),
                fullName.getText().toString(), contactNo.getText().toString(), address.getText().toString())));
        return view;
    }
}
