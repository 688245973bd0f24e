/*
 * Binds the row container and the counter-name text view of one insurance-counter list item into
 * the adapter's ViewHolder fields. unbind nulls both fields, and only its first call succeeds.
 */
package com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class InsuranceCounterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InsuranceCounterAdapter.ViewHolder target;

  public InsuranceCounterAdapter$ViewHolder_ViewBinding(InsuranceCounterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llCounters = Utils.findRequiredViewAsType(source, R.id.ll_Counter, "field 'llCounters'", LinearLayout.class);
    target.tvInsuranceCounter = Utils.findRequiredViewAsType(source, R.id.tv_insuranceCounter, "field 'tvInsuranceCounter'", TextView.class);
  }

  @Override
  public void unbind() {
    InsuranceCounterAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCounters = null;
    target.tvInsuranceCounter = null;
  }
}
