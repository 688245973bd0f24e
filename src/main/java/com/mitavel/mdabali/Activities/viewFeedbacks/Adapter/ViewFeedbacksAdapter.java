/*
 * Adapter for the feedback list: each row shows a transaction date, a type label, the feedback
 * text and the first screenshot, if any. The date is shown in Nepali digits when the saved app
 * language is "ne". Rows are built from the list passed in, which is held by reference.
 */
package com.mitavel.mdabali.Activities.viewFeedbacks.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.viewFeedbacks.model.FetchFeedbackResponse;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.UnicodeUtils;

import java.util.ArrayList;

public class ViewFeedbacksAdapter extends RecyclerView.Adapter<ViewFeedbacksAdapter.MyViewHolder>{
    Context context;
    ArrayList<FetchFeedbackResponse.Data>arrayList;
    String language;
    /**
     * Read once when the adapter is created, so a language change shows only after a new adapter
     * is built.
     */
    String selectedLanguage= GlobalState.singleton.getPrefsLanguageSelected();
    ArrayList<FetchFeedbackResponse.Data.Screenshots>screenshotsArrayList;
    public ViewFeedbacksAdapter(Context context, ArrayList<FetchFeedbackResponse.Data> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false);
        MyViewHolder mViewHolder = new MyViewHolder(v);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        FetchFeedbackResponse.Data data=arrayList.get(position);
        // Maps the language preference to a two-value code; any value other than "ne"
        // (case-insensitive) yields "EN".
        if (selectedLanguage.equalsIgnoreCase("ne")) {
            language = "NP";
        } else {
            language = "EN";
        }
        if(language.equals("NP")) {
            // Only the first ten characters of TRAN_DATE are shown, so the value must be at least
            // ten characters long or substring throws. In Nepali mode those characters pass
            // through UnicodeUtils.toNepali.
            holder.tvDate.setText(UnicodeUtils.toNepali(data.getTRAN_DATE().substring(0,10)));
        }else {
            holder.tvDate.setText(data.getTRAN_DATE().substring(0,10));
        }
        // Type "1" is labelled as a suggestion; every other value is labelled as a bug.
        if(data.getFEEDBACK_TYPE().equals("1")){
            holder.tvFeedbackType.setText(context.getResources().getString(R.string.suggestion));
        }else {
            holder.tvFeedbackType.setText(context.getResources().getString(R.string.bug));
        }
        holder.tvFeedbackDescription.setText(data. getFEEDBACK_TEXT());
        // Rows without screenshots hide the image. Holders are recycled, so the other branch must
        // set VISIBLE again after an earlier row set GONE.
        if(data.getScreenshots().isEmpty()){
            holder.feedbackImage.setVisibility(View.GONE);
        }else {
            holder.feedbackImage.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(data.getScreenshots().get(0).getDOC_GUID())
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.feedbackImage);
            screenshotsArrayList=data.getScreenshots();
            Log.d("screenshotsArrayList",new Gson().toJson(screenshotsArrayList));

        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateTV)
        TextView tvDate;
        @BindView(R.id.tvFeedbackType)
        TextView tvFeedbackType;
        @BindView(R.id.feedbackDescription)TextView tvFeedbackDescription;
        @BindView(R.id.feedbackImage)ImageView feedbackImage;


        /**
         * Keeps the whole row view alongside the bound child views.
         */
        public final View mView;
    public MyViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mView = itemView;
    }
}
}
