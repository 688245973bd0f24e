/*
 * Turns a list of deposit schedule items into rows of loan_schedule_single_item. The activity
 * hands it the list from a successful deposit response. Each bind passes the item and its position
 * to the holder, which writes the installment number, due date and absolute installment amount,
 * fixes principal and interest at 0.00, and shades odd positions.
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
import com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentDepositScheduleResponse.AgentDepositScheduleDataItem;

import java.text.DecimalFormat;
import java.util.List;

public class DepositScheduleAdapter extends RecyclerView.Adapter<DepositScheduleAdapter.ViewHolder> {
    /**
     * A null list is allowed and yields zero rows through getItemCount.
     */
    List<AgentDepositScheduleDataItem> dataArrayList;
    private Activity context;

    public DepositScheduleAdapter(Activity context, List<AgentDepositScheduleDataItem> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }

    @Override
    public DepositScheduleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loan_schedule_single_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DepositScheduleAdapter.ViewHolder holder, int position) {
        holder.setData(dataArrayList.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (dataArrayList != null) {
            return dataArrayList.size();
        }
        else {
            return 0;
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView reuses a
        // holder only for the same position. As a result, the odd-row background set below never
        // lands on an even row.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.loan_schedule_item_parent)
        LinearLayout mParent;



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(AgentDepositScheduleDataItem dataItem, int position) {
            mSn.setText(String.valueOf(dataItem.getInstNo()));
            mDate.setText(dataItem.getDueDate());
            mInsAmt.setText(formatDecimal(Math.abs(dataItem.getInstAmt())));
            mPrinAmt.setText("0.00");
            mIntAmt.setText("0.00");
            // No else branch resets the background; this relies on the per-position view type
            // above.
            if (isOdd(position)) {
                mParent.setBackgroundColor(context.getResources().getColor(R.color.list_background));
            }
        }
    }
    boolean isOdd(int val){
        // Tests the lowest bit: position 0 is even and position 1 is odd, so the second, fourth
        // and every other following row get list_background.
        return (val & 0x01) != 0;
    }
    /**
     * Uses the same pattern as the activity, which groups by threes; for example, 1234567.891
     * shows as 1,234,567.89.
     */
    public String formatDecimal(double amount) {
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        String formatted = formatter.format(amount);
        return formatted;
    }

}
