/*
 * Bottom sheet that shows the customer ID, name and formatted amount before a payment. Its OK
 * button casts the stored context to OkayBtnInterface, calls confirm() and then dismisses the
 * sheet; Cancel only dismisses it.
 */
package com.mitavel.mdabali.ui.topup.Tv.MaxTV;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.R;

public class MaxTvConfirmationDialog extends BottomSheetDialogFragment {

    @BindView(R.id.btn_max_tv_confirmation_dialog_ok)
    Button mOkayBtn;
    @BindView(R.id.btn_max_tv_confirmation_dialog_cancel)
    Button mCancelBtn;

    @BindView(R.id.max_tv_confirmation_customer_id)
    TextView mCustomerId;

    @BindView(R.id.max_tv_confirmation_name)
    TextView mName;

    @BindView(R.id.max_tv_confirmation_amount)
    TextView mAmount;

    /**
     * Set by the constructor, or by onAttach when still null. It must implement OkayBtnInterface,
     * or the OK click fails with a ClassCastException.
     */
    Context context;
    String customer_id, name, amount;

    public MaxTvConfirmationDialog(Context mContext, String customerId, String customerName, String Amount) {

        context = mContext;
        customer_id = customerId;
        name = customerName;
        amount = Amount;
    }

    /**
     * With this constructor the three display strings stay unset and the context comes from
     * onAttach.
     */
    public MaxTvConfirmationDialog() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.context == null) {
            this.context = context;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the R.style.BottomSheet theme; setStyle has to run before the dialog is created.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheet);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup Container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.max_tv_confirmation_dialog, Container);
        ButterKnife.bind(this, root);

        mCustomerId.setText(customer_id);
        mName.setText(name);
        mAmount.setText(amount);

        mCancelBtn.setOnClickListener(view -> {
            dismiss();
        });

        mOkayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // MaxTVPaymentActivity passes itself as the context, so its confirm() opens the
                // PIN dialog before this sheet is dismissed.
                OkayBtnInterface okayBtnInterface = (OkayBtnInterface) context;
                okayBtnInterface.confirm();
                dismiss();
            }
        });
        return root;
    }

    public interface OkayBtnInterface {

        void confirm();
    }

}
