/*
 * ButterKnife binding for the payment screen. It fills the activity's back view, four EditTexts
 * and submit button by id from a root view: the window decor view when only the activity is given,
 * or a supplied view otherwise. unbind() nulls those fields and the stored target, and a second
 * call throws IllegalStateException. onCreate binds through ButterKnife.bind(this) after
 * setContentView, so these lookups find the inflated layout.
 */
package com.mitavel.mdabali.ui.utilities.Internet.pokharaInternet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class PokharaInternetPaymentActivity_ViewBinding implements Unbinder {
    private PokharaInternetPaymentActivity target;

    @UiThread
    public PokharaInternetPaymentActivity_ViewBinding(PokharaInternetPaymentActivity target) {
        // The decor view holds the whole content set by setContentView, so every id below can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PokharaInternetPaymentActivity_ViewBinding(PokharaInternetPaymentActivity target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing or the view has another type, and names the
        // field in the error message.
        target.backView = Utils.findRequiredViewAsType(source, R.id.internet_payment_back_btn, "field 'backView'", LinearLayout.class);
        target.usernameET = Utils.findRequiredViewAsType(source, R.id.pokharaInternetUsername, "field 'usernameET'", EditText.class);
        target.mobileNumberET = Utils.findRequiredViewAsType(source, R.id.pokharInternetMobileNumberET, "field 'mobileNumberET'", EditText.class);
        target.addressET = Utils.findRequiredViewAsType(source, R.id.pokharInternetAddressET, "field 'addressET'", EditText.class);
        target.amountET = Utils.findRequiredViewAsType(source, R.id.pokharaInternetAmountET, "field 'amountET'", EditText.class);
        target.submitButton = Utils.findRequiredViewAsType(source, R.id.internet_payment_submit_btn, "field 'submitButton'", Button.class);
    }

    @Override
    public void unbind() {
        PokharaInternetPaymentActivity target = this.target;
        // A null target means the binding was already cleared, so a repeated unbind fails instead
        // of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backView = null;
        target.usernameET = null;
        target.mobileNumberET = null;
        target.addressET = null;
        target.amountET = null;
        target.submitButton = null;
    }
}
