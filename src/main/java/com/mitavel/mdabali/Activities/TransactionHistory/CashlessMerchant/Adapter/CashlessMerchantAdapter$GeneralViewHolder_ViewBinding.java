/*
 * Binds a GeneralViewHolder's fields to the views of one inflated row when it is constructed, and
 * clears them again on unbind. Each lookup goes through Utils.findRequiredViewAsType or
 * findRequiredView, which fail, naming the field, when the id is absent from the row or the view
 * has the wrong type. unbind may run once per binding: a second call throws IllegalStateException
 * because target has already been cleared.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

/**
 * Assigns each row view to its GeneralViewHolder field by id; each is required.
 */
public class CashlessMerchantAdapter$GeneralViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The null check at the top of unbind relies on this.
   */
  private CashlessMerchantAdapter.GeneralViewHolder target;

  public CashlessMerchantAdapter$GeneralViewHolder_ViewBinding(CashlessMerchantAdapter.GeneralViewHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_customerTran, "field 'tvDate'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvVoucherNo = Utils.findRequiredViewAsType(source, R.id.tv_vchNo, "field 'tvVoucherNo'", TextView.class);
    target.tvBeneficiaryNumber = Utils.findRequiredViewAsType(source, R.id.tv_paymentBeneficiaryNumber, "field 'tvBeneficiaryNumber'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_shopLogo, "field 'ivLogo'", ImageView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.amountLL = Utils.findRequiredViewAsType(source, R.id.amountLL, "field 'amountLL'", RelativeLayout.class);
    target.tvTranMessage = Utils.findRequiredViewAsType(source, R.id.tv_tranMessage, "field 'tvTranMessage'", TextView.class);
    // mView is bound by id only, as a plain View, so no type check applies to it.
    target.mView = Utils.findRequiredView(source, R.id.view_rv, "field 'mView'");
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be nulled before the holder's own fields are
    // cleared.
    CashlessMerchantAdapter.GeneralViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvAmount = null;
    target.tvVoucherNo = null;
    target.tvBeneficiaryNumber = null;
    target.ivLogo = null;
    target.totalAmount = null;
    target.amountLL = null;
    target.tvTranMessage = null;
    target.mView = null;
  }
}
