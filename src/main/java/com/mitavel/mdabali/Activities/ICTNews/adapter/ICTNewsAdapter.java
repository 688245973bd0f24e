/*
 * Binds news items to a vertical list in which the first item uses a headline layout and every
 * other item the regular layout. Both layouts are held in one item binding and toggled by
 * visibility. Each row loads its image with Glide and, when tapped, opens ICTNewsDetailsActivity
 * with the item's fields. The activity replaces the whole list through updateData when a new page
 * arrives.
 */
package com.mitavel.mdabali.Activities.ICTNews.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mitavel.mdabali.Activities.ICTNews.ICTNewsDetailsActivity;
import com.mitavel.mdabali.Activities.ICTNews.model.ICTNewsDataItem;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.databinding.IctNewsSingleItemBinding;

import java.util.List;

public class ICTNewsAdapter extends RecyclerView.Adapter<ICTNewsAdapter.ViewHolder> {

    /**
     * Held as an Activity because it is used both for Glide and to start the details screen.
     */
    private Activity context;
    List<ICTNewsDataItem> arrayList;

    public ICTNewsAdapter(Activity context, List<ICTNewsDataItem> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IctNewsSingleItemBinding binding = IctNewsSingleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        IctNewsSingleItemBinding binding;

        public ViewHolder(IctNewsSingleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes each row its own view type, so a holder is never recycled
     * between positions; for example, the headline holder at 0 is never reused for row 5.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the row at position 0 gets the headline layout; the other half of the binding is
        // set GONE so it takes no space.
        if (position == 0) {
            holder.binding.firstItem.setVisibility(View.VISIBLE);
            holder.binding.regularItem.setVisibility(View.GONE);

            holder.binding.firstItemTitle.setText(arrayList.get(position).getTitle());
            holder.binding.firstItemDate.setText(arrayList.get(position).getDate());
            // Exceptions from Glide, for example when the activity is already destroyed, are
            // logged so one bad image does not stop the row from binding. The placeholder shows
            // while loading and the fallback when the URL is null.
            try {
                Glide
                        .with(context)
                        .load(arrayList.get(position).getImg())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_na)
                        .fallback(R.drawable.img_na)
                        .into(holder.binding.firstItemImage);
            } catch (Exception e) {
                Log.d("Error==>", e.toString());
            }
        } else {
            holder.binding.firstItem.setVisibility(View.GONE);
            holder.binding.regularItem.setVisibility(View.VISIBLE);

            holder.binding.newsEventsItemTitle.setText(arrayList.get(position).getTitle());
            holder.binding.newsEventsItemDate.setText(arrayList.get(position).getDate());
            try {
                Glide
                        .with(context)
                        .load(arrayList.get(position).getImg())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_na)
                        .fallback(R.drawable.img_na)
                        .into(holder.binding.newsEventsItemImage);
            } catch (Exception e) {
                Log.d("Error==>", e.toString());
            }
        }

        // The position is captured at bind time; because updateData rebinds every row, the
        // captured position matches the current list.
        holder.itemView.setOnClickListener(view -> context.startActivity(new Intent(context, ICTNewsDetailsActivity.class)
                .putExtra("news_data_title", arrayList.get(position).getTitle())
                .putExtra("news_data_message", arrayList.get(position).getParagraph())
                .putExtra("news_data_date", arrayList.get(position).getDate())
                .putExtra("news_data_link", arrayList.get(position).getLink())
                .putExtra("news_data_image", arrayList.get(position).getImg())
        ));
    }

    @Override
    public int getItemCount() {
        // A null list, such as one from a response without data, counts as zero rows.
        if (arrayList != null) {
            return arrayList.size();
        } else
            return 0;
    }

    /**
     * Swaps in the new list reference, without copying it, and redraws every row.
     */
    public void updateData(List<ICTNewsDataItem> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }
}
