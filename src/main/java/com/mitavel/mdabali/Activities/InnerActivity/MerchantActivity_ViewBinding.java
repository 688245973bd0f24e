/*
 * Assigns MerchantActivity's two annotated view fields from its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view; unbind works once and a
 * second call throws.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class MerchantActivity_ViewBinding implements Unbinder {
  private MerchantActivity target;

  public MerchantActivity_ViewBinding(MerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantActivity_ViewBinding(MerchantActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.etSearchMerchant = Utils.findRequiredViewAsType(source, R.id.et_searchMerchant, "field 'etSearchMerchant'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.IVback, "field 'ivBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MerchantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a second unbind call hits the check above.
    this.target = null;

    target.etSearchMerchant = null;
    target.ivBack = null;
  }
}
