/*
 * Binds the payment slip screen's views to fields of a LoanPaymentSlipActivity and later clears
 * them. The one-argument constructor takes the window's decor view as the root, and the
 * two-argument constructor looks up each view by id and stores it on the target. unbind nulls
 * those fields and may be called only once; a second call throws IllegalStateException.
 */
package com.mitavel.mdabali.Activities.LoanPayment;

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
    // The decor view contains the whole content layout, so setContentView must have run before
    // this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanPaymentSlipActivity_ViewBinding(LoanPaymentSlipActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, naming the
    // field in the message.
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
    // The target is cleared before the fields are nulled, so a repeated call fails the null check
    // instead of running again.
    LoanPaymentSlipActivity target = this.target;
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
