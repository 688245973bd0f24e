/*
 * Builds the remit form's binding from an inflated tree. mapBindings walks the views once into an
 * 11-slot array: the root in slot 0 and ten id-tagged views in slots 1 to 10. The private
 * constructor casts each slot into the matching parent field. There are no variables or observed
 * fields, so one dirty flag replaces the rebind logic. invalidateAll sets it and schedules a pass,
 * executeBindings clears it, and hasPendingBindings reads it, all under the instance lock.
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitavel.mdabali.R;

/**
 * Concrete binding for activity_esewa_remit. The layout has no variables, so it only maps views
 * into the fields of the parent.
 */
public class ActivityEsewaRemitBindingImpl extends ActivityEsewaRemitBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a distinct slot below 11, and the private constructor reads the same
        // indexes. Changing a number here without changing the matching cast puts the wrong view
        // into a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.esewa_remit_back_btn, 1);
        sViewsWithIds.put(R.id.ac_no_spinner, 2);
        sViewsWithIds.put(R.id.receiver_name_edt, 3);
        sViewsWithIds.put(R.id.mobile_num_receiver_edt, 4);
        sViewsWithIds.put(R.id.address_receiver_edt, 5);
        sViewsWithIds.put(R.id.district_spinner, 6);
        sViewsWithIds.put(R.id.purpose_of_remit_spinner, 7);
        sViewsWithIds.put(R.id.amount_edt, 8);
        sViewsWithIds.put(R.id.remarks_edt, 9);
        sViewsWithIds.put(R.id.proceed_btn1, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEsewaRemitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one root slot plus ten ids. Too small a count leaves no room for the highest
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityEsewaRemitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the parent's parameter order, not slot order. For example, amountEdt is the
        // third argument and reads slot 8 because of amount_edt, and districtSpinner reads slot 6.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[10]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[9]
            );
        // Slot 0 is the root LinearLayout, which mapBindings finds by its layout tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears that tag once the mapping is done; setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only resets the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, so assigning 1 outright is enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means invalidateAll, or the initial all-ones value, has not yet
            // been cleared by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Nothing is stored, and true comes back for every id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so resetting the flags under the lock finishes the pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
