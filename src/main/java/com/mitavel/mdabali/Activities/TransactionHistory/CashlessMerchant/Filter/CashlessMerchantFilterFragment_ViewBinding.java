/*
 * Connects the filter bottom sheet's two date fields and its clear, apply and cancel controls to
 * views found by id in the given root. unbind clears them again. Each lookup is required, so a
 * missing id or a wrong view type fails immediately with an error naming the field.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant.Filter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

public class CashlessMerchantFilterFragment_ViewBinding implements Unbinder {
  private CashlessMerchantFilterFragment target;

  @UiThread
  public CashlessMerchantFilterFragment_ViewBinding(CashlessMerchantFilterFragment target,
      View source) {
    this.target = target;

    // The field description only appears in the error message when the view is missing or has
    // another type.
    target.etFromDate = Utils.findRequiredViewAsType(source, R.id.et_tranHistory_fromDate, "field 'etFromDate'", AppCompatEditText.class);
    target.etToDate = Utils.findRequiredViewAsType(source, R.id.et_tranHistory_toDate, "field 'etToDate'", AppCompatEditText.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_tranHistory_clear, "field 'btnClear'", MaterialButton.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_tranHistory_submit, "field 'btnApply'", MaterialButton.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_tranHistory_cancel, "field 'ivCancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashlessMerchantFilterFragment target = this.target;
    // Calling unbind twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFromDate = null;
    target.etToDate = null;
    target.btnClear = null;
    target.btnApply = null;
    target.ivCancel = null;
  }
}
