/*
 * Lists loan schedule instalments in a RecyclerView, one row per item. Each holder is inflated
 * from the schedule row layout and bound by Butter Knife. setData then writes the instalment
 * number and due date as given, and the instalment, principal and interest amounts as absolute
 * values with two decimals. Odd positions get the list background colour, so the rows alternate.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentLoanScheduleResponse.AgentLoanScheduleItem;

import java.text.DecimalFormat;
import java.util.List;

public class LoanScheduleAdapter extends RecyclerView.Adapter<LoanScheduleAdapter.ViewHolder> {
    private Activity context;
    List<AgentLoanScheduleItem> dataArrayList;

    public LoanScheduleAdapter(Activity context, List<AgentLoanScheduleItem> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }

    @Override
    public LoanScheduleAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.loan_schedule_single_item, viewGroup, false);
        LoanScheduleAdapter.ViewHolder vh = new LoanScheduleAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        viewHolder.setData(dataArrayList.get(i), i);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked to read it.
        if (dataArrayList != null)
            return dataArrayList.size();
        else
            return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.loan_schedule_item_parent)
        LinearLayout mParent;
        @BindView(R.id.loan_schedule_sn)
        TextView mSn;
        @BindView(R.id.loan_schedule_date)
        TextView mDate;
        @BindView(R.id.loan_schedule_installment_amount)
        TextView mInsAmt;
        @BindView(R.id.loan_schedule_principle_amount)
        TextView mPrinAmt;
        @BindView(R.id.loan_schedule_interest_amount)
        TextView mIntAmt;

        public void setData(AgentLoanScheduleItem loanScheduleItem, int position) {
            mSn.setText(String.valueOf(loanScheduleItem.getInstNo()));
            mDate.setText(loanScheduleItem.getDueDate());
            // Math.abs drops any sign from each amount, so -1500 is shown as 1,500.00.
            mInsAmt.setText(formatDecimal(Math.abs(loanScheduleItem.getInstAmt())));
            mPrinAmt.setText(formatDecimal(Math.abs(loanScheduleItem.getPrnAmt())));
            mIntAmt.setText(formatDecimal(Math.abs(loanScheduleItem.getIntAmt())));

            // Only odd rows are coloured and nothing resets the colour. This relies on
            // getItemViewType returning the position, because RecyclerView only recycles a holder
            // into items of the same type.
            if (isOdd(position)) {
                mParent.setBackgroundColor(context.getResources().getColor(R.color.list_background));
            }

        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public String formatDecimal(double amount) {
        String stringAmount;
        // Only the last grouping interval counts, so the pattern groups in threes: 250000 formats
        // as 250,000.00.
        DecimalFormat decimalFormat = new DecimalFormat("#,##,##,##,##,##0.00");
        stringAmount = decimalFormat.format(amount);
        return stringAmount;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // One view type per position keeps a holder tied to its own row.
        return i;
    }

    boolean isOdd(int n) {
        return (n & 1) != 0;
    }
}
