/*
 * Maps the inflated activity_bank_to_cooperative views into typed fields and keeps only the rebind
 * bookkeeping that a layout without variables or expressions needs. The static table gives each id
 * its slot in the bindings array, the constructor casts those slots into the parent's fields, and
 * one dirty-flag word, read and written under this object's lock, tracks whether a rebind is
 * pending.
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitavel.mdabali.R;

/**
 * Concrete binding for activity_bank_to_cooperative. The layout has no variables, so it only maps
 * views into the fields of the parent.
 */
public class ActivityBankToCooperativeBindingImpl extends ActivityBankToCooperativeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because mapBindings keeps slot 0 for the root, so the count of 6 below
        // is the root plus these five ids.
        sViewsWithIds.put(R.id.activity_btc_back_btn, 1);
        sViewsWithIds.put(R.id.textView4, 2);
        sViewsWithIds.put(R.id.constraintLayout16, 3);
        sViewsWithIds.put(R.id.fieldBtcSearch, 4);
        sViewsWithIds.put(R.id.recyclerViewBtc, 5);
    }

    public ActivityBankToCooperativeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBankToCooperativeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order, so slot
        // 0, the root ConstraintLayout, comes second; a local field count of 0 means nothing is
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tag drops the layout marker that mapBindings read, and setRootTag then
        // records this binding on the root so it can be looked up from the view.
        this.activityInternetParent.setTag(null);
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
        // Accepts any id, stores nothing and reports true, since the layout declares no variables.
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
            // There are no expressions, so a rebind only clears the flag, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
