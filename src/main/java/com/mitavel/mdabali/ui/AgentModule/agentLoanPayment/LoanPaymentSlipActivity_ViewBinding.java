/*
 * Fills the slip screen's seven view fields by finding each id under a root view and casting it to
 * the field's type, and empties them on unbind. The one-argument constructor uses the window's
 * decor view as that root, so the content view must already be set, as onCreate does before
 * binding. A missing id or a wrong view type fails with an exception naming the quoted field.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class LoanPaymentSlipActivity_ViewBinding implements Unbinder {
  private LoanPaymentSlipActivity target;

  @UiThread
  public LoanPaymentSlipActivity_ViewBinding(LoanPaymentSlipActivity target) {
    // Delegates to the two-argument form, with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanPaymentSlipActivity_ViewBinding(LoanPaymentSlipActivity target, View source) {
    this.target = target;

    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.loan_payment_slip_back_btn, "field 'mBackBtn'", LinearLayout.class);
    target.mSourceAcNo = Utils.findRequiredViewAsType(source, R.id.loan_payment_slip_source_ac_no, "field 'mSourceAcNo'", TextView.class);
    target.mPaidAmount = Utils.findRequiredViewAsType(source, R.id.loan_payment_slip_paid_amount, "field 'mPaidAmount'", TextView.class);
    target.mRebateAmount = Utils.findRequiredViewAsType(source, R.id.loan_payment_slip_rebate_amount, "field 'mRebateAmount'", TextView.class);
    target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.loan_slip_download_btn, "field 'downloadBtn'", ImageView.class);
    target.downloadLayout = Utils.findRequiredViewAsType(source, R.id.layout_for_dl, "field 'downloadLayout'", CardView.class);
    target.mSlipRv = Utils.findRequiredViewAsType(source, R.id.loan_payment_slip_rv, "field 'mSlipRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanPaymentSlipActivity target = this.target;
    // target is cleared before the fields, and a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mSourceAcNo = null;
    target.mPaidAmount = null;
    target.mRebateAmount = null;
    target.downloadBtn = null;
    target.downloadLayout = null;
    target.mSlipRv = null;
  }
}
