/*
 * Shows stored offline NEA transactions as a list: each row displays a record's counter, SC number
 * and consumer ID, and its load button passes that record to the listener given at construction.
 * The adapter keeps a reference to the caller's list rather than a copy, so that list's size sets
 * the row count.
 */
package com.mitavel.mdabali.ui.utilities.NEA.nea_offline_transaction;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

public class NEAOfflineTransactionAdapter extends RecyclerView.Adapter<NEAOfflineTransactionAdapter.ViewHolder> {

    ArrayList<NEAOfflineTransactionModel> neaOfflineTransactionModels;
    Activity context;
    NEAOfflineInterface mListener;


    public NEAOfflineTransactionAdapter(Activity context, ArrayList<NEAOfflineTransactionModel> neaOfflineTransactionModels,NEAOfflineInterface mListener) {
        this.neaOfflineTransactionModels = neaOfflineTransactionModels;
        this.context = context;
        this.mListener =mListener;
    }

    public NEAOfflineTransactionAdapter() {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_neaoffline_transaction_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows are recycled, so the text and click listener are reset for every position; the
        // lambda captures this position's item, so a reused holder never sends an earlier record.
        NEAOfflineTransactionModel item = neaOfflineTransactionModels.get(position);
        Log.d("neaTran",new Gson().toJson(item));
        holder.tvCounter.setText(item.getCounter());
        holder.tvScNo.setText(item.getSc_no());
        holder.tvConsumerID.setText(item.getConsumer_id());
        holder.btnLoad.setOnClickListener(view -> {
            mListener.itemClicked(item);
        });
    }

    @Override
    public int getItemCount() {
        return neaOfflineTransactionModels.size();
    }

    /**
     * Callback for the row button; the implementer decides what loading a record means, and the
     * bottom sheet forwards it to its activity.
     */
    public interface NEAOfflineInterface {
        void itemClicked(NEAOfflineTransactionModel item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_neaoffline_counter)
        TextView tvCounter;
        @BindView(R.id.tv_neaoffline_scno)
        TextView tvScNo;
        @BindView(R.id.tv_neaoffline_consumerid)
        TextView tvConsumerID;
        @BindView(R.id.btn_load_NEA)
        MaterialButton btnLoad;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding here, once per inflated row, fills the four annotated fields before
            // onBindViewHolder writes into them.
            ButterKnife.bind(this, itemView);
        }
    }
}
