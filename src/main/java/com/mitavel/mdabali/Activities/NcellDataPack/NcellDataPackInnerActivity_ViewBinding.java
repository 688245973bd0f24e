/*
 * Binds the activity's six view fields to their layout views and clears them again. Each lookup
 * requires the view to exist with the given type and names the field in its error otherwise.
 * unbind can run only once: it drops the target first, and a second call throws
 * IllegalStateException.
 */
package com.mitavel.mdabali.Activities.NcellDataPack;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class NcellDataPackInnerActivity_ViewBinding implements Unbinder {
    private NcellDataPackInnerActivity target;

    public NcellDataPackInnerActivity_ViewBinding(NcellDataPackInnerActivity target) {
        // The decor view spans the whole window, so the views set by setContentView are found
        // there; binding must therefore come after setContentView, as it does in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public NcellDataPackInnerActivity_ViewBinding(NcellDataPackInnerActivity target, View source) {
        this.target = target;

        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.ncell_data_pack_back_btn, "field 'mBackBtn'", LinearLayout.class);
        target.mPackageName = Utils.findRequiredViewAsType(source, R.id.package_name, "field 'mPackageName'", TextView.class);
        target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
        target.mBeneficiaryNum = Utils.findRequiredViewAsType(source, R.id.mobile_num_edt, "field 'mBeneficiaryNum'", AutoCompleteTextView.class);
        target.getContacts = Utils.findRequiredViewAsType(source, R.id.findContacts, "field 'getContacts'", ImageView.class);
        target.mProceedBtn = Utils.findRequiredViewAsType(source, R.id.proceed_btn, "field 'mProceedBtn'", Button.class);
    }

    @Override
    public void unbind() {
        NcellDataPackInnerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackBtn = null;
        target.mPackageName = null;
        target.mAmount = null;
        target.mBeneficiaryNum = null;
        target.getContacts = null;
        target.mProceedBtn = null;
    }
}
