/*
 * Ties the digital passbook filter layout's nine views to typed fields. mapBindings fills a
 * 10-slot array from the id table, and the private constructor casts each slot into the superclass
 * field in that class's parameter order. The root ConstraintLayout from slot 0 is kept privately.
 * Dirty tracking uses one bit that invalidation sets and executeBindings clears, and no view is
 * written.
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitavel.mdabali.R;

public class FragmentDigitalPassbookFilterBindingImpl extends FragmentDigitalPassbookFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttonCloseDialog, 1);
        sViewsWithIds.put(R.id.fieldFromDate, 2);
        sViewsWithIds.put(R.id.fieldToDate, 3);
        sViewsWithIds.put(R.id.chipGroup, 4);
        sViewsWithIds.put(R.id.chip0, 5);
        sViewsWithIds.put(R.id.chip1, 6);
        sViewsWithIds.put(R.id.chip2, 7);
        // The id is btn_tranHistory_clear while the field is btnTranHistoryClear. They are linked
        // only by slot 8, which the constructor casts to MaterialButton.
        sViewsWithIds.put(R.id.btn_tranHistory_clear, 8);
        sViewsWithIds.put(R.id.buttonApply, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDigitalPassbookFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDigitalPassbookFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The chips in slots 5, 6 and 7 become separate fields alongside their ChipGroup in slot
        // 4. buttonApply is cast to a plain Button, so any change of element type in the layout
        // needs a matching cast here.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (com.google.android.material.chip.Chip) bindings[6]
            , (com.google.android.material.chip.Chip) bindings[7]
            , (com.google.android.material.chip.ChipGroup) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind only after every field is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only ends the pending state that hasPendingBindings reports; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
