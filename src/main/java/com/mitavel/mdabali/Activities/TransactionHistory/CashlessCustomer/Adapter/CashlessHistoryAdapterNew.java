/*
 * Shows a customer's cashless transactions in a RecyclerView, grouped by date, with a date header
 * above each group's first row and a total footer under its last row. The constructor sorts the
 * given list in place by date, newest first. That puts rows of the same date next to each other,
 * and the header and footer logic in onBindViewHolder depends on it. For each row, binding shows
 * the amount and shop details, masks the voucher number with maskString, loads the shop logo with
 * Glide, and compares the row's date with its neighbours to decide whether a header or footer is
 * shown. groupTotalUpTo supplies the footer sum by reading the sorted list backwards.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.CashlessHistoryResponse;
import com.mitavel.mdabali.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CashlessHistoryAdapterNew extends RecyclerView.Adapter<CashlessHistoryAdapterNew.GeneralViewHolder> {
    /**
     * Holds the group sum for the row being bound. It is overwritten on each bind and set back to
     * zero after a footer is written, so its value is not carried from one row to the next.
     */
    double totalTransaction;
    /**
     * Shared by all binds. It is written only when maskString returns without throwing.
     */
    String maskedText = "";
    private Context mContext;
    ArrayList<CashlessHistoryResponse.Data> cashlessList;


    public CashlessHistoryAdapterNew(Context mContext, ArrayList<CashlessHistoryResponse.Data> cashlessList) {
        this.mContext = mContext;
        this.cashlessList = cashlessList;
        // Collections.sort is stable, so rows with the same date keep the order they had in the
        // given list. The list is the caller's own object, so the caller sees it reordered too.
        Collections.sort(cashlessList, new OutcomeDescComparator());
        totalTransaction = 0;
    }


    @NonNull
    @Override
    public GeneralViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cashless_customer_transactions, parent, false);
        return new GeneralViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull GeneralViewHolder holder, int position) {
        CashlessHistoryResponse.Data mData = cashlessList.get(position);

        holder.tvTransactionMessage.setText(mData.getTRAN_MESSAGE());
        holder.tvAcNo.setText(mData.getBEN_ACCOUNT_NO());
        holder.tvShopName.setText(mData.getSHOP_NAME());
        holder.tvAmount.setText(mContext.getResources().getString(R.string.rs) + " " + mData.getAMOUNT());
        try {
            // Masks everything except the last four characters. For example, "12345678" gives end
            // = 4, so the result is "****5678". A voucher number of exactly four characters gives
            // end 0 and is shown unchanged. A shorter one gives a negative end, and maskString
            // throws. A null voucher number throws before the call. Both are caught by the catch
            // below.
            maskedText = maskString(mData.getVCH_NO(), 0, mData.getVCH_NO().length() - 4, '*');
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvVoucherNo.setText(maskedText);
        // The same placeholder image is used while loading, when the URL is null, and when the
        // load fails.
        Glide.with(mContext).load(mData.getSHOP_IMAGE())
                .placeholder(R.drawable.img_na)
                .fallback(R.drawable.img_na)
                .error(R.drawable.img_na)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.ivShopLogo);

        // The first row always starts a date group, so it always gets a header.
        if (position == 0) {
            holder.mDateText.setVisibility(View.VISIBLE);
            holder.mDateText.setText(mData.getSYS_DATE());
        }

        /*check if the date is one step behind and current is different than prev, then show the separator    and show the date*/
        if (!(position == 0)) {
            /* check if the current date is different than the previous one, if yes, show separator */
            if (!mData.getSYS_DATE().equals(cashlessList.get(position - 1).getSYS_DATE())) {
                // A date that differs from the previous row's date marks the start of a new group,
                // so this row carries the header.
                holder.mDateText.setVisibility(View.VISIBLE);
                holder.mDateText.setText(mData.getSYS_DATE());
            }
        }

        // The total is summed from this row back over the earlier rows of the same date, so it
        // does not depend on bind order. A non-numeric amount throws NumberFormatException.
        totalTransaction = groupTotalUpTo(position);
        // A footer is shown only on the last row of a date group, meaning the next row has a
        // different date. For example, with dates [D2, D1, D1] and amounts 10, 5, 2.5, the row at
        // position 1 hides its footer, and the row at position 2 shows "7.50".
        if ((position + 1) < getItemCount()) {
            if (!mData.getSYS_DATE().equals(cashlessList.get(position + 1).getSYS_DATE())) {
                holder.amountLL.setVisibility(View.VISIBLE);
                holder.view_rv.setVisibility(View.INVISIBLE);
                holder.totalAmount.setText(mContext.getResources().getString(R.string.rs) + " " + String.format("%.2f", totalTransaction));
                totalTransaction = 0;
            } else {
                holder.amountLL.setVisibility(View.GONE);
            }
        } else {
            // The last row in the list always ends its group, so it always shows the footer.
            holder.amountLL.setVisibility(View.VISIBLE);
            holder.view_rv.setVisibility(View.INVISIBLE);
            holder.totalAmount.setText(mContext.getResources().getString(R.string.rs) + " " + String.format("%.2f", totalTransaction));
            totalTransaction = 0;
        }

    }



    /**
     * Walks backwards from position and stops at index 0 or at the first row with a different
     * date. Each amount is parsed with Double.parseDouble. For example, with dates [D2, D1, D1,
     * D1] and amounts 10, 5, 2.5, 1, position 3 sums 1 + 2.5 + 5 to give 8.5, and position 0 gives
     * 10.
     */
    private double groupTotalUpTo(int position) {
        double total = 0;
        for (int i = position; i >= 0 && cashlessList.get(position).getSYS_DATE().equals(cashlessList.get(i).getSYS_DATE()); i--) {
            total += Double.parseDouble(cashlessList.get(i).getAMOUNT());
        }
        return total;
    }

    /**
     * Replaces the characters from start up to end (end not included) with maskChar. A null or
     * empty text gives "". A negative start is raised to 0, and an end past the text length is cut
     * to the length.
     */
    private static String maskString(String strText, int start, int end, char maskChar) throws Exception {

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

        // This check also catches the negative end passed in for a text shorter than four
        // characters.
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

        // Keeps the text before start and after the masked range. For example, "123456" with start
        // 0 and end 2 gives "**3456".
        return strText.substring(0, start)
                + sbMaskString.toString()
                + strText.substring(start + maskLength);
    }




    @Override
    public int getItemCount() {
        return cashlessList.size();
    }

    public class GeneralViewHolder extends RecyclerView.ViewHolder {
        ImageView ivShopLogo;
        TextView tvTransactionMessage, tvAcNo, tvShopName, tvVoucherNo;
        TextView tvAmount, mDateText, totalAmount;
        RelativeLayout amountLL;
        View view_rv, mView;

        public GeneralViewHolder(@NonNull View itemView) {
            super(itemView);

            ivShopLogo = itemView.findViewById(R.id.iv_shopLogo);
            tvTransactionMessage = itemView.findViewById(R.id.tv_tranMessage);
            tvAcNo = itemView.findViewById(R.id.tv_accountNo);
            tvVoucherNo = itemView.findViewById(R.id.tv_voucherNo);
            // mView and view_rv are bound to the same view id, so both fields refer to one view.
            mView = itemView.findViewById(R.id.view_rv);
            tvShopName = itemView.findViewById(R.id.tv_shopName);
            mDateText = itemView.findViewById(R.id.tv_date_customerTran);
            totalAmount = itemView.findViewById(R.id.totalAmount);
            amountLL = itemView.findViewById(R.id.amountLL);
            view_rv = itemView.findViewById(R.id.view_rv);
            tvAmount = itemView.findViewById(R.id.tv_amount);


        }
    }

    public class OutcomeDescComparator implements Comparator<CashlessHistoryResponse.Data> {
        @Override
        public int compare(CashlessHistoryResponse.Data o1, CashlessHistoryResponse.Data o2) {
            // Compares the dates as plain strings in reverse order, so the order follows the
            // character order of the date text.
            return ((String) o2.getSYS_DATE()).compareTo((String) o1.getSYS_DATE());
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the item id, so the id of a row changes whenever rows before it
        // change.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Gives every position its own view type. RecyclerView then reuses a holder only for the
        // position it was created for, so header and footer visibility set on one row never
        // appears on a different row.
        return position;
    }
}
