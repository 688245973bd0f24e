/*
 * Assigns the six views that MerchantPanelActivity marks with BindView, looking each up by ID
 * under a source view and casting it to the field's type, and clears them again on unbind. The
 * one-argument constructor uses the activity window's decor view as the source, so the activity's
 * layout must already be set. unbind nulls every bound field and drops the reference to the
 * activity.
 */
package com.mitavel.mdabali.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class MerchantPanelActivity_ViewBinding implements Unbinder {
    private MerchantPanelActivity target;

    public MerchantPanelActivity_ViewBinding(MerchantPanelActivity target) {
        // Searching from the decor view covers the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public MerchantPanelActivity_ViewBinding(MerchantPanelActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing ID fails with an error that includes the quoted field
        // description.
        target.mproductbtn = Utils.findRequiredViewAsType(source, R.id.activity_merchant_registration_panel_add_product_btn, "field 'mproductbtn'", Button.class);
        target.mtransactionbtn = Utils.findRequiredViewAsType(source, R.id.activity_merchant_registartion_panel_transaction_btn, "field 'mtransactionbtn'", Button.class);
        target.mamount = Utils.findRequiredViewAsType(source, R.id.activity_merchant_registration_panel_amount_edit_text, "field 'mamount'", EditText.class);
        target.mdescription = Utils.findRequiredViewAsType(source, R.id.activity_merchant_registration_panel_description_edit_text, "field 'mdescription'", EditText.class);
        target.mgeneratebtnbtn = Utils.findRequiredViewAsType(source, R.id.activity_merchant_registration_panel_generate_qr_code_btn, "field 'mgeneratebtnbtn'", Button.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.activity_merchant_regsitration_panel_imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        MerchantPanelActivity target = this.target;
        // unbind works only once; target is cleared first, so a second call throws before touching
        // any fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mproductbtn = null;
        target.mtransactionbtn = null;
        target.mamount = null;
        target.mdescription = null;
        target.mgeneratebtnbtn = null;
        target.imageView = null;
    }
}
