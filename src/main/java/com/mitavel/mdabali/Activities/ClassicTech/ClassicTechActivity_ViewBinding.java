/*
 * Sets the activity's annotated view fields from views found by id and clears them again in
 * unbind. Each lookup requires the view to exist with the expected type. Otherwise construction
 * throws, and the quoted field name appears in the message.
 */
package com.mitavel.mdabali.Activities.ClassicTech;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ClassicTechActivity_ViewBinding implements Unbinder {
  private ClassicTechActivity target;

  /**
   * Given only the activity, lookups start from its window's decor view, so the content view must
   * already be set.
   */
  public ClassicTechActivity_ViewBinding(ClassicTechActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassicTechActivity_ViewBinding(ClassicTechActivity target, View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.classic_tech_name_tv, "field 'mNameTv'", TextView.class);
    target.mCustomerIdTv = Utils.findRequiredViewAsType(source, R.id.classic_tech_customer_id_tv, "field 'mCustomerIdTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.classic_tech_address_tv, "field 'mAddressTv'", TextView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.classic_tech_amount_tv, "field 'mAmountTv'", TextView.class);
    target.mDurationSpinner = Utils.findRequiredViewAsType(source, R.id.classic_tech_duration_spinner, "field 'mDurationSpinner'", AppCompatSpinner.class);
    target.mProceedBtn = Utils.findRequiredViewAsType(source, R.id.classic_tech_proceed_btn, "field 'mProceedBtn'", Button.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.classic_tech_back_btn, "field 'mBackBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassicTechActivity target = this.target;
    // A second unbind throws, because the first sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them fails.
    target.mNameTv = null;
    target.mCustomerIdTv = null;
    target.mAddressTv = null;
    target.mAmountTv = null;
    target.mDurationSpinner = null;
    target.mProceedBtn = null;
    target.mBackBtn = null;
  }
}
