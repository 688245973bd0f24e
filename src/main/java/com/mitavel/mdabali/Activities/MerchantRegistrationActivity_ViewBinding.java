/*
 * Attaches MerchantRegistrationActivity's four view fields by looking each one up by ID under a
 * root view, and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as that root.
 */
package com.mitavel.mdabali.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.mitavel.mdabali.R;

public class MerchantRegistrationActivity_ViewBinding implements Unbinder {
  private MerchantRegistrationActivity target;

  public MerchantRegistrationActivity_ViewBinding(MerchantRegistrationActivity target) {
    // Uses the decor view, so the activity's content view must already be set; onCreate calls
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantRegistrationActivity_ViewBinding(MerchantRegistrationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type, naming the
    // field in the message.
    target.msubmitbtn = Utils.findRequiredViewAsType(source, R.id.activity_merchant_registeration_submit_button, "field 'msubmitbtn'", Button.class);
    target.accountEditText = Utils.findRequiredViewAsType(source, R.id.activity_merchant_account_number, "field 'accountEditText'", EditText.class);
    target.pinEditText = Utils.findRequiredViewAsType(source, R.id.activity_merchant_pin_number, "field 'pinEditText'", EditText.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.materialToolbar, "field 'mToolbar'", MaterialToolbar.class);
  }

  @Override
  public void unbind() {
    MerchantRegistrationActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msubmitbtn = null;
    target.accountEditText = null;
    target.pinEditText = null;
    target.mToolbar = null;
  }
}
