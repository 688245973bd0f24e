/*
 * Connects SimTvActivity's view fields to views in its layout and detaches them later, following
 * Butter Knife's Unbinder pattern. The constructor looks up each view by resource id under the
 * given root and assigns it straight to the activity field, so those fields cannot be private.
 * unbind must be called at most once, and afterwards the activity holds none of these views.
 */
package com.mitavel.mdabali.ui.topup.Tv.SimTv;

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

public class SimTvActivity_ViewBinding implements Unbinder {
  private SimTvActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * every required lookup fails.
   */
  public SimTvActivity_ViewBinding(SimTvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SimTvActivity_ViewBinding(SimTvActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing under source or the view cannot be cast to the
    // given class. The quoted text names the field in that error, and fields assigned before the
    // failing one stay set.
    target.backView = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backView'", LinearLayout.class);
    target.mBeneficiaryEdt = Utils.findRequiredViewAsType(source, R.id.customer_id_edt, "field 'mBeneficiaryEdt'", TextInputEditText.class);
    target.payButton = Utils.findRequiredViewAsType(source, R.id.tv_pay_btn, "field 'payButton'", Button.class);
    target.proceedBtn = Utils.findRequiredViewAsType(source, R.id.tv_proceed_btn, "field 'proceedBtn'", Button.class);
    target.mUserDetailsCv = Utils.findRequiredViewAsType(source, R.id.user_details_cv, "field 'mUserDetailsCv'", MaterialCardView.class);
    target.rvAmount = Utils.findRequiredViewAsType(source, R.id.rv_tv_amount, "field 'rvAmount'", RecyclerView.class);
    target.mCustomerId = Utils.findRequiredViewAsType(source, R.id.sim_customer_id, "field 'mCustomerId'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.sim_name, "field 'mName'", TextView.class);
    target.mTotalTvConnected = Utils.findRequiredViewAsType(source, R.id.sim_total_tv_connected, "field 'mTotalTvConnected'", TextView.class);
  }

  @Override
  public void unbind() {
    SimTvActivity target = this.target;
    // A second unbind hits this check because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the activity with no view references, so any later read of them
    // returns null.
    target.backView = null;
    target.mBeneficiaryEdt = null;
    target.payButton = null;
    target.proceedBtn = null;
    target.mUserDetailsCv = null;
    target.rvAmount = null;
    target.mCustomerId = null;
    target.mName = null;
    target.mTotalTvConnected = null;
  }
}
