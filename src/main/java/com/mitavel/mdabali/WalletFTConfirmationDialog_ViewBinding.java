/*
 * Finds the six views of the wallet transfer confirmation layout under a root view, assigns them
 * to a WalletFTConfirmationDialog's fields, and clears them in unbind. A missing id or wrong view
 * class makes the constructor throw. A second unbind throws because the target is already null.
 */
package com.mitavel.mdabali;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WalletFTConfirmationDialog_ViewBinding implements Unbinder {
    private WalletFTConfirmationDialog target;

    public WalletFTConfirmationDialog_ViewBinding(WalletFTConfirmationDialog target, View source) {
        this.target = target;

        // Button and TextView types must match the layout, or the lookup throws and names the
        // field.
        target.mOkayBtn = Utils.findRequiredViewAsType(source, R.id.btn_wallet_confirmation_dialog_ok, "field 'mOkayBtn'", Button.class);
        target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_wallet_confirmation_dialog_cancel, "field 'mCancelBtn'", Button.class);
        target.mWalletType = Utils.findRequiredViewAsType(source, R.id.wallet_ft_confirmation_wallet_type, "field 'mWalletType'", TextView.class);
        target.mWalletId = Utils.findRequiredViewAsType(source, R.id.wallet_ft_confirmation_wallet_id, "field 'mWalletId'", TextView.class);
        target.mAmount = Utils.findRequiredViewAsType(source, R.id.wallet_ft_confirmation_amount, "field 'mAmount'", TextView.class);
        target.mSourceAcNo = Utils.findRequiredViewAsType(source, R.id.wallet_ft_confirmation_source_ac_no, "field 'mSourceAcNo'", TextView.class);
    }

    @Override
    public void unbind() {
        WalletFTConfirmationDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks this binding as used. The fields are then nulled so the
        // dialog keeps no views after unbind.
        this.target = null;

        target.mOkayBtn = null;
        target.mCancelBtn = null;
        target.mWalletType = null;
        target.mWalletId = null;
        target.mAmount = null;
        target.mSourceAcNo = null;
    }
}
