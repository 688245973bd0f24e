/*
 * Binds ClearTVPaymentActivity's seven view fields to their layout IDs and later nulls them.
 */
package com.mitavel.mdabali.ui.topup.Tv.ClearTV;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ClearTVPaymentActivity_ViewBinding implements Unbinder {
  private ClearTVPaymentActivity target;

  /**
   * Looks up the views under the activity window's decor view, so setContentView must already have
   * run.
   */
  public ClearTVPaymentActivity_ViewBinding(ClearTVPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClearTVPaymentActivity_ViewBinding(ClearTVPaymentActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a view of another type raises an error instead of
    // leaving the field null.
    target.backView = Utils.findRequiredViewAsType(source, R.id.iv_clearTVPayment_back, "field 'backView'", AppCompatImageView.class);
    target.customerIDET = Utils.findRequiredViewAsType(source, R.id.et_clearTVPayment_beneficiaryNum, "field 'customerIDET'", EditText.class);
    target.mobileNumberET = Utils.findRequiredViewAsType(source, R.id.clearTVMobileNumberET, "field 'mobileNumberET'", EditText.class);
    target.amounET = Utils.findRequiredViewAsType(source, R.id.clearTVAmountET, "field 'amounET'", EditText.class);
    target.mobileNumberLL = Utils.findRequiredViewAsType(source, R.id.clearTVMobileNumberLL, "field 'mobileNumberLL'", LinearLayout.class);
    target.amountLL = Utils.findRequiredViewAsType(source, R.id.clearTVAmountLL, "field 'amountLL'", LinearLayout.class);
    target.proceed = Utils.findRequiredViewAsType(source, R.id.btn_clearTVPayment_proceed, "field 'proceed'", Button.class);
  }

  @Override
  public void unbind() {
    ClearTVPaymentActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.customerIDET = null;
    target.mobileNumberET = null;
    target.amounET = null;
    target.mobileNumberLL = null;
    target.amountLL = null;
    target.proceed = null;
  }
}
