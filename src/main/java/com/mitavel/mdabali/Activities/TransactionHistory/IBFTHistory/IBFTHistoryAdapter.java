/*
 * Binds each transaction in the list to an inflated row and decides, per position, whether the row
 * opens a date group, closes one with its total, or sits in between. The constructor sorts the
 * list newest date first, and every later step compares a row's PAYMENT_DATE with its neighbours.
 * The list must therefore stay in that order: if it changes after construction, it has to be
 * re-sorted and the adapter notified. A tap opens a receipt slip for provider "5" rows and the
 * transaction-detail screen for all other rows.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.TransactionHistory.transactionDetail.NewTransactionDetailActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.Slip.BaseSlipActivity;
import com.mitavel.mdabali.Utils.Slip.Model.BaseSlipModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists IBFT transactions grouped by payment date, showing a date header above the first row of
 * each date and a per-date total below its last row.
 */
public class IBFTHistoryAdapter
        extends RecyclerView.Adapter<IBFTHistoryAdapter.GeneralViewHolder> {

    /**
     * Supplies the colours and strings for the rows and the startActivity call used by row taps.
     */
    private Context mContext;

    /**
     * Holds the caller's list object itself, not a copy, so later changes the caller makes show up
     * here.
     */
    List<IBFTResponse.Data> ibfts = new ArrayList<>();

    /**
     * Scratch sum reused by onBindViewHolder. Each bind sets it to zero before summing, so nothing
     * relies on its value between binds.
     */
    double totalTransaction;

    public IBFTHistoryAdapter(Context context, List<IBFTResponse.Data> ibfts) {
        this.ibfts = ibfts;
        this.mContext = context;
        // Sorts the caller's list in place, so the fragment's response data is reordered too; the
        // date headers and totals below rely on rows of the same date being adjacent.
        Collections.sort(ibfts, new OutcomeDescComparator());
        totalTransaction = 0;
    }

    /**
     * Returning obj2 against obj1 puts the larger date string first, so the newest date heads the
     * list. A null PAYMENT_DATE throws NullPointerException during the sort.
     */
    public class OutcomeDescComparator implements Comparator<IBFTResponse.Data> {
        @Override
        public int compare(IBFTResponse.Data obj1, IBFTResponse.Data obj2) {//simply change the place of obj2 and obj1 to change the order: descending to ascending
            // Compares the date strings lexically, so the order is chronological only while every
            // PAYMENT_DATE uses one zero-padded year-first format.
            return obj2.getPAYMENT_DATE().compareTo(obj1.getPAYMENT_DATE());
        }
    }

    @NonNull
    @Override
    public GeneralViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ibft_transaction_history_single_item_inner, parent, false);
        return new GeneralViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GeneralViewHolder holder, int position) {
        // SERVICE_PROVIDER_ID, REQUEST_TYPE and PAYMENT_DATE are compared with equals below, so a
        // null in any of them throws NullPointerException during the bind.
        IBFTResponse.Data ibft = ibfts.get(position);
        holder.mRemarks.setText(ibft.getREMARKS());
        // Provider "5" rows show the CBS customer account instead of BANK_AC; the click handler
        // branches on the same value.
        if (ibft.getSERVICE_PROVIDER_ID().equals("5")) {
            holder.mAcNo.setText(ibft.getCBS_CUSTOMER_AC());
        } else {
            holder.mAcNo.setText(ibft.getBANK_AC());
        }
        holder.mBankName.setText(ibft.getBANK_NAME());
        // Only credits change the amount colour. Both branches set the same text, for example "Rs.
        // 500 CR".
        if (ibft.getREQUEST_TYPE().equals("CR")) {
            holder.mAmount.setTextColor(mContext.getResources().getColor(R.color.new_green));
            holder.mAmount.setText("Rs. " + ibft.getAMOUNT()
                    + " " + ibft.getREQUEST_TYPE());
        } else {
            holder.mAmount.setText("Rs. " + ibft.getAMOUNT() + " " + ibft.getREQUEST_TYPE());
        }
        // The header is only ever set visible, never hidden, so a recycled holder can keep a
        // header from an earlier row.
        if (position == 0) {
            holder.mDateText.setVisibility(View.VISIBLE);
            holder.mDateText.setText(ibft.getPAYMENT_DATE());
        }
        // Shows the header when this row's date differs from the row above. After the descending
        // sort, that marks the first row of each date.
        if (position != 0 && !ibft.getPAYMENT_DATE().equals(ibfts.get(position - 1).getPAYMENT_DATE())) {
            holder.mDateText.setVisibility(View.VISIBLE);
            holder.mDateText.setText(ibft.getPAYMENT_DATE());
        }
        // The total is summed afresh from this date's rows up to this position, so it does not
        // depend on binding order. A non-numeric AMOUNT throws NumberFormatException.
        totalTransaction = 0;
        // For example, dates D, D, E with amounts 100, 250.5 and 40. Binding position 1 walks
        // positions 1 then 0 and gets 350.5. Binding position 2 adds its own 40, then stops
        // because position 1 has date D.
        for (int i = position; i >= 0 && ibfts.get(i).getPAYMENT_DATE().equals(ibft.getPAYMENT_DATE()); i--) {
            totalTransaction = totalTransaction + Double.parseDouble(ibfts.get(i).getAMOUNT());
        }
        // Looks one row ahead. A following row with another date, or no following row at all,
        // means this row closes its date group.
        int nextPosition = position + 1;

        // The last row of a date shows the sum and resets it; e.g. amounts 100 and 250.5 on one
        // date print "250.50"-style totals as 350.50.
        if (nextPosition < getItemCount()) {
            if (!ibft.getPAYMENT_DATE().equals(ibfts.get(nextPosition).getPAYMENT_DATE())) {
                holder.amountLL.setVisibility(View.VISIBLE);
                holder.view_rv.setVisibility(View.INVISIBLE);
                // For example, a sum of 350.5 prints as the rupee string followed by 350.50.
                // String.format uses the default locale, so the decimal separator follows that
                // locale.
                holder.totalAmount.setText(mContext.getResources().getString(R.string.rs) + " " + String.format("%.2f", totalTransaction));
                totalTransaction = 0;


            } else {
                // Rows inside a group hide the total block.
                holder.amountLL.setVisibility(View.GONE);
            }
        } else {
            // The last row of the whole list always closes its group and shows the total.
            holder.amountLL.setVisibility(View.VISIBLE);
            holder.view_rv.setVisibility(View.INVISIBLE);
            holder.totalAmount.setText("Rs.  " + String.format("%.2f", totalTransaction));
            totalTransaction = 0;


        }
        @Nullable String bank_name = ibft.getBANK_NAME();
        String firstLetter;
        if (bank_name != null && !bank_name.isEmpty()) {
            // An empty or null bank name falls back to "T".
            char c = bank_name.charAt(0);
            firstLetter = "" + c;
            holder.mInitials.setText(firstLetter);
        } else {
            holder.mInitials.setText("T");
        }


        // The listener captures this bind's ibft, so a tap acts on the transaction last bound to
        // this holder.
        holder.itemView.setOnClickListener(v -> {
            // Provider "5" rows build the slip from the row's own fields. All other rows pass only
            // REQUEST_ID and a fixed type label.
            if (ibft.getSERVICE_PROVIDER_ID().equals("5")) {
                ArrayList<BaseSlipModel> list = new ArrayList<>();
                list.add(new BaseSlipModel(mContext.getString(R.string.bank_name), ibft.getBANK_NAME())
                );
                // The slip amount drops any sign and uses the grouped format, so "-1500" shows as
                // 1,500.00. A non-numeric AMOUNT throws NumberFormatException here, at tap time.
                list.add(new BaseSlipModel(mContext.getString(R.string.transaction_amount_rs),
                        formatDecimal(Math.abs(Double.parseDouble(ibft.getAMOUNT()))))
                );
                list.add(new BaseSlipModel(mContext.getString(R.string.remarks), ibft.getREMARKS())
                );
                list.add(new BaseSlipModel(mContext.getString(R.string.transaction_date), ibft.getPAYMENT_DATE())
                );
                // The slip rows travel as one JSON string under "array_list", alongside the two
                // title extras.
                mContext.startActivity(new Intent(mContext, BaseSlipActivity.class)
                        .putExtra("toolbar_title", mContext.getString(R.string.bank_to_cooperative_fund_transfer))
                        .putExtra("slip_title_text", mContext.getString(R.string.bank_to_cooperative_payment_receipt))
                        .putExtra("array_list", new Gson().toJson(list)));
            } else {
                Intent intent = new Intent(mContext, NewTransactionDetailActivity.class);
                intent.putExtra("TRANSACTIONID", ibft.getREQUEST_ID());
                intent.putExtra("TRANSACTIONTYPE", "Bank Transfer");
                mContext.startActivity(intent);
            }

        });
    }

    public String formatDecimal(double d) {
        // Groups in twos after the first three digits, e.g. 1234567.5 formats as 12,34,567.50.
        DecimalFormat f = new DecimalFormat("#,##,##,##,##,##0.00");
        return f.format(d);
    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return ibfts.size();
    }

    /**
     * Returns the position itself as the id, so ids shift whenever rows move.
     */
    @Override
    public long getItemId(int id) {
        return id;
    }


    /**
     * Holds the row's views, each looked up once per holder. mView and view_rv both point at the
     * same view_rv view.
     */
    class GeneralViewHolder
            extends RecyclerView.ViewHolder {
        View mView;
        TextView mRemarks, mAmount, mAcNo, mInitials, mBankName, mDateText, totalAmount;
        RelativeLayout amountLL;
        View view_rv;

        public GeneralViewHolder(@NonNull View itemView) {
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
}
