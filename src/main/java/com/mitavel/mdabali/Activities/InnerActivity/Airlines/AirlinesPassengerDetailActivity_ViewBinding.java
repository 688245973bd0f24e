/*
 * Binds the single back control of AirlinesPassengerDetailActivity, a LinearLayout, to mBackBtn
 * and clears it on unbind.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

/**
 * Binds the annotated views by id; each is required, so a layout missing one fails at bind time.
 */
public class AirlinesPassengerDetailActivity_ViewBinding implements Unbinder {
  private AirlinesPassengerDetailActivity target;

  public AirlinesPassengerDetailActivity_ViewBinding(AirlinesPassengerDetailActivity target) {
    // Searches the window's decor view, so call it after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AirlinesPassengerDetailActivity_ViewBinding(AirlinesPassengerDetailActivity target, View source) {
    this.target = target;

    // The view under iv_back_passenger_detail must be a LinearLayout, or the cast check fails.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_passenger_detail, "field 'mBackBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AirlinesPassengerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any second unbind throw.
    this.target = null;

    target.mBackBtn = null;
  }
}
