/*
 * Attaches the views of LoanStatementActivity's layout to the activity's fields, then detaches
 * them again. Each view is looked up by id under a root view and cast to the field's type, and
 * construction fails at once if any id is absent or of another type. unbind must come last and run
 * only once; after it the fields hold null and the binder no longer refers to the activity.
 */
package com.mitavel.mdabali.Activities.Loan.LoanStatement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class LoanStatementActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, where null marks the binding as cleared.
   */
  private LoanStatementActivity target;

  public LoanStatementActivity_ViewBinding(LoanStatementActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this constructor runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoanStatementActivity_ViewBinding(LoanStatementActivity target, View source) {
    this.target = target;

    target.rvDstatement = Utils.findRequiredViewAsType(source, R.id.rv_loanStatement, "field 'rvDstatement'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_loanStatement_back, "field 'ivBack'", ImageView.class);
    // Bound as a CardView despite the name, so the layout element with this id must be a CardView
    // for the cast to succeed.
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_loanStatement_filter, "field 'tvFilter'", CardView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_loanStatement_Content, "field 'llContent'", LinearLayout.class);
    target.tvAcNo = Utils.findRequiredViewAsType(source, R.id.tv_loanStatement_acNo, "field 'tvAcNo'", TextView.class);
    target.tvOpeningBalance = Utils.findRequiredViewAsType(source, R.id.tv_loanStatement_openingBalance, "field 'tvOpeningBalance'", TextView.class);
    target.tvClosingBalance = Utils.findRequiredViewAsType(source, R.id.tv_loanStatement_closingBalance, "field 'tvClosingBalance'", TextView.class);
    target.tvDisbursedAmount = Utils.findRequiredViewAsType(source, R.id.tv_loanStatement_totalDisbursedAmount, "field 'tvDisbursedAmount'", TextView.class);
    target.tvOutstandingAmount = Utils.findRequiredViewAsType(source, R.id.tv_loanStatement_totalOutstandingAmount, "field 'tvOutstandingAmount'", TextView.class);

    // These two ids lack the loanStatement prefix but are still required under the same root.
    target.tvBalanceDate = Utils.findRequiredViewAsType(source, R.id.tv_balanceWithinDate, "field 'tvBalanceDate'", TextView.class);
    target.tvTillDate = Utils.findRequiredViewAsType(source, R.id.tv_balSummary, "field 'tvTillDate'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before nulling the field, so the views below can still be
    // cleared through it.
    LoanStatementActivity target = this.target;
    // A second call finds null here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDstatement = null;
    target.ivBack = null;
    target.tvFilter = null;
    target.llContent = null;
    target.tvAcNo = null;
    target.tvOpeningBalance = null;
    target.tvClosingBalance = null;
    target.tvDisbursedAmount = null;
    target.tvOutstandingAmount = null;
    target.tvBalanceDate=null;
    target.tvTillDate=null;
  }
}
