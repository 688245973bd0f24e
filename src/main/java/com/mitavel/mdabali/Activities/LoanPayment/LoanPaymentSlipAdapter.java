/*
 * Displays a list of due items as RecyclerView rows, each showing the account number, the account
 * type and the due amount without its sign. onCreateViewHolder inflates the slip row layout, and
 * onBindViewHolder passes the item and its position to ViewHolder.setData. setData fills the three
 * texts and shades odd-numbered rows using the hosting activity's resources. The list given to the
 * constructor is kept as passed in, and a null list shows zero rows.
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

import com.mitavel.mdabali.Activities.LoanPayment.LoanDepositDueListResponse.LoanDepositDataItem;
import com.mitavel.mdabali.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class LoanPaymentSlipAdapter extends RecyclerView.Adapter<LoanPaymentSlipAdapter.ViewHolder> {

    private Activity context;
    /**
     * Not copied: the caller's list is read on every bind and count, and null is allowed.
     */
    ArrayList<LoanDepositDataItem> dataArrayList;

     public LoanPaymentSlipAdapter(Activity context, ArrayList<LoanDepositDataItem> dataArrayList) {
         this.context = context;
         this.dataArrayList = dataArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loan_payment_slip_single_item, parent, false);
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

        @BindView(R.id.loan_payment_slip_single_parent)
        LinearLayout mParent;
        @BindView(R.id.loan_payment_slip_single_ac_no)
        TextView mAcNo;
        @BindView(R.id.loan_payment_slip_single_ac_type)
        TextView mAcType;
        @BindView(R.id.loan_payment_slip_single_amount)
        TextView mAcAmount;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void setData(LoanDepositDataItem loanData, int position) {
            {
                mAcNo.setText(String.valueOf(loanData.getAccountNumber()));
                mAcType.setText(loanData.getAccType());
                // The sign is dropped before formatting, so a due amount of -1500.0 shows as
                // 1,500.00.
                mAcAmount.setText(formatDecimal(Math.abs(loanData.getDueAmount())));
              // Only odd positions such as 1 and 3 get the list background; rows 0 and 2 keep the
              // layout's own background.
              if (isOdd(position))
                {
                    mParent.setBackgroundColor(context.getResources().getColor(R.color.list_background));
                }
            }
        }
    }

    /**
     * DecimalFormat uses the interval of the last grouping separator, so digits group in threes:
     * 1234567.5 gives 1,234,567.50 and 0 gives 0.00.
     */
    public String formatDecimal(double value) {
        DecimalFormat myDecimalFormatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return myDecimalFormatter.format(value);
    }


    @Override
    public long getItemId(int position) {
        // The id is the position itself, so row 4 has id 4.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only recycled back into the position
        // it was created for.
        return position;
    }

    boolean isOdd(int val) {
        // Tests the lowest bit: 3 & 1 is 1, so it is odd, and 4 & 1 is 0, so it is not.
        return (val & 0x01)!=0;
    }

}
