/*
 * Connects the bottom sheet's list and close control to the fields the fragment reads, and clears
 * them again on unbind.
 */
package com.mitavel.mdabali.ui.utilities.NEA.nea_offline_transaction;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class NeaBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private NeaBottomSheetDialogFragment target;

  @UiThread
  public NeaBottomSheetDialogFragment_ViewBinding(NeaBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    // Both views must exist in the sheet layout with these types, or binding throws before the
    // fragment can use them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_neaOfflineTransactions, "field 'recyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_cross, "field 'imageView'", TextView.class);
  }

  @Override
  public void unbind() {
    NeaBottomSheetDialogFragment target = this.target;
    // A second unbind throws because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imageView = null;
  }
}
