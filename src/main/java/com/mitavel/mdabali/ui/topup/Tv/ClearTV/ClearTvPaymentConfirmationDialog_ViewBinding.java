/*
 * Binds the confirmation sheet's two buttons and three text views from the inflated view and
 * clears them on unbind.
 */
package com.mitavel.mdabali.ui.topup.Tv.ClearTV;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ClearTvPaymentConfirmationDialog_ViewBinding implements Unbinder {
  private ClearTvPaymentConfirmationDialog target;

  /**
   * Unlike the activity binding, this binding takes the fragment's own inflated view as the
   * source, which is the view passed to ButterKnife.bind in onCreateView.
   */
  public ClearTvPaymentConfirmationDialog_ViewBinding(ClearTvPaymentConfirmationDialog target, View source) {
    this.target = target;

    // Every lookup is required, so the layout must contain all five IDs with matching view types.
    target.mOkayBtn = Utils.findRequiredViewAsType(source, R.id.btn_clear_tv_confirmation_dialog_ok, "field 'mOkayBtn'", Button.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_clear_tv_confirmation_dialog_cancel, "field 'mCancelBtn'", Button.class);
    target.mSubscriptionId = Utils.findRequiredViewAsType(source, R.id.clear_tv_confirmation_subscription_id, "field 'mSubscriptionId'", TextView.class);
    target.mMobileNum = Utils.findRequiredViewAsType(source, R.id.clear_tv_confirmation_mobile_num, "field 'mMobileNum'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.clear_tv_confirmation_amount, "field 'mAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    ClearTvPaymentConfirmationDialog target = this.target;
    // Clearing target first makes unbind single-use; a repeated call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOkayBtn = null;
    target.mCancelBtn = null;
    target.mSubscriptionId = null;
    target.mMobileNum = null;
    target.mAmount = null;
  }
}
