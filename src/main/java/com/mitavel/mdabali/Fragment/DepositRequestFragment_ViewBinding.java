/*
 * Links DepositRequestFragment's five view fields to views in an inflated layout by resource id,
 * in the ButterKnife binder style. The constructor assigns them, and unbind clears them and the
 * target so the fragment no longer holds the views.
 */
package com.mitavel.mdabali.Fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class DepositRequestFragment_ViewBinding implements Unbinder {
  private DepositRequestFragment target;

  @UiThread
  public DepositRequestFragment_ViewBinding(DepositRequestFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class.
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.fragment_loan_request_number, "field 'mPhoneNumber'", AppCompatEditText.class);
    target.mFromDate = Utils.findRequiredViewAsType(source, R.id.fragment_loan_detail_from_date, "field 'mFromDate'", AppCompatEditText.class);
    target.mToDate = Utils.findRequiredViewAsType(source, R.id.fragment_loan_detail_to_date, "field 'mToDate'", AppCompatEditText.class);
    target.mAccessPin = Utils.findRequiredViewAsType(source, R.id.fragment_deposit_acceess_pin, "field 'mAccessPin'", AppCompatEditText.class);
    target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.fragment_loan_request_submit, "field 'mSubmitButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositRequestFragment target = this.target;
    // Calling unbind a second time throws, because the target reference is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneNumber = null;
    target.mFromDate = null;
    target.mToDate = null;
    target.mAccessPin = null;
    target.mSubmitButton = null;
  }
}
