/*
 * Wires four views of the feedback screen into fields of ViewFeedbacksActivity and clears them
 * again later. Either constructor does every lookup at once. unbind must come after that and only
 * once, because it nulls the stored target and a second call throws.
 */
package com.mitavel.mdabali.Activities.viewFeedbacks;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

/**
 * Binds the annotated views by id; each is required, so a layout missing one fails at bind time.
 */
public class ViewFeedbacksActivity_ViewBinding implements Unbinder {
  private ViewFeedbacksActivity target;

  public ViewFeedbacksActivity_ViewBinding(ViewFeedbacksActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ViewFeedbacksActivity_ViewBinding(ViewFeedbacksActivity target, View source) {
    this.target = target;

    target.backView = Utils.findRequiredViewAsType(source, R.id.IVback, "field 'backView'", LinearLayout.class);
    target.filterButton = Utils.findRequiredViewAsType(source, R.id.filterButton, "field 'filterButton'", LinearLayout.class);
    target.feedbackRecyclerView = Utils.findRequiredViewAsType(source, R.id.feedbackRecyclerView, "field 'feedbackRecyclerView'", RecyclerView.class);
    // emptyLayout is found without a type check, so the field stays a plain View.
    target.emptyLayout = Utils.findRequiredView(source, R.id.emptyLayoutViewFeedback, "field 'emptyLayout'");
  }

  @Override
  public void unbind() {
    ViewFeedbacksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.filterButton = null;
    target.feedbackRecyclerView = null;
    target.emptyLayout = null;
  }
}
