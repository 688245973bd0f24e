/*
 * Binds remittance history entries to a RecyclerView, newest payment date first, and groups the
 * rows by date. The constructor sorts the list once. onBindViewHolder then looks at the
 * neighbouring entries to decide whether a row shows a date header above it and a per-date total
 * below it. Tapping a row's icon copies its reference ID. Tapping the row itself turns label and
 * value pairs into JSON with Gson and opens BaseSlipActivity to show them as a receipt.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.RemittanceHistoryResponse.RemitHistoryDataItem;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.Slip.BaseSlipActivity;
import com.mitavel.mdabali.Utils.Slip.Model.BaseSlipModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RemitHistoryAdapter extends RecyclerView.Adapter<RemitHistoryAdapter.GeneralViewHolder> {
    private Context mContext;
    List<RemitHistoryDataItem> arrayList;
    /**
     * Scratch value for the per-date sum. onBindViewHolder resets it before each use, so nothing
     * carries over from one bind to the next.
     */
    double totalTransaction;

    public RemitHistoryAdapter(Context context, List<RemitHistoryDataItem> arrayList) {
        this.arrayList = arrayList;
        this.mContext = context;
        // Collections.sort reorders the list it is given in place, so the caller's list changes
        // too. It is stable, so entries sharing a date keep the order they arrived in. The header
        // and footer checks in onBindViewHolder need equal dates to sit next to each other, which
        // this sort provides.
        Collections.sort(arrayList, new OutcomeDescComparator());
        totalTransaction = 0.0;
    }

    @Override
    public GeneralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.remit_history_single_item, parent, false);
        return new GeneralViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GeneralViewHolder holder, int position) {

        RemitHistoryDataItem item = arrayList.get(position);

        holder.mAcNo.setText(mContext.getString(R.string.source_account_number) + " " + item.getCBSCUSTOMERAC());
        // Shows the magnitude followed by the request type: an AMOUNT of -1500 gives the rs
        // string, then 1,500.00, then the type. Double.parseDouble throws on a null or non-numeric
        // AMOUNT, and getREQUESTTYPE must be non-null for the colour check below.
        holder.mAmount.setText(mContext.getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(item.getAMOUNT()))) + " " + item.getREQUESTTYPE());
        // Only CR is green, compared without case. Every other type, including DR, is red.
        if (item.getREQUESTTYPE().equalsIgnoreCase("CR")) {

            holder.mAmount.setTextColor(mContext.getResources().getColor(R.color.new_green));
        } else {

            holder.mAmount.setTextColor(mContext.getResources().getColor(R.color.red_new));
        }
        holder.mBankName.setText(item.getBANKNAME());

        holder.referenceNo.setText(item.getREFERENCEID());
        holder.receiverName.setText(mContext.getString(R.string.receiver) + ": "+item.getBENEFICIARYNAME());
        holder.receiverContact.setText(mContext.getString(R.string.contact_no) + ": " + item.getBENEFICIARYCONTACT());

        // Copies the raw reference ID under a fixed clip label, then confirms with a success
        // toast.
        holder.copyIcon.setOnClickListener(view -> {

            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", item.getREFERENCEID());
            clipboard.setPrimaryClip(clip);
            new CustomToastNew(mContext).showSuccessToast("Reference No. copied to clipboard");
        });


        // The first row always shows its date as a header.
        if (position == 0) {

            holder.mDateText.setVisibility(View.VISIBLE);
            holder.mDateText.setText(item.getPAYMENTDATE());

        }

        // Later rows show the header only when their date differs from the row above. With dates
        // A, A, B, rows 0 and 2 get headers. No branch hides the header, because each position has
        // its own view type (see getItemViewType).
        if (position != 0 && !item.getPAYMENTDATE().equals(arrayList.get(position - 1).getPAYMENTDATE())) {

            holder.mDateText.setVisibility(View.VISIBLE);
            holder.mDateText.setText(item.getPAYMENTDATE());
        }

        // Signed amounts are summed, unlike the absolute values shown per row. The sum covers
        // this row and every row above it with the same date, whatever order rows are bound in.
        // For example, rows of 500 and -200 on one date give 300.00.
        totalTransaction = 0.0;
        for (int i = position; i >= 0 && arrayList.get(i).getPAYMENTDATE().equals(item.getPAYMENTDATE()); i--) {
            totalTransaction = totalTransaction + Double.parseDouble(arrayList.get(i).getAMOUNT());
        }
        // The total footer goes on the last row of each date group: a row whose next row has
        // another date, or the final row. With dates A, A, B, rows 1 and 2 get footers and row 0
        // hides it.
        if ((position + 1) < getItemCount()) {
            if (!item.getPAYMENTDATE().equals(arrayList.get(position + 1).getPAYMENTDATE())) {

                holder.amountLL.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE, so the divider keeps its space in the layout.
                holder.mView.setVisibility(View.INVISIBLE);
                holder.totalAmount.setText(mContext.getResources().getString(R.string.rs) + " " + String.format("%.2f", totalTransaction));
                totalTransaction = 0.0;

            } else {
                holder.amountLL.setVisibility(View.GONE);
            }
        } else {

            holder.amountLL.setVisibility(View.VISIBLE);
            holder.mView.setVisibility(View.INVISIBLE);
            holder.totalAmount.setText("Rs.  " + String.format("%.2f", totalTransaction));
            totalTransaction = 0.0;
        }

        holder.itemView.setOnClickListener(view -> {

            // Receipt rows in display order. This local list shadows the adapter's arrayList field
            // inside the listener.
            ArrayList<BaseSlipModel> arrayList = new ArrayList<>();
            arrayList.add(new BaseSlipModel(mContext.getString(R.string.remittance_type), item.getBANKNAME()));
            arrayList.add(new BaseSlipModel(mContext.getString(R.string.reference_no), String.valueOf(item.getREFERENCEID())));
            arrayList.add(new BaseSlipModel(mContext.getString(R.string.transaction_amount_rs), formatDecimal(Math.abs(Double.parseDouble(item.getAMOUNT())))));

            // DR entries add a service charge taken from EXTRAAMOUNT, and after the account number
            // they also add the receiver's name and mobile. Other types leave these out.
            if (item.getREQUESTTYPE().equalsIgnoreCase("DR")) {

                arrayList.add(new BaseSlipModel(mContext.getString(R.string.service_charge_rs), formatDecimal(Math.abs(Double.parseDouble(item.getEXTRAAMOUNT())))));
            }
            arrayList.add(new BaseSlipModel(mContext.getString(R.string.source_account_number), item.getCBSCUSTOMERAC()));

            if (item.getREQUESTTYPE().equalsIgnoreCase("DR")) {

                arrayList.add(new BaseSlipModel(mContext.getString(R.string.receiver), item.getBENEFICIARYNAME()));
                arrayList.add(new BaseSlipModel(mContext.getString(R.string.receiver_mobile_number), item.getBENEFICIARYCONTACT()));
            }

            arrayList.add(new BaseSlipModel(mContext.getString(R.string.remarks), item.getREMARKS()));

            if (item.getREQUESTTYPE().equalsIgnoreCase("DR")) {
                // DR opens the slip with the send-money title; any other type gets the
                // receive-money title. Both pass all the rows as one JSON string under array_list.
                mContext.startActivity(new Intent(mContext, BaseSlipActivity.class)
                        .putExtra("toolbar_title", mContext.getString(R.string.remittance))
                        .putExtra("slip_title_text", mContext.getString(R.string.remittance_send_money_receipt))
                        .putExtra("array_list", new Gson().toJson(arrayList))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } else {

                mContext.startActivity(new Intent(mContext, BaseSlipActivity.class)
                        .putExtra("toolbar_title", mContext.getString(R.string.remittance))
                        .putExtra("slip_title_text", mContext.getString(R.string.remittance_receive_money_receipt))
                        .putExtra("array_list", new Gson().toJson(arrayList))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * DecimalFormat uses only the interval after the last comma, so this pattern groups digits in
     * threes with two fixed decimals. For example, 1234567.5 gives 1,234,567.50 in an English
     * locale. The formatter is rebuilt on every call.
     */
    public String formatDecimal(double f) {
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        String str1 = formatter.format(f);
        return str1;
    }

    /**
     * Holds the row's views, looked up once for each inflated item.
     */
    class GeneralViewHolder extends RecyclerView.ViewHolder {
        TextView mRemarks;
        TextView mAcNo;
        TextView mAmount;
        View mView;
        TextView mBankName;
        TextView mDateText;
        TextView totalAmount;
        RelativeLayout amountLL;
        TextView receiverName, receiverContact, serviceCharge, referenceNo;
        ImageView copyIcon;

        public GeneralViewHolder(View itemView) {
            super(itemView);
            mRemarks = itemView.findViewById(R.id.tv_remarks);
            mAcNo = itemView.findViewById(R.id.tv_source_ac_no);
            mAmount = itemView.findViewById(R.id.tv_amount);
            mView = itemView.findViewById(R.id.view_rv);
            mBankName = itemView.findViewById(R.id.tv_bank_name);
            mDateText = itemView.findViewById(R.id.ibft_date_rvview_tv);
            totalAmount = itemView.findViewById(R.id.totalAmount);
            amountLL = itemView.findViewById(R.id.amountLL);
            receiverName = itemView.findViewById(R.id.tv_receiver);
            receiverContact = itemView.findViewById(R.id.tv_receiver_contact);
            serviceCharge = itemView.findViewById(R.id.tv_service_charge);
            referenceNo = itemView.findViewById(R.id.reference_no);
            copyIcon = itemView.findViewById(R.id.copy_icon);
        }
    }

    /**
     * Returns the position itself, so an ID follows the slot rather than the entry.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so a holder is only reused at the position it was
     * created for. This keeps visibility set on one row from carrying into another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Orders by the PAYMENTDATE string, largest first, using plain String.compareTo. This matches
     * real date order only when every date string has the same fixed-width format.
     */
    public class OutcomeDescComparator implements Comparator<RemitHistoryDataItem> {

        @Override
        public int compare(RemitHistoryDataItem model1, RemitHistoryDataItem model2) {
            return model2.getPAYMENTDATE().compareTo(model1.getPAYMENTDATE());
        }
    }
}
