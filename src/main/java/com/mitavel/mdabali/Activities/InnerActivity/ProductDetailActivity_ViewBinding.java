/*
 * Looks up the activity's RecyclerView and toolbar in a view tree and stores them in its fields,
 * then clears them again on unbind.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.mitavel.mdabali.R;

/**
 * Binds the annotated views by id; each is required, so a layout missing one fails at bind time.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // The window's decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.product_detail_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.materialToolbar = Utils.findRequiredViewAsType(source, R.id.materialToolbar, "field 'materialToolbar'", MaterialToolbar.class);
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // Because target is cleared before the fields, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.materialToolbar = null;
  }
}
