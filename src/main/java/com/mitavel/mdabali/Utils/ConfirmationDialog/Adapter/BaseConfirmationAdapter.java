/*
 * Shows a list of key/value rows, one row per BaseSlipModel, with each row's key and value text
 * views filled from the model at that position. The list can be swapped later through updateData,
 * which redraws every row, and a null list shows no rows.
 */
package com.mitavel.mdabali.Utils.ConfirmationDialog.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Utils.Slip.Model.BaseSlipModel;
import com.mitavel.mdabali.databinding.BaseConfirmationListItemBinding;

import java.util.ArrayList;

public class BaseConfirmationAdapter extends RecyclerView.Adapter<BaseConfirmationAdapter.ViewHolder> {
    /**
     * Replaced by reference in updateData; it may be null, in which case getItemCount reports 0
     * and no rows are bound.
     */
    ArrayList<BaseSlipModel> arrayList;
    private Activity context;

    public BaseConfirmationAdapter(Activity context, ArrayList<BaseSlipModel> arrayList) {

        this.context = context;
        this.arrayList = arrayList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseConfirmationListItemBinding binding =
                BaseConfirmationListItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final BaseConfirmationAdapter.ViewHolder holder, final int position) {
        // Both lookups use the same position, so a row's key and value always come from one model.
        holder.binding.key.setText(arrayList.get(position).getKey());
        holder.binding.value.setText(arrayList.get(position).getValue());


    }

    @Override
    public int getItemCount() {
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    public void updateData(ArrayList<BaseSlipModel> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Ids equal positions, so an id names a slot in the list rather than a particular model.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so a holder is reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        BaseConfirmationListItemBinding binding;


        public ViewHolder(BaseConfirmationListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
