/*
 * Connects each view field of MeroTVPaymentActivity to its view in the layout, and clears the
 * fields again. The one-argument constructor searches from the activity window's decor view, and
 * the two-argument one looks up each id under source and casts it to the field's type. unbind
 * releases the target and nulls every field, and it may run only once.
 */
package com.mitavel.mdabali.ui.topup.Tv.MeroTv;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.mitavel.mdabali.R;

public class MeroTVPaymentActivity_ViewBinding implements Unbinder {
    private MeroTVPaymentActivity target;

    /**
     * The decor view is the root of the whole window, so every id in the activity's content layout
     * can be found under it.
     */
    public MeroTVPaymentActivity_ViewBinding(MeroTVPaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MeroTVPaymentActivity_ViewBinding(MeroTVPaymentActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is absent or holds a view
        // of another type, so the layout must contain every id listed here.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_MeroTVPayment_back, "field 'ivBack'", AppCompatImageView.class);
        target.spOffers = Utils.findRequiredViewAsType(source, R.id.spinner_MeroTVOffers, "field 'spOffers'", Spinner.class);
        target.spPackage = Utils.findRequiredViewAsType(source, R.id.spinner_MeroTVPackage, "field 'spPackage'", Spinner.class);
        target.etCustomerID = Utils.findRequiredViewAsType(source, R.id.et_MeroTVPayment_beneficiaryNum, "field 'etCustomerID'", AutoCompleteTextView.class);
        target.llContents = Utils.findRequiredViewAsType(source, R.id.ll_contents, "field 'llContents'", CardView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_MeroTV_username, "field 'tvUsername'", TextView.class);
        target.tvPurse = Utils.findRequiredViewAsType(source, R.id.tv_MeroTV_purse, "field 'tvPurse'", TextView.class);
        target.btnProceed = Utils.findRequiredViewAsType(source, R.id.btn_MeroTVPayment_proceed, "field 'btnProceed'", Button.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_MeroTVPayment_submut, "field 'btnSubmit'", Button.class);
        target.llOffersSpinner = Utils.findRequiredViewAsType(source, R.id.ll_offers_spinner, "field 'llOffersSpinner'", LinearLayout.class);
        target.llSpinner = Utils.findRequiredViewAsType(source, R.id.ll_spinner, "field 'llSpinner'", LinearLayout.class);
        target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_MeroTVPayment_amount, "field 'llAmount'", LinearLayout.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_MeroTVPayment_amount, "field 'etAmount'", TextInputEditText.class);
    }

    @Override
    public void unbind() {
        // The target reference is cleared before the fields, so a second unbind throws instead of
        // clearing again.
        MeroTVPaymentActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.spOffers = null;
        target.spPackage = null;
        target.etCustomerID = null;
        target.llContents = null;
        target.tvUsername = null;
        target.tvPurse = null;
        target.btnProceed = null;
        target.btnSubmit = null;
        target.llOffersSpinner = null;
        target.llSpinner = null;
        target.llAmount = null;
        target.etAmount = null;
    }
}
