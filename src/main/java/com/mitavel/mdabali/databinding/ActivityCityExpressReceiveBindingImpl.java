/*
 * Builds the receive screen's binding from a view tree that is already inflated. mapBindings walks
 * the tree once into a 16-slot array: slot 0 holds the root and slots 1 to 15 hold the id-tagged
 * views listed in sViewsWithIds. The private constructor then casts each slot into the parent's
 * fields. The layout has no variables or observed fields, so the rebind cycle comes down to one
 * dirty flag. invalidateAll sets it and requests a rebind, executeBindings only clears it, and
 * hasPendingBindings reports it, with every access made under the instance lock.
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitavel.mdabali.R;

/**
 * Concrete binding for activity_city_express_receive. The layout has no variables, so it only maps
 * views into the fields of the parent.
 */
public class ActivityCityExpressReceiveBindingImpl extends ActivityCityExpressReceiveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The numbers only need to be
        // distinct, below 16, and equal to the indexes the private constructor reads. A new id
        // needs a larger count in mapBindings and a matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.ac_no_spinner, 2);
        sViewsWithIds.put(R.id.reference_no_edt, 3);
        sViewsWithIds.put(R.id.layoutDetail, 4);
        sViewsWithIds.put(R.id.textReferenceNo, 5);
        sViewsWithIds.put(R.id.textSenderName, 6);
        sViewsWithIds.put(R.id.textSenderAddress, 7);
        sViewsWithIds.put(R.id.textReceiverName, 8);
        sViewsWithIds.put(R.id.textReceiverAddress, 9);
        sViewsWithIds.put(R.id.textPaymentAmount, 10);
        sViewsWithIds.put(R.id.remarks_edt, 11);
        sViewsWithIds.put(R.id.buttonProceed, 12);
        sViewsWithIds.put(R.id.layoutConfirm, 13);
        sViewsWithIds.put(R.id.buttonCancel, 14);
        sViewsWithIds.put(R.id.buttonConfirm, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCityExpressReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one root slot plus fifteen ids. A smaller count would leave no room for index 15,
        // and mapBindings would fail while filling the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCityExpressReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example,
        // buttonCancel is the third argument but reads slot 14, because R.id.buttonCancel was put
        // at 14. Each cast throws ClassCastException if the view under that id has a different
        // type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the root LinearLayout, which mapBindings picks out by its layout tag rather
        // than by an id.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, now that the mapping has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil lookups on getRoot() return
        // this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, which here only resets
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, so assigning 1 outright replaces the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame on the UI thread; it does not
        // run it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts at all ones and is cleared to 0 by executeBindings, so any non-zero
            // value means a rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing the value, and always returns true, since the
        // layout defines no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags under the lock is the
            // whole batch.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
