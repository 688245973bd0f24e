/*
 * Attaches the fragment's annotated views. The constructor looks up each view by id in the
 * inflated layout and stores it in the matching fragment field, and unbind clears those fields so
 * the fragment no longer holds the views.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class CashlessHistoryFragment_ViewBinding implements Unbinder {
    private CashlessHistoryFragment target;

    /**
     * Each lookup throws if the id is absent, and the typed lookups also throw if the view has
     * another class; the quoted field name appears in that error.
     */
    public CashlessHistoryFragment_ViewBinding(CashlessHistoryFragment target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.rc_cashlessHistory, "field 'mRv'", RecyclerView.class);
        target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tv_fromDate_cashless, "field 'tvFromDate'", TextView.class);
        target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tv_toDate_cashless, "field 'tvToDate'", TextView.class);
        target.emptyLayoutCashless = Utils.findRequiredView(source, R.id.emptyLayoutCashless, "field 'emptyLayoutCashless'");
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.cashless_history_tv_refresh, "field 'mRefresh'", LinearLayout.class);
        target.btnFilter = Utils.findRequiredViewAsType(source, R.id.filter_cashlessHistory, "field 'btnFilter'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CashlessHistoryFragment target = this.target;
        // A second unbind call throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.tvFromDate = null;
        target.tvToDate = null;
        target.emptyLayoutCashless = null;
        target.mRefresh = null;
        target.btnFilter = null;
    }
}
