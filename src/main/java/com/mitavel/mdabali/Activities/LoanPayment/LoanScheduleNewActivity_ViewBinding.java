/*
 * Connects the view fields of LoanScheduleNewActivity to the views in its layout by id, and clears
 * them again on unbind. The single-argument constructor searches the activity's window decor view,
 * while the two-argument one searches any given root view.
 */
package com.mitavel.mdabali.Activities.LoanPayment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class LoanScheduleNewActivity_ViewBinding implements Unbinder {
  private LoanScheduleNewActivity target;

  public LoanScheduleNewActivity_ViewBinding(LoanScheduleNewActivity target) {
    // The decor view holds the content set by setContentView, so this constructor only finds the
    // views once the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public LoanScheduleNewActivity_ViewBinding(LoanScheduleNewActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw with the field name in its
    // message, so binding stops at the first mismatch.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.loan_schedule_back_btn, "field 'mBackBtn'", LinearLayout.class);
    target.mLoanScheduleRv = Utils.findRequiredViewAsType(source, R.id.loan_schedule_rv, "field 'mLoanScheduleRv'", RecyclerView.class);
    target.mInstallmentTotal = Utils.findRequiredViewAsType(source, R.id.installment_total, "field 'mInstallmentTotal'", TextView.class);
    target.mPrincipleTotal = Utils.findRequiredViewAsType(source, R.id.principle_total, "field 'mPrincipleTotal'", TextView.class);
    target.mInterestTotal = Utils.findRequiredViewAsType(source, R.id.interest_total, "field 'mInterestTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    LoanScheduleNewActivity target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mBackBtn = null;
    target.mLoanScheduleRv = null;
    target.mInstallmentTotal = null;
    target.mPrincipleTotal = null;
    target.mInterestTotal = null;
  }
}
