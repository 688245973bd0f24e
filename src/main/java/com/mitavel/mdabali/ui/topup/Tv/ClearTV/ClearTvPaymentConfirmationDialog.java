/*
 * Shows a bottom sheet with the subscription ID, mobile number and formatted amount passed in by
 * the payment activity. OK calls confirm() on the Context given to the constructor and then
 * dismisses. Cancel only dismisses. The values are held in plain fields, not fragment arguments,
 * so they are set only when the four-argument constructor was used.
 */
package com.mitavel.mdabali.ui.topup.Tv.ClearTV;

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
import com.mitavel.mdabali.R;

public class ClearTvPaymentConfirmationDialog extends BottomSheetDialogFragment {

    String subs_id;
    String mobile_num;
    String amount;

    /**
     * Implemented by the host so that OK can continue the payment flow.
     */
    public interface OkayBtnInterface {
        void confirm();
    }

    Context context;

    @BindView(R.id.btn_clear_tv_confirmation_dialog_ok)
    Button mOkayBtn;
    @BindView(R.id.btn_clear_tv_confirmation_dialog_cancel)
    Button mCancelBtn;
    @BindView(R.id.clear_tv_confirmation_subscription_id)
    TextView mSubscriptionId;
    @BindView(R.id.clear_tv_confirmation_mobile_num)
    TextView mMobileNum;
    @BindView(R.id.clear_tv_confirmation_amount)
    TextView mAmount;



    /**
     * The Android fragment framework needs a no-argument constructor when it re-creates this
     * fragment. After that, context and the three text fields are null.
     */
    public ClearTvPaymentConfirmationDialog() {
    }

    /**
     * The context is cast to OkayBtnInterface when OK is tapped, so it must implement that
     * interface.
     */
    public ClearTvPaymentConfirmationDialog(Context context, String subs_id,String mobile_num,String amount) {
        this.context = context;
        this.subs_id = subs_id;
        this.mobile_num = mobile_num;
        this.amount = amount;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the app's BottomSheet theme before the dialog is created.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheet);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.clear_tv_confirmation_dialog, container);
        ButterKnife.bind(this, view);

        // Displays the values exactly as given; the amount arrives already formatted by the
        // caller.
        mSubscriptionId.setText(subs_id);
        mMobileNum.setText(mobile_num);
        mAmount.setText(amount);

        mCancelBtn.setOnClickListener(v -> dismiss());

        mOkayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When context is null, as after re-creation through the empty constructor, OK
                // just dismisses without continuing the flow.
                if (context != null) ((OkayBtnInterface) context).confirm();
                dismiss();
            }
        });
        return view;
    }
}
