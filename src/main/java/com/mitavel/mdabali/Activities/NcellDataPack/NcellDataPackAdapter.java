/*
 * Displays Ncell packages in a RecyclerView and opens NcellDataPackInnerActivity for the package
 * the user buys. Each bind fills in the name, short and full description and the price with the rs
 * prefix, and loads the image through Glide. The Buy button passes the item as JSON in the
 * ncell_data extra. updateData swaps the list reference and redraws every row, which is how the
 * activity both loads and filters packages. A View more button on each row toggles the full
 * description.
 */
package com.mitavel.mdabali.Activities.NcellDataPack;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.NcellDataPack.NcellDataPackResponse.PackagesItem;
import com.mitavel.mdabali.R;

import java.util.List;

public class NcellDataPackAdapter extends RecyclerView.Adapter<NcellDataPackAdapter.ViewHolder> {
    List<PackagesItem> dataArrayList;
    private Activity context;

    public NcellDataPackAdapter(Activity context, List<PackagesItem> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ncell_data_pack_single_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(dataArrayList.get(position), position);
        PackagesItem data = dataArrayList.get(position);
        holder.onClick();
        holder.mName.setText(data.getName());
        holder.mShortDesc.setText(data.getShortDescription());
        holder.mDesc.setText(data.getDescription());
        // getPriceTotal is appended exactly as returned, with no number formatting.
        holder.mPrice.setText(holder.itemView.getContext().getString(R.string.rs) + " " + data.getPriceTotal());
        Glide.with(context).load(data.getImagePath()).into(holder.mImage);
        holder.mBuyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the row is bound. The item is read from the
                // current list at click time and serialised with Gson into the ncell_data extra.
                context.startActivity(new Intent(context, NcellDataPackInnerActivity.class)
                        .putExtra("ncell_data", new Gson().toJson(dataArrayList.get(position))));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, which updateData(null) would leave behind, counts as zero rows.
        if (dataArrayList != null)
            return dataArrayList.size();
        else return 0;
    }

    public void updateData(List<PackagesItem> list) {
        // The adapter keeps the caller's list reference instead of copying the list.
        dataArrayList = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type. A holder is therefore only
        // reused for the same position, and a row's View more state stays tied to that position.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.data_pack_name)
        TextView mName;
        @BindView(R.id.data_pack_short_desc)
        TextView mShortDesc;
        @BindView(R.id.view_more_btn)
        Button mViewMoreBtn;
        @BindView(R.id.data_pack_desc)
        TextView mDesc;
        @BindView(R.id.data_pack_price)
        TextView mPrice;
        @BindView(R.id.buy_btn)
        Button mBuyBtn;
        @BindView(R.id.data_pack_image)
        ImageView mImage;

        /**
         * Tracks whether this holder's full description is showing. It starts false, so the first
         * tap expands the description.
         */
        boolean isSelected = false;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void setData(PackagesItem data, int position) {

        }

        public void onClick() {

            // Toggles the full description
            mViewMoreBtn.setOnClickListener(view -> {
                // Each tap flips the button text between view_less and view_more and the
                // description between visible and gone, then stores the new state.
                if (!isSelected) {
                    mViewMoreBtn.setText(NcellDataPackAdapter.this.context.getString(R.string.view_less));
                    mDesc.setVisibility(View.VISIBLE);
                    isSelected = true;
                } else {
                    mViewMoreBtn.setText(NcellDataPackAdapter.this.context.getString(R.string.view_more));
                    mDesc.setVisibility(View.GONE);
                    isSelected = false;
                }
            });
        }
    }
}
