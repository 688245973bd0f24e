/*
 * Finds the parent layout, the image, the message text and the check-mark image of one new-feature
 * row, and stores them on NewFeatureAdapter.ViewHolder. unbind sets the four fields back to null.
 */
package com.mitavel.mdabali.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class NewFeatureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewFeatureAdapter.ViewHolder target;

  public NewFeatureAdapter$ViewHolder_ViewBinding(NewFeatureAdapter.ViewHolder target, View source) {
    this.target = target;

    // mParent must be a ConstraintLayout and both images must be ImageViews. A type mismatch fails
    // here, not when the row is drawn.
    target.mParent = Utils.findRequiredViewAsType(source, R.id.new_features_single_layout_parent, "field 'mParent'", ConstraintLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.new_features_single_layout_image, "field 'mImage'", ImageView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.new_features_single_layout_message, "field 'mMessage'", TextView.class);
    target.mCheckMark = Utils.findRequiredViewAsType(source, R.id.new_features_single_layout_check_mark, "field 'mCheckMark'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewFeatureAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParent = null;
    target.mImage = null;
    target.mMessage = null;
    target.mCheckMark = null;
  }
}
