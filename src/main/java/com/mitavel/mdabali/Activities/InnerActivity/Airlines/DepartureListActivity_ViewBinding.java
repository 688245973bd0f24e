/*
 * Binds the sort spinner and back control of DepartureListActivity, and nulls them on unbind so
 * the views are not held afterwards.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

/**
 * Binds the annotated views by id; each is required, so a layout missing one fails at bind time.
 */
public class DepartureListActivity_ViewBinding implements Unbinder {
  private DepartureListActivity target;

  public DepartureListActivity_ViewBinding(DepartureListActivity target) {
    // Uses the decor view as root, so it is valid only once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public DepartureListActivity_ViewBinding(DepartureListActivity target, View source) {
    this.target = target;

    // ReturnListActivity looks up these same two ids, sort_spinner and iv_searchFlight_back,
    // itself.
    target.mSortSpinner = Utils.findRequiredViewAsType(source, R.id.sort_spinner, "field 'mSortSpinner'", AppCompatSpinner.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_searchFlight_back, "field 'ivBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DepartureListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so calling unbind twice throws.
    this.target = null;

    target.mSortSpinner = null;
    target.ivBack = null;
  }
}
