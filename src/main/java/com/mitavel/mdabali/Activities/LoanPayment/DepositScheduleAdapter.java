/*
 * Shows a deposit schedule as a list, with one row for each DepositScheduleDataItem given to the
 * constructor. Each row is inflated from loan_schedule_single_item, and its views are bound in
 * ViewHolder. ViewHolder's setData fills the instalment number, the due date and the formatted
 * absolute instalment amount, writes zero for principal and interest, and shades odd positions.
 * The Activity passed in is kept to read the shading colour from its resources.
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

import com.mitavel.mdabali.Activities.LoanPayment.DepositScheduleResponse.DepositScheduleDataItem;
import com.mitavel.mdabali.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class DepositScheduleAdapter extends RecyclerView.Adapter<DepositScheduleAdapter.ViewHolder> {
    /**
     * Used as given, not copied; a null list shows as empty through getItemCount.
     */
    List<DepositScheduleDataItem> dataArrayList;
    private Activity context;
    public DepositScheduleAdapter(Activity context, List<DepositScheduleDataItem> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.loan_schedule_single_item, viewGroup, false);
        return new ViewHolder(view
        );
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(dataArrayList.get(position),position);
    }


    // RecylerView Count
    @Override
    public int getItemCount() {
        if (dataArrayList != null) {
            return dataArrayList.size();
        } else return 0;
    }

    public String formatDecimal(double number) {
        // DecimalFormat uses only the pattern's last grouping interval, three digits, so
        // 1234567.891 formats as "1,234,567.89" and 0 as "0.00"; rounding is half-even by default.
        NumberFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(number);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    boolean isOdd(int value)
    {
        // Tests the lowest bit, so positions 1, 3 and 5 count as odd and 0, 2 and 4 do not.
        return (value & 1) != 0;
    }
    // View Holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.loan_schedule_sn) TextView mSn;
        @BindView(R.id.loan_schedule_date) TextView mDate;
        @BindView(R.id.loan_schedule_installment_amount) TextView mInsAmt;
        @BindView(R.id.loan_schedule_principle_amount) TextView mPrinAmt;
        @BindView(R.id.loan_schedule_interest_amount) TextView mIntAmt;
        @BindView(R.id.loan_schedule_item_parent)
        LinearLayout mParent;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(DepositScheduleDataItem data, int position) {
            mSn.setText(String.valueOf(data.getInstNo()));
            mDate.setText(data.getDueDate());
            // Math.abs drops the sign, so an instalment of -1500 shows as "1,500.00".
            mInsAmt.setText(formatDecimal(Math.abs(data.getInstAmt())));
            mPrinAmt.setText("0.00");
            mIntAmt.setText("0.00");
            if(isOdd(position))
            mParent.setBackgroundColor(context.getResources().getColor(R.color.list_background));
        }
    }
}
