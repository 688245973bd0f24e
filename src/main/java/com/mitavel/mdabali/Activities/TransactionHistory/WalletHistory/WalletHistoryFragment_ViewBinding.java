/*
 * Connects WalletHistoryFragment's @BindView fields to the inflated layout: the constructor looks
 * each view up by id and assigns it, and unbind sets those fields back to null. The lookups throw
 * if a view is missing or of the wrong type, naming the field in the message.
 * emptyLayoutWalletHistory needs no cast since it is a plain View.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class WalletHistoryFragment_ViewBinding implements Unbinder {
    private WalletHistoryFragment target;

    public WalletHistoryFragment_ViewBinding(WalletHistoryFragment target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.fragment_wallet_history_rv, "field 'mRv'", RecyclerView.class);
        target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tv_fromDate_wallet, "field 'tvFromDate'", TextView.class);
        target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tv_toDate_wallet, "field 'tvToDate'", TextView.class);
        target.emptyLayoutWalletHistory = Utils.findRequiredView(source, R.id.emptyLayoutWalletHistory, "field 'emptyLayoutWalletHistory'");
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.wallet_history_tv_refresh, "field 'mRefresh'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WalletHistoryFragment target = this.target;
        // unbind works only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.tvFromDate = null;
        target.tvToDate = null;
        target.emptyLayoutWalletHistory = null;
        target.mRefresh = null;
    }
}
