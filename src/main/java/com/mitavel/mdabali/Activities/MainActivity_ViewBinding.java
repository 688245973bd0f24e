/*
 * Finds the re-register layout, id linearLayout8, in the activity's window and stores it in
 * mReRegisterLayout. Unbind clears it, and a second unbind throws.
 */
package com.mitavel.mdabali.Activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Because the decor view is the root, this constructor must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mReRegisterLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout8, "field 'mReRegisterLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReRegisterLayout = null;
  }
}
