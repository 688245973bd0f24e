/*
 * Binds the lines of one loan account's statement into the same row layout the deposit statement
 * uses, one row per list item. The amount is formatted and followed by its side, while the balance
 * cell shows the balance type text as it comes.
 */
package com.mitavel.mdabali.Activities.digitalStatement.loan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.digitalStatement.loan.loanAccountStatementResponse.LoanStatementDetailsItem;
import com.mitavel.mdabali.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Rows of one loan account's passbook statement: value date, description, amount with its side,
 * and balance type.
 */
public class LoanAccountStatementDetailsAdapter extends RecyclerView.Adapter<LoanAccountStatementDetailsAdapter.GeneralViewHolder> {

    private Context mContext;
    private List<LoanStatementDetailsItem> arrayList;

    /**
     * A null list shows no rows.
     */
    public LoanAccountStatementDetailsAdapter(Context mContext, List<LoanStatementDetailsItem> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public GeneralViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statement_details, parent, false);
        return new GeneralViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GeneralViewHolder holder, int position) {
        LoanStatementDetailsItem item = arrayList.get(position);
        holder.textDate.setText(item.getValueDate());
        holder.textDescription.setText(item.getDesc());
        // An amount of 12 with side "Dr" reads "12.00 Dr".
        holder.textAmount.setText(formatDecimal(item.getAmount()) + " " + item.getDrCr());
        // Only the balance type text fills the balance cell; no numeric balance is shown.
        holder.textBalance.setText(item.getBalType());
    }

    @Override
    public int getItemCount() {
        return arrayList != null ? arrayList.size() : 0;
    }

    /**
     * Builds a new formatter on every call and always prints two decimals with at least one
     * integer digit, so 0 gives "0.00".
     */
    public String formatDecimal(double n) {
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(n);
    }

    class GeneralViewHolder extends RecyclerView.ViewHolder {
        TextView textDate, textDescription, textAmount, textBalance;

        /**
         * Finds the four text views once, so each bind only sets text.
         */
        public GeneralViewHolder(@NonNull View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.textDate);
            textDescription = itemView.findViewById(R.id.textDescription);
            textAmount = itemView.findViewById(R.id.textAmount);
            textBalance = itemView.findViewById(R.id.textBalance);
        }
    }
}
