/*
 * Connects the loan schedule screen's view fields to the views in its layout, and later clears
 * them. The one-argument constructor uses the activity's window decor view as the search root and
 * passes it to the two-argument constructor. That constructor looks up each view by id and casts
 * it to the field's type. unbind releases the same fourteen fields and drops the activity, so it
 * can run only once per binding.
 */
package com.mitavel.mdabali.Activities.Loan.LoanSchedule;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class LoanScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private LoanScheduleActivity target;

  public LoanScheduleActivity_ViewBinding(LoanScheduleActivity target) {
    // The decor view is the root of the whole window, so lookups see every view placed by
    // setContentView, which must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LoanScheduleActivity_ViewBinding(LoanScheduleActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_loanSchedule_back, "field 'ivBack'", AppCompatImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_loanSchedule_username, "field 'tvUsername'", TextView.class);
    target.tvAcNo = Utils.findRequiredViewAsType(source, R.id.tv_loanSchedule_acNo, "field 'tvAcNo'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_loanSchedule_productname, "field 'tvProductName'", TextView.class);
    target.tvInterestRate = Utils.findRequiredViewAsType(source, R.id.tv_loanSchedule_interestRate, "field 'tvInterestRate'", TextView.class);
    target.tvInterestScheme = Utils.findRequiredViewAsType(source, R.id.tv_loanSchedule_interestScheme, "field 'tvInterestScheme'", TextView.class);
    target.tvOpeningDate = Utils.findRequiredViewAsType(source, R.id.tv_loanSchedule_openingDate, "field 'tvOpeningDate'", TextView.class);
    target.tvMaturityDate = Utils.findRequiredViewAsType(source, R.id.tv_loanSchedule_maturityDate, "field 'tvMaturityDate'", TextView.class);
    target.tvPPF = Utils.findRequiredViewAsType(source, R.id.tv_loanSchedule_ppf, "field 'tvPPF'", TextView.class);
    target.tvIPF = Utils.findRequiredViewAsType(source, R.id.tv_loanSchedule_ipf, "field 'tvIPF'", TextView.class);
    target.tvScheduleType = Utils.findRequiredViewAsType(source, R.id.tv_loanSchedule_scheduleType, "field 'tvScheduleType'", TextView.class);
    target.tvInstallmentType = Utils.findRequiredViewAsType(source, R.id.tv_loanSchedule_installmentType, "field 'tvInstallmentType'", TextView.class);
    target.tvDisburseAmount = Utils.findRequiredViewAsType(source, R.id.tv_loanSchedule_disburseAmount, "field 'tvDisburseAmount'", TextView.class);
    target.rvLoanSchedule = Utils.findRequiredViewAsType(source, R.id.rv_loanSchedule, "field 'rvLoanSchedule'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LoanScheduleActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed with the view hierarchy; any later use of these
    // fields sees null.
    target.ivBack = null;
    target.tvUsername = null;
    target.tvAcNo = null;
    target.tvProductName = null;
    target.tvInterestRate = null;
    target.tvInterestScheme = null;
    target.tvOpeningDate = null;
    target.tvMaturityDate = null;
    target.tvPPF = null;
    target.tvIPF = null;
    target.tvScheduleType = null;
    target.tvInstallmentType = null;
    target.tvDisburseAmount = null;
    target.rvLoanSchedule = null;
  }
}
