/*
 * Binds LoanTypeActivity's toolbar field to its view and clears it again on unbind;
 * ButterKnife.bind uses this class for that activity.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.mitavel.mdabali.R;

public class LoanTypeActivity_ViewBinding implements Unbinder {
  private LoanTypeActivity target;

  @UiThread
  public LoanTypeActivity_ViewBinding(LoanTypeActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanTypeActivity_ViewBinding(LoanTypeActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the toolbar view is missing.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.materialToolbar, "field 'mToolbar'", MaterialToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanTypeActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
