/*
 * Concrete binding for activity_register_v2. At construction it maps the inflated views into an
 * array indexed by sViewsWithIds and passes them to the parent as typed fields. The layout binds
 * no variables, so its rebind cycle tracks only one dirty bit: invalidateAll sets it and asks for
 * a rebind, and executeBindings clears it without touching any view. hasPendingBindings reads that
 * bit under the same lock as the writers.
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitavel.mdabali.R;

public class ActivityRegisterV2BindingImpl extends ActivityRegisterV2Binding  {

    /**
     * The layout has no include tags, so no included layouts are described.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id a slot number. The 19 ids fill slots 1 to 19 because slot 0 always holds
     * the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.footer, 1);
        sViewsWithIds.put(R.id.activity_register_scroll_view, 2);
        sViewsWithIds.put(R.id.frameLayout, 3);
        sViewsWithIds.put(R.id.registerIV, 4);
        sViewsWithIds.put(R.id.imageView18, 5);
        sViewsWithIds.put(R.id.register_help_icon, 6);
        sViewsWithIds.put(R.id.textView70, 7);
        sViewsWithIds.put(R.id.textView71, 8);
        sViewsWithIds.put(R.id.mobile_num_til, 9);
        sViewsWithIds.put(R.id.mobile_num_edt, 10);
        sViewsWithIds.put(R.id.pin_til, 11);
        sViewsWithIds.put(R.id.pin_edt, 12);
        sViewsWithIds.put(R.id.register_btn, 13);
        sViewsWithIds.put(R.id.linearLayout9, 14);
        sViewsWithIds.put(R.id.cb_terms_and_conditions, 15);
        sViewsWithIds.put(R.id.activity_register_accept_terms_and_condition, 16);
        sViewsWithIds.put(R.id.login_tv, 17);
        sViewsWithIds.put(R.id.imageView22, 18);
        sViewsWithIds.put(R.id.app_name, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRegisterV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots are the root plus 19 mapped ids, and the count must exceed the highest index,
        // 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the parent's alphabetical parameter order, not slot order:
        // activityRegisterAcceptTermsAndCondition is bindings[16], activityRegisterScrollView is
        // bindings[2], and cbTermsAndConditions is bindings[15].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.CheckBox) bindings[15]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The root always sits at slot 0 and must be a ConstraintLayout for this cast to succeed.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tag has served its purpose once mapBindings has run, so it is cleared, and
        // setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the first scheduled rebind sees a finished binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 stands for everything; there are no per-variable bits to
                // set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value set before the
            // constructor body runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, every id is reported as accepted and none is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Marks the binding clean; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
