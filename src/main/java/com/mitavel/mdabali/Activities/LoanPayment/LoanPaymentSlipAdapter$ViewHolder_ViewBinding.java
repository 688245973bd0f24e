/*
 * Binds the four views of one payment slip row from the row view into the holder: the parent
 * layout and the account number, type and amount texts. Unbind clears them again.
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
public class LoanPaymentSlipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoanPaymentSlipAdapter.ViewHolder target;

  public LoanPaymentSlipAdapter$ViewHolder_ViewBinding(LoanPaymentSlipAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups run under source only, so these ids must belong to the slip row layout and not to
    // the screen.
    target.mParent = Utils.findRequiredViewAsType(source, R.id.loan_payment_slip_single_parent, "field 'mParent'", LinearLayout.class);
    target.mAcNo = Utils.findRequiredViewAsType(source, R.id.loan_payment_slip_single_ac_no, "field 'mAcNo'", TextView.class);
    target.mAcType = Utils.findRequiredViewAsType(source, R.id.loan_payment_slip_single_ac_type, "field 'mAcType'", TextView.class);
    target.mAcAmount = Utils.findRequiredViewAsType(source, R.id.loan_payment_slip_single_amount, "field 'mAcAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    LoanPaymentSlipAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParent = null;
    target.mAcNo = null;
    target.mAcType = null;
    target.mAcAmount = null;
  }
}
