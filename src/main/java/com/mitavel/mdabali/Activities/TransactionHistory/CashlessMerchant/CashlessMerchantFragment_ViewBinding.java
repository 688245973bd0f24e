/*
 * Connects CashlessMerchantFragment's view fields to views found by id in the given root view, and
 * clears them again on unbind. Each lookup is required: a missing id, or a view of the wrong type,
 * fails right away with an error naming the field.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class CashlessMerchantFragment_ViewBinding implements Unbinder {
  private CashlessMerchantFragment target;

  @UiThread
  public CashlessMerchantFragment_ViewBinding(CashlessMerchantFragment target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message when the lookup fails.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_cashlessMerchantHistory, "field 'mRv'", RecyclerView.class);
    target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tv_fromDate_merchant, "field 'tvFromDate'", TextView.class);
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tv_toDate_merchant, "field 'tvToDate'", TextView.class);
    // Bound as a plain View, so no type cast is checked for this field.
    target.emptyLayoutCashlessMerchant = Utils.findRequiredView(source, R.id.emptyLayoutCashlessMerchant, "field 'emptyLayoutCashlessMerchant'");
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refreshMerchantHistory, "field 'mRefresh'", LinearLayout.class);
    target.btnFilter = Utils.findRequiredViewAsType(source, R.id.filter_cashlessMerchantHistory, "field 'btnFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashlessMerchantFragment target = this.target;
    // A second unbind call throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.mRv = null;
    target.tvFromDate = null;
    target.tvToDate = null;
    target.emptyLayoutCashlessMerchant = null;
    target.mRefresh = null;
    target.btnFilter = null;
  }
}
