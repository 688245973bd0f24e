/*
 * Shows loan statements in a RecyclerView with one row per account. Each row shows the account
 * number and its opening and closing balances, and holds a nested RecyclerView whose own adapter
 * lists that account's statement lines. The list given to the constructor is read by position on
 * every bind, so replacing its contents needs a matching notify call on this adapter.
 */
package com.mitavel.mdabali.Activities.digitalStatement.loan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.digitalStatement.loan.loanAccountStatementResponse.LoanStatementDataItem;
import com.mitavel.mdabali.R;

import java.text.DecimalFormat;
import java.util.List;

public class LoanAccountStatementAdapter extends RecyclerView.Adapter<LoanAccountStatementAdapter.GeneralViewHolder> {

    private Context mContext;
    private List<LoanStatementDataItem> arrayList;

    /**
     * Rebuilt on every bind, so it only ever refers to the detail adapter of the row bound last.
     */
    private LoanAccountStatementDetailsAdapter loanAccountStatementDetailsAdapter;
    public LoanAccountStatementAdapter(Context mContext, List<LoanStatementDataItem> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public GeneralViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_acc_statement_loan, parent, false);
        return new GeneralViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GeneralViewHolder holder, int position) {
        LoanStatementDataItem loanStatementDataItem = arrayList.get(position);
        holder.textAccount.setText(loanStatementDataItem.getAccountNumber());

        // Stripping "-" shows the amount without its sign: -1500.0 formats to "-1,500.00" and is
        // displayed as the currency label followed by "1,500.00".
        holder.textOpeningBalance.setText(mContext.getString(R.string.rs)+" "+formatDecimal(loanStatementDataItem.getOpeningBalance()).replaceAll("-",""));
        holder.textClosingBalance.setText(mContext.getString(R.string.rs)+" "+formatDecimal(loanStatementDataItem.getClosingBalance()).replaceAll("-",""));

        // Each bind gives the nested list a new layout manager and adapter, so a recycled row
        // never keeps the previous account's detail lines.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        holder.recyclerViewLoanAccStatementDetails.setLayoutManager(linearLayoutManager);

        loanAccountStatementDetailsAdapter = new LoanAccountStatementDetailsAdapter(mContext,loanStatementDataItem.getLoanStatementDetails());
        holder.recyclerViewLoanAccStatementDetails.setAdapter(loanAccountStatementDetailsAdapter);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class GeneralViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerViewLoanAccStatementDetails;
        TextView textOpeningBalance, textClosingBalance, textAccount;

        public GeneralViewHolder(@NonNull View itemView) {
            super(itemView);

            recyclerViewLoanAccStatementDetails = itemView.findViewById(R.id.recyclerViewLoanAccountStatementDetails);
            textOpeningBalance = itemView.findViewById(R.id.textOpeningBalance);
            textClosingBalance = itemView.findViewById(R.id.textClosingBalance);
            textAccount = itemView.findViewById(R.id.textAccount);

        }
    }

    public String formatDecimal(double n) {
        // java.text.DecimalFormat uses only the interval after the last grouping comma, which is
        // three digits here, so 1234567.5 formats as "1,234,567.50".
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(n);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView never reuses
        // one row's holder for a different position.
        return position;
    }
}
