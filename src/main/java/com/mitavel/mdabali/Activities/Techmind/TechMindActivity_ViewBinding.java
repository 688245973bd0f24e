/*
 * Connects the activity's view fields to views found by id in the layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so it only works after
 * setContentView has run. unbind sets the stored target and every bound field to null, and a
 * second call throws.
 */
package com.mitavel.mdabali.Activities.Techmind;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class TechMindActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; unbind uses null to mark them cleared.
   */
  private TechMindActivity target;

  public TechMindActivity_ViewBinding(TechMindActivity target) {
    // The decor view is used as the root so the lookup covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public TechMindActivity_ViewBinding(TechMindActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name in its message if the id is absent
    // or the view has another type.
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.tech_mind_username_tv, "field 'mUserNameTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tech_mind_name_tv, "field 'mNameTv'", TextView.class);
    target.mEmailTv = Utils.findRequiredViewAsType(source, R.id.tech_mind_email_tv, "field 'mEmailTv'", TextView.class);
    target.mExpirationTv = Utils.findRequiredViewAsType(source, R.id.tech_mind_expiration_tv, "field 'mExpirationTv'", TextView.class);
    target.mMobileNumberTv = Utils.findRequiredViewAsType(source, R.id.tech_mind_mobile_number_tv, "field 'mMobileNumberTv'", TextView.class);
    target.mPreviousBalanceTv = Utils.findRequiredViewAsType(source, R.id.tech_mind_previous_balance_tv, "field 'mPreviousBalanceTv'", TextView.class);
    target.mMonthlyChargeTv = Utils.findRequiredViewAsType(source, R.id.tech_mind_monthly_charge_tv, "field 'mMonthlyChargeTv'", TextView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.tech_mind_amount_tv, "field 'mAmountTv'", TextView.class);
    target.mProceedBtn = Utils.findRequiredViewAsType(source, R.id.tech_mind_proceed_btn, "field 'mProceedBtn'", Button.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.tech_mind_back_btn, "field 'mBackBtn'", LinearLayout.class);
    target.mPackageSpinner = Utils.findRequiredViewAsType(source, R.id.tech_mind_package_spinner, "field 'mPackageSpinner'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    TechMindActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails fast.
    this.target = null;

    target.mUserNameTv = null;
    target.mNameTv = null;
    target.mEmailTv = null;
    target.mExpirationTv = null;
    target.mMobileNumberTv = null;
    target.mPreviousBalanceTv = null;
    target.mMonthlyChargeTv = null;
    target.mAmountTv = null;
    target.mProceedBtn = null;
    target.mBackBtn = null;
    target.mPackageSpinner = null;
  }
}
