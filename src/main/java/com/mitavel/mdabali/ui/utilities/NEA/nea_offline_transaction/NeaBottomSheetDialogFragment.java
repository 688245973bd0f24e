/*
 * Presents a bottom sheet listing offline NEA transactions read from the local database.
 * onCreateDialog keeps the dialog it builds, and onViewCreated binds the views, queries the
 * database and installs the adapter. The close control dismisses the kept dialog, and a picked row
 * returns through itemClicked to the host activity.
 */
package com.mitavel.mdabali.ui.utilities.NEA.nea_offline_transaction;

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
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.sqlite.DatabaseAccessHelper;
import com.mitavel.mdabali.ui.utilities.NEA.NEAOnlineActivity;

public class NeaBottomSheetDialogFragment extends BottomSheetDialogFragment implements NEAOfflineTransactionAdapter.NEAOfflineInterface {
    DatabaseAccessHelper db;
    NEAOfflineTransactionAdapter neaOfflineTransactionAdapter;
    @BindView(R.id.rv_neaOfflineTransactions)
    RecyclerView recyclerView;
    @BindView(R.id.img_cross)
    TextView imageView;

    Dialog neaBottomSheetDialogFragment;

    public NeaBottomSheetDialogFragment() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog is stored so the close handler can dismiss it; onCreateDialog runs before
        // onViewCreated, so the field is set by the time that handler is attached.
        neaBottomSheetDialogFragment=super.onCreateDialog(savedInstanceState);
       return neaBottomSheetDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_nea_offline_transactions, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        db = new DatabaseAccessHelper(getActivity());
        imageView.setOnClickListener(view1 -> {
            neaBottomSheetDialogFragment.dismiss();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list is read once here, so records saved while the sheet is open do not appear until
        // it is created again.
        neaOfflineTransactionAdapter = new NEAOfflineTransactionAdapter(getActivity(), db.getneaDetails(),this);
        recyclerView.setAdapter(neaOfflineTransactionAdapter);

    }



    /**
     * The sheet must be shown from NEAOnlineActivity; any other host makes this cast throw.
     */
    @Override
    public void itemClicked(NEAOfflineTransactionModel item) {
        ((NEAOnlineActivity)getActivity()).loadTransactionHistoryData(item);
    }
}
