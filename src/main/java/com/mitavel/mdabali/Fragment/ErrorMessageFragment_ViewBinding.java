/*
 * Binds ErrorMessageFragment's message TextView from the inflated layout by id, and on unbind
 * drops both the view and the fragment reference.
 */
package com.mitavel.mdabali.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ErrorMessageFragment_ViewBinding implements Unbinder {
  private ErrorMessageFragment target;

  @UiThread
  public ErrorMessageFragment_ViewBinding(ErrorMessageFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a TextView.
    target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.fragment_error_message_error_message, "field 'mErrorMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorMessageFragment target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorMessage = null;
  }
}
