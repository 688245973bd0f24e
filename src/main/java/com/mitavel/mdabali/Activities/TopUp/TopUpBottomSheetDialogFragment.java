/*
 * Bottom sheet that lists the top-up records stored in the local database and hands a tapped
 * record back to the host activity. onCreateDialog keeps the dialog so that the cross view can
 * dismiss it. onCreateView only inflates the layout; onViewCreated binds the views, opens
 * DatabaseAccessHelper and builds an OnlineTopupAdapter from db.getTopUpDetails(), with this
 * fragment as the click receiver. The adapter's clicks reach itemClicked, which casts the activity
 * to OnlineTopUpActivity, so the sheet works only when it is shown from that activity.
 */
package com.mitavel.mdabali.Activities.TopUp;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.Activities.InnerActivity.OnlineTopUpActivity;
import com.mitavel.mdabali.Adapter.OnlineTopupAdapter;
import com.mitavel.mdabali.Pojo.TopUpParameters;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.sqlite.DatabaseAccessHelper;

public class TopUpBottomSheetDialogFragment extends BottomSheetDialogFragment implements OnlineTopupAdapter.TransactionInterface {

    Dialog neaBottomSheetDialogFragment;
    @BindView(R.id.img_cross)
    TextView imageView;
    OnlineTopupAdapter onlineTopupAdapter;
    @BindView(R.id.rv_neaOfflineTransactions)
    RecyclerView recyclerView;
    DatabaseAccessHelper db;

    @Nullable
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        neaBottomSheetDialogFragment = super.onCreateDialog(savedInstanceState);
        return neaBottomSheetDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.bottom_sheet_nea_offline_transactions,container,false);


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen here, against the inflated view: imageView and recyclerView are
        // null until this line runs.
        ButterKnife.bind(this,view);
        db=new DatabaseAccessHelper(getActivity());
        imageView.setOnClickListener(view1 -> {
            neaBottomSheetDialogFragment.dismiss();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The records are read once when the view is created, so records added while the sheet is
        // open appear only after it is reopened.
        onlineTopupAdapter=new OnlineTopupAdapter(getActivity(), db.getTopUpDetails(),this);
        recyclerView.setAdapter(onlineTopupAdapter);

    }

    @Override
    public void itemClicked(TopUpParameters data) {
        ((OnlineTopUpActivity) getActivity()).loadTransactionHistoryData(data);
    }
}
