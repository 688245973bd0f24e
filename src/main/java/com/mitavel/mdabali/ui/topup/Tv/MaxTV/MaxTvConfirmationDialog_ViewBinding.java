/*
 * Binds MaxTvConfirmationDialog's two buttons and three text fields inside a given source view,
 * and releases them again. The dialog's ButterKnife.bind(this, root) call supplies the inflated
 * sheet as that source.
 */
package com.mitavel.mdabali.ui.topup.Tv.MaxTV;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class MaxTvConfirmationDialog_ViewBinding implements Unbinder {
  private MaxTvConfirmationDialog target;

  @UiThread
  public MaxTvConfirmationDialog_ViewBinding(MaxTvConfirmationDialog target, View source) {
    this.target = target;

    // These are required lookups, so they fail at once on a missing id or wrong class; the quoted
    // names label that error.
    target.mOkayBtn = Utils.findRequiredViewAsType(source, R.id.btn_max_tv_confirmation_dialog_ok, "field 'mOkayBtn'", Button.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_max_tv_confirmation_dialog_cancel, "field 'mCancelBtn'", Button.class);
    target.mCustomerId = Utils.findRequiredViewAsType(source, R.id.max_tv_confirmation_customer_id, "field 'mCustomerId'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.max_tv_confirmation_name, "field 'mName'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.max_tv_confirmation_amount, "field 'mAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaxTvConfirmationDialog target = this.target;
    // target is nulled before the fields, so a second unbind throws rather than repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views.
    target.mOkayBtn = null;
    target.mCancelBtn = null;
    target.mCustomerId = null;
    target.mName = null;
    target.mAmount = null;
  }
}
