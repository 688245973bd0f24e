/*
 * Looks up the back button and the tips RecyclerView by id in a SecurityTipsNewActivity and
 * assigns them to its fields; unbind sets them back to null and may run only once.
 */
package com.mitavel.mdabali.Activities.SecurityTips;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class SecurityTipsNewActivity_ViewBinding implements Unbinder {
  private SecurityTipsNewActivity target;

  public SecurityTipsNewActivity_ViewBinding(SecurityTipsNewActivity target) {
    // With only the activity given, the views are searched from its window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SecurityTipsNewActivity_ViewBinding(SecurityTipsNewActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, if the id is missing or the view has a different type.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.security_tips_back_btn, "field 'mBackBtn'", LinearLayout.class);
    target.mSecurityTipsRv = Utils.findRequiredViewAsType(source, R.id.security_tips_rv, "field 'mSecurityTipsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SecurityTipsNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mSecurityTipsRv = null;
  }
}
