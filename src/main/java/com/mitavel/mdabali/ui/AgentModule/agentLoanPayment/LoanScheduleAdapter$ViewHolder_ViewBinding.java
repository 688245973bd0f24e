/*
 * Butter Knife binding for a loan schedule row holder. The constructor finds the serial number,
 * date, instalment, principal and interest text views and the row container in the inflated item
 * and assigns them to the holder, and unbind nulls them. Every lookup is required, so a layout
 * that lacks one of these IDs, or holds a view of another class, throws at bind time.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class LoanScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoanScheduleAdapter.ViewHolder target;

  public LoanScheduleAdapter$ViewHolder_ViewBinding(LoanScheduleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mSn = Utils.findRequiredViewAsType(source, R.id.loan_schedule_sn, "field 'mSn'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.loan_schedule_date, "field 'mDate'", TextView.class);
    target.mInsAmt = Utils.findRequiredViewAsType(source, R.id.loan_schedule_installment_amount, "field 'mInsAmt'", TextView.class);
    target.mPrinAmt = Utils.findRequiredViewAsType(source, R.id.loan_schedule_principle_amount, "field 'mPrinAmt'", TextView.class);
    target.mIntAmt = Utils.findRequiredViewAsType(source, R.id.loan_schedule_interest_amount, "field 'mIntAmt'", TextView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.loan_schedule_item_parent, "field 'mParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoanScheduleAdapter.ViewHolder target = this.target;
    // Unbinding twice is rejected because the first call already dropped the target reference.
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
