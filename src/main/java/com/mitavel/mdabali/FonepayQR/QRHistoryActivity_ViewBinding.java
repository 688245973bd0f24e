/*
 * Binds the views of a QRHistoryActivity by id into its fields and nulls them on unbind. The
 * one-argument constructor searches the activity's decor view, so the content view must be set
 * first.
 */
package com.mitavel.mdabali.FonepayQR;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class QRHistoryActivity_ViewBinding implements Unbinder {
  private QRHistoryActivity target;

  public QRHistoryActivity_ViewBinding(QRHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRHistoryActivity_ViewBinding(QRHistoryActivity target, View source) {
    this.target = target;

    target.backView = Utils.findRequiredViewAsType(source, R.id.iv_back_qrHistory, "field 'backView'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rc_cashlessHistory, "field 'mRv'", RecyclerView.class);
    // Taken with findRequiredView and no type, so a view of any class with this id is accepted.
    target.emptyLayoutCashless = Utils.findRequiredView(source, R.id.emptyLayoutCashless, "field 'emptyLayoutCashless'");
    target.btnFilter = Utils.findRequiredViewAsType(source, R.id.filter_cashlessHistory, "field 'btnFilter'", TextView.class);
    target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tv_fromDate_cashless, "field 'tvFromDate'", TextView.class);
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tv_toDate_cashless, "field 'tvToDate'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.cashless_history_tv_refresh, "field 'mRefresh'", TextView.class);
  }

  @Override
  public void unbind() {
    QRHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The cleared reference is what makes a second unbind throw instead of nulling the fields
    // again.
    this.target = null;

    target.backView = null;
    target.mRv = null;
    target.emptyLayoutCashless = null;
    target.btnFilter = null;
    target.tvFromDate = null;
    target.tvToDate = null;
    target.mRefresh = null;
  }
}
