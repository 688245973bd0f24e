/*
 * Binds the five text fields of one share row by id inside the row's root view, and nulls them in
 * unbind. A missing id, or a view that is not a TextView, throws at once with the field name.
 */
package com.mitavel.mdabali.Activities.My_AC_Info.ShareInformation.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ShareInformationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ShareInformationAdapter.MyViewHolder target;

  public ShareInformationAdapter$MyViewHolder_ViewBinding(ShareInformationAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_shareInfo_Name, "field 'tvName'", TextView.class);
    // tvKittaQuantity and tvAmount are separate views, so the layout needs both ids.
    target.tvKittaQuantity = Utils.findRequiredViewAsType(source, R.id.tv_shareInfo_KittaQuantity, "field 'tvKittaQuantity'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_shareInfo_Amount, "field 'tvAmount'", TextView.class);
    target.tvCertificateNo = Utils.findRequiredViewAsType(source, R.id.tv_shareInfo_CertificateNo, "field 'tvCertificateNo'", TextView.class);
    target.tvIssuedDate = Utils.findRequiredViewAsType(source, R.id.tv_shareInfo_IssuedDate, "field 'tvIssuedDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareInformationAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the holder with no view references.
    target.tvName = null;
    target.tvKittaQuantity = null;
    target.tvAmount = null;
    target.tvCertificateNo = null;
    target.tvIssuedDate = null;
  }
}
