/*
 * Binds and unbinds the views of InsuranceGetDetailActivity. The constructor looks up each view by
 * id in a source view and assigns it to the matching field, and unbind sets those fields back to
 * null. The one-argument constructor uses the window's decor view as the source, so the content
 * view must already be set.
 */
package com.mitavel.mdabali.Activities.InsuranceNew.getDetail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;
import com.mitavel.mdabali.R;

public class InsuranceGetDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private InsuranceGetDetailActivity target;

  @UiThread
  public InsuranceGetDetailActivity_ViewBinding(InsuranceGetDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceGetDetailActivity_ViewBinding(InsuranceGetDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message. A layout that drops one of these ids therefore fails at bind time rather than
    // later.
    target.backView = Utils.findRequiredViewAsType(source, R.id.backView, "field 'backView'", AppCompatImageView.class);
    target.heading = Utils.findRequiredViewAsType(source, R.id.insuranceGetDetailHeading, "field 'heading'", MaterialTextView.class);
    target.policyNumberET = Utils.findRequiredViewAsType(source, R.id.insurancePolicyNumberET, "field 'policyNumberET'", EditText.class);
    target.dobET = Utils.findRequiredViewAsType(source, R.id.insuranceDateOfBirthET, "field 'dobET'", EditText.class);
    target.getDetail = Utils.findRequiredViewAsType(source, R.id.insuranceGetDetailBUtton, "field 'getDetail'", Button.class);
    target.dateTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.dateTypeRadioGroup, "field 'dateTypeRadioGroup'", RadioGroup.class);
    target.adRadioButton = Utils.findRequiredViewAsType(source, R.id.adRadioButton, "field 'adRadioButton'", RadioButton.class);
    target.bsRadioButton = Utils.findRequiredViewAsType(source, R.id.bsRadioButton, "field 'bsRadioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceGetDetailActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind call hits the
    // check above.
    this.target = null;

    target.backView = null;
    target.heading = null;
    target.policyNumberET = null;
    target.dobET = null;
    target.getDetail = null;
    target.dateTypeRadioGroup = null;
    target.adRadioButton = null;
    target.bsRadioButton = null;
  }
}
