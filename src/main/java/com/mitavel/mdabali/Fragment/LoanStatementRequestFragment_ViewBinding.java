/*
 * Assigns each @BindView field of LoanStatementRequestFragment from the inflated view by its id,
 * and clears them again on unbind; the ButterKnife.bind call in the fragment's onCreateView leads
 * to this constructor.
 */
package com.mitavel.mdabali.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class LoanStatementRequestFragment_ViewBinding implements Unbinder
{
  /**
   * Kept until unbind so the fields can be nulled; null here means the bindings were already
   * released.
   */
  private LoanStatementRequestFragment target;
  
  public LoanStatementRequestFragment_ViewBinding(LoanStatementRequestFragment target, View view)
  {
    this.target = target;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // requested class, naming the field in the message, so a layout mismatch fails at bind time.
    target.mRequestNumber = ((AppCompatEditText)Utils.findRequiredViewAsType(view, R.id.fragment_loan_request_number, "field 'mRequestNumber'", AppCompatEditText.class));
    target.mAccountNumber = ((AppCompatEditText)Utils.findRequiredViewAsType(view, R.id.fragment_loan_details_account_number, "field 'mAccountNumber'", AppCompatEditText.class));
    target.mFromDate = ((AppCompatEditText)Utils.findRequiredViewAsType(view, R.id.fragment_loan_detail_from_date, "field 'mFromDate'", AppCompatEditText.class));
    target.mToDate = ((AppCompatEditText)Utils.findRequiredViewAsType(view, R.id.fragment_loan_detail_to_date, "field 'mToDate'", AppCompatEditText.class));
    target.mBalanceType = ((Spinner)Utils.findRequiredViewAsType(view, R.id.fragment_loan_balance_type, "field 'mBalanceType'", Spinner.class));
    target.mSubmitButton = ((Button)Utils.findRequiredViewAsType(view, R.id.fragment_loan_request_submit, "field 'mSubmitButton'", Button.class));
  }
  
  @Override
  public void unbind()
  {
    // Unbinding works once: target is cleared first, so a second call hits the null check and
    // throws.
    LoanStatementRequestFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mRequestNumber = null;
    target.mAccountNumber = null;
    target.mFromDate = null;
    target.mToDate = null;
    target.mBalanceType = null;
    target.mSubmitButton = null;
  }
}
