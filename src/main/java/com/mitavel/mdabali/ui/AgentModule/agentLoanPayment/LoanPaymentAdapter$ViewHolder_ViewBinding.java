/*
 * Fills a loan payment row holder's six view fields by finding each id in the row's inflated view
 * and casting it to the field's type, and empties them again on unbind. The constructor runs once
 * per holder, before any field is read, and unbind runs at most once.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class LoanPaymentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoanPaymentAdapter.ViewHolder target;

  @UiThread
  public LoanPaymentAdapter$ViewHolder_ViewBinding(LoanPaymentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception carrying the quoted field description if the id is
    // absent from the row layout or the view found has another type.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.loan_payment_single_checkbox, "field 'mCheckBox'", CheckBox.class);
    target.mAlias = Utils.findRequiredViewAsType(source, R.id.loan_payment_single_alias, "field 'mAlias'", TextView.class);
    target.mAcNo = Utils.findRequiredViewAsType(source, R.id.loan_payment_single_ac_no, "field 'mAcNo'", TextView.class);
    target.mOutstandingAmt = Utils.findRequiredViewAsType(source, R.id.loan_payment_single_outstanding_amt, "field 'mOutstandingAmt'", TextView.class);
    target.mDueAmt = Utils.findRequiredViewAsType(source, R.id.loan_payment_single_due_amt, "field 'mDueAmt'", TextView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.loan_payment_single_parent, "field 'mParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanPaymentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;
    target.mAlias = null;
    target.mAcNo = null;
    target.mOutstandingAmt = null;
    target.mDueAmt = null;
    target.mParent = null;
  }
}
