/*
 * Maps the views of fragment_settlement_history_filter into the parent's fields. mapBindings walks
 * the ConstraintLayout root into a ten-slot array. The private constructor casts slots 1 to 9 into
 * the two date fields, the chip group with its three chips, the close image, and the clear and
 * submit buttons. The rebind cycle carries no data: invalidateAll sets mDirtyFlags to 1,
 * hasPendingBindings reports it and executeBindings clears it.
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitavel.mdabali.R;

/**
 * Concrete binding for fragment_settlement_history_filter. The layout has no variables, so it only
 * maps views into the fields of the parent.
 */
public class FragmentSettlementHistoryFilterBindingImpl extends FragmentSettlementHistoryFilterBinding  {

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
        sViewsWithIds.put(R.id.btn_tranHistory_clear, 8);
        // Nine ids take slots 1 to 9, so the array size passed to mapBindings is 10.
        sViewsWithIds.put(R.id.btn_tranHistory_submit, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSettlementHistoryFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSettlementHistoryFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the clear button from slot 8 and the
        // submit button from slot 9 come before the close image from slot 1.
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
        // The root in slot 0 is a ConstraintLayout, and this cast must match the layout's root
        // element or construction fails with a ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // The parent is given 0 as the field count, so no observed fields exist and every change
        // report is ignored.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
