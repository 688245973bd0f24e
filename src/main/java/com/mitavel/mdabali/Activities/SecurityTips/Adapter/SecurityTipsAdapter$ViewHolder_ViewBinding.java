/*
 * Fills a SecurityTipsAdapter.ViewHolder's message text and icon from its item view by id, and
 * clears both again when unbound.
 */
package com.mitavel.mdabali.Activities.SecurityTips.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class SecurityTipsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SecurityTipsAdapter.ViewHolder target;

  public SecurityTipsAdapter$ViewHolder_ViewBinding(SecurityTipsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is absent or the view
    // is of another type.
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.security_tips_message, "field 'mMessage'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.security_tips_icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SecurityTipsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessage = null;
    target.mIcon = null;
  }
}
