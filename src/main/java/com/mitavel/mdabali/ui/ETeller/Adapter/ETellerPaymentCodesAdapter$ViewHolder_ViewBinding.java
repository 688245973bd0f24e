/*
 * Connects an ETellerPaymentCodesAdapter.ViewHolder to the eight views of its row through
 * ButterKnife's Unbinder. The constructor looks up each view in the row by id and stores it in the
 * matching holder field. unbind later nulls those fields again and may run only once.
 */
package com.mitavel.mdabali.ui.ETeller.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ETellerPaymentCodesAdapter$ViewHolder_ViewBinding implements Unbinder{
  private ETellerPaymentCodesAdapter.ViewHolder target;

  public ETellerPaymentCodesAdapter$ViewHolder_ViewBinding(ETellerPaymentCodesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the requested
    // class. The quoted field name only labels that error message.
    target.mName = Utils.findRequiredViewAsType(source, R.id.beneficiary_name, "field 'mName'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.beneficiary_num, "field 'mNumber'", TextView.class);
    target.mAccNum = Utils.findRequiredViewAsType(source, R.id.acc_num, "field 'mAccNum'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    target.mExpiryText = Utils.findRequiredViewAsType(source, R.id.expiry_date, "field 'mExpiryText'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.payment_code, "field 'mCode'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mCopyIcon = Utils.findRequiredViewAsType(source, R.id.copy_icon, "field 'mCopyIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ETellerPaymentCodesAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mNumber = null;
    target.mAccNum = null;
    target.mAmount = null;
    target.mExpiryText = null;
    target.mCode = null;
    target.mDate = null;
    target.mCopyIcon = null;
  }
}
