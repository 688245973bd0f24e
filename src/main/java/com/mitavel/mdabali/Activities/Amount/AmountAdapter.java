/*
 * Shows AmountModel entries as tappable text rows. A tap is reported by casting the activity the
 * adapter was given to AmountInterface, so that activity must implement it or the tap throws
 * ClassCastException.
 */
package com.mitavel.mdabali.Activities.Amount;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists quick-choice amounts, one text row each; a tap hands the amount to the activity, which
 * must implement AmountInterface.
 */
public class AmountAdapter extends RecyclerView.Adapter<AmountAdapter.ViewHolder> {

    private final Activity activity;
    private final List<AmountModel> amounts;

    public AmountAdapter(Activity activity, List<AmountModel> amounts) {
        this.activity = activity;
        this.amounts = amounts;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(activity);
        // Padding is given in pixels, in the order left, top, right, bottom, which gives each row
        // a larger tap area.
        text.setPadding(24, 16, 24, 16);
        return new ViewHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String amount = amounts.get(position).getAmount();
        holder.text.setText(amount);
        // The listener is set again on every bind because holders are recycled. It captures this
        // position's amount, so a reused row never reports the amount it showed before.
        holder.text.setOnClickListener(v -> ((AmountInterface) activity).Amount(amount));
    }

    @Override
    public int getItemCount() {
        return amounts.size();
    }

    /**
     * Told the amount the user tapped.
     */
    public interface AmountInterface {
        void Amount(String amount);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
