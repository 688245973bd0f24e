/*
 * RecyclerView adapter that lists bank-transfer entries, with the bank name, receiver name and
 * account number in each row. Each row's button passes its BankTransferParameters to a
 * TransactionInterface listener, which the constructor takes as the bottom sheet fragment.
 * updateData swaps the backing list and redraws all rows.
 */
package com.mitavel.mdabali.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.Pojo.BankTransferParameters;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.BankFundTransfer.BankTransferBottomSheetDialogFragment;

import java.util.ArrayList;

public class BankFundsTransferHistoryAdapter extends RecyclerView.Adapter<BankFundsTransferHistoryAdapter.ViewHolder> {
    ArrayList<BankTransferParameters> mbanktransferparameters;
    Activity context;
    TransactionInterface listener;
    /**
     * Incremented on each bind, so it counts bind calls, not rows; recycling and rebinding push it
     * above the item count.
     */
    int count = 0;


    /**
     * The listener is typed as the bottom sheet fragment but stored as TransactionInterface, so
     * that fragment has to implement the interface for this to compile.
     */
    public BankFundsTransferHistoryAdapter(Activity context, ArrayList<BankTransferParameters> mbanktransferparameters, BankTransferBottomSheetDialogFragment listener) {
        this.mbanktransferparameters = mbanktransferparameters;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_bank_transfer_list2, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BankTransferParameters transactionList = mbanktransferparameters.get(position);
        count = count + 1;

        holder.bankname.setText(transactionList.getBankname());
        holder.receivername.setText(transactionList.getReceiverName());
        holder.receiveraccno.setText(transactionList.getReceiverAccountNumber());

        // A new listener is set on every bind and replaces the one from the holder's previous
        // item, so a click always reports the entry the row currently shows.
        holder.btnLoad.setOnClickListener(v -> listener.itemClicked(transactionList));
    }

    @Override
    public int getItemCount() {
        return mbanktransferparameters.size();
    }

    /**
     * Keeps the caller's list by reference instead of copying it, so later changes to that list
     * appear at the next redraw; notifyDataSetChanged rebinds every visible row.
     */
    public void updateData(ArrayList<BankTransferParameters> transListForFund) {
        this.mbanktransferparameters = transListForFund;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_receiver_name)
        TextView receivername;

        @BindView(R.id.item_bank_name)
        TextView bankname;

        @BindView(R.id.item_receiver_account)
        TextView receiveraccno;


        @BindView(R.id.btn_bankload_topUp)
        MaterialButton btnLoad;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields from itemView, so the four ids must exist in
            // items_bank_transfer_list2 or binding throws.
            ButterKnife.bind(this, itemView);
        }

    }

    public interface TransactionInterface {
        void itemClicked(BankTransferParameters reloadTransactionList);
    }

}
