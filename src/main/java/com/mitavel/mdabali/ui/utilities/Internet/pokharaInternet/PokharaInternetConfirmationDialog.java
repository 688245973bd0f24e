/*
 * A bottom sheet repeats the entered username, mobile number, address and formatted amount before
 * a payment goes ahead. The values come in through the constructor and are written into the bound
 * views in onCreateView. Cancel only closes the sheet. OK calls confirm() on the stored context
 * and then closes the sheet, so the context must implement OkayBtnInterface.
 */
package com.mitavel.mdabali.ui.utilities.Internet.pokharaInternet;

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

public class PokharaInternetConfirmationDialog extends BottomSheetDialogFragment {
    Context context;
    String username, mobile_num, address, amount;
    @BindView(R.id.btn_pkr_confirmation_dialog_ok)
    Button mOkayBtn;
    @BindView(R.id.btn_pkr_confirmation_dialog_cancel)
    Button mCancelBtn;
    @BindView(R.id.pkr_confirmation_username)
    TextView mUsername;
    @BindView(R.id.pkr_confirmation_mobile_num)
    TextView mMobileNum;
    @BindView(R.id.pkr_confirmation_address)
    TextView mAddress;
    @BindView(R.id.pkr_confirmation_amount)
    TextView mAmount;

    /**
     * The fragment keeps these values only in fields, so a sheet that Android rebuilds after a
     * process or configuration restore shows none of them.
     */
    public PokharaInternetConfirmationDialog(Context context, String username, String mobile_num, String address, String amount) {
        this.context = context;
        this.username = username;
        this.mobile_num = mobile_num;
        this.address = address;
        this.amount = amount;
    }

    public PokharaInternetConfirmationDialog() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context given to the constructor is kept. Only a sheet built with the empty
        // constructor takes the attaching host, which is then the object the OK button calls.
        if (this.context == null) {
            this.context = context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheet);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.pokhara_internet_confirmation_dialog, container);
        // The bound views must exist before the setText calls below; the generated _ViewBinding
        // class assigns them.
        ButterKnife.bind(this, v);
        mUsername.setText(username);
        mMobileNum.setText(mobile_num);
        mAddress.setText(address);
        mAmount.setText(amount);
        mCancelBtn.setOnClickListener(v1 -> dismiss());
        // The context is cast to OkayBtnInterface here, so a host that does not implement it fails
        // with a ClassCastException on the click. confirm() runs before dismiss().
        mOkayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((OkayBtnInterface) context).confirm();
                dismiss();
            }
        });
        return v;
    }

    /**
     * The payment activity implements this interface, and its confirm() opens the PIN dialog.
     */
    public interface OkayBtnInterface {
        void confirm();
    }
}
