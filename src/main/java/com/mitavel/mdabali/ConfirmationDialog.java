/*
 * Displays five strings handed to the constructor in a bottom sheet and waits for a choice. Cancel
 * only dismisses; OK calls confirm on the context and then dismisses. The context comes from the
 * constructor, or from onAttach when the no-argument constructor was used, so the dialog can still
 * find its host.
 */
package com.mitavel.mdabali;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Confirmation sheet for an interbank transfer: bank, beneficiary, account number, amount and
 * source account. OK tells the constructor's context, which must implement OkayBtnInterface.
 */
public class ConfirmationDialog extends BottomSheetDialogFragment {

    Context context;
    String bank_name, name, ac_no, amount, source_ac_no;

    public interface OkayBtnInterface {
        void confirm();
    }

    public ConfirmationDialog(Context context, String bank_name, String name, String ac_no, String amount, String source_ac_no) {
        this.context = context;
        this.bank_name = bank_name;
        this.name = name;
        this.ac_no = ac_no;
        this.amount = amount;
        this.source_ac_no = source_ac_no;
    }

    public ConfirmationDialog() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context given to the constructor wins over the attached one, which is used only when
        // none was given.
        if (this.context == null) {
            this.context = context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the BottomSheet style applies to it.
        setStyle(STYLE_NORMAL, R.style.BottomSheet);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.confirmation_dialog, container);
        ((TextView) view.findViewById(R.id.confirmation_dialog_bank_name)).setText(bank_name);
        ((TextView) view.findViewById(R.id.confirmation_dialog_name)).setText(name);
        ((TextView) view.findViewById(R.id.confirmation_dialog_ac_no)).setText(ac_no);
        ((TextView) view.findViewById(R.id.confirmation_dialog_amount)).setText(amount);
        ((TextView) view.findViewById(R.id.confirmation_dialog_source_ac_no)).setText(source_ac_no);
        Button cancelBtn = view.findViewById(R.id.btn_confirmation_dialog_cancel);
        Button okayBtn = view.findViewById(R.id.btn_confirmation_dialog_ok);
        cancelBtn.setOnClickListener(v -> dismiss());
        okayBtn.setOnClickListener(v -> {
            ((OkayBtnInterface) context).confirm();
            dismiss();
        });
        return view;
    }
}
