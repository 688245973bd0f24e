/*
 * Connects SetupActivity's @BindView fields to the views in its layout and clears them again on
 * unbind. Each lookup uses findRequiredViewAsType, which throws an exception naming the field if
 * the id is missing from the layout or the view has another type, so the layout ids and field
 * types must stay in step with the activity.
 */
package com.mitavel.mdabali.Activities.Settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

public class SetupActivity_ViewBinding implements Unbinder {
    private SetupActivity target;

    public SetupActivity_ViewBinding(SetupActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public SetupActivity_ViewBinding(SetupActivity target, View source) {
        this.target = target;

        target.mvSelectDateType = Utils.findRequiredViewAsType(source, R.id.mv_selectDateType, "field 'mvSelectDateType'", MaterialCardView.class);
        target.mvSelectLanguage = Utils.findRequiredViewAsType(source, R.id.mv_selectLanguage, "field 'mvSelectLanguage'", MaterialCardView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.activity_internet_back_btn, "field 'ivBack'", LinearLayout.class);
        target.tvSelectedLanguage = Utils.findRequiredViewAsType(source, R.id.tv_selectedLanguage, "field 'tvSelectedLanguage'", TextView.class);
        target.tvSelectedDateType = Utils.findRequiredViewAsType(source, R.id.tv_selectedDateType, "field 'tvSelectedDateType'", TextView.class);
    }

    @Override
    public void unbind() {
        SetupActivity target = this.target;
        // A second unbind on the same object throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views, so it holds none of
        // them after unbind.
        target.mvSelectDateType = null;
        target.mvSelectLanguage = null;
        target.ivBack = null;
        target.tvSelectedLanguage = null;
        target.tvSelectedDateType = null;
    }
}
