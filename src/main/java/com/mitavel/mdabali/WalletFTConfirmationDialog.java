/*
 * Shows a bottom sheet that repeats a wallet transfer's type, wallet id, amount and source account
 * for the user to confirm. The values come from the five-argument constructor and are copied into
 * the bound text views in onCreateView. Cancel only dismisses. OK calls confirm() on the stored
 * context, which must implement OkayBtnInterface, and then dismisses.
 */
package com.mitavel.mdabali;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class WalletFTConfirmationDialog extends BottomSheetDialogFragment {
    String wallet_type, wallet_id, amount, source_ac_no;
    @BindView(R.id.btn_wallet_confirmation_dialog_cancel)
    Button mCancelBtn;
    @BindView(R.id.btn_wallet_confirmation_dialog_ok)
    Button mOkayBtn;
    @BindView(R.id.wallet_ft_confirmation_wallet_type)
    TextView mWalletType;
    @BindView(R.id.wallet_ft_confirmation_wallet_id)
    TextView mWalletId;
    @BindView(R.id.wallet_ft_confirmation_amount)
    TextView mAmount;
    @BindView(R.id.wallet_ft_confirmation_source_ac_no)
    TextView mSourceAcNo;
    /**
     * Target of the OK callback. It is kept from the constructor if given, and otherwise taken in
     * onAttach.
     */
    Context context;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheet);
    }
    public interface OkayBtnInterface {
        void confirm();
    }

    public WalletFTConfirmationDialog(Context context, String wallet_type, String wallet_id, String amount, String source_ac_no) {
        this.context=context;
        this.wallet_type = wallet_type;
        this.wallet_id = wallet_id;
        this.amount = amount;
        this.source_ac_no = source_ac_no;

    }

    /**
     * Leaves all four texts null and the context unset until onAttach runs.
     */
    public WalletFTConfirmationDialog() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // An existing constructor context is not replaced by the attached one.
        if (this.context == null) {
            this.context = context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wallet_ft_confirmation_dialog, container);
        ButterKnife.bind(this, view);
        // Values are shown exactly as passed, with no formatting of the amount.
        mAmount.setText(amount);
        mWalletId.setText(wallet_id);
        mWalletType.setText(wallet_type);
        mSourceAcNo.setText(source_ac_no);
        mCancelBtn.setOnClickListener(view1 -> {
            dismiss();
        });
        mOkayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((OkayBtnInterface)context).confirm();
                dismiss();
            }
        });

        return view;

    }
}
