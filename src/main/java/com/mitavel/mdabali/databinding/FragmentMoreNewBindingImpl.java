/*
 * Concrete binding for fragment_more_new: it locates each view of the layout once, casts it into
 * the parent's typed fields and keeps a dirty flag for pending rebinds. The public constructor has
 * ViewDataBinding.mapBindings scan the root into a 40-slot array, guided by the id-to-slot table
 * built in the static block. The private constructor then casts the slots in the parent's
 * parameter order. No variables or observed fields exist, so binding only sets and clears one
 * pending bit and never writes to a view.
 */
package com.mitavel.mdabali.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

public class FragmentMoreNewBindingImpl extends FragmentMoreNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included sub-layouts to bind separately.
        sIncludes = null;
        // Maps each view id to a slot in the bindings array, leaving slot 0 for the root. For
        // example, R.id.phone_number goes to slot 4, which is cast to TextView and lands in field
        // phoneNumber.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView52, 1);
        sViewsWithIds.put(R.id.constraintLayout25, 2);
        sViewsWithIds.put(R.id.username, 3);
        sViewsWithIds.put(R.id.phone_number, 4);
        sViewsWithIds.put(R.id.view48, 5);
        sViewsWithIds.put(R.id.about_institution_layout, 6);
        sViewsWithIds.put(R.id.imageView53, 7);
        sViewsWithIds.put(R.id.view49, 8);
        sViewsWithIds.put(R.id.textView202, 9);
        sViewsWithIds.put(R.id.market_layout, 10);
        sViewsWithIds.put(R.id.imageView54, 11);
        sViewsWithIds.put(R.id.feedback_layout, 12);
        sViewsWithIds.put(R.id.imageView55, 13);
        sViewsWithIds.put(R.id.help_video_layout, 14);
        sViewsWithIds.put(R.id.imageView56, 15);
        sViewsWithIds.put(R.id.security_tips_layout, 16);
        sViewsWithIds.put(R.id.imageView57, 17);
        sViewsWithIds.put(R.id.terms_and_conditions_layout, 18);
        sViewsWithIds.put(R.id.imageView58, 19);
        sViewsWithIds.put(R.id.about_mdabali_layout, 20);
        sViewsWithIds.put(R.id.imageView59, 21);
        sViewsWithIds.put(R.id.view50, 22);
        sViewsWithIds.put(R.id.textView204, 23);
        sViewsWithIds.put(R.id.change_pin_layout, 24);
        sViewsWithIds.put(R.id.imageView64, 25);
        sViewsWithIds.put(R.id.select_language_layout, 26);
        sViewsWithIds.put(R.id.imageView65, 27);
        sViewsWithIds.put(R.id.textView208, 28);
        sViewsWithIds.put(R.id.language_tv, 29);
        sViewsWithIds.put(R.id.select_date_type_layout, 30);
        sViewsWithIds.put(R.id.imageView66, 31);
        sViewsWithIds.put(R.id.textView209, 32);
        sViewsWithIds.put(R.id.date_type_tv, 33);
        sViewsWithIds.put(R.id.finger_print_layout, 34);
        sViewsWithIds.put(R.id.imageView68, 35);
        sViewsWithIds.put(R.id.textView210, 36);
        sViewsWithIds.put(R.id.fingerprint_switch, 37);
        sViewsWithIds.put(R.id.merchant_registration_layout, 38);
        sViewsWithIds.put(R.id.imageView69, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMoreNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the highest slot, 39 for imageView69, plus one. Adding a table entry beyond slot
        // 39 needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentMoreNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order, not slot order. For example,
        // the first argument is slot 6, the about_institution_layout container. A layout change
        // that alters a view's type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[22]
            );
        // Slot 0 is the layout root, a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag set and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for a full rebind, the only kind this binding performs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs and clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so changes to an observed field never request a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The lock pairs with the one in hasPendingBindings, so another thread sees the reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
