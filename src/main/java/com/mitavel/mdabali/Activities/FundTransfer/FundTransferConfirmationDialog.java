/*
 * Shows the transfer values passed to its constructor in a bottom sheet and lets the user confirm
 * or back out. Cancel only closes it; OK calls confirm() on the stored context before closing, so
 * the host acts while the sheet is still shown.
 */
package com.mitavel.mdabali.Activities.FundTransfer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.R;

/**
 * Confirmation sheet for an internal fund transfer: account number, holder's name, amount and
 * description, plus the beneficiary's mobile number when one is given (null hides that row). OK
 * tells the constructor's context, which must implement OkayBtnInterface.
 */
public class FundTransferConfirmationDialog extends BottomSheetDialogFragment {

    /**
     * The object told on OK: the constructor's context, or the attached one when none was passed.
     */
    Context context;
    String account_number, ac_name, amount, description, mobile_number;

    public interface OkayBtnInterface {
        void confirm();
    }

    public FundTransferConfirmationDialog(Context context, String account_number, String ac_name, String amount, String description, String mobile_number) {
        this.context = context;
        this.account_number = account_number;
        this.ac_name = ac_name;
        this.amount = amount;
        this.description = description;
        this.mobile_number = mobile_number;
    }

    /**
     * Lets the fragment be recreated without arguments; then all texts stay empty and, since
     * mobile_number is null, the mobile row is hidden.
     */
    public FundTransferConfirmationDialog() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps a context given to the constructor; after a recreation it falls back to the host
        // activity.
        if (this.context == null) {
            this.context = context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is created for R.style.BottomSheet to take effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheet);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fund_transfer_confirmation_dialog, container);
        ((TextView) view.findViewById(R.id.fund_transfer_confirmation_ac_no)).setText(account_number);
        ((TextView) view.findViewById(R.id.fund_transfer_confirmation_ac_name)).setText(ac_name);
        ((TextView) view.findViewById(R.id.fund_transfer_confirmation_amount)).setText(amount);
        ((TextView) view.findViewById(R.id.fund_transfer_confirmation_description)).setText(description);
        TextView mobileNumTv = view.findViewById(R.id.fund_transfer_confirmation_mobile_num_tv);
        TextView mobileNum = view.findViewById(R.id.fund_transfer_confirmation_mobile_num);
        // Only null hides the row; an empty string still shows the label with a blank number.
        if (mobile_number == null) {
            mobileNumTv.setVisibility(View.GONE);
            mobileNum.setVisibility(View.GONE);
        } else {
            mobileNum.setText(mobile_number);
        }
        Button cancelBtn = view.findViewById(R.id.btn_fund_transfer_confirmation_dialog_cancel);
        Button okayBtn = view.findViewById(R.id.btn_fund_transfer_confirmation_dialog_ok);
        cancelBtn.setOnClickListener(v -> dismiss());
        okayBtn.setOnClickListener(v -> {
            ((OkayBtnInterface) context).confirm();
            // Dismissed only after confirm() returns, so an exception in it leaves the sheet open.
            dismiss();
        });
        return view;
    }
}
