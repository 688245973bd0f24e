/*
 * Looks up the dialog's OK and Cancel buttons by id and assigns them to its fields; unbind()
 * clears both and throws if called a second time.
 */
package com.mitavel.mdabali.Activities.Chatbot;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ChatConfirmationDialog_ViewBinding implements Unbinder {
  private ChatConfirmationDialog target;

  @UiThread
  public ChatConfirmationDialog_ViewBinding(ChatConfirmationDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not a Button.
    target.mOkayBtn = Utils.findRequiredViewAsType(source, R.id.btn_chat_confirmation_dialog_ok, "field 'mOkayBtn'", Button.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_chat_confirmation_dialog_cancel, "field 'mCancelBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatConfirmationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOkayBtn = null;
    target.mCancelBtn = null;
  }
}
