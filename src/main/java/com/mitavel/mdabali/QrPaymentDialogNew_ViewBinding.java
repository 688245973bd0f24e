/*
 * Binds the QR payment dialog's seven views by id into the dialog's fields when it is constructed,
 * and clears those fields again on unbind. findRequiredViewAsType throws when an id is missing or
 * the view has another type, and the error names the field.
 */
package com.mitavel.mdabali;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QrPaymentDialogNew_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind; a second unbind detects that and throws.
   */
  private QrPaymentDialogNew target;

  public QrPaymentDialogNew_ViewBinding(QrPaymentDialogNew target, View source) {
    this.target = target;

    target.mAmountEdt = Utils.findRequiredViewAsType(source, R.id.qr_amount_edt, "field 'mAmountEdt'", EditText.class);
    target.mDescEdt = Utils.findRequiredViewAsType(source, R.id.qr_description_edt, "field 'mDescEdt'", EditText.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_QrCancel, "field 'mCancelBtn'", Button.class);
    target.mPayBtn = Utils.findRequiredViewAsType(source, R.id.btn_Qrpay, "field 'mPayBtn'", Button.class);
    target.mMerchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'mMerchantName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mAcNo = Utils.findRequiredViewAsType(source, R.id.account_no, "field 'mAcNo'", TextView.class);
  }

  @Override
  public void unbind() {
    QrPaymentDialogNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before the fields are cleared makes any repeated unbind fail at the
    // check above instead of running twice.
    this.target = null;

    target.mAmountEdt = null;
    target.mDescEdt = null;
    target.mCancelBtn = null;
    target.mPayBtn = null;
    target.mMerchantName = null;
    target.mAddress = null;
    target.mAcNo = null;
  }
}
