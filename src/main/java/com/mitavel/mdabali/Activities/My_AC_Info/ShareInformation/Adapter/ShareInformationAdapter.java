/*
 * Shows share holdings in a RecyclerView, one row per ShareInfoItem in the list the caller passes
 * in. Each bind logs the item as JSON, then fills in the share name, certificate number, issue
 * date, kitta quantity and amount. When the stored language preference is ne, the date, quantity
 * and amount are converted to Nepali digits through UnicodeUtils. Amounts are shown as absolute
 * values with two decimals, after the rs string resource.
 */
package com.mitavel.mdabali.Activities.My_AC_Info.ShareInformation.Adapter;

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
import com.mitavel.mdabali.Activities.My_AC_Info.ShareInformation.Model.ShareInfoItem;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.UnicodeUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ShareInformationAdapter extends RecyclerView.Adapter<ShareInformationAdapter.MyViewHolder> {

    /**
     * Read once, when the adapter is created, so a language change made later does not reach the
     * rows until a new adapter is built.
     */
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
    Context context;
    List<ShareInfoItem> dataList;
    /**
     * Set to NP or EN from selectedLanguage on every bind, and read only inside onBindViewHolder.
     */
    String language;

    public ShareInformationAdapter(Context context, List<ShareInfoItem> dataList) {
        this.context=context;
        this.dataList=dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_info_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ShareInfoItem data = dataList.get(position);
        String dates = new Gson().toJson(data);
        Log.d("data", dates);
        language = selectedLanguage.equalsIgnoreCase("ne")?"NP" :"EN";
        holder.tvName.setText(data.getShareTypeName());
        holder.tvCertificateNo.setText(data.getCertificateNo());
        if(language.equals("NP")){
            holder.tvIssuedDate.setText(UnicodeUtils.toNepali(data.getIssueDate()));
            holder.tvKittaQuantity.setText(UnicodeUtils.toNepali(String.valueOf(data.getKittaQty())));
            // The amount is turned into a String, parsed back to a double and made positive. A
            // stored -1500.5 therefore shows as the rs label followed by 1,500.50 in Nepali
            // digits.
            holder.tvAmount.setText(context.getResources().getString(R.string.rs)+" "+(UnicodeUtils.toNepali(formatDecimal(((Math.abs(Double.parseDouble(String.valueOf(data.getAmount()))))))  )) );
        }else {
            holder.tvIssuedDate.setText(data.getIssueDate());
            holder.tvKittaQuantity.setText(String.valueOf(data.getKittaQty()));
            holder.tvAmount.setText(context.getResources().getString(R.string.rs)+" "+(formatDecimal(((Math.abs(Double.parseDouble(String.valueOf(data.getAmount()))))))  ));
        }
    }

    public String formatDecimal(double number) {
        // Java's DecimalFormat uses only the grouping interval after the last separator in the
        // pattern, so digits group in threes. For example, 12345678.9 formats as 12,345,678.90,
        // and any further decimals are rounded to two places.
        DecimalFormat precision = new DecimalFormat("#,##,##,##,##,##0.00");

        return precision.format(number);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds the five TextViews of a row. ButterKnife binds them from the item layout when the
     * holder is built.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shareInfo_Name)
        TextView tvName;
        @BindView(R.id.tv_shareInfo_KittaQuantity)
        TextView tvKittaQuantity;
        @BindView(R.id.tv_shareInfo_Amount)
        TextView tvAmount;
        @BindView(R.id.tv_shareInfo_CertificateNo)
        TextView tvCertificateNo;
        @BindView(R.id.tv_shareInfo_IssuedDate)
        TextView tvIssuedDate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
