/*
 * Connects the activity's view fields to the views found by id under a root view, and clears them
 * again on unbind. Each lookup uses findRequiredViewAsType, which fails if the id is missing or
 * its view has the wrong type. The activity's onCreate binds only after setContentView, so these
 * ids exist under the decor view.
 */
package com.mitavel.mdabali.ui.utilities.Internet.wlink;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class WorldLinkActivity_ViewBinding implements Unbinder {
  private WorldLinkActivity target;

  public WorldLinkActivity_ViewBinding(WorldLinkActivity target) {
    // The window's decor view is used as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns the view fields directly on target, so they must not be private.
   */
  public WorldLinkActivity_ViewBinding(WorldLinkActivity target, View source) {
    this.target = target;

    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_tv, "field 'mBackBtn'", LinearLayout.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.wlink_username_tv, "field 'mUsername'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.wlink_amount_tv, "field 'mAmount'", TextView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.wlink_customer_name_tv, "field 'mCustomerName'", TextView.class);
    target.mPlan = Utils.findRequiredViewAsType(source, R.id.wlink_plan_tv, "field 'mPlan'", TextView.class);
    target.mCurrentPlan = Utils.findRequiredViewAsType(source, R.id.wlink_current_plan_tv, "field 'mCurrentPlan'", TextView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'mInfo'", TextView.class);
    target.textPackage = Utils.findRequiredViewAsType(source, R.id.textPackage, "field 'textPackage'", TextView.class);
    target.mPackageSpinner = Utils.findRequiredViewAsType(source, R.id.wlink_package_spinner, "field 'mPackageSpinner'", AppCompatSpinner.class);
    target.mProceedBtn = Utils.findRequiredViewAsType(source, R.id.wlink_proceed_btn, "field 'mProceedBtn'", Button.class);
    target.mCheckboxAvailableRenewPackage = Utils.findRequiredViewAsType(source, R.id.checkBoxRenewPackage, "field 'mCheckboxAvailableRenewPackage'", CheckBox.class);
  }

  @Override
  public void unbind() {
    WorldLinkActivity target = this.target;
    // unbind works once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks these bindings as released.
    this.target = null;

    target.mBackBtn = null;
    target.mUsername = null;
    target.mAmount = null;
    target.mCustomerName = null;
    target.mPlan = null;
    target.mCurrentPlan = null;
    target.mInfo = null;
    target.textPackage = null;
    target.mPackageSpinner = null;
    target.mProceedBtn = null;
    target.mCheckboxAvailableRenewPackage = null;
  }
}
