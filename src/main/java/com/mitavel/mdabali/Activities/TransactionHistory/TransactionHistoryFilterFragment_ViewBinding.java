/*
 * Attaches the filter fragment's views. The constructor finds the cancel icon, the two date
 * inputs, the submit and clear buttons and the service provider spinner by id and assigns them to
 * the fragment's fields, and unbind sets every one back to null.
 */
package com.mitavel.mdabali.Activities.TransactionHistory;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class TransactionHistoryFilterFragment_ViewBinding implements Unbinder {
    private TransactionHistoryFilterFragment target;

    /**
     * Binding fails with an exception if any of the six ids is missing from source or maps to a
     * view of another type.
     */
    public TransactionHistoryFilterFragment_ViewBinding(TransactionHistoryFilterFragment target, View source) {
        this.target = target;

        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_tranHistory_cancel, "field 'ivCancel'", ImageView.class);
        target.etFromDate = Utils.findRequiredViewAsType(source, R.id.et_tranHistory_fromDate, "field 'etFromDate'", AppCompatEditText.class);
        target.etToDate = Utils.findRequiredViewAsType(source, R.id.et_tranHistory_toDate, "field 'etToDate'", AppCompatEditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_tranHistory_submit, "field 'btnSubmit'", Button.class);
        target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_tranHistory_clear, "field 'btnClear'", Button.class);
        target.spServiceProvider = Utils.findRequiredViewAsType(source, R.id.sp_serviceProvider, "field 'spServiceProvider'", Spinner.class);
    }

    @Override
    public void unbind() {
        TransactionHistoryFilterFragment target = this.target;
        // Guards against unbinding twice: the first call clears target, so a repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCancel = null;
        target.etFromDate = null;
        target.etToDate = null;
        target.btnSubmit = null;
        target.btnClear = null;
        target.spServiceProvider = null;
    }
}
