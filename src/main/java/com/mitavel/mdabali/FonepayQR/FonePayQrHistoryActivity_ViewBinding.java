/*
 * Binds the seven annotated view fields of FonePayQrHistoryActivity by id and clears them in
 * unbind; emptyLayoutDescription is not one of them and is found separately by the activity.
 */
package com.mitavel.mdabali.FonepayQR;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class FonePayQrHistoryActivity_ViewBinding implements Unbinder {
  private FonePayQrHistoryActivity target;

  public FonePayQrHistoryActivity_ViewBinding(FonePayQrHistoryActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public FonePayQrHistoryActivity_ViewBinding(FonePayQrHistoryActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes binding throw instead
    // of leaving the field null.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.fonepay_history_rv, "field 'mRv'", RecyclerView.class);
    target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.fonepay_history_from_date_tv, "field 'tvFromDate'", TextView.class);
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.fonepay_history_to_date_tv, "field 'tvToDate'", TextView.class);
    // Looked up without a type cast because the field is a plain View.
    target.emptyLayoutCashless = Utils.findRequiredView(source, R.id.emptyLayoutFonepay, "field 'emptyLayoutCashless'");
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.fonepay_history_tv_refresh, "field 'mRefresh'", TextView.class);
    target.btnFilter = Utils.findRequiredViewAsType(source, R.id.fonepay_history_filter_tv, "field 'btnFilter'", TextView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.iv_back_qrHistory, "field 'backView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FonePayQrHistoryActivity target = this.target;
    // target is set to null before the fields are cleared, so a second call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.tvFromDate = null;
    target.tvToDate = null;
    target.emptyLayoutCashless = null;
    target.mRefresh = null;
    target.btnFilter = null;
    target.backView = null;
  }
}
