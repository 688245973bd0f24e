/*
 * Rows need no layout file: onCreateViewHolder makes a bare TextView from the activity, and
 * onBindViewHolder overwrites its text and click handler for each position. A recycled row
 * therefore never keeps an old entry.
 */
package com.mitavel.mdabali.Adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Pojo.UtilityParameters;

import java.util.ArrayList;

/**
 * Lists saved utility payments, one text row each (customer id and amount); a tap hands the entry
 * to the UtilityInterface.
 */
public class UtilitytopAdapter extends RecyclerView.Adapter<UtilitytopAdapter.ViewHolder> {

    private final ArrayList<UtilityParameters> utilityParameters;
    private final Activity activity;
    private final UtilityInterface listener;

    public UtilitytopAdapter(ArrayList<UtilityParameters> utilityParameters, Activity activity, UtilityInterface listener) {
        this.utilityParameters = utilityParameters;
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No layout parameters are set, so RecyclerView's layout manager supplies its defaults for
        // the row.
        return new ViewHolder(new TextView(activity));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UtilityParameters item = utilityParameters.get(position);
        // For ID 1234 and amount 500 the row reads "1234  Rs. 500", with two spaces before Rs.
        holder.text.setText(item.getID() + "  Rs. " + item.getAmount());
        holder.text.setOnClickListener(v -> listener.itemClicked(item));
    }

    @Override
    public int getItemCount() {
        return utilityParameters.size();
    }

    public interface UtilityInterface {
        void itemClicked(UtilityParameters utilityParameters);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView text) {
            super(text);
            // Kept as the typed field, so binding needs no cast or lookup.
            this.text = text;
        }
    }
}
