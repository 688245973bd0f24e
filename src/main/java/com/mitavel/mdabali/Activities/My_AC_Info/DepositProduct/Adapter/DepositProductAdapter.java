/*
 * Shows a list of deposit accounts in a RecyclerView, one row per DepositInfoItem in the list it
 * is given. The language preference is read once, when the adapter is built. Each bind then picks
 * Nepali or English output and fills the row's text views, which ButterKnife binds in the holder.
 * Amounts are shown after the rs string resource, with the sign dropped and the value formatted by
 * formatDecimal.
 */
package com.mitavel.mdabali.Activities.My_AC_Info.DepositProduct.Adapter;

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
import com.mitavel.mdabali.Activities.My_AC_Info.DepositProduct.Model.DepositInfoItem;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.UnicodeUtils;

import java.text.DecimalFormat;
import java.util.List;

public class DepositProductAdapter extends RecyclerView.Adapter<DepositProductAdapter.MyViewHolder> {

    Context context;
    List<DepositInfoItem> dataList;
    String selectedLanguage;
    String language;

    /**
     * The list is kept by reference, not copied, so getItemCount follows later changes to it. The
     * language preference is captured here, so a change made after construction does not reach
     * this adapter.
     */
    public DepositProductAdapter(Context context, List<DepositInfoItem> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
    }

    @NonNull
    @Override
    public DepositProductAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deposit_product_adapter, parent, false);
        return new DepositProductAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DepositProductAdapter.MyViewHolder holder, int position) {
        // Every bind logs the whole item as JSON, so scrolling writes one log line per row shown.
        DepositInfoItem data = dataList.get(position);
        Log.d("data", new Gson().toJson(data));

        // "ne" in any casing selects Nepali; every other value falls back to English.
        if (selectedLanguage.equalsIgnoreCase("ne")) {
            language = "NP";
        } else {
            language = "EN";
        }

        holder.tvProductName.setText(data.getProductName());
        holder.tvAccNo.setText(data.getAccountNo());
        holder.tvDrCr.setText(data.getDrCr());

        // An empty period shows a dash instead of a blank field.
        if (data.getPeriod().isEmpty()) {
            holder.tvPeriod.setText("-");
        } else {
            holder.tvPeriod.setText(data.getPeriod());
        }


        if (language.equals("NP")) {

            holder.tvOpeningDate.setText(UnicodeUtils.toNepali(data.getOpeningDate()));
            holder.tvExpiryDate.setText(UnicodeUtils.toNepali(data.getMatureDate()));
            // The amount is turned into a string and parsed back to a double, then its sign is
            // dropped and it is formatted before the digits are converted. For example, -1500
            // becomes "1,500.00".
            holder.tvAmount.setText(context.getResources().getString(R.string.rs) + " " + UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(data.getAmount()))))));
        } else {
            holder.tvOpeningDate.setText(data.getOpeningDate());
            holder.tvExpiryDate.setText(data.getMatureDate());
            holder.tvAmount.setText(context.getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(String.valueOf(data.getAmount())))));
        }
    }

    /**
     * Always gives two decimals and at least one integer digit, so 0 gives "0.00". DecimalFormat
     * uses only the interval after the last comma in the pattern, so digits group in threes:
     * 1234567 gives "1,234,567.00".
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

        @BindView(R.id.tv_depositProduct_Name)
        TextView tvProductName;
        @BindView(R.id.tv_depositProduct_AccNo)
        TextView tvAccNo;
        @BindView(R.id.tv_depositProduct_OpeningDate)
        TextView tvOpeningDate;
        @BindView(R.id.tv_depositProduct_ExpiryDate)
        TextView tvExpiryDate;
        @BindView(R.id.tv_depositProduct_Amount)
        TextView tvAmount;
        @BindView(R.id.tv_depositProduct_Period)
        TextView tvPeriod;
        @BindView(R.id.tv_depositProduct_DrCr)
        TextView tvDrCr;

        /**
         * ButterKnife.bind fills the annotated fields from itemView; it must run here, before
         * onBindViewHolder reads them.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
