/*
 * Shows a list of BaseSlipModel key/value pairs in a RecyclerView, one inflated
 * BaseSlipListItemBinding row per item, with the divider under the last row hidden. The list is
 * held by reference and can be replaced through updateData, which redraws every row.
 */
package com.mitavel.mdabali.Utils.Slip.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Utils.Slip.Model.BaseSlipModel;
import com.mitavel.mdabali.databinding.BaseSlipListItemBinding;

import java.util.ArrayList;

public class BaseSlipAdapter extends RecyclerView.Adapter<BaseSlipAdapter.ViewHolder> {
    private Activity context;
    ArrayList<BaseSlipModel> arrayList;

    public BaseSlipAdapter(Activity context, ArrayList<BaseSlipModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseSlipListItemBinding binding = BaseSlipListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the row at the final index has its divider hidden here; other rows keep whatever
        // visibility the layout gives the divider.
        if (position == getItemCount() - 1) {
            holder.binding.divider.setVisibility(View.GONE);
        }
        holder.binding.baseSlipKey.setText(arrayList.get(position).getKey());
        holder.binding.baseSlipValue.setText(arrayList.get(position).getValue());

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built or updated with null and no row
        // is bound.
        return arrayList != null ? arrayList.size() : 0;
    }

    /**
     * swap data set
     *
     * @param arrayList the new items to show
     */
    public void updateData(ArrayList<BaseSlipModel> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }


    @Override
    public long getItemId(int position) {
        // The id is the index, so it names a position rather than a particular item.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView pools holders per index and a holder
        // is only rebound at the index it was created for.
        return position;
    }

    /**
     * ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        BaseSlipListItemBinding binding;

        public ViewHolder(BaseSlipListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
