/*
 * Connects the twelve annotated fields of TelevisionActivity to views in a layout and later clears
 * them. Lookups run in field order inside the constructor, so any missing or mistyped view stops
 * binding at that field with an exception. unbind releases the activity and its views so they are
 * no longer reachable through this object.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class TelevisionActivity_ViewBinding implements Unbinder {
    private TelevisionActivity target;

    /**
     * Searches the activity's decor view, so setContentView must already have run or every lookup
     * fails.
     */
    public TelevisionActivity_ViewBinding(TelevisionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is not found under source or the view is not the listed class.
     * The quoted field name appears in that error.
     */
    public TelevisionActivity_ViewBinding(TelevisionActivity target, View source) {
        this.target = target;

        target.simTvLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_tv_simtv, "field 'simTvLinearLayout'", LinearLayout.class);
        target.meroTvLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_tv_merotv, "field 'meroTvLinearLayout'", LinearLayout.class);
        target.netTvLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_tv_nettv, "field 'netTvLinearLayout'", LinearLayout.class);
        target.tvTextView = Utils.findRequiredViewAsType(source, R.id.activity_tv_type_textview, "field 'tvTextView'", TextView.class);
        target.tvLayout = Utils.findRequiredViewAsType(source, R.id.activity_tv_type_layout, "field 'tvLayout'", LinearLayout.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.activity_television_submit_btn, "field 'submitBtn'", Button.class);
        target.usernameLayout = Utils.findRequiredViewAsType(source, R.id.activity_television_ben_num_layout, "field 'usernameLayout'", LinearLayout.class);
        target.accesscodeLayout = Utils.findRequiredViewAsType(source, R.id.activity_television_access_code_layout, "field 'accesscodeLayout'", LinearLayout.class);
        target.amountLayout = Utils.findRequiredViewAsType(source, R.id.activity_television_amount_layout, "field 'amountLayout'", LinearLayout.class);
        target.mUsername = Utils.findRequiredViewAsType(source, R.id.activity_television_user_edittext, "field 'mUsername'", EditText.class);
        target.mAccessCode = Utils.findRequiredViewAsType(source, R.id.activity_television_access_code_edittext, "field 'mAccessCode'", EditText.class);
        target.mAmount = Utils.findRequiredViewAsType(source, R.id.activity_television_amount_edittext, "field 'mAmount'", EditText.class);
    }

    /**
     * The target is cleared before the fields, so a second unbind sees null and throws.
     */
    @Override
    public void unbind() {
        TelevisionActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simTvLinearLayout = null;
        target.meroTvLinearLayout = null;
        target.netTvLinearLayout = null;
        target.tvTextView = null;
        target.tvLayout = null;
        target.submitBtn = null;
        target.usernameLayout = null;
        target.accesscodeLayout = null;
        target.amountLayout = null;
        target.mUsername = null;
        target.mAccessCode = null;
        target.mAmount = null;
    }
}
