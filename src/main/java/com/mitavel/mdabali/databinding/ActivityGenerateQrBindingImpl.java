/*
 * Builds the QR generation binding by finding the root and eleven id-bearing views in one pass,
 * then tracks a single dirty flag. The static map gives each id a slot in the bindings array, and
 * the private constructor casts each slot to the type the parent expects. With no variables or
 * observed fields, a rebind only clears the flag.
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitavel.mdabali.R;

/**
 * Concrete binding for activity_generate_qr. The layout has no variables, so it only maps views
 * into the fields of the parent.
 */
public class ActivityGenerateQrBindingImpl extends ActivityGenerateQrBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 11; with slot 0 for the root, that gives the size 12 passed to
        // mapBindings, and the two must grow together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.generate_qr_back_btn, 1);
        sViewsWithIds.put(R.id.tran_type_chip_group, 2);
        sViewsWithIds.put(R.id.account_num_edt, 3);
        sViewsWithIds.put(R.id.source_of_fund_spinner, 4);
        sViewsWithIds.put(R.id.amount_til, 5);
        sViewsWithIds.put(R.id.amount_edt, 6);
        sViewsWithIds.put(R.id.fieldDescription, 7);
        sViewsWithIds.put(R.id.generate_qr_btn, 8);
        sViewsWithIds.put(R.id.qrPlaceHolder, 9);
        sViewsWithIds.put(R.id.qrPlaceHolderText, 10);
        sViewsWithIds.put(R.id.qr_iv, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGenerateQrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityGenerateQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace of the mapping: account field slot 3, amount field 6, amount layout 5, description
        // 7, back button 1, generate button 8, QR image 11, placeholder image 9, placeholder text
        // 10, spinner 4, chip group 2.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (com.google.android.material.chip.ChipGroup) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 1; any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as set without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, the constructor passes a count of 0, so no change
        // ever triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to write to views; executing bindings only clears the flag under the lock
            // that invalidateAll also takes.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
