/*
 * Fills the five view fields of SubscriptionAdapter.ViewHolder from the row view by id when
 * ButterKnife.bind runs in the holder's constructor. unbind clears them again. Each lookup is
 * required, so a missing id or a view of another type throws when the holder is created.
 */
package com.mitavel.mdabali.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class SubscriptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubscriptionAdapter.ViewHolder target;

  public SubscriptionAdapter$ViewHolder_ViewBinding(SubscriptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.shopimage = Utils.findRequiredViewAsType(source, R.id.shop_image, "field 'shopimage'", ImageView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopname'", TextView.class);
    target.shopaccountholder = Utils.findRequiredViewAsType(source, R.id.shop_account_holder, "field 'shopaccountholder'", TextView.class);
    target.shopadress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shopadress'", TextView.class);
    target.shopdescription = Utils.findRequiredViewAsType(source, R.id.shop_description, "field 'shopdescription'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so calling unbind twice throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopimage = null;
    target.shopname = null;
    target.shopaccountholder = null;
    target.shopadress = null;
    target.shopdescription = null;
  }
}
