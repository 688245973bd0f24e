/*
 * Looks up the RecyclerView and close button of a PaymentCodeBottomSheet's inflated layout by
 * resource id into its fields, and nulls them on unbind; ButterKnife.bind in onViewCreated runs
 * it.
 */
package com.mitavel.mdabali.ui.ETeller;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class PaymentCodeBottomSheet_ViewBinding implements Unbinder {
  private PaymentCodeBottomSheet target;

  @UiThread
  public PaymentCodeBottomSheet_ViewBinding(PaymentCodeBottomSheet target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.payment_code_rv, "field 'recyclerView'", RecyclerView.class);
    // Fails at once, naming 'closeBtn' in the error, if the layout has no view with this id or it
    // is not an ImageView.
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentCodeBottomSheet target = this.target;
    // A second unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.closeBtn = null;
  }
}
