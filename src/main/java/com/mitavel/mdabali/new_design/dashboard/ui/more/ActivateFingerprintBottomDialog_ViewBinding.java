/*
 * Binds the fingerprint dialog's PIN field and verify button to views found under the given root,
 * then clears both again on unbind.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.more;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ActivateFingerprintBottomDialog_ViewBinding implements Unbinder {
  private ActivateFingerprintBottomDialog target;

  public ActivateFingerprintBottomDialog_ViewBinding(ActivateFingerprintBottomDialog target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent under source or the view has another type, so
    // a layout change shows up when the dialog binds.
    target.mVerifyEt = Utils.findRequiredViewAsType(source, R.id.verify_pin_et, "field 'mVerifyEt'", EditText.class);
    target.mVerfityBtn = Utils.findRequiredViewAsType(source, R.id.fingerprint_verify_pin_btn, "field 'mVerfityBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ActivateFingerprintBottomDialog target = this.target;
    // Unbind works once only: target is nulled below, so a second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerifyEt = null;
    target.mVerfityBtn = null;
  }
}
