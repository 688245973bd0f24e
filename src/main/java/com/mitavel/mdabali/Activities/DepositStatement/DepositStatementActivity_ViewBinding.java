/*
 * Binds the views of DepositStatementActivity: each field marked with @BindView is looked up by
 * its id in a root view and assigned, and unbind sets all of them back to null.
 * ButterKnife.bind(this) in the activity's onCreate creates it with the window's decor view as the
 * root.
 */
package com.mitavel.mdabali.Activities.DepositStatement;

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

public class DepositStatementActivity_ViewBinding implements Unbinder {
  private DepositStatementActivity target;

  @UiThread
  public DepositStatementActivity_ViewBinding(DepositStatementActivity target) {
    // Uses the activity's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositStatementActivity_ViewBinding(DepositStatementActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has a different type.
    target.rvDstatement = Utils.findRequiredViewAsType(source, R.id.rv_dStatement, "field 'rvDstatement'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_dStatement_back, "field 'ivBack'", ImageView.class);
    target.tvOpeningBalance = Utils.findRequiredViewAsType(source, R.id.tv_dStatement_openingBalance, "field 'tvOpeningBalance'", TextView.class);
    target.tvClosingBalance = Utils.findRequiredViewAsType(source, R.id.tv_dStatement_closingBalance, "field 'tvClosingBalance'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_dstatement_filter, "field 'tvFilter'", CardView.class);
    target.tvAcNo = Utils.findRequiredViewAsType(source, R.id.tv_dStatement_AcNo, "field 'tvAcNo'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_dStatement_Content, "field 'llContent'", LinearLayout.class);
    target.tv_dStatement_within = Utils.findRequiredViewAsType(source, R.id.tv_dStatement_within, "field 'tv_dStatement_within'", TextView.class);
    target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.deposit_statement_download_btn, "field 'downloadBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the views, so any later call to unbind throws the exception for
    // cleared bindings.
    DepositStatementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDstatement = null;
    target.ivBack = null;
    target.tvOpeningBalance = null;
    target.tvClosingBalance = null;
    target.tvFilter = null;
    target.tvAcNo = null;
    target.llContent = null;
    target.tv_dStatement_within = null;
    target.downloadBtn = null;
  }
}
