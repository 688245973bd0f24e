/*
 * Shows a bottom sheet with a merchant's name, address and account number, and collects an amount
 * and description for a QR payment. Data enters through the four-argument constructor, is copied
 * into the bound text views in onCreateView, and leaves through the host activity. That activity
 * must implement both PayInterface and CancelInterface, because the button handlers cast
 * getActivity() to them. Both buttons call the host and then dismiss; a failed input check only
 * shows an error toast and leaves the sheet open.
 */
package com.mitavel.mdabali;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.Utils.CustomToastNew;

public class QrPaymentDialogNew extends BottomSheetDialogFragment {
    /**
     * Filled only by the four-argument constructor. With the no-argument constructor they stay
     * null, and the text views show empty.
     */
    String merchant_name, address, account_no;
    @BindView(R.id.qr_amount_edt)
    EditText mAmountEdt;
    @BindView(R.id.qr_description_edt)
    EditText mDescEdt;
    @BindView(R.id.btn_QrCancel)
    Button mCancelBtn;
    @BindView(R.id.btn_Qrpay)
    Button mPayBtn;
    @BindView(R.id.merchant_name)
    TextView mMerchantName;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.account_no)
    TextView mAcNo;
    /**
     * Used for error toasts. A constructor-supplied value wins, and onAttach fills it otherwise.
     */
    Context context;
   /**
    * The host receives the amount and description as the raw texts typed, with the amount not yet
    * parsed.
    */
   public interface PayInterface {
        void sendData(String amount, String description);
    }

    public interface CancelInterface {
        void cancel();
    }
    public QrPaymentDialogNew(Context context, String merchant_name, String address, String account_no) {
        this.context=context;
        this.merchant_name = merchant_name;
        this.address = address;
        this.account_no = account_no;
    }

    public QrPaymentDialogNew() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keeps a context given to the constructor and only falls back to the attached one when
        // none was given.
        if (this.context == null) {
            this.context = context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentStyleBottomSheet);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qr_payment_dialog_new,container);
        ButterKnife.bind(this,view);
        mMerchantName.setText(merchant_name);
        mAddress.setText(address);
        mAcNo.setText(account_no);
        mCancelBtn.setOnClickListener(view1 -> {
            ((CancelInterface)getActivity()).cancel();
            dismiss();
        });
        mPayBtn.setOnClickListener(view1 -> {
            // Checks run in order: empty amount, empty description, then non-positive amount. Only
            // the first failing rule is reported.
            if(mAmountEdt.getText().length()<1){
                new CustomToastNew(context).showErrorToast("Please fill all fields");
            }
            else if (mDescEdt.getText().toString().isEmpty()){
                new CustomToastNew(context).showErrorToast("Please fill all fields");
            }
            else if(parseAmount(mAmountEdt.getText().toString())<=0){
                new CustomToastNew(context).showErrorToast("Amount should be greater than 0");
            }
            else {
                ((PayInterface)getActivity()).sendData(mAmountEdt.getText().toString(),mDescEdt.getText().toString());
                dismiss();
            }
        });

        return view;
    }

    /**
     * Returns the whole-number value of text, or 0 when it is not an int. For example,
     * "99999999999" overflows and gives 0, which the caller treats as invalid.
     */
    private int parseAmount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
