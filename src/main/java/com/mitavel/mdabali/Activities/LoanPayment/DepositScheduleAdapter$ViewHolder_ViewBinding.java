/*
 * Looks up the six views of one deposit schedule row inside the given row view and stores them in
 * the holder. On unbind it clears them so the holder keeps no views.
 */
package com.mitavel.mdabali.Activities.LoanPayment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

/**
 * Fills the ViewHolder's fields from the inflated row; each lookup must match the ID and type
 * named in the holder's annotations.
 */
public class DepositScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DepositScheduleAdapter.ViewHolder target;

  /**
   * source must be the row view the holder wraps; lookups search only beneath it.
   */
  public DepositScheduleAdapter$ViewHolder_ViewBinding(DepositScheduleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the quoted field name in
    // its message, so renaming an id in the row layout breaks binding at once.
    target.mSn = Utils.findRequiredViewAsType(source, R.id.loan_schedule_sn, "field 'mSn'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.loan_schedule_date, "field 'mDate'", TextView.class);
    target.mInsAmt = Utils.findRequiredViewAsType(source, R.id.loan_schedule_installment_amount, "field 'mInsAmt'", TextView.class);
    target.mPrinAmt = Utils.findRequiredViewAsType(source, R.id.loan_schedule_principle_amount, "field 'mPrinAmt'", TextView.class);
    target.mIntAmt = Utils.findRequiredViewAsType(source, R.id.loan_schedule_interest_amount, "field 'mIntAmt'", TextView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.loan_schedule_item_parent, "field 'mParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DepositScheduleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSn = null;
    target.mDate = null;
    target.mInsAmt = null;
    target.mPrinAmt = null;
    target.mIntAmt = null;
    target.mParent = null;
  }
}
