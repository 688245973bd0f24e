/*
 * ButterKnife binding for the confirmation sheet. The constructor looks up the two buttons and
 * four text views by id in the inflated view and stores them in the sheet's package-private
 * fields. unbind() nulls those fields and its own target reference. A second unbind call throws,
 * so each binding can be cleared only once.
 */
package com.mitavel.mdabali.ui.utilities.Internet.pokharaInternet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class PokharaInternetConfirmationDialog_ViewBinding implements Unbinder {
    private PokharaInternetConfirmationDialog target;

    /**
     * findRequiredViewAsType throws when an id is missing from source or the view has another
     * type. The quoted field name appears in that error message, so a layout change that drops or
     * retypes a view fails at bind time.
     */
    public PokharaInternetConfirmationDialog_ViewBinding(PokharaInternetConfirmationDialog target, View source) {
        this.target = target;

        target.mOkayBtn = Utils.findRequiredViewAsType(source, R.id.btn_pkr_confirmation_dialog_ok, "field 'mOkayBtn'", Button.class);
        target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_pkr_confirmation_dialog_cancel, "field 'mCancelBtn'", Button.class);
        target.mUsername = Utils.findRequiredViewAsType(source, R.id.pkr_confirmation_username, "field 'mUsername'", TextView.class);
        target.mMobileNum = Utils.findRequiredViewAsType(source, R.id.pkr_confirmation_mobile_num, "field 'mMobileNum'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.pkr_confirmation_address, "field 'mAddress'", TextView.class);
        target.mAmount = Utils.findRequiredViewAsType(source, R.id.pkr_confirmation_amount, "field 'mAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        PokharaInternetConfirmationDialog target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binder no longer holds the sheet
        // after unbind.
        this.target = null;

        target.mOkayBtn = null;
        target.mCancelBtn = null;
        target.mUsername = null;
        target.mMobileNum = null;
        target.mAddress = null;
        target.mAmount = null;
    }
}
