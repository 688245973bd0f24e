/*
 * Maps the views of activity_wepay into the form fields of the parent. mapBindings fills an
 * eight-slot array using the id-to-slot table, and the private constructor casts each slot to its
 * widget type in the order the parent constructor expects. Only mDirtyFlags carries state:
 * invalidateAll sets it to 1 and requests a rebind, and executeBindings resets it to 0 without
 * touching any view.
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitavel.mdabali.R;

/**
 * Concrete binding for activity_wepay. The layout has no variables, so it only maps views into the
 * fields of the parent.
 */
public class ActivityWepayBindingImpl extends ActivityWepayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 7, with 0 reserved for the root. The 8 passed to mapBindings is the
        // highest slot plus one, so a new view needs both a new slot and a larger count.
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.account_num_edt, 2);
        sViewsWithIds.put(R.id.payment_type_spinner, 3);
        sViewsWithIds.put(R.id.ac_name_edt, 4);
        sViewsWithIds.put(R.id.amount_edt, 5);
        sViewsWithIds.put(R.id.remarks_edt, 6);
        sViewsWithIds.put(R.id.proceed_btn, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWepayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWepayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, acNameEdt
        // comes first but reads slot 4, the slot R.id.ac_name_edt was given above.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Accepts any variable id and stores nothing, since the layout declares no variables; the
        // result is always true.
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
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
