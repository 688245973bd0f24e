/*
 * Shows a bottom sheet that lists the saved khanepani offline records and hands the one the user
 * picks back to the hosting screen. Android first calls onCreateDialog, which keeps the dialog,
 * and then onCreateView, which inflates the sheet layout. Then onViewCreated binds the views,
 * opens DatabaseAccessHelper, wires the close control and fills the RecyclerView with the result
 * of getKhanepaniDetails. When a row's load button is tapped, the adapter calls itemClicked, which
 * passes that row's model on to KhanepaniActivity.loadTransactionHistoryData.
 */
package com.mitavel.mdabali.ui.utilities.khanepani.khanepani_offline_transaction;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.sqlite.DatabaseAccessHelper;
import com.mitavel.mdabali.ui.utilities.khanepani.KhanepaniActivity;

public class KhanepaniBottomSheetDialogFragment extends BottomSheetDialogFragment implements KhanepaniOfflineTransactionAdapter.KhanepaniOfflineInterface {
    @BindView(R.id.rv_neaOfflineTransactions)
    RecyclerView recyclerView;
    DatabaseAccessHelper db;
    /**
     * Holds the dialog built in onCreateDialog so the close control can dismiss it later; it is
     * set before onViewCreated runs.
     */
    Dialog neaBottomSheetDialogFragment;
    KhanepaniOfflineTransactionAdapter khanepaniOfflineTransactionAdapter;
    @BindView(R.id.img_cross)
    TextView imageView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        neaBottomSheetDialogFragment = super.onCreateDialog(savedInstanceState);
        return neaBottomSheetDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.bottom_sheet_nea_offline_transactions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any use of recyclerView or imageView, since both fields stay
        // null until this call.
        ButterKnife.bind(this, view);
        db = new DatabaseAccessHelper(getActivity());

        imageView.setOnClickListener(View -> neaBottomSheetDialogFragment.dismiss());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The records are read once, when the view is created, and nothing in this fragment
        // refreshes the list after it is set.
        khanepaniOfflineTransactionAdapter = new KhanepaniOfflineTransactionAdapter(getActivity(), db.getKhanepaniDetails(), this);
        recyclerView.setAdapter(khanepaniOfflineTransactionAdapter);
    }

    /**
     * The host activity must be a KhanepaniActivity, or this cast throws ClassCastException on the
     * first click.
     */
    @Override
    public void itemClicked(KhanepaniOfflineTransactionModel model) {
        ((KhanepaniActivity) getActivity()).loadTransactionHistoryData(model);
    }
}
