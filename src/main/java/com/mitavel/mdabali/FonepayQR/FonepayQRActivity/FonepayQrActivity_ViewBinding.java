/*
 * Butter Knife view binding for FonepayQrActivity: each annotated field in the activity is looked
 * up by view id, checked against its expected type, and assigned into the activity's
 * package-private fields. unbind reverses this by nulling all fourteen fields and dropping the
 * target, and it may run only once.
 */
package com.mitavel.mdabali.FonepayQR.FonepayQRActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

public class FonepayQrActivity_ViewBinding implements Unbinder {
  private FonepayQrActivity target;

  @UiThread
  public FonepayQrActivity_ViewBinding(FonepayQrActivity target) {
    // Binds against the window's decor view, so the lookups can run once setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FonepayQrActivity_ViewBinding(FonepayQrActivity target, View source) {
    this.target = target;

    target.mOfflineLayout = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_offline_layout, "field 'mOfflineLayout'", MaterialCardView.class);
    target.mOnlineCv = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_online_cv, "field 'mOnlineCv'", MaterialCardView.class);
    target.mMerchantNameTv = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_merchant_name_tv, "field 'mMerchantNameTv'", TextView.class);
    target.mMerchantCodeTv = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_merchant_code_tv, "field 'mMerchantCodeTv'", TextView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_amount_tv, "field 'mAmountTv'", TextView.class);
    target.mMerchantNameEdt = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_merchant_name_edt, "field 'mMerchantNameEdt'", TextView.class);
    target.mMerchantCodeEdt = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_merchant_code_edt, "field 'mMerchantCodeEdt'", TextView.class);
    target.mAmountEdt = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_amount_edt, "field 'mAmountEdt'", EditText.class);
    target.mRemarksEdt = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_remarks_edt, "field 'mRemarksEdt'", EditText.class);
    target.mRemarksEdtOnline = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_remarks_edt2, "field 'mRemarksEdtOnline'", EditText.class);
    target.mSourceAcNoSpinner = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_source_ac_no_spinner, "field 'mSourceAcNoSpinner'", AppCompatSpinner.class);
    target.mSourceAcNoSpinnerOnline = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_source_ac_no_spinner2, "field 'mSourceAcNoSpinnerOnline'", AppCompatSpinner.class);
    target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_confirm_btn, "field 'mConfirmBtn'", Button.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_back_btn, "field 'mBackBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FonepayQrActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOfflineLayout = null;
    target.mOnlineCv = null;
    target.mMerchantNameTv = null;
    target.mMerchantCodeTv = null;
    target.mAmountTv = null;
    target.mMerchantNameEdt = null;
    target.mMerchantCodeEdt = null;
    target.mAmountEdt = null;
    target.mRemarksEdt = null;
    target.mRemarksEdtOnline = null;
    target.mSourceAcNoSpinner = null;
    target.mSourceAcNoSpinnerOnline = null;
    target.mConfirmBtn = null;
    target.mBackBtn = null;
  }
}
