/*
 * Shows a bottom sheet listing bank transfer records read from the local SQLite helper, and hands
 * a tapped record back to the hosting activity. The superclass dialog is kept in a field so the
 * close control can dismiss it. All list setup happens in onViewCreated after ButterKnife.bind,
 * because binding is what fills the RecyclerView and close-control fields that the later steps
 * use.
 */
package com.mitavel.mdabali.ui.BankFundTransfer;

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
import com.mitavel.mdabali.Adapter.BankFundsTransferHistoryAdapter;
import com.mitavel.mdabali.Pojo.BankTransferParameters;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.sqlite.DatabaseAccessHelper;

public class BankTransferBottomSheetDialogFragment extends BottomSheetDialogFragment implements BankFundsTransferHistoryAdapter.TransactionInterface {

    /**
     * Set in onCreateDialog, which for a fragment shown as a dialog runs before onViewCreated, so
     * the close listener finds it once the sheet is visible.
     */
    Dialog neaBottomSheetDialogFragment;
    @BindView(R.id.rv_neaOfflineTransactions)
    RecyclerView recyclerView;
    @BindView(R.id.img_cross)
    TextView imageView;

    DatabaseAccessHelper db;
    BankFundsTransferHistoryAdapter bankFundsTransferHistoryAdapter ;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.neaBottomSheetDialogFragment = super.onCreateDialog(savedInstanceState);
        return neaBottomSheetDialogFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_banktransfer_offline_transactions, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        db = new DatabaseAccessHelper(getActivity());

        imageView.setOnClickListener(view1 -> {
            this.neaBottomSheetDialogFragment.dismiss();
        });

         recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

       // The adapter gets the list returned by getBankTransferDetails at this moment, and this
       // fragment as its click callback, so taps on rows arrive in itemClicked.
       bankFundsTransferHistoryAdapter = new BankFundsTransferHistoryAdapter(getActivity(), db.getBankTransferDetails(),this);
        recyclerView.setAdapter(bankFundsTransferHistoryAdapter);
    }

    /**
     * Forwards the tapped record to the host screen; the cast requires the fragment to be shown
     * from BankFundTransferNewActivity, and any other host throws ClassCastException here.
     */
    @Override
    public void itemClicked(BankTransferParameters offlineTransactionItem) {
        ((BankFundTransferNewActivity) getActivity()).setTransactionData(offlineTransactionItem);
    }
}
