/*
 * RecyclerView adapter that shows one image per screenshot entry. Each row inflates
 * item_feedback_screenshots, and onBindViewHolder loads the entry's DOC_GUID value through Glide
 * into the holder's ImageView. The list is kept by reference from the constructor, so the row
 * count follows whatever the caller's list holds when getItemCount runs.
 */
package com.mitavel.mdabali.Activities.viewFeedbacks.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.viewFeedbacks.model.FetchFeedbackResponse;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

public class FeedbackScreenshotsAdapter  extends RecyclerView.Adapter<FeedbackScreenshotsAdapter.MyViewHolder>{
    ArrayList<FetchFeedbackResponse.Data.Screenshots>screenshotArrayList;
    Context context;

    public FeedbackScreenshotsAdapter(Context context, ArrayList<FetchFeedbackResponse.Data.Screenshots> screenshotArrayList) {
        this.context = context;
        this.screenshotArrayList = screenshotArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_screenshots, parent, false);
        FeedbackScreenshotsAdapter.MyViewHolder mViewHolder = new FeedbackScreenshotsAdapter.MyViewHolder(v);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
            // RecyclerView passes a position below getItemCount, so get() stays within the list's
            // current size.
            FetchFeedbackResponse.Data.Screenshots screenshot=screenshotArrayList.get(position);
        Log.d("screnshot",new Gson().toJson(screenshot));
        // DOC_GUID is used directly as the load source. thumbnail(0.5f) first shows a
        // half-resolution version while the full image loads, and DiskCacheStrategy.ALL caches
        // both the source and the transformed result on disk.
        Glide.with(context)
                 .load(screenshot.getDOC_GUID())
                 .thumbnail(0.5f)
                 .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivScreenshot);
    }

    @Override
    public int getItemCount() {
        return screenshotArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_screenshot)
        ImageView ivScreenshot;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills ivScreenshot through the generated binding, which throws if iv_screenshot is
            // missing from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
