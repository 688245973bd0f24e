/*
 * Finds the productType text view in one product row, stores it on ProductAdapter.MyViewHolder and
 * clears it on unbind. Unbinding twice throws.
 */
package com.mitavel.mdabali.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ProductAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProductAdapter.MyViewHolder target;

  public ProductAdapter$MyViewHolder_ViewBinding(ProductAdapter.MyViewHolder target, View source) {
    this.target = target;

    // If the row has no TextView with this id, the holder cannot be built.
    target.productType = Utils.findRequiredViewAsType(source, R.id.productType, "field 'productType'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productType = null;
  }
}
