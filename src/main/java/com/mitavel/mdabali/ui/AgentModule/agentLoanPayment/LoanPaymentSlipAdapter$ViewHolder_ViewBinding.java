/*
 * Butter Knife binding for a payment slip row holder. The constructor finds the account type,
 * account number, amount and row container views in the inflated item and stores them in the
 * holder's fields, and unbind clears them again. findRequiredViewAsType throws if an ID is missing
 * or the view has another class, so the row layout must contain all four.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class LoanPaymentSlipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoanPaymentSlipAdapter.ViewHolder target;

  public LoanPaymentSlipAdapter$ViewHolder_ViewBinding(LoanPaymentSlipAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mAcType = Utils.findRequiredViewAsType(source, R.id.loan_payment_slip_single_ac_type, "field 'mAcType'", TextView.class);
    target.mAcNo = Utils.findRequiredViewAsType(source, R.id.loan_payment_slip_single_ac_no, "field 'mAcNo'", TextView.class);
    target.mAcAmount = Utils.findRequiredViewAsType(source, R.id.loan_payment_slip_single_amount, "field 'mAcAmount'", TextView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.loan_payment_slip_single_parent, "field 'mParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoanPaymentSlipAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAcType = null;
    target.mAcNo = null;
    target.mAcAmount = null;
    target.mParent = null;
  }
}
