/*
 * Wires three views of an AboutCooperativeActivity into its fields and clears them again through
 * Butter Knife's Unbinder contract.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

/**
 * Binds the annotated views by id; each is required, so a layout missing one fails at bind time.
 */
public class AboutCooperativeActivity_ViewBinding implements Unbinder {
  private AboutCooperativeActivity target;

  public AboutCooperativeActivity_ViewBinding(AboutCooperativeActivity target) {
    // Uses the window's decor view as root, so it must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public AboutCooperativeActivity_ViewBinding(AboutCooperativeActivity target, View source) {
    this.target = target;

    // Each lookup also casts, so a view of another type under that id fails here too.
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_aboutCooperative_call, "field 'tvCall'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_aboutCooperative_mail, "field 'tvMail'", TextView.class);
    target.viewproductsBtn = Utils.findRequiredViewAsType(source, R.id.activity_about_cooperative_products, "field 'viewproductsBtn'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AboutCooperativeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call throws.
    this.target = null;

    target.tvCall = null;
    target.tvMail = null;
    // Nulling the fields lets the views be freed with the layout.
    target.viewproductsBtn = null;
  }
}
