/*
 * Connects an ETellerPaymentHistoryAdapter.ViewHolder to the six views of its row. The constructor
 * finds each view by id and stores it in the holder's field, and unbind nulls them again.
 */
package com.mitavel.mdabali.ui.ETeller.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ETellerPaymentHistoryAdapter$ViewHolder_ViewBinding implements Unbinder{
  private ETellerPaymentHistoryAdapter.ViewHolder target;

  public ETellerPaymentHistoryAdapter$ViewHolder_ViewBinding(
      ETellerPaymentHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message.
    target.mName = Utils.findRequiredViewAsType(source, R.id.beneficiary_name, "field 'mName'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.beneficiary_num, "field 'mNumber'", TextView.class);
    target.mAccNum = Utils.findRequiredViewAsType(source, R.id.acc_num, "field 'mAccNum'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ETellerPaymentHistoryAdapter.ViewHolder target = this.target;
    // target is cleared first, so a second unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mNumber = null;
    target.mAccNum = null;
    target.mAmount = null;
    target.mDate = null;
    target.mStatus = null;
  }
}
