/*
 * Finds the six views of one loan payment row, including its checkbox, under the row view and
 * assigns them to the holder. Unbind nulls them so the holder stops referencing the row.
 */
package com.mitavel.mdabali.Activities.LoanPayment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

/**
 * Fills the ViewHolder's fields from the inflated row; each lookup must match the ID and type
 * named in the holder's annotations.
 */
public class LoanPaymentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoanPaymentAdapter.ViewHolder target;

  public LoanPaymentAdapter$ViewHolder_ViewBinding(LoanPaymentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mAcNo = Utils.findRequiredViewAsType(source, R.id.loan_payment_single_ac_no, "field 'mAcNo'", TextView.class);
    // The view under this id must be a CheckBox in the row layout; any other view type makes the
    // cast check fail at bind time.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.loan_payment_single_checkbox, "field 'mCheckBox'", CheckBox.class);
    target.mOutstandingAmt = Utils.findRequiredViewAsType(source, R.id.loan_payment_single_outstanding_amt, "field 'mOutstandingAmt'", TextView.class);
    target.mDueAmt = Utils.findRequiredViewAsType(source, R.id.loan_payment_single_due_amt, "field 'mDueAmt'", TextView.class);
    target.mAlias = Utils.findRequiredViewAsType(source, R.id.loan_payment_single_alias, "field 'mAlias'", TextView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.loan_payment_single_parent, "field 'mParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoanPaymentAdapter.ViewHolder target = this.target;
    // The field is read into a local and then cleared first, so a second unbind throws rather than
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAcNo = null;
    target.mCheckBox = null;
    target.mOutstandingAmt = null;
    target.mDueAmt = null;
    target.mAlias = null;
    target.mParent = null;
  }
}
