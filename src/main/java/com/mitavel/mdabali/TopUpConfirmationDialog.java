/*
 * Bottom sheet that only shows the three strings it was given and hands the OK tap to the host
 * activity, making no decision of its own. Cancel and OK both end with dismiss, and the activity's
 * confirm runs before the sheet closes.
 */
package com.mitavel.mdabali;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Confirmation sheet for a top-up: shows the number (under the given label) and the amount, and on
 * OK tells the activity, which must implement OkayBtnInterface.
 */
public class TopUpConfirmationDialog extends BottomSheetDialogFragment {

    /**
     * Host that receives confirm; set by the constructor or, when null, in onAttach.
     */
    Activity activity;
    String beneficiary, amount, label;

    /**
     * The three strings are shown exactly as given, with no formatting.
     */
    public TopUpConfirmationDialog(Activity activity, String beneficiary, String amount, String label) {
        this.activity = activity;
        this.beneficiary = beneficiary;
        this.amount = amount;
        this.label = label;
    }

    /**
     * No-argument form lets the fragment system re-create the sheet; the activity is then taken in
     * onAttach.
     */
    public TopUpConfirmationDialog() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (this.activity == null) {
            this.activity = getActivity();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the app's BottomSheet style before any dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheet);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.top_up_confirmation_dialog, container, false);
        ((TextView) view.findViewById(R.id.top_up_confirmation_label)).setText(label);
        ((TextView) view.findViewById(R.id.top_up_confirmation_beneficiary)).setText(beneficiary);
        ((TextView) view.findViewById(R.id.top_up_confirmation_amount)).setText(amount);
        Button cancel = view.findViewById(R.id.btn_top_up_confirmation_dialog_cancel);
        Button okay = view.findViewById(R.id.btn_top_up_confirmation_dialog_ok);
        cancel.setOnClickListener(v -> dismiss());
        // Casts the host on each tap, so an activity not implementing OkayBtnInterface throws
        // ClassCastException here.
        okay.setOnClickListener(v -> {
            ((OkayBtnInterface) activity).confirm();
            dismiss();
        });
        return view;
    }

    public interface OkayBtnInterface {
        void confirm();
    }
}
