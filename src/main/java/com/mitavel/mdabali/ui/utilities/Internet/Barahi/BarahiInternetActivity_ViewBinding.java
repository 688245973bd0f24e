/*
 * Connects the view fields of BarahiInternetActivity to views in its layout by id, and detaches
 * them again. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. findRequiredViewAsType fails when a view is missing or
 * of another type, naming the field in its message. unbind works once: it drops the activity
 * reference and sets every bound field to null.
 */
package com.mitavel.mdabali.ui.utilities.Internet.Barahi;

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

public class BarahiInternetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BarahiInternetActivity target;

  public BarahiInternetActivity_ViewBinding(BarahiInternetActivity target) {
    // Uses the whole window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BarahiInternetActivity_ViewBinding(BarahiInternetActivity target, View source) {
    this.target = target;

    target.backView = Utils.findRequiredViewAsType(source, R.id.iv_back_tv, "field 'backView'", LinearLayout.class);
    target.mBeneficiaryEdt = Utils.findRequiredViewAsType(source, R.id.barahi_username_edt, "field 'mBeneficiaryEdt'", TextInputEditText.class);
    target.payButton = Utils.findRequiredViewAsType(source, R.id.barahi_pay_btn, "field 'payButton'", Button.class);
    target.proceedBtn = Utils.findRequiredViewAsType(source, R.id.barahi_get_details_btn, "field 'proceedBtn'", Button.class);
    target.mUserDetailsCv = Utils.findRequiredViewAsType(source, R.id.user_details_cv, "field 'mUserDetailsCv'", MaterialCardView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.barahi_name, "field 'mCustomerName'", TextView.class);
    target.mPlan = Utils.findRequiredViewAsType(source, R.id.barahi_plan, "field 'mPlan'", TextView.class);
    target.mMobileNum = Utils.findRequiredViewAsType(source, R.id.barahi_mobile_num, "field 'mMobileNum'", TextView.class);
    target.mExpiryDate = Utils.findRequiredViewAsType(source, R.id.barahi_expiry_date, "field 'mExpiryDate'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.barahi_amount, "field 'mAmount'", TextView.class);
    target.mPackageSpinner = Utils.findRequiredViewAsType(source, R.id.barahi_package_spinner, "field 'mPackageSpinner'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    BarahiInternetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call reaches the check above and throws
    // IllegalStateException instead of nulling fields again.
    this.target = null;

    target.backView = null;
    target.mBeneficiaryEdt = null;
    target.payButton = null;
    target.proceedBtn = null;
    target.mUserDetailsCv = null;
    target.mCustomerName = null;
    target.mPlan = null;
    target.mMobileNum = null;
    target.mExpiryDate = null;
    target.mAmount = null;
    target.mPackageSpinner = null;
  }
}
