/*
 * Connects LoanInformationActivity's view fields to the views of its inflated layout and later
 * releases them. The constructors look up each view by resource id under a root view and cast it
 * to the field's type. unbind drops the target and nulls every field, so the activity's views are
 * no longer referenced. ButterKnife.bind in the activity reaches this class, so that call has to
 * come after setContentView.
 */
package com.mitavel.mdabali.Activities.Loan.LoanInformation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class LoanInformationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private LoanInformationActivity target;

  @UiThread
  public LoanInformationActivity_ViewBinding(LoanInformationActivity target) {
    // Uses the window's decor view as the root, which contains the content set by setContentView,
    // so that call must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanInformationActivity_ViewBinding(LoanInformationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the field name, when the id is
    // missing under the root or the view has the wrong class. The layout therefore has to declare
    // every id below with a matching view type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_loanInfo_back, "field 'ivBack'", AppCompatImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_username, "field 'tvUsername'", TextView.class);
    target.tvAcNo = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_acNo, "field 'tvAcNo'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_productname, "field 'tvProductName'", TextView.class);
    target.tvInterestRate = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_interestRate, "field 'tvInterestRate'", TextView.class);
    target.tvInterestScheme = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_interestScheme, "field 'tvInterestScheme'", TextView.class);
    target.tvOpeningDate = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_openingDate, "field 'tvOpeningDate'", TextView.class);
    target.tvMaturityDate = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_maturityDate, "field 'tvMaturityDate'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_period, "field 'tvPeriod'", TextView.class);
    target.tvPPF = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_ppf, "field 'tvPPF'", TextView.class);
    target.tvIPF = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_ipf, "field 'tvIPF'", TextView.class);
    target.tvScheduleType = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_scheduleType, "field 'tvScheduleType'", TextView.class);
    target.tvInstallmentType = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_installmentType, "field 'tvInstallmentType'", TextView.class);
    target.tvInstallmentAmount = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_instAmount, "field 'tvInstallmentAmount'", TextView.class);
    target.tvDisburseAmount = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_disburseAmount, "field 'tvDisburseAmount'", TextView.class);
    target.tvLoanBalance = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_loanBalance, "field 'tvLoanBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanInformationActivity target = this.target;
    // A second call to unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above rejects any later call.
    this.target = null;

    // Nulling each view field drops this activity's references to its view hierarchy.
    target.ivBack = null;
    target.tvUsername = null;
    target.tvAcNo = null;
    target.tvProductName = null;
    target.tvInterestRate = null;
    target.tvInterestScheme = null;
    target.tvOpeningDate = null;
    target.tvMaturityDate = null;
    target.tvPeriod = null;
    target.tvPPF = null;
    target.tvIPF = null;
    target.tvScheduleType = null;
    target.tvInstallmentType = null;
    target.tvInstallmentAmount = null;
    target.tvDisburseAmount = null;
    target.tvLoanBalance = null;
  }
}
