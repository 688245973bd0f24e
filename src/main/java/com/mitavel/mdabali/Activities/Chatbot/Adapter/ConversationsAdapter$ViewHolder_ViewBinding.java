/*
 * Wires a ConversationsAdapter.ViewHolder to its row layout. The constructor looks up each view by
 * id and assigns it into the holder's fields, and unbind() later clears those fields so the views
 * can be released. unbind() must follow construction and may run only once.
 */
package com.mitavel.mdabali.Activities.Chatbot.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ConversationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConversationsAdapter.ViewHolder target;

  @UiThread
  public ConversationsAdapter$ViewHolder_ViewBinding(ConversationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so layout ids and field types must stay in step.
    target.tvConversationType = Utils.findRequiredViewAsType(source, R.id.tv_conversationType, "field 'tvConversationType'", TextView.class);
    target.tvConversationTo = Utils.findRequiredViewAsType(source, R.id.tv_conversationTo, "field 'tvConversationTo'", TextView.class);
    target.tvConversationDetail = Utils.findRequiredViewAsType(source, R.id.tv_conversationDetail, "field 'tvConversationDetail'", TextView.class);
    target.tvConversationDate = Utils.findRequiredViewAsType(source, R.id.tv_conversationDate, "field 'tvConversationDate'", TextView.class);
    target.checkMarkIV = Utils.findRequiredViewAsType(source, R.id.checkMarkIV, "field 'checkMarkIV'", ImageView.class);
    target.mGreenBar = Utils.findRequiredViewAsType(source, R.id.item_thread_green_bar, "field 'mGreenBar'", LinearLayout.class);
    // mGreenDot is a plain View, so only its presence is checked, not its type.
    target.mGreenDot = Utils.findRequiredView(source, R.id.item_thread_green_dot, "field 'mGreenDot'");
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent_conv, "field 'mParent'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationsAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so bindings cannot be released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.tvConversationType = null;
    target.tvConversationTo = null;
    target.tvConversationDetail = null;
    target.tvConversationDate = null;
    target.checkMarkIV = null;
    target.mGreenBar = null;
    target.mGreenDot = null;
    target.mParent = null;
  }
}
