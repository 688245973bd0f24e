/*
 * Binds the views of a FonepaySlipActivity to its fields by id and clears them again on unbind.
 * Both constructors end in the two-argument one, which assigns every field. unbind nulls those
 * same fields and drops its reference to the activity, so it can run only once per binding.
 */
package com.mitavel.mdabali.FonepayQR;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class FonepaySlipActivity_ViewBinding implements Unbinder {
  private FonepaySlipActivity target;

  /**
   * Searches the activity window's decor view, so it must run after the activity has set its
   * content view, or each lookup finds nothing and throws.
   */
  public FonepaySlipActivity_ViewBinding(FonepaySlipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FonepaySlipActivity_ViewBinding(FonepaySlipActivity target, View source) {
    this.target = target;

    // backView is looked up as a LinearLayout under the id IVback; if the layout gives that id to
    // any other class of view, binding throws.
    target.backView = Utils.findRequiredViewAsType(source, R.id.IVback, "field 'backView'", LinearLayout.class);
    target.mAcNo = Utils.findRequiredViewAsType(source, R.id.fonepay_slip_ac_no, "field 'mAcNo'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.fonepay_slip_amount, "field 'mAmount'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.fonepay_slip_date, "field 'mDate'", TextView.class);
    target.mMerchantCode = Utils.findRequiredViewAsType(source, R.id.fonepay_slip_merchant_code, "field 'mMerchantCode'", TextView.class);
    target.mMerchantName = Utils.findRequiredViewAsType(source, R.id.fonepay_slip_merchant_name, "field 'mMerchantName'", TextView.class);
    target.serviceInfoIdTv = Utils.findRequiredViewAsType(source, R.id.fonepay_slip_service_info_id, "field 'serviceInfoIdTv'", TextView.class);
    target.uniqueRequestIdTv = Utils.findRequiredViewAsType(source, R.id.fonepay_slip_unique_req_id, "field 'uniqueRequestIdTv'", TextView.class);
    target.serviceLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'serviceLogo'", ImageView.class);
    target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.fonepay_download_btn, "field 'downloadBtn'", ImageView.class);
    // downloadLayout must be a ConstraintLayout, and the layout needs every id above, or the whole
    // binding fails on the first missing one.
    target.downloadLayout = Utils.findRequiredViewAsType(source, R.id.layout_for_dl, "field 'downloadLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FonepaySlipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any further unbind hit the check
    // above.
    this.target = null;

    target.backView = null;
    target.mAcNo = null;
    target.mAmount = null;
    target.mDate = null;
    target.mMerchantCode = null;
    target.mMerchantName = null;
    target.serviceInfoIdTv = null;
    target.uniqueRequestIdTv = null;
    target.serviceLogo = null;
    target.downloadBtn = null;
    target.downloadLayout = null;
  }
}
