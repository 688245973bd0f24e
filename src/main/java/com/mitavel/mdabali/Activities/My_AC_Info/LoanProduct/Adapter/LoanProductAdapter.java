/*
 * Shows a list of loan accounts in a RecyclerView, one row per LoanInfoItem. The language
 * preference is read once in the constructor. Each bind then fills the name, account number, dates
 * and due principal and interest, with Nepali digits when the preference is "ne". Amounts go
 * through formatDecimal and follow the rs string resource.
 */
package com.mitavel.mdabali.Activities.My_AC_Info.LoanProduct.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.My_AC_Info.LoanProduct.Model.LoanInfoItem;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.UnicodeUtils;

import java.text.DecimalFormat;
import java.util.List;

public class LoanProductAdapter extends RecyclerView.Adapter<LoanProductAdapter.MyViewHolder> {

    Context context;
    List<LoanInfoItem> dataList;
    String selectedLanguage;
    String language;

    /**
     * The list is kept by reference, and the language is fixed at construction; later preference
     * changes need a new adapter.
     */
    public LoanProductAdapter(Context context, List<LoanInfoItem> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
    }

    @NonNull
    @Override
    public LoanProductAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loan_product_adapter, parent, false);
        return new LoanProductAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull LoanProductAdapter.MyViewHolder holder, int position) {
        // Every bind logs the item as JSON, one log line per row shown.
        LoanInfoItem data = dataList.get(position);
        Log.d("data", new Gson().toJson(data));

        // "ne" in any casing gives Nepali; any other value gives English.
        if (selectedLanguage.equalsIgnoreCase("ne")) {
            language = "NP";
        } else {
            language = "EN";
        }

        // Name and account number are set the same way in both languages; only the dates and
        // amounts differ.
        holder.tvProductName.setText(data.getProductName());
        holder.tvAccNo.setText(data.getAccountNo());

        if (language.equals("NP")) {

            // In Nepali mode, the date strings from the item are passed whole to
            // UnicodeUtils.toNepali.
            holder.tvOpeningDate.setText(UnicodeUtils.toNepali(data.getOpeningDate()));
            holder.tvExpiryDate.setText(UnicodeUtils.toNepali(data.getExpiryDate()));
            // The principal and interest fields are filled from their own amounts, sign dropped
            // and then converted to Nepali digits.
            holder.tvDuePrincipalAmount.setText(context.getResources().getString(R.string.rs) + " " + UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(data.getDuePrincipalAmount()))))));
            holder.tvDueInterestAmount.setText(context.getResources().getString(R.string.rs) + " " + UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(data.getDueInterestAmount()))))));
        } else {
            holder.tvOpeningDate.setText(data.getOpeningDate());
            holder.tvExpiryDate.setText(data.getExpiryDate());
            // The English branch fills the principal and interest fields in the same way, without
            // digit conversion.
            holder.tvDuePrincipalAmount.setText(context.getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(String.valueOf(data.getDuePrincipalAmount())))));
            holder.tvDueInterestAmount.setText(context.getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(String.valueOf(data.getDueInterestAmount())))));
        }

    }

    /**
     * Digits group in threes, because DecimalFormat uses only the last grouping interval of the
     * pattern. Two decimals are always shown, so 250000.5 gives "250,000.50" and 0 gives "0.00".
     */
    public String formatDecimal(double n) {
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        String yourFormattedString = formatter.format(n);
        return yourFormattedString;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_loanProduct_Name)
        TextView tvProductName;
        @BindView(R.id.tv_loanProduct_AccNo)
        TextView tvAccNo;
        @BindView(R.id.tv_loanProduct_OpeningDate)
        TextView tvOpeningDate;
        @BindView(R.id.tv_loanProduct_ExpiryDate)
        TextView tvExpiryDate;
        @BindView(R.id.tv_loanProduct_duePrinAmount)
        TextView tvDuePrincipalAmount;
        @BindView(R.id.tv_loanProduct_dueIntAmount)
        TextView tvDueInterestAmount;


        /**
         * Binding must happen here so the fields are set before onBindViewHolder uses them.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
