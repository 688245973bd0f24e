/*
 * Concrete binding for activity_re_register_v2. It walks the inflated view tree once, collects
 * each view whose id is listed in sViewsWithIds, and passes them to the parent constructor as
 * typed fields. The layout has no variables or expressions, so the rebind cycle tracks a single
 * dirty bit: invalidateAll sets it, requestRebind schedules executeBindings, and executeBindings
 * only clears it. hasPendingBindings reports that bit, so it returns true from construction until
 * the first executeBindings runs.
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitavel.mdabali.R;

public class ActivityReRegisterV2BindingImpl extends ActivityReRegisterV2Binding  {

    /**
     * The layout has no include tags, so mapBindings receives null for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is taken by the root, so the 18
     * ids fill slots 1 to 18.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.footer, 1);
        sViewsWithIds.put(R.id.activity_login_scroll_view, 2);
        sViewsWithIds.put(R.id.frameLayout, 3);
        sViewsWithIds.put(R.id.reRegisterIV, 4);
        sViewsWithIds.put(R.id.imageView18, 5);
        sViewsWithIds.put(R.id.re_register_help_icon, 6);
        sViewsWithIds.put(R.id.textView70, 7);
        sViewsWithIds.put(R.id.textView71, 8);
        sViewsWithIds.put(R.id.mobile_num_til, 9);
        sViewsWithIds.put(R.id.mobile_num_edt, 10);
        sViewsWithIds.put(R.id.pin_til, 11);
        sViewsWithIds.put(R.id.pin_edt, 12);
        sViewsWithIds.put(R.id.re_register_btn, 13);
        sViewsWithIds.put(R.id.reregisterWithFingerPrintLL, 14);
        sViewsWithIds.put(R.id.imageView30, 15);
        sViewsWithIds.put(R.id.textView92, 16);
        sViewsWithIds.put(R.id.imageView22, 17);
        sViewsWithIds.put(R.id.app_name, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityReRegisterV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots are the root plus the 18 ids in sViewsWithIds. The count must be at least the
        // highest index plus one, or mapBindings cannot store the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityReRegisterV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields match onFieldChange, which observes nothing. Indices follow the
        // parent's alphabetical parameters: activityLoginScrollView takes bindings[2], appName
        // takes bindings[18], and footer takes bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.EditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 always holds the root view. Here it is cast to ConstraintLayout, so changing the
        // layout's root type breaks this cast.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings read, before setRootTag stores this binding on
        // the root so the library can find it again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so the scheduled pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that guards every write to mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set and nothing is stored.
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
            // No view receives a value, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
