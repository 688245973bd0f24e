/*
 * Connects the views of a FonepayQRDialog's layout to its fields and later clears them. The
 * constructor looks up each id under the given source view and assigns the match to the target's
 * field, and unbind nulls those same fields so the dialog no longer holds its views.
 */
package com.mitavel.mdabali.FonepayQR;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

public class FonepayQRDialog_ViewBinding implements Unbinder {
  private FonepayQRDialog target;

  /**
   * There is no one-argument form here, so the caller must pass the view that already holds the
   * dialog's inflated layout as source.
   */
  public FonepayQRDialog_ViewBinding(FonepayQRDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under source or the view has another
    // class; the quoted text names the field in that error.
    target.mOnlineCv = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_online_cv, "field 'mOnlineCv'", MaterialCardView.class);
    target.mMerchantNameTv = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_merchant_name_tv, "field 'mMerchantNameTv'", TextView.class);
    target.mMerchantCodeTv = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_merchant_code_tv, "field 'mMerchantCodeTv'", TextView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_amount_tv, "field 'mAmountTv'", TextView.class);
    target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_confirm_btn, "field 'mConfirmBtn'", Button.class);
    // The online card views and this offline layout with its edit fields are bound together, so
    // the layout must contain every id of both sets.
    target.mOfflineLayout = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_offline_layout, "field 'mOfflineLayout'", ConstraintLayout.class);
    target.mMerchantNameEdt = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_merchant_name_edt, "field 'mMerchantNameEdt'", EditText.class);
    target.mMerchantCodeEdt = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_merchant_code_edt, "field 'mMerchantCodeEdt'", EditText.class);
    target.mAmountEdt = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_amount_edt, "field 'mAmountEdt'", EditText.class);
    target.mRemarksTv = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_remarks_tv, "field 'mRemarksTv'", TextView.class);
    target.mRemarksEdt = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_remarks_edt, "field 'mRemarksEdt'", EditText.class);
  }

  @Override
  public void unbind() {
    FonepayQRDialog target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOnlineCv = null;
    target.mMerchantNameTv = null;
    target.mMerchantCodeTv = null;
    target.mAmountTv = null;
    target.mConfirmBtn = null;
    target.mOfflineLayout = null;
    target.mMerchantNameEdt = null;
    target.mMerchantCodeEdt = null;
    target.mAmountEdt = null;
    target.mRemarksTv = null;
    target.mRemarksEdt = null;
  }
}
