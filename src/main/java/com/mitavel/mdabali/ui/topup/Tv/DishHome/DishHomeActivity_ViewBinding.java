/*
 * Assigns DishHomeActivity's view fields from its layout by ID and clears them again. The
 * one-argument constructor searches the activity's window decor view. The two-argument one fills
 * each of the fourteen fields with Utils.findRequiredViewAsType, which fails with the quoted field
 * name if a view is missing or of the wrong type. unbind nulls the same fourteen fields and may
 * run only once per binding.
 */
package com.mitavel.mdabali.ui.topup.Tv.DishHome;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.mitavel.mdabali.R;

public class DishHomeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private DishHomeActivity target;

  /**
   * The decor view covers the whole window, so setContentView must have run before this
   * constructor.
   */
  public DishHomeActivity_ViewBinding(DishHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DishHomeActivity_ViewBinding(DishHomeActivity target, View source) {
    this.target = target;

    target.backView = Utils.findRequiredViewAsType(source, R.id.iv_back_tv, "field 'backView'", LinearLayout.class);
    target.mBeneficiaryEdt = Utils.findRequiredViewAsType(source, R.id.et_tvPayment_beneficiaryNum, "field 'mBeneficiaryEdt'", TextInputEditText.class);
    target.payButton = Utils.findRequiredViewAsType(source, R.id.tv_pay_btn, "field 'payButton'", Button.class);
    target.proceedBtn = Utils.findRequiredViewAsType(source, R.id.tv_proceed_btn, "field 'proceedBtn'", Button.class);
    target.mUserDetailsCv = Utils.findRequiredViewAsType(source, R.id.user_details_cv, "field 'mUserDetailsCv'", MaterialCardView.class);
    target.rvAmount = Utils.findRequiredViewAsType(source, R.id.rv_tv_amount, "field 'rvAmount'", RecyclerView.class);
    target.mCustomerId = Utils.findRequiredViewAsType(source, R.id.dth_customer_id, "field 'mCustomerId'", TextView.class);
    target.mPackageName = Utils.findRequiredViewAsType(source, R.id.dth_package_name, "field 'mPackageName'", TextView.class);
    target.mExpiryDate = Utils.findRequiredViewAsType(source, R.id.dth_expiry_date, "field 'mExpiryDate'", TextView.class);
    target.mQuantity = Utils.findRequiredViewAsType(source, R.id.dth_quantity, "field 'mQuantity'", TextView.class);
    target.mZone = Utils.findRequiredViewAsType(source, R.id.dth_zone, "field 'mZone'", TextView.class);
    target.mDistrict = Utils.findRequiredViewAsType(source, R.id.dth_district, "field 'mDistrict'", TextView.class);
    target.mCustomerType = Utils.findRequiredViewAsType(source, R.id.dth_customer_type, "field 'mCustomerType'", TextView.class);
    target.mCustomerStatus = Utils.findRequiredViewAsType(source, R.id.dth_customer_status, "field 'mCustomerStatus'", TextView.class);
  }

  /**
   * Clearing target before the fields makes a repeated call throw IllegalStateException instead of
   * running again.
   */
  @Override
  public void unbind() {
    DishHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.mBeneficiaryEdt = null;
    target.payButton = null;
    target.proceedBtn = null;
    target.mUserDetailsCv = null;
    target.rvAmount = null;
    target.mCustomerId = null;
    target.mPackageName = null;
    target.mExpiryDate = null;
    target.mQuantity = null;
    target.mZone = null;
    target.mDistrict = null;
    target.mCustomerType = null;
    target.mCustomerStatus = null;
  }
}
