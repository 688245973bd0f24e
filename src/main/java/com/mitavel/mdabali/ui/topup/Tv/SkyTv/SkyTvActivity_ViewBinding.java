/*
 * Binds SkyTvActivity's view fields to views in its layout and clears them again, implementing
 * Butter Knife's Unbinder. The views fall into a radio group, three container layouts and three
 * parallel field sets whose ids carry the prefixes sky_tv, sky_internet and sky_topup or
 * sky_wallet, each with customer inputs, a details card and result labels. The constructor fills
 * every field in one pass, and unbind nulls the same fields in the same order. unbind may run only
 * once per binding.
 */
package com.mitavel.mdabali.ui.topup.Tv.SkyTv;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

public class SkyTvActivity_ViewBinding implements Unbinder {
  private SkyTvActivity target;

  /**
   * Searches from the window's decor view, so it must run after the content view is set; otherwise
   * the first required lookup throws.
   */
  public SkyTvActivity_ViewBinding(SkyTvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SkyTvActivity_ViewBinding(SkyTvActivity target, View source) {
    this.target = target;

    // Each call throws when the id is absent under source or the view cannot be cast to the named
    // class, and the quoted field text appears in that message. One missing view therefore stops
    // the whole binding, and fields assigned before it stay set.
    target.backView = Utils.findRequiredViewAsType(source, R.id.iv_back_tv, "field 'backView'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // The three containers are bound as ConstraintLayout, so the layout must declare them with
    // that class or a subclass.
    target.skyTopUpLayout = Utils.findRequiredViewAsType(source, R.id.sky_topup_layout, "field 'skyTopUpLayout'", ConstraintLayout.class);
    target.skyTvLayout = Utils.findRequiredViewAsType(source, R.id.sky_tv_layout, "field 'skyTvLayout'", ConstraintLayout.class);
    target.skyInternetLayout = Utils.findRequiredViewAsType(source, R.id.sky_internet_layout, "field 'skyInternetLayout'", ConstraintLayout.class);
    // TV section: the CAS id input is stored in the field mTvUsernameEdt, so here the field name
    // and the id differ.
    target.mTvCustomerIdEdt = Utils.findRequiredViewAsType(source, R.id.sky_tv_customer_id_edt, "field 'mTvCustomerIdEdt'", EditText.class);
    target.mTvUsernameEdt = Utils.findRequiredViewAsType(source, R.id.sky_tv_cas_id_edt, "field 'mTvUsernameEdt'", EditText.class);
    target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.sky_tv_customer_name, "field 'mTvCustomerName'", TextView.class);
    target.mTvCurrentPlan = Utils.findRequiredViewAsType(source, R.id.sky_tv_current_plan, "field 'mTvCurrentPlan'", TextView.class);
    target.mTvPlanSpinner = Utils.findRequiredViewAsType(source, R.id.sky_tv_plan_spinner, "field 'mTvPlanSpinner'", AppCompatSpinner.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.sky_tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.sky_tv_days, "field 'mTvDays'", TextView.class);
    target.mTvGetDetailsBtn = Utils.findRequiredViewAsType(source, R.id.sky_tv_get_details_btn, "field 'mTvGetDetailsBtn'", Button.class);
    target.mTvUserDetailsCv = Utils.findRequiredViewAsType(source, R.id.sky_tv_user_details_cv, "field 'mTvUserDetailsCv'", MaterialCardView.class);
    // The internet section repeats the TV set of input, name, plan, spinner, amount, days, button
    // and card, and adds mInternetExpiryDate, which the TV set lacks.
    target.mInternetCustomerIdEdt = Utils.findRequiredViewAsType(source, R.id.sky_internet_customer_id_edt, "field 'mInternetCustomerIdEdt'", EditText.class);
    target.mInternetUsernameEdt = Utils.findRequiredViewAsType(source, R.id.sky_internet_username_edt, "field 'mInternetUsernameEdt'", EditText.class);
    target.mInternetCustomerName = Utils.findRequiredViewAsType(source, R.id.sky_internet_customer_name, "field 'mInternetCustomerName'", TextView.class);
    target.mInternetCurrentPlan = Utils.findRequiredViewAsType(source, R.id.sky_internet_current_plan, "field 'mInternetCurrentPlan'", TextView.class);
    target.mInternetExpiryDate = Utils.findRequiredViewAsType(source, R.id.sky_internet_expiry_date, "field 'mInternetExpiryDate'", TextView.class);
    target.mInternetPlanSpinner = Utils.findRequiredViewAsType(source, R.id.sky_internet_plan_spinner, "field 'mInternetPlanSpinner'", AppCompatSpinner.class);
    target.mInternetAmount = Utils.findRequiredViewAsType(source, R.id.sky_internet_amount, "field 'mInternetAmount'", TextView.class);
    target.mInternetDays = Utils.findRequiredViewAsType(source, R.id.sky_internet_days, "field 'mInternetDays'", TextView.class);
    target.mInternetGetDetailsBtn = Utils.findRequiredViewAsType(source, R.id.sky_internet_get_details_btn, "field 'mInternetGetDetailsBtn'", Button.class);
    target.mInternetUserDetailsCv = Utils.findRequiredViewAsType(source, R.id.sky_internet_user_details_cv, "field 'mInternetUserDetailsCv'", MaterialCardView.class);
    // Wallet section: the customer id input comes from a sky_topup id, while the card and labels
    // use sky_wallet ids and the pay button uses sky_topup_pay_btn.
    target.mWalletCustomerIdEdt = Utils.findRequiredViewAsType(source, R.id.sky_topup_customer_id_edt, "field 'mWalletCustomerIdEdt'", EditText.class);
    target.mWalletUserDetailsCv = Utils.findRequiredViewAsType(source, R.id.sky_wallet_user_details_cv, "field 'mWalletUserDetailsCv'", MaterialCardView.class);
    target.mWalletCustomerName = Utils.findRequiredViewAsType(source, R.id.sky_wallet_customer_name, "field 'mWalletCustomerName'", TextView.class);
    target.mWalletCustomerId = Utils.findRequiredViewAsType(source, R.id.sky_wallet_customer_id, "field 'mWalletCustomerId'", TextView.class);
    target.mWalletBalance = Utils.findRequiredViewAsType(source, R.id.sky_wallet_balance, "field 'mWalletBalance'", TextView.class);
    // These two are typed as TextView, so the cast accepts any TextView subclass the layout puts
    // under these ids, such as an EditText or a Button.
    target.mWalletAmountEdt = Utils.findRequiredViewAsType(source, R.id.sky_wallet_amount_edt, "field 'mWalletAmountEdt'", TextView.class);
    target.mWalletBtn = Utils.findRequiredViewAsType(source, R.id.sky_topup_pay_btn, "field 'mWalletBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    SkyTvActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no reference to these views, and any code that reads them
    // later gets null.
    target.backView = null;
    target.radioGroup = null;
    target.skyTopUpLayout = null;
    target.skyTvLayout = null;
    target.skyInternetLayout = null;
    target.mTvCustomerIdEdt = null;
    target.mTvUsernameEdt = null;
    target.mTvCustomerName = null;
    target.mTvCurrentPlan = null;
    target.mTvPlanSpinner = null;
    target.mTvAmount = null;
    target.mTvDays = null;
    target.mTvGetDetailsBtn = null;
    target.mTvUserDetailsCv = null;
    target.mInternetCustomerIdEdt = null;
    target.mInternetUsernameEdt = null;
    target.mInternetCustomerName = null;
    target.mInternetCurrentPlan = null;
    target.mInternetExpiryDate = null;
    target.mInternetPlanSpinner = null;
    target.mInternetAmount = null;
    target.mInternetDays = null;
    target.mInternetGetDetailsBtn = null;
    target.mInternetUserDetailsCv = null;
    target.mWalletCustomerIdEdt = null;
    target.mWalletUserDetailsCv = null;
    target.mWalletCustomerName = null;
    target.mWalletCustomerId = null;
    target.mWalletBalance = null;
    target.mWalletAmountEdt = null;
    target.mWalletBtn = null;
  }
}
