/*
 * Binds the fragment's five annotated view fields from the inflated layout and clears them on
 * unbind. Each lookup is required, so a missing id or a wrong view type fails during binding
 * instead of leaving a null field. unbind works only once: it drops its target first, so a second
 * call throws IllegalStateException.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class IBFTHistoryFragment_ViewBinding implements Unbinder {
  private IBFTHistoryFragment target;

  @UiThread
  public IBFTHistoryFragment_ViewBinding(IBFTHistoryFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.fragment_ibft_history_rv, "field 'mRv'", RecyclerView.class);
    target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tv_fromDate_IBFT, "field 'tvFromDate'", TextView.class);
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tv_toDate_IBFT, "field 'tvToDate'", TextView.class);
    // Bound as a plain View, so only the view's presence is checked, not its type.
    target.emptyLayoutBankTransfer = Utils.findRequiredView(source, R.id.emptyLayoutBankTransfer, "field 'emptyLayoutBankTransfer'");
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.ibft_history_tv_refresh, "field 'mRefresh'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IBFTHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.tvFromDate = null;
    target.tvToDate = null;
    target.emptyLayoutBankTransfer = null;
    target.mRefresh = null;
  }
}
