/*
 * Binds CashbackFilterFragment's six annotated view fields to views in the sheet's inflated layout
 * and clears them again. Unlike the activity binding it has only the constructor that takes a root
 * view, since a fragment's views come from the view it inflates. Each lookup is required and
 * typed, so a missing id or a view of another class throws while binding. unbind may run only
 * once.
 */
package com.mitavel.mdabali.Activities.Cashback;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class CashbackFilterFragment_ViewBinding implements Unbinder {
    private CashbackFilterFragment target;

    public CashbackFilterFragment_ViewBinding(CashbackFilterFragment target, View source) {
        this.target = target;

        // The search root is the view passed in, here the inflated sheet layout handed to
        // ButterKnife.bind.
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cashback_cancel, "field 'ivCancel'", ImageView.class);
        target.spServiceProvider = Utils.findRequiredViewAsType(source, R.id.sp_serviceProvider, "field 'spServiceProvider'", Spinner.class);
        target.fromDate = Utils.findRequiredViewAsType(source, R.id.fromDate_cashback, "field 'fromDate'", AppCompatEditText.class);
        target.toDate = Utils.findRequiredViewAsType(source, R.id.toDate_cashback, "field 'toDate'", AppCompatEditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_cashbackSubmit, "field 'btnSubmit'", Button.class);
        target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_cashbackClear, "field 'btnClear'", Button.class);
    }

    @Override
    public void unbind() {
        CashbackFilterFragment target = this.target;
        // Clearing target first makes any later unbind call throw instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCancel = null;
        target.spServiceProvider = null;
        target.fromDate = null;
        target.toDate = null;
        target.btnSubmit = null;
        target.btnClear = null;
    }
}
