/*
 * Fills the four view fields of one internal-message row holder when constructed and nulls them in
 * unbind. Each view is found by id under the row's root view and cast to its field type; a missing
 * id or a wrong type throws at once, naming the field in the message.
 */
package com.mitavel.mdabali.Activities.Messages.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

public class InternalMessagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InternalMessagesAdapter.ViewHolder target;

  public InternalMessagesAdapter$ViewHolder_ViewBinding(InternalMessagesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mDate = Utils.findRequiredViewAsType(source, R.id.messages_single_date, "field 'mDate'", TextView.class);
    target.checkMarkIV = Utils.findRequiredViewAsType(source, R.id.checkMarkIV, "field 'checkMarkIV'", ImageView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.messages_single_text, "field 'mMessage'", TextView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.messages_single_layout_parent, "field 'mParent'", MaterialCardView.class);
  }

  @Override
  public void unbind() {
    InternalMessagesAdapter.ViewHolder target = this.target;
    // Clearing the target first makes a second unbind throw instead of quietly running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.checkMarkIV = null;
    target.mMessage = null;
    target.mParent = null;
  }
}
