/*
 * Binds the seven views of one package row by id within the row's root view and nulls them in
 * unbind. Two are buttons, one is an image and the rest are text views. Each lookup casts to its
 * field type and names the field in the error if the type differs.
 */
package com.mitavel.mdabali.Activities.NcellDataPack;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

/**
 * Looks up each bound view of a package row by id and fails at once when the layout lacks one.
 */
public class NcellDataPackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NcellDataPackAdapter.ViewHolder target;

  public NcellDataPackAdapter$ViewHolder_ViewBinding(NcellDataPackAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.data_pack_name, "field 'mName'", TextView.class);
    target.mShortDesc = Utils.findRequiredViewAsType(source, R.id.data_pack_short_desc, "field 'mShortDesc'", TextView.class);
    // mViewMoreBtn and mBuyBtn must be Button views in the layout, so a plain view at those ids
    // throws.
    target.mViewMoreBtn = Utils.findRequiredViewAsType(source, R.id.view_more_btn, "field 'mViewMoreBtn'", Button.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.data_pack_desc, "field 'mDesc'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.data_pack_price, "field 'mPrice'", TextView.class);
    target.mBuyBtn = Utils.findRequiredViewAsType(source, R.id.buy_btn, "field 'mBuyBtn'", Button.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.data_pack_image, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    NcellDataPackAdapter.ViewHolder target = this.target;
    // Clearing the target first turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the holder keeps no views.
    target.mName = null;
    target.mShortDesc = null;
    target.mViewMoreBtn = null;
    target.mDesc = null;
    target.mPrice = null;
    target.mBuyBtn = null;
    target.mImage = null;
  }
}
