/*
 * Looks up each view of one code row by its resource id and stores it in the matching field of an
 * ETellerCodesAdapter.ViewHolder, then clears those fields again on unbind. ButterKnife.bind in
 * the holder's constructor creates this object, so every field is set before setData or the copy
 * listener reads it.
 */
package com.mitavel.mdabali.ui.ETeller.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ETellerCodesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null to mark the binding as cleared.
   */
  private ETellerCodesAdapter.ViewHolder target;

  @UiThread
  public ETellerCodesAdapter$ViewHolder_ViewBinding(ETellerCodesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only labels the error raised when the row has no view with this id or
    // that view is not a TextView, so binding fails at once instead of leaving a null field.
    target.mName = Utils.findRequiredViewAsType(source, R.id.beneficiary_name, "field 'mName'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.beneficiary_num, "field 'mNumber'", TextView.class);
    target.mAccNum = Utils.findRequiredViewAsType(source, R.id.acc_num, "field 'mAccNum'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    target.mExpiryText = Utils.findRequiredViewAsType(source, R.id.expiry_date, "field 'mExpiryText'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.payment_code, "field 'mCode'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mTranType = Utils.findRequiredViewAsType(source, R.id.tran_type, "field 'mTranType'", TextView.class);
    target.mCopyIcon = Utils.findRequiredViewAsType(source, R.id.copy_icon, "field 'mCopyIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ETellerCodesAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here, because the line below clears it
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mNumber = null;
    target.mAccNum = null;
    target.mAmount = null;
    target.mExpiryText = null;
    target.mCode = null;
    target.mDate = null;
    target.mTranType = null;
    target.mCopyIcon = null;
  }
}
