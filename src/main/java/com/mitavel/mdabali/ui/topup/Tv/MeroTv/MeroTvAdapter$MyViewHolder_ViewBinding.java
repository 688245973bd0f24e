/*
 * Binds the plan name and price TextViews of MeroTvAdapter.MyViewHolder from a row view, and
 * clears them on unbind. Both ids must exist in the row layout or the lookup throws, and a second
 * unbind throws IllegalStateException.
 */
package com.mitavel.mdabali.ui.topup.Tv.MeroTv;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class MeroTvAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private MeroTvAdapter.MyViewHolder target;

    public MeroTvAdapter$MyViewHolder_ViewBinding(MeroTvAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.meroTV_price, "field 'tvPrice'", TextView.class);
        target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.meroTV_planName, "field 'tvPlanName'", TextView.class);
    }

    @Override
    public void unbind() {
        MeroTvAdapter.MyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPrice = null;
        target.tvPlanName = null;
    }
}
