/*
 * Connects BroadlinkActivity's annotated view fields to the views in its layout and clears them
 * again. Construction looks up each id once and assigns it to the matching field, and unbind nulls
 * those same fields; both lists must stay in step with the fields and ids declared in the
 * activity.
 */
package com.mitavel.mdabali.ui.utilities.Internet.Broadlink;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.mitavel.mdabali.R;

public class BroadlinkActivity_ViewBinding implements Unbinder {
  private BroadlinkActivity target;

  public BroadlinkActivity_ViewBinding(BroadlinkActivity target) {
    // Without an explicit root, lookups start from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BroadlinkActivity_ViewBinding(BroadlinkActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is missing from the
    // layout or the view is not of the given class.
    target.backView = Utils.findRequiredViewAsType(source, R.id.iv_back_tv, "field 'backView'", LinearLayout.class);
    target.mBeneficiaryEdt = Utils.findRequiredViewAsType(source, R.id.broadlink_customer_id_edt, "field 'mBeneficiaryEdt'", TextInputEditText.class);
    target.payButton = Utils.findRequiredViewAsType(source, R.id.broadlink_pay_btn, "field 'payButton'", Button.class);
    target.proceedBtn = Utils.findRequiredViewAsType(source, R.id.broadlink_get_details_btn, "field 'proceedBtn'", Button.class);
    target.mUserDetailsCv = Utils.findRequiredViewAsType(source, R.id.user_details_cv, "field 'mUserDetailsCv'", MaterialCardView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.broadlink_name, "field 'mCustomerName'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.broadlink_email, "field 'mEmail'", TextView.class);
    target.mMobileNum = Utils.findRequiredViewAsType(source, R.id.broadlink_mobile_num, "field 'mMobileNum'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.broadlink_amount, "field 'mAmount'", TextView.class);
    target.mPackageSpinner = Utils.findRequiredViewAsType(source, R.id.broadlink_package_spinner, "field 'mPackageSpinner'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    BroadlinkActivity target = this.target;
    // Clearing target first means a second unbind finds null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.mBeneficiaryEdt = null;
    target.payButton = null;
    target.proceedBtn = null;
    target.mUserDetailsCv = null;
    target.mCustomerName = null;
    target.mEmail = null;
    target.mMobileNum = null;
    target.mAmount = null;
    target.mPackageSpinner = null;
  }
}
