/*
 * Shows one checkable row per due loan account and keeps two figures for the host: the sum of
 * every row's due amount and the sum of the rows the user has checked. Each bind fills the row's
 * texts and reports the full total. It also attaches a checkbox listener that adds or removes the
 * row's item in selectedItems and reports the new selected sum. selectAll and unselectall set
 * isSelectedAll and force a rebind, so selection changes reach the host through the same bind
 * path. Tapping an account number opens that account's schedule screen.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentLoanDepositDueListResponse.AgentLoanDepositDataItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LoanPaymentAdapter extends RecyclerView.Adapter<LoanPaymentAdapter.ViewHolder> {

    /**
     * Held by reference rather than copied, so changes the caller makes to the list appear after
     * refresh; a null list gives zero rows.
     */
    List<AgentLoanDepositDataItem> dataArrayList;
    private Activity context;

    /**
     * Sum of the due amounts of all items, recomputed from the whole list on every bind.
     */
    Double totalAmount = 0.0;
    /**
     * Sum of due amounts over selectedItems, rebuilt from zero by getSelectedTotal.
     */
    Double selectedTotalAmount = 0.0;
    LoanPaymentInterface loanPaymentInterface;
    /**
     * Items currently checked. The contains checks before each add keep duplicates out, and
     * contains and remove match items through their equals method.
     */
    ArrayList<AgentLoanDepositDataItem> selectedItems = new ArrayList<>();
    /**
     * Once selectAll sets this, every later bind checks its row until unselectall clears it.
     */
    private Boolean isSelectedAll = false;

    public LoanPaymentAdapter(Activity activity, List<AgentLoanDepositDataItem> dataList, LoanPaymentInterface loanPaymentInterface){
        context = activity;
        dataArrayList = dataList;
        this.loanPaymentInterface = loanPaymentInterface;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loan_payment_single_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LoanPaymentAdapter.ViewHolder viewHolder, int i) {
        viewHolder.setData(dataArrayList.get(i),i);
        AgentLoanDepositDataItem data = dataArrayList.get(i);
        viewHolder.mCheckBox.setText(String.valueOf(data.getAccType()));
        viewHolder.mAlias.setText(data.getAcGroupCode());
        viewHolder.mAcNo.setText(String.valueOf(data.getAccountNumber()));
        viewHolder.mOutstandingAmt.setText(formatDecimal(Math.abs(data.getOutstandingAmount())));
        viewHolder.mDueAmt.setText(formatDecimal(Math.abs(data.getDueAmount())));

        // Rows at odd positions, such as 1 and 3, get the alternate background.
        if (isOdd(i)) {
            viewHolder.mParent.setBackgroundColor(context.getResources().getColor(R.color.list_background));
        }
        // The listener is attached before the setChecked calls below, so those calls run it for
        // this row's item whenever they change the box. Setting it on each bind replaces the
        // listener left from the holder's previous row.
        viewHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean b) {
                if (b){
                    if (!selectedItems.contains(data)) {
                        selectedItems.add(data);
                    }
                    getSelectedTotal();
                }
                else {
                    selectedItems.remove(data);
                    getSelectedTotal();
                }
            }
        });

        // Opens the schedule screen for this row, passing the account number and type as strings.
        viewHolder.mAcNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AgentLoanScheduleNewActivity.class);
                intent.putExtra("loan_ac_no",String.valueOf(data.getAccountNumber()));
                intent.putExtra("loan_deposit_ac_type",String.valueOf(data.getAccType()));
                context.startActivity(intent);
            }
        });
        // With four rows of due 100 each, every bind reports 400.
        totalAmount = 0.0;
        for (AgentLoanDepositDataItem item : dataArrayList) {
            totalAmount += item.getDueAmount();
        }


        if (isSelectedAll){
            viewHolder.mCheckBox.setChecked(true);
            if (!selectedItems.contains(data)) {
                selectedItems.add(data);
            }
            // Sends the sum of selectedItems, the rows bound so far, which the QR carries.
            getSelectedTotal();
        }
        else {
            // Restores this row's own check state, keeping items checked by hand on other rows.
            viewHolder.mCheckBox.setChecked(selectedItems.contains(data));
        }

        // Sent after every row is bound, so the host receives the same full total many times.
        loanPaymentInterface.getTotalAmount(totalAmount);
    }

    /**
     * Sums due amounts over the selected items in list order. It sends the host the sum, then the
     * adapter's own selectedItems instance rather than a copy, so later changes here show in
     * whatever the host keeps. Example: items due 250 and 150 give 400.0, and an empty selection
     * gives 0.0.
     */
    private void getSelectedTotal() {
        selectedTotalAmount = 0.0;
        for (int i=0;i<selectedItems.size();i++){
            selectedTotalAmount +=selectedItems.get(i).getDueAmount();
        }
        loanPaymentInterface.getSelectedTOtalAmount(selectedTotalAmount);
        loanPaymentInterface.setSelectedItems(selectedItems);
    }


    @Override
    public int getItemCount() {
        if (dataArrayList != null) {
            return dataArrayList.size();
        } else
            return 0;
    }

    /**
     * Rebinds every visible row, which reapplies the current select-all flag and recomputes the
     * totals.
     */
    public void refresh(){
        notifyDataSetChanged();
    }

    /**
     * Zeroes both totals first; onBindViewHolder recomputes totalAmount for each row it binds.
     */
    public void selectAll(){
        totalAmount = 0.0;
        selectedTotalAmount = 0.0;
        isSelectedAll = true;
        notifyDataSetChanged();
    }

    /**
     * Clears the selection and reports 0.0 and the empty list to the host at once, before the
     * rebind. Rebinding then unchecks each visible row.
     */
    public void unselectall(){
        totalAmount = 0.0;
        selectedTotalAmount = 0.0;
        isSelectedAll = false;
        selectedItems.clear();
        getSelectedTotal();
        notifyDataSetChanged();
    }

    /**
     * Always prints two decimals and groups the integer part in threes, because DecimalFormat uses
     * the interval after the last comma: 1234567.5 becomes 1,234,567.50 and 0 becomes 0.00.
     */
    public String formatDecimal(double number) {


        double amount = number;

        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(amount);



    }

    /**
     * Tests the lowest bit, so 3 gives true and 4 gives false; negative odd values also give true.
     */
    boolean isOdd(int val) {
        return (val & 1) != 0;
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields from itemView by id when
     * the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.loan_payment_single_checkbox)
        CheckBox mCheckBox;

        @BindView(R.id.loan_payment_single_alias)
        TextView mAlias;

        @BindView(R.id.loan_payment_single_ac_no)
        TextView mAcNo;

        @BindView(R.id.loan_payment_single_outstanding_amt)
        TextView mOutstandingAmt;

        @BindView(R.id.loan_payment_single_due_amt)
        TextView mDueAmt;

        @BindView(R.id.loan_payment_single_parent)
        LinearLayout mParent;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(AgentLoanDepositDataItem dataList, int position) {

        }
    }

    /**
     * Callbacks to the host: the selected sum, the selected list, and the sum of all dues.
     */
    public  interface LoanPaymentInterface{
        void getSelectedTOtalAmount(Double totalAmount);
        void changeCheckbox(boolean b);
        void setSelectedItems(ArrayList<AgentLoanDepositDataItem> selectedItems);
        void getTotalAmount(Double totalAmount);
    }
}
