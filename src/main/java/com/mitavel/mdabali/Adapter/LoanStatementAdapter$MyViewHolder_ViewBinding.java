/*
 * Stores the seven views of one loan statement row on LoanStatementAdapter.MyViewHolder (six
 * TextViews and the LinearLayout llLoanSt) and nulls them again on unbind.
 */
package com.mitavel.mdabali.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class LoanStatementAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LoanStatementAdapter.MyViewHolder target;

  /**
   * source must be the inflated row. The ids are looked up only inside it, so a view from another
   * layout fails on its first missing id.
   */
  public LoanStatementAdapter$MyViewHolder_ViewBinding(LoanStatementAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvSnNo = Utils.findRequiredViewAsType(source, R.id.tv_loanStatement_SnNo, "field 'tvSnNo'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_loanStatement_Date, "field 'tvDate'", TextView.class);
    target.tvTrType = Utils.findRequiredViewAsType(source, R.id.tv_loanStatement_TrType, "field 'tvTrType'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_loanStatement_Desc, "field 'tvDescription'", TextView.class);
    target.tvDrAmt = Utils.findRequiredViewAsType(source, R.id.tv_loanStatement_DrAmt, "field 'tvDrAmt'", TextView.class);
    target.tvCrAmt = Utils.findRequiredViewAsType(source, R.id.tv_loanStatement_CrAmt, "field 'tvCrAmt'", TextView.class);
    // llLoanSt is cast to LinearLayout, so the row container in the layout must stay that type or
    // a subclass of it.
    target.llLoanSt = Utils.findRequiredViewAsType(source, R.id.ll_loanStatement, "field 'llLoanSt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoanStatementAdapter.MyViewHolder target = this.target;
    // This null check turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSnNo = null;
    target.tvDate = null;
    target.tvTrType = null;
    target.tvDescription = null;
    target.tvDrAmt = null;
    target.tvCrAmt = null;
    target.llLoanSt = null;
  }
}
