/*
 * Renders a loan repayment schedule in a RecyclerView, one row per instalment, showing its number,
 * due date and the instalment, principal and interest amounts. Rows are inflated from the schedule
 * row layout and bound through ViewHolder.setData together with their position. Odd rows are
 * shaded using the hosting activity's resources. The schedule list is kept as passed in, a null
 * list shows nothing, and every amount is formatted through formatDecimal.
 */
package com.mitavel.mdabali.Activities.LoanPayment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.Activities.LoanPayment.LoanScheduleResponse.LoanScheduleItem;
import com.mitavel.mdabali.R;

import java.text.DecimalFormat;
import java.util.List;

public class LoanScheduleAdapter extends RecyclerView.Adapter<LoanScheduleAdapter.ViewHolder> {

    private Activity context;
    /**
     * Not copied; onBindViewHolder indexes this list directly by position.
     */
    List<LoanScheduleItem> dataArrayList;

    public LoanScheduleAdapter(Activity context, List<LoanScheduleItem> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loan_schedule_single_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(dataArrayList.get(position),position);
    }

    @Override
    public int getItemCount() {
        if (dataArrayList != null) {
            return dataArrayList.size();
        } else {
            return 0;
        }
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


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void setData(LoanScheduleItem loanSchedule, int position) {
            {
                mSn.setText(String.valueOf(loanSchedule.getInstNo()));
                mDate.setText(loanSchedule.getDueDate());
                // Amounts are shown without their sign, so an instalment of -2500.75 becomes
                // 2,500.75.
                mInsAmt.setText(formatDecimal(Math.abs(loanSchedule.getInstAmt())));
                mPrinAmt.setText(formatDecimal(Math.abs(loanSchedule.getPrnAmt())));
                mIntAmt.setText(formatDecimal(Math.abs(loanSchedule.getIntAmt())));

               // Row 1 is shaded and row 0 is not. Because view types are per position, a shaded
               // holder is never reused for an even row.
               if (isOdd(position))
                {
                    mParent.setBackgroundColor(context.getResources().getColor(R.color.list_background));
                }
            }
        }
    }

    public String formatDecimal(double value) {
        // The trailing ##0 group sets separators every three digits, so 98765.432 rounds to
        // 98,765.43.
        DecimalFormat myDecimalFormatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return myDecimalFormatter.format(value);
    }


    @Override
    public long getItemId(int position) {
        // The id equals the position, so row 5 has id 5.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    boolean isOdd(int val) {
        // Negative values with the low bit set also count as odd, because -1 & 1 is 1.
        return (val & 0x01)!=0;
    }

}
