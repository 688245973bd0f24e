/*
 * Connects PayInsuranceActivity's @BindView fields to their views and clears them again.
 * ButterKnife.bind in the activity's onCreate builds this class with the activity, and the
 * constructor looks up each id in the window's decor view and casts the view to the field's type.
 * unbind nulls every field and the stored target, so a second call throws.
 */
package com.mitavel.mdabali.Activities.InsuranceNew.payInsurance;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;
import com.mitavel.mdabali.R;

public class PayInsuranceActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; once it is null, the bindings count as cleared.
     */
    private PayInsuranceActivity target;

    /**
     * Uses the activity's decor view as the root, so any view in the current content view can be
     * found, provided setContentView has already run.
     */
    public PayInsuranceActivity_ViewBinding(PayInsuranceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayInsuranceActivity_ViewBinding(PayInsuranceActivity target, View source) {
        this.target = target;

        target.backView = Utils.findRequiredViewAsType(source, R.id.backView, "field 'backView'", AppCompatImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.insuranceGetDetailHeading, "field 'title'", MaterialTextView.class);
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.insurernameTV, "field 'nameTV'", TextView.class);
        target.phoneNUmberTV = Utils.findRequiredViewAsType(source, R.id.insurerPhoneNumberTV, "field 'phoneNUmberTV'", TextView.class);
        target.dobTV = Utils.findRequiredViewAsType(source, R.id.insurerDateOfBirth, "field 'dobTV'", TextView.class);
        target.dueAmountTV = Utils.findRequiredViewAsType(source, R.id.dueAmountTV, "field 'dueAmountTV'", TextView.class);
        target.dueDateTV = Utils.findRequiredViewAsType(source, R.id.dueDateTV, "field 'dueDateTV'", TextView.class);
        target.payingAmountET = Utils.findRequiredViewAsType(source, R.id.payingAmountET, "field 'payingAmountET'", TextView.class);
        target.fineAmountTV = Utils.findRequiredViewAsType(source, R.id.fineAmountTV, "field 'fineAmountTV'", TextView.class);
        target.rebateTV = Utils.findRequiredViewAsType(source, R.id.rebateTV, "field 'rebateTV'", TextView.class);
        target.premiumAmountTV = Utils.findRequiredViewAsType(source, R.id.premiumAmountTV, "field 'premiumAmountTV'", TextView.class);
        target.dueDateTitle = Utils.findRequiredViewAsType(source, R.id.dueDateTitle, "field 'dueDateTitle'", TextView.class);
        target.premiumAmountTitle = Utils.findRequiredViewAsType(source, R.id.premiumAmountTitle, "field 'premiumAmountTitle'", TextView.class);
        target.fineAmountTitle = Utils.findRequiredViewAsType(source, R.id.fineAmountTitle, "field 'fineAmountTitle'", TextView.class);
        target.rebateAmountTitle = Utils.findRequiredViewAsType(source, R.id.rebateAmountTitle, "field 'rebateAmountTitle'", TextView.class);
        target.payButton = Utils.findRequiredViewAsType(source, R.id.payButton, "field 'payButton'", Button.class);
    }

    @Override
    public void unbind() {
        PayInsuranceActivity target = this.target;
        // Stops a second unbind, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views once the bindings are
        // cleared.
        target.backView = null;
        target.title = null;
        target.nameTV = null;
        target.phoneNUmberTV = null;
        target.dobTV = null;
        target.dueAmountTV = null;
        target.dueDateTV = null;
        target.payingAmountET = null;
        target.fineAmountTV = null;
        target.rebateTV = null;
        target.premiumAmountTV = null;
        target.dueDateTitle = null;
        target.premiumAmountTitle = null;
        target.fineAmountTitle = null;
        target.rebateAmountTitle = null;
        target.payButton = null;
    }
}
