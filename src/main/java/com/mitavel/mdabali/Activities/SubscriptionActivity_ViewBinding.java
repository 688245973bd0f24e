/*
 * Binds SubscriptionActivity's annotated view fields. The constructors look up the toolbar, type
 * spinner, layout and recycler view by id in the given root, the window's decor view by default,
 * and assign them. Each lookup fails if its view is missing or of the wrong type. unbind sets
 * those fields back to null.
 */
package com.mitavel.mdabali.Activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class SubscriptionActivity_ViewBinding implements Unbinder {
  private SubscriptionActivity target;

  public SubscriptionActivity_ViewBinding(SubscriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscriptionActivity_ViewBinding(SubscriptionActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mISPSpinner = Utils.findRequiredViewAsType(source, R.id.isp_subscription, "field 'mISPSpinner'", Spinner.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.subscriptionLayout, "field 'linearLayout'", LinearLayout.class);
    target.mrecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_subscription_recycler_view, "field 'mrecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubscriptionActivity target = this.target;
    // target is cleared by the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mISPSpinner = null;
    target.linearLayout = null;
    target.mrecyclerview = null;
  }
}
