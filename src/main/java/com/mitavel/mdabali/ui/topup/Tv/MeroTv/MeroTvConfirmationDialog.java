/*
 * Shows the values given to its constructor and waits for the customer. Cancel just closes the
 * sheet; OK calls confirm on the context, then closes it. The context is the one passed in, or the
 * attaching one when none was passed. The cast to OkayBtnInterface happens only at the OK tap.
 */
package com.mitavel.mdabali.ui.topup.Tv.MeroTv;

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
import com.mitavel.mdabali.R;

/**
 * Confirmation sheet for a Mero TV payment: the customer's name, wallet balance and the amount; on
 * OK it tells the context, which must implement OkayBtnInterface.
 */
public class MeroTvConfirmationDialog extends BottomSheetDialogFragment {

    Context context;
    String name, balance, amount;

    public MeroTvConfirmationDialog(Context context, String name, String balance, String amount) {
        this.context = context;
        this.name = name;
        this.balance = balance;
        this.amount = amount;
    }

    /**
     * Needed for the framework to recreate the fragment; that path leaves name, balance and amount
     * null.
     */
    public MeroTvConfirmationDialog() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keeps a context given to the constructor and falls back to the host only when none was
        // given.
        if (this.context == null) {
            this.context = context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the app's BottomSheet style before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheet);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mero_tv_confirmation_dialog, container, false);
        ((TextView) view.findViewById(R.id.mero_tv_confirmation_name)).setText(name);
        ((TextView) view.findViewById(R.id.mero_tv_confirmation_balance)).setText(balance);
        ((TextView) view.findViewById(R.id.mero_tv_confirmation_amount)).setText(amount);
        Button cancel = view.findViewById(R.id.btn_mero_tv_confirmation_dialog_cancel);
        Button okay = view.findViewById(R.id.btn_mero_tv_confirmation_dialog_ok);
        cancel.setOnClickListener(v -> dismiss());
        okay.setOnClickListener(v -> {
            ((OkayBtnInterface) context).confirm();
            dismiss();
        });
        return view;
    }

    public interface OkayBtnInterface {
        void confirm();
    }
}
