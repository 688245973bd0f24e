/*
 * Turns a list of offline khanepani records into rows of a RecyclerView. onCreateViewHolder
 * inflates the row layout, and the ViewHolder constructor binds its views. onBindViewHolder writes
 * one record's counter and customer code into a row and routes taps on its load button to the
 * KhanepaniOfflineInterface listener. The adapter reads the list passed to its constructor and
 * never copies or changes it.
 */
package com.mitavel.mdabali.ui.utilities.khanepani.khanepani_offline_transaction;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

public class KhanepaniOfflineTransactionAdapter extends RecyclerView.Adapter<KhanepaniOfflineTransactionAdapter.ViewHolder> {
    Activity context;
    /**
     * Must not be null, because getItemCount calls size() on it. Changes to this list only show
     * once the adapter is notified.
     */
    ArrayList<KhanepaniOfflineTransactionModel> khanepaniOfflineTransactionModels;
    KhanepaniOfflineInterface mListener;

    public KhanepaniOfflineTransactionAdapter(Activity context, ArrayList<KhanepaniOfflineTransactionModel> khanepaniOfflineTransactionModels, KhanepaniOfflineInterface listener) {
        this.khanepaniOfflineTransactionModels = khanepaniOfflineTransactionModels;
        this.context = context;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so the row gets its layout params, but the row is not attached
        // here; the RecyclerView does that.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_neaoffline_transaction_adapter, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Position i indexes the list directly. If the list shrinks without a notify call, an
        // index that was valid earlier can throw IndexOutOfBoundsException.
        KhanepaniOfflineTransactionModel neaOfflineTransactionModel = khanepaniOfflineTransactionModels.get(i);
        Log.d("neaTran", new Gson().toJson(neaOfflineTransactionModel));
        viewHolder.tvCounter.setText(neaOfflineTransactionModel.getCounter());
        viewHolder.tvScNo.setText(neaOfflineTransactionModel.getCustomer_code());
        // The consumer ID view is hidden for every row, so only the counter and the customer code
        // show.
        viewHolder.tvConsumerID.setVisibility(View.GONE);

        // A recycled holder gets a new listener each time it is bound, so a click always reports
        // the record shown in that row at that moment.
        viewHolder.btnLoad.setOnClickListener(v -> mListener.itemClicked(neaOfflineTransactionModel));
    }

    @Override
    public int getItemCount() {
        return khanepaniOfflineTransactionModels.size();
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

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding happens once for each holder, in its constructor, so onBindViewHolder can
            // use the view fields directly.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the bottom sheet fragment, which forwards the chosen record to its activity.
     */
    public interface KhanepaniOfflineInterface {
        void itemClicked(KhanepaniOfflineTransactionModel khanepaniOfflineTransactionModel);
    }
}
