/*
 * Finds the views of SubscriptionPaymentActivity by id and stores them in its fields. These are
 * the toolbar, the access-code, amount and PIN text fields, the duration spinner, the payment
 * button, two layouts, and a radio group with two radio buttons. The constructor fills all eleven
 * fields at once and throws if any id is absent or has the wrong view type. unbind sets them back
 * to null and may succeed only once.
 */
package com.mitavel.mdabali.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class SubscriptionPaymentActivity_ViewBinding implements Unbinder {
  private SubscriptionPaymentActivity target;

  @UiThread
  public SubscriptionPaymentActivity_ViewBinding(SubscriptionPaymentActivity target) {
    // Defaults the search root to the activity's decor view, so the layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionPaymentActivity_ViewBinding(SubscriptionPaymentActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAcesscode = Utils.findRequiredViewAsType(source, R.id.activity_subscription_payment_acces_code_edittext, "field 'mAcesscode'", EditText.class);
    target.paymentBtn = Utils.findRequiredViewAsType(source, R.id.activity_subscription_payment_button, "field 'paymentBtn'", Button.class);
    target.durationSpinner = Utils.findRequiredViewAsType(source, R.id.activity_subscription_payment_isp_duration, "field 'durationSpinner'", Spinner.class);
    target.mAmountEdittext = Utils.findRequiredViewAsType(source, R.id.activity_subscription_payment_isp_rate, "field 'mAmountEdittext'", EditText.class);
    target.mPinEdittext = Utils.findRequiredViewAsType(source, R.id.activity_subscription_pin_edittext, "field 'mPinEdittext'", EditText.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearlayout_subscription, "field 'linearLayout'", LinearLayout.class);
    target.tvTypeLayout = Utils.findRequiredViewAsType(source, R.id.TV_type_id, "field 'tvTypeLayout'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup_tv_type, "field 'radioGroup'", RadioGroup.class);
    target.analogueRadioBtn = Utils.findRequiredViewAsType(source, R.id.analogue_tv, "field 'analogueRadioBtn'", RadioButton.class);
    target.digitalRadioBtn = Utils.findRequiredViewAsType(source, R.id.digital_tv, "field 'digitalRadioBtn'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SubscriptionPaymentActivity target = this.target;
    // Because target is cleared before the fields are nulled, a repeat call throws here and does
    // not reach the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mAcesscode = null;
    target.paymentBtn = null;
    target.durationSpinner = null;
    target.mAmountEdittext = null;
    target.mPinEdittext = null;
    target.linearLayout = null;
    target.tvTypeLayout = null;
    target.radioGroup = null;
    target.analogueRadioBtn = null;
    target.digitalRadioBtn = null;
  }
}
