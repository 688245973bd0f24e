/*
 * Fills and clears the three view fields of BaseConfirmationDialog for ButterKnife. The
 * constructor looks up each view by id in the inflated layout and fails with an error naming the
 * field if a view is missing or of the wrong type. unbind nulls those fields and drops the held
 * dialog.
 */
package com.mitavel.mdabali.Utils.ConfirmationDialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class BaseConfirmationDialog_ViewBinding implements Unbinder {
  private BaseConfirmationDialog target;

  @UiThread
  public BaseConfirmationDialog_ViewBinding(BaseConfirmationDialog target, View source) {
    this.target = target;

    target.mOkayBtn = Utils.findRequiredViewAsType(source, R.id.btn_wallet_confirmation_dialog_ok, "field 'mOkayBtn'", Button.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_wallet_confirmation_dialog_cancel, "field 'mCancelBtn'", Button.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.baseConfirmationRv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseConfirmationDialog target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOkayBtn = null;
    target.mCancelBtn = null;
    target.mRv = null;
  }
}
