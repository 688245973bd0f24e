/*
 * Renders loan statement rows in a RecyclerView. Each StatementModel becomes one row with a serial
 * number, value date, transaction type, description, and an amount in either the debit or the
 * credit column. The language preference is read from GlobalState once, when the adapter is
 * created. For "ne", the number, date and amount strings go through UnicodeUtils.toNepali;
 * otherwise they are shown as is. Amounts pass through formatDecimal, and row backgrounds
 * alternate by position. The list given to the constructor is kept as the same object, so later
 * changes to it appear only after the caller notifies the adapter.
 */
package com.mitavel.mdabali.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Loan.LoanStatement.Model.StatementModel;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.UnicodeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class LoanStatementAdapter extends RecyclerView.Adapter<LoanStatementAdapter.MyViewHolder> {
    ArrayList<StatementModel> loanStatementResponseDataArrayList;
    /**
     * Set by a field initializer, so it is fixed for the adapter's lifetime and must be non-null
     * before the first bind.
     */
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
    /**
     * Recomputed on every bind from selectedLanguage and holds only "NP" or "EN".
     */
    String language;
    Activity activity;

    public LoanStatementAdapter(ArrayList<StatementModel> loanStatementResponseDataArrayList, Activity activity) {
        this.loanStatementResponseDataArrayList = loanStatementResponseDataArrayList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, so the parent's layout
        // params apply and RecyclerView adds the view itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_loan_statement_v3, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        StatementModel currentItem = loanStatementResponseDataArrayList.get(position);

        Log.d("loanStatementResponse",new Gson().toJson(currentItem));

        if (selectedLanguage.equalsIgnoreCase("ne")) {
            language = "NP";
        } else {
            language = "EN";
        }

        if (language.equals("NP")) {

            // The serial number is turned into a string and parsed back, so it must print as a
            // plain integer: 12 becomes "12.", and anything else throws NumberFormatException.
            holder.tvSnNo.setText(UnicodeUtils.toNepali(Integer.parseInt(String.valueOf(currentItem.getSn())) + "."));
            String test = null;
            // Only the text before the first "T" is shown, so yyyy-MM-ddThh:mm:ss displays as
            // yyyy-MM-dd. When the date is null, tvDate keeps whatever a recycled holder last
            // showed.
            if (currentItem.getValueDate() != null) {
                test = currentItem.getValueDate();
                String[] t2 = test.split("T");
                String date = t2[0];
                holder.tvDate.setText(UnicodeUtils.toNepali(date));
            }

            // Only the exact string "DR" selects the debit column; any other value goes to credit.
            // Math.abs drops the sign, so the column alone shows direction. The other column is
            // cleared so a recycled row cannot keep a stale amount.
            if (currentItem.getDrCr().equals("DR")) {
                holder.tvDrAmt.setText(UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(currentItem.getAmount()))))));
                holder.tvCrAmt.setText("");
            } else {
                holder.tvCrAmt.setText(UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(currentItem.getAmount()))))));
                holder.tvDrAmt.setText("");

            }
        } else {
            holder.tvSnNo.setText(Integer.parseInt(String.valueOf(currentItem.getSn())) + ".");
            String test = null;
            if (currentItem.getValueDate() != null) {
                test = currentItem.getValueDate();
                String[] t2 = test.split("T");
                String date = t2[0];
                holder.tvDate.setText(date);
            }
            if (currentItem.getDrCr().equals("DR")) {
                holder.tvDrAmt.setText(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(currentItem.getAmount())))));
                holder.tvCrAmt.setText("");
            } else {
                holder.tvCrAmt.setText(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(currentItem.getAmount())))));
                holder.tvDrAmt.setText("");
            }
        }

        holder.tvTrType.setText(currentItem.getTranType());
        holder.tvDescription.setText(currentItem.getDesc());

        // Odd positions get one background and even positions another; both branches set a colour,
        // so recycled rows never keep the wrong shade.
        if (position % 2 == 1) {
            holder.llLoanSt.setBackgroundColor(Color.parseColor("#F1F1F1"));
        } else {
            holder.llLoanSt.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }


    }

    @Override
    public int getItemCount() {
        return loanStatementResponseDataArrayList.size();
    }


    /**
     * The row views are bound by ButterKnife from the ids on each field when the holder is
     * constructed.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_loanStatement_SnNo)
        TextView tvSnNo;
        @BindView(R.id.tv_loanStatement_Date)
        TextView tvDate;
        @BindView(R.id.tv_loanStatement_TrType)
        TextView tvTrType;
        @BindView(R.id.tv_loanStatement_Desc)
        TextView tvDescription;
        @BindView(R.id.tv_loanStatement_DrAmt)
        TextView tvDrAmt;
        @BindView(R.id.tv_loanStatement_CrAmt)
        TextView tvCrAmt;
        @BindView(R.id.ll_loanStatement)
        LinearLayout llLoanSt;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * DecimalFormat uses only the grouping interval after the last comma, so digits group in
     * threes. For example, 1234567.5 gives 1,234,567.50, with separators taken from the default
     * locale.
     */
    public String formatDecimal(double value) {
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(value);
    }

}
