/*
 * Connects the fragment's list and close-control fields to views found by ID under a given root,
 * and nulls them again on unbind. Each lookup is required: a missing ID, or a view of another
 * type, makes it throw with the field name in the message.
 */
package com.mitavel.mdabali.ui.BankFundTransfer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class BankTransferBottomSheetDialogFragment_ViewBinding implements Unbinder {
    private BankTransferBottomSheetDialogFragment target;

    @UiThread
    public BankTransferBottomSheetDialogFragment_ViewBinding(BankTransferBottomSheetDialogFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_neaOfflineTransactions, "field 'recyclerView'", RecyclerView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.img_cross, "field 'imageView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankTransferBottomSheetDialogFragment target = this.target;
        // Each binding may be cleared once; the first unbind nulls target, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.imageView = null;
    }
}
