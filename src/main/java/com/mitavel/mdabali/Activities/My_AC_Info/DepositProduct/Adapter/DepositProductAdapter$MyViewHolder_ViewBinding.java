/*
 * Binds the seven text fields of one deposit-account row by id within the row's root view, and
 * nulls them all in unbind. Each lookup also casts to TextView and throws, naming the field, when
 * the id is missing or the view is of another type.
 */
package com.mitavel.mdabali.Activities.My_AC_Info.DepositProduct.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class DepositProductAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DepositProductAdapter.MyViewHolder target;

  public DepositProductAdapter$MyViewHolder_ViewBinding(DepositProductAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The binder assigns the holder's fields directly, so they must not be private.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_depositProduct_Name, "field 'tvProductName'", TextView.class);
    target.tvAccNo = Utils.findRequiredViewAsType(source, R.id.tv_depositProduct_AccNo, "field 'tvAccNo'", TextView.class);
    target.tvOpeningDate = Utils.findRequiredViewAsType(source, R.id.tv_depositProduct_OpeningDate, "field 'tvOpeningDate'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_depositProduct_ExpiryDate, "field 'tvExpiryDate'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_depositProduct_Amount, "field 'tvAmount'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_depositProduct_Period, "field 'tvPeriod'", TextView.class);
    target.tvDrCr = Utils.findRequiredViewAsType(source, R.id.tv_depositProduct_DrCr, "field 'tvDrCr'", TextView.class);
  }

  @Override
  public void unbind() {
    DepositProductAdapter.MyViewHolder target = this.target;
    // Nulling the target before the fields makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the holder keeps no views after unbind.
    target.tvProductName = null;
    target.tvAccNo = null;
    target.tvOpeningDate = null;
    target.tvExpiryDate = null;
    target.tvAmount = null;
    target.tvPeriod = null;
    target.tvDrCr = null;
  }
}
