/*
 * Binds each CommissionDetails of a cashback answer to an inflated item_cashback row that shows
 * its service key, amount and transaction date. The list is kept by reference, and the context is
 * used only to read the currency string.
 */
package com.mitavel.mdabali.Activities.Cashback.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.Cashback.Model.CashbackResponse;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

/**
 * Lists the customer's cashbacks: the service, the amount and the date of each.
 */
public class CashbackAdapter extends RecyclerView.Adapter<CashbackAdapter.MyViewHolder> {
    Context context;
    ArrayList<CashbackResponse.data.CommissionDetails> list;

    public CashbackAdapter(Context context, ArrayList<CashbackResponse.data.CommissionDetails> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false lets the row take the parent's
        // layout params, while RecyclerView adds the row itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cashback, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CashbackResponse.data.CommissionDetails details = list.get(position);
        holder.service.setText(details.getTransactionActionKey());
        // The amount reads as the rs string, a space, then the raw amount text. For an amount of
        // 150 it shows the rs text followed by " 150", with no number formatting applied.
        holder.amount.setText(context.getString(R.string.rs) + " " + details.getCommissionAmount());
        holder.date.setText(details.getTransactionDate());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView service;
        TextView amount;
        TextView date;

        /**
         * Views are looked up once per holder, so binding only has to set text.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            service = itemView.findViewById(R.id.item_cashback_service);
            amount = itemView.findViewById(R.id.item_cashback_amount);
            date = itemView.findViewById(R.id.item_cashback_date);
        }
    }
}
