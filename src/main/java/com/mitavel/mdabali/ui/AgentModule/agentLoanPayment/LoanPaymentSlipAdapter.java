/*
 * Shows loan deposit due items as payment slip rows in a RecyclerView. Each holder is inflated
 * from one row layout, Butter Knife fills its view fields, and setData writes the account number,
 * account type and due amount of the item at that position. Amounts are shown without sign and
 * with two decimals, and odd positions get the list background colour so the rows alternate.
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
import com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentLoanDepositDueListResponse.AgentLoanDepositDataItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class LoanPaymentSlipAdapter extends RecyclerView.Adapter<LoanPaymentSlipAdapter.ViewHolder> {
    private Activity context;
    ArrayList<AgentLoanDepositDataItem> dataArrayList;

    public LoanPaymentSlipAdapter(Activity context, ArrayList<AgentLoanDepositDataItem> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }

    @Override
    public LoanPaymentSlipAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.loan_payment_slip_single_item, viewGroup, false);
        LoanPaymentSlipAdapter.ViewHolder vh = new LoanPaymentSlipAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        viewHolder.setData(dataArrayList.get(i), i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind is ever requested against it.
        if (dataArrayList != null)
            return dataArrayList.size();
        else
            return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.loan_payment_slip_single_parent)
        LinearLayout mParent;
        @BindView(R.id.loan_payment_slip_single_ac_type)
        TextView mAcType;
        @BindView(R.id.loan_payment_slip_single_ac_no)
        TextView mAcNo;
        @BindView(R.id.loan_payment_slip_single_amount)
        TextView mAcAmount;

        public void setData(AgentLoanDepositDataItem agentLoanDepositDataItem, int position) {
            mAcNo.setText(String.valueOf(agentLoanDepositDataItem.getAccountNumber()));
            mAcType.setText(agentLoanDepositDataItem.getAccType());
            // Math.abs drops any sign, so a due amount of -2500 is shown as 2,500.00.
            mAcAmount.setText(formatDecimal(Math.abs(agentLoanDepositDataItem.getDueAmount())));
            // Only odd rows are painted, and nothing resets the colour on even rows. This works
            // because getItemViewType returns the position and RecyclerView only reuses a holder
            // for items of the same type, so an odd row's holder is never rebound to an even one.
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
        // DecimalFormat uses only the last grouping interval, so this groups by thousands:
        // 1234567.5 becomes 1,234,567.50 and 12.3 becomes 12.30.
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
        // Each position gets its own view type, so holders are not shared between rows.
        return i;
    }

    boolean isOdd(int n) {
        return (n & 1) != 0;
    }
}
