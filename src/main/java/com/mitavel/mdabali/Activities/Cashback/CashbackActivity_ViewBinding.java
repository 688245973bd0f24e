/*
 * Binds CashbackActivity's annotated view fields to the views with the matching ids and clears
 * them again. The one-argument constructor searches the window's decor view, so it only works
 * after setContentView. Each lookup is required and typed, so a missing id or a view of the wrong
 * class throws while binding. unbind nulls the same nine fields and may run only once per binding.
 */
package com.mitavel.mdabali.Activities.Cashback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class CashbackActivity_ViewBinding implements Unbinder {
    private CashbackActivity target;

    public CashbackActivity_ViewBinding(CashbackActivity target) {
        // The decor view is the root of the whole window, so any id set by setContentView can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    public CashbackActivity_ViewBinding(CashbackActivity target, View source) {
        this.target = target;

        // The quoted field name goes into the exception message, telling which field failed when
        // an id is missing or has another type.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.offers_cashback_back_btn, "field 'btnBack'", LinearLayout.class);
        target.rvCashback = Utils.findRequiredViewAsType(source, R.id.rv_cashback, "field 'rvCashback'", RecyclerView.class);
        target.LLFilter = Utils.findRequiredViewAsType(source, R.id.llFilter, "field 'LLFilter'", LinearLayout.class);
        target.tv_Filter = Utils.findRequiredViewAsType(source, R.id.tv_Filter, "field 'tv_Filter'", TextView.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", LinearLayout.class);
        target.mRecentCashBacksTv = Utils.findRequiredViewAsType(source, R.id.recent_cashbacks_tv, "field 'mRecentCashBacksTv'", TextView.class);
        target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.cashback_info_layout, "field 'mInfoLayout'", LinearLayout.class);
        target.srlCashback = Utils.findRequiredViewAsType(source, R.id.srl_cashback, "field 'srlCashback'", SwipeRefreshLayout.class);
        // No type is given here because the field is declared as a plain View, so any view class
        // with this id will do.
        target.emptyLayoutCashback = Utils.findRequiredView(source, R.id.emptyLayoutCashback, "field 'emptyLayoutCashback'");
    }

    @Override
    public void unbind() {
        CashbackActivity target = this.target;
        // A second unbind throws IllegalStateException, because target was cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views after unbinding.
        target.btnBack = null;
        target.rvCashback = null;
        target.LLFilter = null;
        target.tv_Filter = null;
        target.tvRefresh = null;
        target.mRecentCashBacksTv = null;
        target.mInfoLayout = null;
        target.srlCashback = null;
        target.emptyLayoutCashback = null;
    }
}
