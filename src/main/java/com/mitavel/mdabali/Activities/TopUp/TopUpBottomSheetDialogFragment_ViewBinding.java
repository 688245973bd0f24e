/*
 * Connects the fragment's recyclerView and imageView to views in the inflated layout, and throws
 * if either id is missing or has the wrong type. unbind sets both fields back to null and can run
 * only once.
 */
package com.mitavel.mdabali.Activities.TopUp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class TopUpBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private TopUpBottomSheetDialogFragment target;

  @UiThread
  public TopUpBottomSheetDialogFragment_ViewBinding(TopUpBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent, and the quoted field name goes into the exception
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_neaOfflineTransactions, "field 'recyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_cross, "field 'imageView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUpBottomSheetDialogFragment target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imageView = null;
  }
}
