/*
 * Binds the scanner activity's four annotated fields to views by id and clears them again on
 * unbind; a lookup fails at once if its id is absent or the view has the wrong type.
 */
package com.mitavel.mdabali.ui.ETeller;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ETellerScannerActivity_ViewBinding implements Unbinder {
  private ETellerScannerActivity target;

  public ETellerScannerActivity_ViewBinding(ETellerScannerActivity target) {
    // Uses the decor view as the root, so setContentView must run first, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public ETellerScannerActivity_ViewBinding(ETellerScannerActivity target, View source) {
    this.target = target;

    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.e_teller_scanner, "field 'mScannerView'", ZXingScannerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.e_teller_scanner_back_btn, "field 'ivBack'", LinearLayout.class);
    target.mViewHistoryBtn = Utils.findRequiredViewAsType(source, R.id.view_history_btn, "field 'mViewHistoryBtn'", Button.class);
    target.mETellerCodesBtn = Utils.findRequiredViewAsType(source, R.id.e_teller_codes_btn, "field 'mETellerCodesBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ETellerScannerActivity target = this.target;
    // Guards against a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScannerView = null;
    target.ivBack = null;
    target.mViewHistoryBtn = null;
    target.mETellerCodesBtn = null;
  }
}
