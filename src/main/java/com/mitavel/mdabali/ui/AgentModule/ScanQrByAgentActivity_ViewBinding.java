/*
 * Binds the activity's scanner view and back button fields by view id, and clears them again on
 * unbind. findRequiredViewAsType throws when a view is missing or has another type, so the layout
 * must hold both ids.
 */
package com.mitavel.mdabali.ui.AgentModule;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanQrByAgentActivity_ViewBinding implements Unbinder {
    private ScanQrByAgentActivity target;

    public ScanQrByAgentActivity_ViewBinding(ScanQrByAgentActivity target) {
        // Searches the window's decor view, so it must be called after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ScanQrByAgentActivity_ViewBinding(ScanQrByAgentActivity target, View source) {
        this.target = target;

        target.mScannerView = Utils.findRequiredViewAsType(source, R.id.agent_scanner, "field 'mScannerView'", ZXingScannerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.agent_scanner_back_btn, "field 'ivBack'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ScanQrByAgentActivity target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScannerView = null;
        target.ivBack = null;
    }
}
