/*
 * Binds the holder's screenshot ImageView from a row view and clears it again on unbind. The
 * lookup happens in the constructor, so the field is set as soon as the binding exists.
 */
package com.mitavel.mdabali.Activities.viewFeedbacks.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class FeedbackScreenshotsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FeedbackScreenshotsAdapter.MyViewHolder target;

  public FeedbackScreenshotsAdapter$MyViewHolder_ViewBinding(FeedbackScreenshotsAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivScreenshot = Utils.findRequiredViewAsType(source, R.id.iv_screenshot, "field 'ivScreenshot'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedbackScreenshotsAdapter.MyViewHolder target = this.target;
    // A second unbind fails fast, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScreenshot = null;
  }
}
