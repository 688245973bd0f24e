package com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory.IBFTResponse;
import com.mitavel.mdabali.FonepayQR.FonepaySlipActivity;
import com.mitavel.mdabali.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists Fonepay QR transactions grouped by payment date, newest first, with a date header per
 * group and a per-date total on the last row of each group.
 */
public class FonepayQRHistoryAdapter extends RecyclerView.Adapter<FonepayQRHistoryAdapter.GeneralViewHolder> {
    List<IBFTResponse.Data> ibfts = new ArrayList<>();
    private Context mContext;
    double totalTransaction;

    public FonepayQRHistoryAdapter(Context mContext, List<IBFTResponse.Data> ibfts) {
        this.ibfts = ibfts;
        this.mContext = mContext;
        // Sorts the passed list in place; grouping below needs rows with equal dates next to each
        // other.
        Collections.sort(ibfts, new OutcomeDescComparator());
        /*
         * Initialize total transaction as zero in class constructor
         * */
        totalTransaction = 0;

    }

    @Override
    public GeneralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fonepay_transaction_history_single_item, parent, false);
        return new GeneralViewHolder(v);
    }

    @Override
    public void onBindViewHolder(GeneralViewHolder holder, int position) {
        IBFTResponse.Data mData = ibfts.get(position);
        holder.mRemarks.setText(mData.getREMARKS());
        holder.mAcNo.setText(mData.getBANK_AC());
        holder.mAmount.setText("Rs. " + mData.getAMOUNT() + " " + mData.getREQUEST_TYPE());
        holder.mBankName.setText(mData.getBANK_NAME());

        /*
         * check if it is the first view perspectively, then show the date ,show the date*/
        if (position == 0) {
            // A header appears on the first row and where the date differs from the row above;
            // otherwise the header state is left as it was in the view.
            holder.mDateText.setVisibility(View.VISIBLE);
            holder.mDateText.setText(mData.getPAYMENT_DATE());
        }

        /*check if the date is one step behind and current is different than prev, then show the separator    and show the date*/
        if (!(position == 0)) {
            /* check if the current date is different than the previous one, if yes, show separator */
            if (!mData.getPAYMENT_DATE().equals(ibfts.get(position - 1).getPAYMENT_DATE())) {
                holder.mDateText.setVisibility(View.VISIBLE);
                holder.mDateText.setText(mData.getPAYMENT_DATE());
            }
        }


        /*
         * It prints the total amount of transaction per date.
         * ((position+1) < getItemCount()) :  only applies if not last item in recyclerview
         * (!ibfts.get(position).getPAYMENT_DATE().equals(ibfts.get(position+1).getPAYMENT_DATE())) : prints the total amount if current item date is different than next item date
         * else : else if the transaction is  last record in the list
         * */
        totalTransaction = 0;
        for (int j = position; j >= 0 && ibfts.get(j).getPAYMENT_DATE().equals(mData.getPAYMENT_DATE()); j--) {
            totalTransaction += Double.parseDouble(ibfts.get(j).getAMOUNT());
        }
        // The sum is recomputed on each bind from the rows of the same date up to this one, so it
        // does not depend on bind order.
        if ((position + 1) < getItemCount()) {
            if (!mData.getPAYMENT_DATE().equals(ibfts.get(position + 1).getPAYMENT_DATE())) {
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
            // The last row shows its total with a hard-coded prefix rather than the string
            // resource used for other rows.
            holder.totalAmount.setText("Rs.  " + String.format("%.2f", totalTransaction));
            totalTransaction = 0;
        }


        // Tapping a row opens the slip screen for that transaction, passing its request id under
        // "TRANSACTIONID".
        holder.itemView.setOnClickListener(view -> {
            Intent i = new Intent(mContext, FonepaySlipActivity.class);
            i.putExtra("TRANSACTIONID", mData.getREQUEST_ID());
            mContext.startActivity(i);
        });
    }

    @Override
    public int getItemCount() {
        return ibfts.size();
    }


    /**
     * Orders by payment date string, descending, which is chronological only for zero-padded
     * year-first dates.
     */
    public class OutcomeDescComparator implements Comparator<IBFTResponse.Data> {
        @Override
        public int compare(IBFTResponse.Data o1, IBFTResponse.Data o2) {
            return ((String) o2.getPAYMENT_DATE()).compareTo(o1.getPAYMENT_DATE());
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position stops recycling across positions.
        return position;
    }

    class GeneralViewHolder extends RecyclerView.ViewHolder {
        TextView mRemarks, mAcNo, mAmount, mBankName, mDateText, totalAmount;
        RelativeLayout amountLL;
        View view_rv, mView;

        public GeneralViewHolder(@NonNull View itemView) {
            super(itemView);

            mRemarks = itemView.findViewById(R.id.tv_remarks);
            mAcNo = itemView.findViewById(R.id.tv_ac_no);
            mAmount = itemView.findViewById(R.id.tv_amount);
            mView = itemView.findViewById(R.id.view_rv);
            mBankName = itemView.findViewById(R.id.tv_bank_name);
            mDateText = itemView.findViewById(R.id.ibft_date_rvview_tv);
            totalAmount = itemView.findViewById(R.id.totalAmount);
            amountLL = itemView.findViewById(R.id.amountLL);
            view_rv = itemView.findViewById(R.id.view_rv);

        }
    }
}
