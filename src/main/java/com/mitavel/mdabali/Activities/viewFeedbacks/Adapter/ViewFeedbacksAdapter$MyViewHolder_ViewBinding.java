/*
 * Connects one feedback row's date, type, description and image views to the fields of
 * ViewFeedbacksAdapter.MyViewHolder. The constructor finds each view by id in the row, and unbind
 * nulls them once.
 */
package com.mitavel.mdabali.Activities.viewFeedbacks.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

/**
 * Assigns each row view to its MyViewHolder field by id; each is required.
 */
public class ViewFeedbacksAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ViewFeedbacksAdapter.MyViewHolder target;

  public ViewFeedbacksAdapter$MyViewHolder_ViewBinding(ViewFeedbacksAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'tvDate'", TextView.class);
    target.tvFeedbackType = Utils.findRequiredViewAsType(source, R.id.tvFeedbackType, "field 'tvFeedbackType'", TextView.class);
    target.tvFeedbackDescription = Utils.findRequiredViewAsType(source, R.id.feedbackDescription, "field 'tvFeedbackDescription'", TextView.class);
    target.feedbackImage = Utils.findRequiredViewAsType(source, R.id.feedbackImage, "field 'feedbackImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ViewFeedbacksAdapter.MyViewHolder target = this.target;
    // The target is cleared first, so calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvFeedbackType = null;
    target.tvFeedbackDescription = null;
    target.feedbackImage = null;
  }
}
