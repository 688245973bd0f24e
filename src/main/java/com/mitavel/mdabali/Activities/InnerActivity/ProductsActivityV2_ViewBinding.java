/*
 * Connects the recyclerView and materialToolbar fields of ProductsActivityV2 to their views in a
 * layout, and sets them back to null on unbind.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.mitavel.mdabali.R;

public class ProductsActivityV2_ViewBinding implements Unbinder {
  private ProductsActivityV2 target;

  public ProductsActivityV2_ViewBinding(ProductsActivityV2 target) {
    // With no view given, the activity window's decor view is the root, so the lookups search the
    // whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public ProductsActivityV2_ViewBinding(ProductsActivityV2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the ID is absent or has another type, naming the quoted
    // field in its error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_products_v2_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.materialToolbar = Utils.findRequiredViewAsType(source, R.id.materialToolbar, "field 'materialToolbar'", MaterialToolbar.class);
  }

  @Override
  public void unbind() {
    ProductsActivityV2 target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.materialToolbar = null;
  }
}
