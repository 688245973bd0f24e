/*
 * Shows one card per deposit account, with its account number, its opening and closing balances
 * prefixed by the currency string, and a nested list of statement details. Every bind builds a new
 * DepositAccountStatementDetailsAdapter from that item's details and sets it on the nested
 * RecyclerView. Because getItemViewType returns the position, each row has its own view type, and
 * a holder is reused only for the same row.
 */
package com.mitavel.mdabali.Activities.digitalStatement.deposit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.digitalStatement.deposit.depositAccountStatementResponse.DepositAccountStatementDataItem;
import com.mitavel.mdabali.R;

import java.text.DecimalFormat;
import java.util.List;

public class DepositAccountStatementAdapter extends RecyclerView.Adapter<DepositAccountStatementAdapter.GeneralViewHolder> {

    private Context mContext;
    private List<DepositAccountStatementDataItem> arrayList;
    /**
     * Reassigned on every bind, so it refers only to the details adapter of the row bound most
     * recently.
     */
    private DepositAccountStatementDetailsAdapter depositAccountStatementDetailsAdapter;

    public DepositAccountStatementAdapter(Context context, List<DepositAccountStatementDataItem> listData) {
        this.mContext = context;
        this.arrayList = listData;
    }

    @Override
    public GeneralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_acc_statement_deposit, parent, false);
        return new GeneralViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final GeneralViewHolder holder, final int position) {
        final DepositAccountStatementDataItem singlePenaltyData = arrayList.get(position);
        holder.textAccount.setText(singlePenaltyData.getAcNo());
        // replaceAll removes every minus sign, so a balance of -2500 shows as "2,500.00" after the
        // currency string and the sign is lost. The opening balance below is shown the same way.
        holder.textClosingBalance.setText(mContext.getString(R.string.rs) + " " + formatDecimal(singlePenaltyData.getClosingBalance()).replaceAll("-", ""));
        holder.textOpeningBalance.setText(mContext.getString(R.string.rs) + " " + formatDecimal(singlePenaltyData.getOpeningBalance()).replaceAll("-", ""));

        // Each bind creates a fresh layout manager and details adapter for the nested list,
        // replacing whatever the holder had before.
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(mContext);
        holder.recyclerViewDepositAccStatementDetails.setLayoutManager(linearLayoutManager);
        depositAccountStatementDetailsAdapter = new DepositAccountStatementDetailsAdapter(mContext, singlePenaltyData.getDepositStatementDetails());
        holder.recyclerViewDepositAccStatementDetails.setAdapter(depositAccountStatementDetailsAdapter);


    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Only the last grouping size of three is used, so 1234567.5 becomes 1,234,567.50, and
     * rounding uses the DecimalFormat default of half-even.
     */
    public String formatDecimal(double number) {
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        String output = formatter.format(number);
        return output;
    }

    class GeneralViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerViewDepositAccStatementDetails;
        TextView textOpeningBalance;
        TextView textClosingBalance;
        TextView textAccount;

        public GeneralViewHolder(View view) {
            super(view);
            recyclerViewDepositAccStatementDetails = (RecyclerView) view.findViewById(R.id.recyclerViewDepositAccountStatementDetails);
            textOpeningBalance = (TextView) view.findViewById(R.id.textOpeningBalance);
            textClosingBalance = (TextView) view.findViewById(R.id.textClosingBalance);
            textAccount = (TextView) view.findViewById(R.id.textAccount);

        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position is its own view type, so holders are never shared between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
