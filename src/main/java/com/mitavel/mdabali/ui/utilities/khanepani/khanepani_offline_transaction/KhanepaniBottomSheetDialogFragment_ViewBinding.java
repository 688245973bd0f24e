/*
 * Looks up the bottom sheet's list and close views by their ids and stores them in the fragment's
 * fields. It clears those fields again on unbind. Each instance serves exactly one binding.
 */
package com.mitavel.mdabali.ui.utilities.khanepani.khanepani_offline_transaction;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class KhanepaniBottomSheetDialogFragment_ViewBinding implements Unbinder {
    private KhanepaniBottomSheetDialogFragment target;

    public KhanepaniBottomSheetDialogFragment_ViewBinding(KhanepaniBottomSheetDialogFragment target, View source) {
        this.target = target;

        // The lookup throws if the id is missing from the layout or the view has another type, and
        // the quoted field name appears in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_neaOfflineTransactions, "field 'recyclerView'", RecyclerView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.img_cross, "field 'imageView'", TextView.class);
    }

    @Override
    public void unbind() {
        KhanepaniBottomSheetDialogFragment target = this.target;
        // A second unbind throws instead of failing silently, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.imageView = null;
    }
}
