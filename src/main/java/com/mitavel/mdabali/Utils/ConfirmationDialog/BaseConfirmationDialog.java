/*
 * Shows a bottom sheet listing BaseSlipModel rows for the user to confirm. It inflates
 * base_confirmation_dialog, binds two buttons and a list with ButterKnife, and fills the list
 * through BaseConfirmationAdapter. Cancel only dismisses, while OK calls confirm() on the activity
 * and then dismisses. The activity comes from the two-argument constructor or, when the framework
 * uses the empty one, from onAttach.
 */
package com.mitavel.mdabali.Utils.ConfirmationDialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.ConfirmationDialog.Adapter.BaseConfirmationAdapter;
import com.mitavel.mdabali.Utils.Slip.Model.BaseSlipModel;

import java.util.ArrayList;

public class BaseConfirmationDialog extends BottomSheetDialogFragment {

    /**
     * The rows are kept only in fields: a sheet that the framework rebuilds after a rotation or a
     * process restore lists none, and takes its activity on attach.
     */
    public BaseConfirmationDialog(Activity context, ArrayList<BaseSlipModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    /**
     * The fragment framework calls this empty constructor when it recreates the sheet.
     */
    public BaseConfirmationDialog() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // An activity given to the constructor is kept; the host activity is used only when none
        // was given.
        if (this.context == null) {
            this.context = getActivity();
        }
    }

    @BindView(R.id.btn_wallet_confirmation_dialog_ok)
    Button mOkayBtn;
    @BindView(R.id.btn_wallet_confirmation_dialog_cancel)
    Button mCancelBtn;
    @BindView(R.id.baseConfirmationRv)
    RecyclerView mRv;
    Activity context;
    ArrayList<BaseSlipModel> arrayList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment applies a style only if it is set before the dialog is built, which is
        // why this happens in onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheet);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_confirmation_dialog, container);
        // Must run before the listeners below, since the three view fields stay null until bound.
        ButterKnife.bind(this, view);
        mCancelBtn.setOnClickListener(v -> dismiss());
        mOkayBtn.setOnClickListener(v->{
            ((OkayBtnInterface)context).confirm();
            dismiss();
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        mRv.setLayoutManager(linearLayoutManager);
        BaseConfirmationAdapter mAdapter = new BaseConfirmationAdapter(context,arrayList);
        mRv.setAdapter(mAdapter);
        return view;
    }
    /**
     * Implemented by the host activity to act on the user's confirmation, which is called before
     * the sheet closes.
     */
    public interface OkayBtnInterface{
        void confirm();
    }
}
