/*
 * Binds the three views of InsuranceCountersActivity into its fields and nulls them on unbind. The
 * one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set when it runs. It forwards to the two-argument constructor, which does the id
 * lookups and throws if a view is missing or of the wrong type.
 */
package com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class InsuranceCountersActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets this field to null.
   */
  private InsuranceCountersActivity target;

  public InsuranceCountersActivity_ViewBinding(InsuranceCountersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InsuranceCountersActivity_ViewBinding(InsuranceCountersActivity target, View source) {
    this.target = target;

    target.rvInsuranceCounters = Utils.findRequiredViewAsType(source, R.id.rv_insuranceCounters, "field 'rvInsuranceCounters'", RecyclerView.class);
    target.swrlInsuranceCounters = Utils.findRequiredViewAsType(source, R.id.swrl_insuranceCounters, "field 'swrlInsuranceCounters'", SwipeRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_insuranceCounters, "field 'ivBack'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    InsuranceCountersActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the views be released even if the activity object is still
    // referenced elsewhere.
    target.rvInsuranceCounters = null;
    target.swrlInsuranceCounters = null;
    target.ivBack = null;
  }
}
