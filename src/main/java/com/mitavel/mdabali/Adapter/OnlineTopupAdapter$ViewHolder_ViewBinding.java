/*
 * Connects OnlineTopupAdapter.ViewHolder to its row layout. ButterKnife.bind, called from the
 * holder's constructor, runs this constructor, which looks up four views by id and stores them in
 * the holder's fields. unbind clears those fields again. findRequiredViewAsType throws when a view
 * is missing or has another type, so the layout must keep these ids.
 */
package com.mitavel.mdabali.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

public class OnlineTopupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnlineTopupAdapter.ViewHolder target;

  public OnlineTopupAdapter$ViewHolder_ViewBinding(OnlineTopupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.item_top_up_list_beneficary_number, "field 'name'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.item_top_up_list_amount, "field 'amount'", TextView.class);
    target.btnLoad = Utils.findRequiredViewAsType(source, R.id.btn_load_topUp, "field 'btnLoad'", MaterialButton.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.recent_top_up_image, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    OnlineTopupAdapter.ViewHolder target = this.target;
    // Once the binding is cleared, target is null, so a second unbind throws; the binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.amount = null;
    target.btnLoad = null;
    target.mImageView = null;
  }
}
