/*
 * Binds the single productName text view of a product detail row to
 * ProductDetailsAdapter.MyViewHolder and nulls it on unbind.
 */
package com.mitavel.mdabali.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ProductDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProductDetailsAdapter.MyViewHolder target;

  public ProductDetailsAdapter$MyViewHolder_ViewBinding(ProductDetailsAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsAdapter.MyViewHolder target = this.target;
    // The first unbind clears target, so a second one reaches this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productName = null;
  }
}
