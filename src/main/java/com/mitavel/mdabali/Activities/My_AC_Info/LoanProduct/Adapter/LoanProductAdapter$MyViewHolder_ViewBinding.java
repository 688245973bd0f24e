/*
 * Binds the six text fields of one loan-account row by id within the row's root view and nulls
 * them in unbind; a missing id or a non-TextView throws at once with the field name.
 */
package com.mitavel.mdabali.Activities.My_AC_Info.LoanProduct.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class LoanProductAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LoanProductAdapter.MyViewHolder target;

  public LoanProductAdapter$MyViewHolder_ViewBinding(LoanProductAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Fields are assigned straight from this class, so they must stay non-private in the holder.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_loanProduct_Name, "field 'tvProductName'", TextView.class);
    target.tvAccNo = Utils.findRequiredViewAsType(source, R.id.tv_loanProduct_AccNo, "field 'tvAccNo'", TextView.class);
    target.tvOpeningDate = Utils.findRequiredViewAsType(source, R.id.tv_loanProduct_OpeningDate, "field 'tvOpeningDate'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_loanProduct_ExpiryDate, "field 'tvExpiryDate'", TextView.class);
    // Principal due and interest due go to separate views, so the layout needs both ids.
    target.tvDuePrincipalAmount = Utils.findRequiredViewAsType(source, R.id.tv_loanProduct_duePrinAmount, "field 'tvDuePrincipalAmount'", TextView.class);
    target.tvDueInterestAmount = Utils.findRequiredViewAsType(source, R.id.tv_loanProduct_dueIntAmount, "field 'tvDueInterestAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    LoanProductAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvAccNo = null;
    target.tvOpeningDate = null;
    target.tvExpiryDate = null;
    target.tvDuePrincipalAmount = null;
    target.tvDueInterestAmount = null;
  }
}
