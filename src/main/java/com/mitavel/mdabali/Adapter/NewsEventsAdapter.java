/*
 * Shows a list of News_Events_Model.Data in a RecyclerView. onCreateViewHolder inflates
 * item_news_events, and the holder finds its title and date views once. onBindViewHolder fills
 * them for the item at a position and sets a click listener that passes that same item to
 * OnNewsClickListener.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Pojo.Receive.News_Events_Model;
import com.mitavel.mdabali.R;

import java.util.List;

/**
 * Lists news items by title and date; a tap hands the item to the listener.
 */
public class NewsEventsAdapter extends RecyclerView.Adapter<NewsEventsAdapter.MyViewHolder> {
    Context context;
    List<News_Events_Model.Data> dataList;
    OnNewsClickListener listener;

    public NewsEventsAdapter(Context context, List<News_Events_Model.Data> dataList, OnNewsClickListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with parent for layout parameters but not attached, since
        // RecyclerView attaches it itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_events, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        News_Events_Model.Data data = dataList.get(position);
        holder.title.setText(data.getMessageTitle());
        holder.date.setText(data.getPublishedDate());
        // The lambda captures this position's data. Each rebind replaces the old listener, so a
        // tap on a recycled row reports its current item.
        holder.itemView.setOnClickListener(view -> listener.onNewsClick(data));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Told which news item was tapped.
     */
    public interface OnNewsClickListener {
        void onNewsClick(News_Events_Model.Data data);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView date;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so binding does not search the view tree again for every
            // row.
            title = itemView.findViewById(R.id.item_news_events_title);
            date = itemView.findViewById(R.id.item_news_events_date);
        }
    }
}
