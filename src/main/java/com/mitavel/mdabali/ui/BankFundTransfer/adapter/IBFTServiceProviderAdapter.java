/*
 * RecyclerView adapter over a list of providers passed in by the caller. Each provider is bound
 * into the platform's simple_list_item_1 row, which has a single text view. The list is kept by
 * reference, so changes made to it show only after the adapter is notified.
 */
package com.mitavel.mdabali.ui.BankFundTransfer.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.ui.BankFundTransfer.BankFundTransferNewActivity;
import com.mitavel.mdabali.ui.BankFundTransfer.Response.IBFTServiceProviderListResponse.IBFTServiceProviderDataItem;

import java.util.List;

/**
 * Shows each interbank transfer service provider by its name; a tap opens the transfer.
 */
public class IBFTServiceProviderAdapter extends RecyclerView.Adapter<IBFTServiceProviderAdapter.ViewHolder> {

    /**
     * An Activity, not a plain Context, because rows start activities from it directly.
     */
    private Activity context;
    private List<IBFTServiceProviderDataItem> dataItems;

    public IBFTServiceProviderAdapter(Activity context, List<IBFTServiceProviderDataItem> dataItems) {
        this.context = context;
        this.dataItems = dataItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mName.setText(dataItems.get(position).getSERVICEOPTIONNAME());
        // Every row opens the same activity with a bare Intent, so which provider was tapped is
        // not passed on.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, BankFundTransferNewActivity.class)));
    }

    @Override
    public int getItemCount() {
        // Reads the list's size, so a null list passed to the constructor throws here.
        return dataItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;

        public ViewHolder(View itemView) {
            super(itemView);
            // text1 is the single TextView id in simple_list_item_1.
            mName = itemView.findViewById(android.R.id.text1);
        }
    }
}
