/*
 * Lists cashless merchant transactions in a RecyclerView, grouped by their SYS_DATE string. The
 * constructor sorts the list so that dates run in descending string order. Each bind fills one row
 * with the message, payer, amount and the voucher number masked up to its last four characters,
 * and loads the shop image through Glide. The first row of each date shows a date header. The last
 * row of each date shows the day's total, summed backward over the contiguous rows with that date.
 * The maskedText and totalTransaction fields are shared state, overwritten by every bind.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant.Model.CashlessMerchantResponse;
import com.mitavel.mdabali.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CashlessMerchantAdapter extends RecyclerView.Adapter<CashlessMerchantAdapter.GeneralViewHolder> {


    /**
     * The constructor sorts this exact list object in place, so the caller's list is reordered as
     * well.
     */
    ArrayList<CashlessMerchantResponse.Data> merchantTranList;
    /**
     * Keeps the last successfully masked voucher number. If masking throws for a row, that row
     * shows the text left by an earlier bind.
     */
    String maskedText ="";
    private Context mContext;

    /**
     * Total of the current day up to the row being bound, recomputed from the list on each bind.
     */
    double totalTransaction;


    public CashlessMerchantAdapter(Context mContext, ArrayList<CashlessMerchantResponse.Data> merchantTranList) {
        this.mContext = mContext;
        this.merchantTranList = merchantTranList;
        // Collections.sort is stable, so rows with equal SYS_DATE keep their incoming relative
        // order. Equal dates must be contiguous for the header and total logic in onBindViewHolder
        // to work.
        Collections.sort(merchantTranList,new OutcomeDescComparator());
        totalTransaction = 0;
    }

    @NonNull
    @Override
    public GeneralViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cashless_merchant_transactions, parent, false);
        return new GeneralViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GeneralViewHolder holder, int position) {
        CashlessMerchantResponse.Data data = merchantTranList.get(position);

        holder.tvTranMessage.setText(data.getTRAN_MESSAGE());
        holder.tvBeneficiaryNumber.setText(data.getPAYMENT_BY());

        String labelRs = mContext.getResources().getString(R.string.rs);
        holder.tvAmount.setText(labelRs + " " + data.getAMOUNT());
        try{
            // getVCH_NO must be non-null, or length() throws before maskString runs. The exception
            // is only logged.
            String mVchNo = data.getVCH_NO();
             // Masks every character except the last four. For example, "12345678" gives end 4 and
             // shows "****5678". A value of exactly four characters gives end 0, so it is shown
             // unmasked. A shorter value gives a negative end, so maskString throws.
             maskedText = maskString(mVchNo, 0, mVchNo.length()-4, '*');
        }catch (Exception e){
            e.printStackTrace();

        }

        holder.tvVoucherNo.setText(maskedText);
        // The same img_na drawable covers loading, a null URL and a load error. ALL caches both
        // the source and the transformed image on disk.
        Glide.with(mContext).load(data.getSHOP_IMAGE())
                .placeholder(R.drawable.img_na)
                .fallback(R.drawable.img_na)
                .error(R.drawable.img_na)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivLogo);

        if (position == 0) {
            holder.tvDate.setVisibility(View.VISIBLE);
            holder.tvDate.setText(data.getSYS_DATE());
        }

        if(position != 0) {
            // The list is sorted by date, so this shows the header once per date, on that date's
            // first row.
            if (!data.getSYS_DATE().equals(merchantTranList.get(position - 1).getSYS_DATE())) {
                holder.tvDate.setVisibility(View.VISIBLE);
                holder.tvDate.setText(data.getSYS_DATE());
            }
        }

        totalTransaction = 0;
        // Walks backward from this row while the date matches and sums the parsed amounts. For
        // rows A(d1, "100"), B(d1, "50.5") and C(d2, "20"), binding B sums 50.5 + 100 = 150.5. An
        // amount that is not numeric throws NumberFormatException here.
        for (int i = position; i >= 0 && data.getSYS_DATE().equals(merchantTranList.get(i).getSYS_DATE()); i--) {
            totalTransaction += Double.parseDouble(merchantTranList.get(i).getAMOUNT());
        }

        // show the running total of a day after its last entry
        if((position+1) < getItemCount())
        {
            // The next row has another date, so this is the day's last row. The total shown here
            // covers the whole day, for example "150.50" after the rs label.
            if ((!data.getSYS_DATE().equals(merchantTranList.get(position + 1).getSYS_DATE()))) {
                holder.amountLL.setVisibility(View.VISIBLE);
                holder.mView.setVisibility(View.INVISIBLE);
                holder.totalAmount.setText(mContext.getResources().getString(R.string.rs)+String.format("%.2f", +totalTransaction));
                totalTransaction =0;
            } else {
                holder.amountLL.setVisibility(View.GONE);
            }
        }
        else {
            // The final row of the list always closes its day, so it always shows the total.
            holder.amountLL.setVisibility(View.VISIBLE);
            holder.mView.setVisibility(View.INVISIBLE);
            holder.totalAmount.setText(mContext.getResources().getString(R.string.rs) + String.format("%.2f", +totalTransaction));
            totalTransaction = 0;
        }

    }

    @Override
    public int getItemCount() {
        return merchantTranList.size();
    }

    /**
     * Replaces the characters in [start, end) with maskChar. A negative start is clamped to 0 and
     * an end past the length is clamped to the length. A null or empty text returns "".
     */
    private static String maskString(String strText, int start, int end, char maskChar) throws Exception{

        if(strText == null || strText.equals(""))
        {
            return "";
        }

        if(start < 0)
        {
            start = 0;
        }

        if( end > strText.length() )
        {
            end = strText.length();
        }

        // Reached from onBindViewHolder when the voucher has fewer than four characters, because
        // end is then negative.
        if(start > end)
        {
            throw new Exception("End index cannot be greater than start index");
        }

        int maskLength = end - start;

        if(maskLength == 0)
        {
            return strText;
        }

        StringBuilder sbMaskString = new StringBuilder(maskLength);

        for(int i = 0; i < maskLength; i++)
        {
            sbMaskString.append(maskChar);
        }

        // For "ABCDEFGH" with start 0 and end 4, this returns "" + "****" + "EFGH".
        return strText.substring(0, start) + sbMaskString.toString() + strText.substring(start + maskLength);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the positions, so they change whenever rows move.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Gives each position its own view type. A holder is therefore only recycled back into the
        // same position, and the date header and total views set for that position stay correct.
        return position;
    }


    public class GeneralViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date_customerTran)
        TextView tvDate;

        @BindView(R.id.tv_amount)
        TextView tvAmount;

        @BindView(R.id.tv_vchNo)
        TextView tvVoucherNo;

        @BindView(R.id.tv_paymentBeneficiaryNumber)
        TextView tvBeneficiaryNumber;

        @BindView(R.id.iv_shopLogo)
        ImageView ivLogo;

        @BindView(R.id.totalAmount)
        TextView totalAmount;

        @BindView(R.id.amountLL)
        RelativeLayout amountLL;

        @BindView(R.id.tv_tranMessage)
        TextView tvTranMessage;

        @BindView(R.id.view_rv)
        View mView;


        public GeneralViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from the inflated row. Every bound id must exist in the
            // row layout.
            ButterKnife.bind(this,itemView);
        }



    }

 public  class OutcomeDescComparator implements Comparator<CashlessMerchantResponse.Data>{

        @Override
        public int compare(CashlessMerchantResponse.Data o1, CashlessMerchantResponse.Data o2) {
            // The operands are reversed (o2 before o1) to get descending order. A null SYS_DATE
            // throws NullPointerException.
            return o2.getSYS_DATE().compareTo(o1.getSYS_DATE());
        }
    }
}
