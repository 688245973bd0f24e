/*
 * Adapter that lists share statement rows in a RecyclerView. Each row is inflated through view
 * binding, and its ViewHolder keeps that binding. onBindViewHolder fills the row with the issue
 * date, share type name, certificate number, kitta quantity and formatted amount of the item at
 * that position.
 */
package com.mitavel.mdabali.Activities.digitalStatement.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.digitalStatement.share.shareStatementResponse.ShareStatementDetailsItem;
import com.mitavel.mdabali.databinding.ItemShareStatementBinding;

import java.text.DecimalFormat;
import java.util.List;

public class ShareStatementAdapter extends RecyclerView.Adapter<ShareStatementAdapter.ViewHolder> {
    private Context mContext;
    private List<ShareStatementDetailsItem> arrayList;

    public ShareStatementAdapter(Context mContext, List<ShareStatementDetailsItem> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShareStatementBinding itemShareStatementBinding = ItemShareStatementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(itemShareStatementBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.binding.date.setText(arrayList.get(position).getIssueDate());
        holder.binding.type.setText(arrayList.get(position).getShareTypeName());
        holder.binding.certificateNo.setText(arrayList.get(position).getCertificateNo());
        holder.binding.kitta.setText(arrayList.get(position).getKittaQty());
        holder.binding.amount.setText(formatDecimal(arrayList.get(position).getAmount()));
    }

    @Override
    public int getItemCount() {
        // A null list, which the response can pass in, gives zero rows instead of throwing.
        if (arrayList != null)
            return arrayList.size();
        else
            return 0;
    }

    /**
     * Always prints two decimal places with grouping separators, so 1500 becomes "1,500.00". A new
     * formatter is created on each call.
     */
    public String formatDecimal(double val) {
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return (formatter.format(val));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never reuses a
        // holder from one position at another.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemShareStatementBinding binding;
        public ViewHolder(ItemShareStatementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
