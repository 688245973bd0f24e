/*
 * Feeds a RecyclerView of help-video titles from two lists: videoList holds every video, and
 * shownList holds the rows left after filtering. Each bound row is mapped back to its index in
 * videoList. That index is what the highlight, taps and passVideoPosition share through
 * playingPosition.
 */
package com.mitavel.mdabali.Activities.HelpVideo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.HelpVideo.VideoListResponse.VideoListDataItem;
import com.mitavel.mdabali.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the help videos by title and marks the one playing. Its filter keeps the videos whose
 * English or Nepali title contains the typed text; a tap reports the video and its place in the
 * full list.
 */
public class HelpVideoAdapter extends RecyclerView.Adapter<HelpVideoAdapter.MyViewHolder> implements Filterable {
    HelpVideoActivity activity;
    /**
     * Full list; each filter pass starts from it, and playingPosition indexes it.
     */
    List<VideoListDataItem> videoList;
    /**
     * Rows on screen; starts as the same list object as videoList and is only ever replaced, never
     * edited.
     */
    List<VideoListDataItem> shownList;
    /**
     * A videoList index, not a row index, so it survives filtering: a hidden video is highlighted
     * again when it reappears.
     */
    int playingPosition = 0;

    public HelpVideoAdapter(HelpVideoActivity activity, ArrayList<VideoListDataItem> videoList) {
        this.activity = activity;
        this.videoList = videoList;
        this.shownList = videoList;
    }

    /**
     * Drops any active filter; playingPosition is kept as a bare index into the new list.
     */
    public void updateData(List<VideoListDataItem> videoList) {
        this.videoList = videoList;
        this.shownList = videoList;
        notifyDataSetChanged();
    }

    public void passVideoPosition(int position) {
        playingPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        VideoListDataItem item = shownList.get(position);
        // Example: the full list [A, B, C] filtered to [B]; row 0 gives listPosition 1 and is
        // selected when playingPosition is 1. With duplicates, indexOf returns the first.
        int listPosition = videoList.indexOf(item);
        holder.title.setText(item.getVideoTitle());
        holder.itemView.setSelected(listPosition == playingPosition);
        holder.itemView.setOnClickListener(view -> {
            playingPosition = listPosition;
            // Redraws all rows so the old highlight clears before the activity is told.
            notifyDataSetChanged();
            activity.click(item, listPosition);
        });
    }

    @Override
    public int getItemCount() {
        return shownList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty query keeps every item with a non-null title; the constraint must not
                // be null.
                String text = constraint.toString().toLowerCase();
                List<VideoListDataItem> found = new ArrayList<>();
                for (VideoListDataItem item : videoList) {
                    if ((item.getVideoTitle() != null && item.getVideoTitle().toLowerCase().contains(text))
                            || (item.getVideoTitleNp() != null && item.getVideoTitleNp().contains(text))) {
                        found.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering always stores an ArrayList of items.
                shownList = (List<VideoListDataItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Told which video was tapped and where it stands in the full list.
     */
    public interface VideoClickedInterface {
        void click(VideoListDataItem videoListDataItem, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_help_video_title);
        }
    }
}
