/*
 * Wires a package row's ViewHolder to its views. The constructor looks up five views by id under
 * the row's root and stores them in the holder's fields, and unbind clears them again. unbind
 * works only once: the target is nulled first, so a second call throws IllegalStateException.
 */
package com.mitavel.mdabali.ui.topup.Tv.PrabhuTv;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class PrabhuTvPackageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrabhuTvPackageAdapter.ViewHolder target;

  public PrabhuTvPackageAdapter$ViewHolder_ViewBinding(PrabhuTvPackageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not of the
    // given class, and the quoted field name goes into that error.
    target.mSn = Utils.findRequiredViewAsType(source, R.id.prabhu_sn, "field 'mSn'", TextView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    target.mStartDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'mStartDate'", TextView.class);
    target.mExpiryDate = Utils.findRequiredViewAsType(source, R.id.expiry_date, "field 'mExpiryDate'", TextView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.prabhu_tv_package_item_parent, "field 'mParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrabhuTvPackageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSn = null;
    target.mProductName = null;
    target.mStartDate = null;
    target.mExpiryDate = null;
    target.mParent = null;
  }
}
