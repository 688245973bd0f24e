/*
 * Binds the views of PrimeLifeInsuranceActivity by id into its fields, including the last-name
 * field this screen adds, and unbind nulls them again. The one-argument constructor uses the
 * window's decor view as the source.
 */
package com.mitavel.mdabali.Activities.InsuranceNew.getDetail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;
import com.mitavel.mdabali.R;

public class PrimeLifeInsuranceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses it to detect a repeated call.
   */
  private PrimeLifeInsuranceActivity target;

  @UiThread
  public PrimeLifeInsuranceActivity_ViewBinding(PrimeLifeInsuranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrimeLifeInsuranceActivity_ViewBinding(PrimeLifeInsuranceActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes these lookups throw at bind time, with the field
    // named in the message.
    target.backView = Utils.findRequiredViewAsType(source, R.id.backView, "field 'backView'", AppCompatImageView.class);
    target.heading = Utils.findRequiredViewAsType(source, R.id.insuranceGetDetailHeading, "field 'heading'", MaterialTextView.class);
    target.policyNumberET = Utils.findRequiredViewAsType(source, R.id.insurancePolicyNumberET, "field 'policyNumberET'", EditText.class);
    target.dobET = Utils.findRequiredViewAsType(source, R.id.insuranceDateOfBirthET, "field 'dobET'", EditText.class);
    target.lastNameET = Utils.findRequiredViewAsType(source, R.id.insuranceLastNameET, "field 'lastNameET'", EditText.class);
    target.getDetail = Utils.findRequiredViewAsType(source, R.id.insuranceGetDetailBUtton, "field 'getDetail'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrimeLifeInsuranceActivity target = this.target;
    // Throws if unbind has already run; the reference is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.heading = null;
    target.policyNumberET = null;
    target.dobET = null;
    target.lastNameET = null;
    target.getDetail = null;
  }
}
