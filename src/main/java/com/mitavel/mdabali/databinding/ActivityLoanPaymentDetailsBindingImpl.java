/*
 * Builds typed access to the views of a layout whose root is a ScrollView. The public constructor
 * collects the tree into a 14-slot array, keyed by the id table below. The private constructor
 * casts each slot and passes it to the superclass, keeping the root itself. No variables or
 * observable fields are bound, so a rebind only clears the dirty flag that invalidateAll,
 * hasPendingBindings and executeBindings share under the object's lock.
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitavel.mdabali.R;

public class ActivityLoanPaymentDetailsBindingImpl extends ActivityLoanPaymentDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the bindings array, with slot 0 kept for the root, so the
        // ids use 1 through 13. For example R.id.amount_tv maps to 4, and bindings[4] becomes the
        // second view passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView44, 1);
        sViewsWithIds.put(R.id.textView184, 2);
        sViewsWithIds.put(R.id.textView185, 3);
        sViewsWithIds.put(R.id.amount_tv, 4);
        sViewsWithIds.put(R.id.tran_type, 5);
        sViewsWithIds.put(R.id.textView188, 6);
        sViewsWithIds.put(R.id.user_name, 7);
        sViewsWithIds.put(R.id.view42, 8);
        sViewsWithIds.put(R.id.textView190, 9);
        sViewsWithIds.put(R.id.acc_num, 10);
        sViewsWithIds.put(R.id.view43, 11);
        sViewsWithIds.put(R.id.cancel_btn, 12);
        sViewsWithIds.put(R.id.buttonProceed, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityLoanPaymentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 must be one more than the highest slot in sViewsWithIds, or mapBindings would
        // index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoanPaymentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange returning false. Each cast must match the view type found at that slot, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            );
        // Slot 0 is the root view, filled by mapBindings rather than through sViewsWithIds.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that mapBindings used to find the root, and setRootTag then stores this
        // binding on the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit under the lock; requestRebind is called after the lock
                // is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This reads the flag under the same lock that executeBindings clears it with. It
            // stays true from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the value is ignored and true comes back for any variable id.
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
            // With no expressions to evaluate, executing a batch only resets the flag to 0, which
            // makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
