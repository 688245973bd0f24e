/*
 * Fills and clears the three view fields of ChooseQRTypeActivity: the constructor looks up each id
 * under a root view and casts it to the field's type, and unbind sets the fields back to null.
 */
package com.mitavel.mdabali.FonepayQR;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

public class ChooseQRTypeActivity_ViewBinding implements Unbinder {
  private ChooseQRTypeActivity target;

  public ChooseQRTypeActivity_ViewBinding(ChooseQRTypeActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseQRTypeActivity_ViewBinding(ChooseQRTypeActivity target, View source) {
    this.target = target;

    target.mInfoPayCv = Utils.findRequiredViewAsType(source, R.id.infopay_qr_cv, "field 'mInfoPayCv'", MaterialCardView.class);
    target.mFonePayCv = Utils.findRequiredViewAsType(source, R.id.fonepay_qr_cv, "field 'mFonePayCv'", MaterialCardView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.choose_qr_type_back_btn, "field 'mBackBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseQRTypeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoPayCv = null;
    target.mFonePayCv = null;
    target.mBackBtn = null;
  }
}
