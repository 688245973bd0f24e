/*
 * Butter Knife binding for the scan activity. It finds the scanner view and the back button in the
 * activity's view tree, which by default is the window's decor view, and stores them in the
 * activity's fields, and unbind clears them. Both views are required, so a layout that lacks
 * either ID throws during binding.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanQrForAgentLoanActivity_ViewBinding implements Unbinder {
  private ScanQrForAgentLoanActivity target;

  public ScanQrForAgentLoanActivity_ViewBinding(ScanQrForAgentLoanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanQrForAgentLoanActivity_ViewBinding(ScanQrForAgentLoanActivity target,
      View source) {
    this.target = target;

    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.agent_scanner, "field 'mScannerView'", ZXingScannerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.agent_scanner_back_btn, "field 'ivBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScanQrForAgentLoanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScannerView = null;
    target.ivBack = null;
  }
}
