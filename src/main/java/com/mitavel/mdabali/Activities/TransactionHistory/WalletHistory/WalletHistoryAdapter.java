/*
 * Lists wallet transactions grouped by date, newest date first, with a date header on the first
 * row of each date and that date's total on its last row. The constructor sorts the given list
 * once. Each bind then compares the row's payment date with the rows at position - 1 and position
 * + 1 to decide on the header and the footer. That only works because the sort keeps rows of one
 * date together. Tapping a row opens WalletSlipActivity with that row's request id and request
 * type.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory.pojo.DataItem;
import com.mitavel.mdabali.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WalletHistoryAdapter extends RecyclerView.Adapter<WalletHistoryAdapter.GeneralViewHolder> {
    /**
     * This is the caller's own list, not a copy. The constructor sorts it in place, so the caller
     * sees the new order too.
     */
    List<DataItem> ibfts = new ArrayList<>();
    private Context mContext;
    /**
     * Scratch value only: each bind resets it and sums afresh, so no total carries over from one
     * row to the next.
     */
    double totalTransaction;

    public WalletHistoryAdapter(Context context, List<DataItem> ibfts) {
        this.ibfts = ibfts;
        this.mContext = context;
        // Dates are compared as strings, so newest-first holds only when every date shares one
        // fixed-width year-month-day form. A null date throws during the sort.
        Collections.sort(ibfts, new OutcomeDescComparator());
        totalTransaction = 0;
    }

    @Override
    public GeneralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ibft_transaction_history_single_item_inner, parent, false);
        return new GeneralViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GeneralViewHolder holder, int position) {
        final DataItem ibft = ibfts.get(position);

        holder.mRemarks.setText(ibft.getREMARKS());
        holder.mAcNo.setText(ibft.getBANKAC());
        if (ibft.getREQUESTTYPE().equals("CR")) {
            holder.mAmount.setTextColor(mContext.getResources().getColor(R.color.new_green));
            holder.mAmount.setText("Rs. " + ibft.getAMOUNT() + " " + ibft.getREQUESTTYPE());
        } else {
            holder.mAmount.setText("Rs. " + ibft.getAMOUNT() + " " + ibft.getREQUESTTYPE());
        }
        holder.mAmount.setText("Rs. " + ibft.getAMOUNT() + " " + ibft.getREQUESTTYPE());
        holder.mBankName.setText(ibft.getBANKNAME());

        // A date header shows on the first row and on any row whose date differs from the row
        // above, which marks where each date group starts.
        if (position == 0) {
            holder.mDateText.setVisibility(View.VISIBLE);
            holder.mDateText.setText(ibft.getPAYMENTDATE());
        }
        if (position != 0) {
            if (!ibft.getPAYMENTDATE().equals(ibfts.get(position - 1).getPAYMENTDATE())) {
                holder.mDateText.setVisibility(View.VISIBLE);
                holder.mDateText.setText(ibft.getPAYMENTDATE());
            }
        }
        // The total sums this row and the earlier rows of the same date, so it does not depend on
        // the order rows are bound in. For example, amounts "100" and "50.5" on one date show
        // 150.50 on the second row.
        totalTransaction = 0;
        // The i >= 0 test runs before get, so the walk stops at the top of the list. A non-numeric
        // amount makes Double.parseDouble throw.
        for (int i = position; i >= 0 && ibfts.get(i).getPAYMENTDATE().equals(ibft.getPAYMENTDATE()); i--) {
            totalTransaction += Double.parseDouble(ibfts.get(i).getAMOUNT());
        }
        // A row closes its date group when the next row has another date or there is no next row.
        // For dates A, A, B, the second row shows the A total and the third row shows the B total.
        if (position + 1 < getItemCount()) {
            if (!ibft.getPAYMENTDATE().equals(ibfts.get(position + 1).getPAYMENTDATE())) {
                holder.amountLL.setVisibility(View.VISIBLE);
                holder.view_rv.setVisibility(View.INVISIBLE);
                holder.totalAmount.setText(mContext.getResources().getString(R.string.rs) + " " + String.format("%.2f", totalTransaction));
                totalTransaction = 0;
            } else {
                holder.amountLL.setVisibility(View.GONE);
            }
        } else {
            holder.amountLL.setVisibility(View.VISIBLE);
            holder.view_rv.setVisibility(View.INVISIBLE);
            holder.totalAmount.setText("Rs.  " + String.format("%.2f", totalTransaction));
            totalTransaction = 0;
        }
        String input = ibft.getBANKNAME();
        if (input != null && !input.isEmpty()) {
            // An empty or null bank name falls back to "T".
            Character initials = input.charAt(0);
            String init = initials + "";
            holder.mInitials.setText(init);
        } else {
            holder.mInitials.setText("T");
        }

        // The listener captures this row's record, so each row opens its own slip.
        holder.itemView.setOnClickListener(v -> {
            Intent slip = new Intent(mContext, WalletSlipActivity.class);
            slip.putExtra("TRANSACTIONID", ibft.getREQUESTID());
            slip.putExtra("tran_type", ibft.getREQUESTTYPE());
            mContext.startActivity(slip);
        });
    }


    /**
     * mView and view_rv are both looked up from R.id.view_rv, so they point to the same view.
     */
    class GeneralViewHolder extends RecyclerView.ViewHolder {

        TextView mAcNo, mRemarks, mAmount, mBankName, mInitials, mDateText;
        View mView;
        TextView totalAmount;
        RelativeLayout amountLL;
        View view_rv;

        public GeneralViewHolder(View itemView) {
            super(itemView);
            mRemarks = itemView.findViewById(R.id.tv_remarks);
            mAcNo = itemView.findViewById(R.id.tv_ac_no);
            mAmount = itemView.findViewById(R.id.tv_amount);
            mView = itemView.findViewById(R.id.view_rv);
            mInitials = itemView.findViewById(R.id.ibft_tran_history_initials_tv);
            mBankName = itemView.findViewById(R.id.tv_bank_name);
            mDateText = itemView.findViewById(R.id.ibft_date_rvview_tv);
            totalAmount = itemView.findViewById(R.id.totalAmount);
            amountLL = itemView.findViewById(R.id.amountLL);
            view_rv = itemView.findViewById(R.id.view_rv);
        }
    }

    public class OutcomeDescComparator implements Comparator<DataItem> {
        @Override
        public int compare(DataItem b1, DataItem b2) {
            return b2.getPAYMENTDATE().compareTo(b1.getPAYMENTDATE());
        }
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same position. That
     * is why onBindViewHolder never resets the header's visibility once it has been shown.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return ibfts.size();
    }
}
