/*
 * Concrete binding for fragment_loan: it finds the layout's views once, stores them in the
 * parent's typed fields and tracks whether a rebind is pending. The public constructor has
 * ViewDataBinding.mapBindings walk the root view and fill a 19-slot array, using the id-to-slot
 * table built in the static block. The private constructor then casts each slot and forwards them
 * to the parent. The layout declares no variables or observed fields, so the dirty-flag methods
 * only set and clear one pending bit.
 */
package com.mitavel.mdabali.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

public class FragmentLoanBindingImpl extends FragmentLoanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array, and slot 0 is kept for the
        // root. For example, R.id.buttonFilter goes to slot 11, which the private constructor
        // casts to LinearLayout and passes first, ending in field buttonFilter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView221, 1);
        sViewsWithIds.put(R.id.textView222, 2);
        sViewsWithIds.put(R.id.materialCardView13, 3);
        sViewsWithIds.put(R.id.linearLayout10, 4);
        sViewsWithIds.put(R.id.selectAllCheckBox, 5);
        sViewsWithIds.put(R.id.recyclerViewLoanAccountList, 6);
        sViewsWithIds.put(R.id.constraintLayout8, 7);
        sViewsWithIds.put(R.id.selectedTotalAmountTV, 8);
        sViewsWithIds.put(R.id.buttonViewStatement, 9);
        sViewsWithIds.put(R.id.textView292, 10);
        sViewsWithIds.put(R.id.buttonFilter, 11);
        sViewsWithIds.put(R.id.layoutNoData, 12);
        sViewsWithIds.put(R.id.imageView24, 13);
        sViewsWithIds.put(R.id.emptyHeadingTV, 14);
        sViewsWithIds.put(R.id.emptyDescriptionTV, 15);
        sViewsWithIds.put(R.id.statement_cv, 16);
        sViewsWithIds.put(R.id.linearLayout11, 17);
        sViewsWithIds.put(R.id.recyclerViewLoanAccountStatement, 18);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentLoanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one more than the highest slot, 18. A new table entry at slot 19 would need this
        // count raised, or the array has no room for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentLoanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order, not slot order. The 0 passed
        // as the field count means no observable fields are tracked. A view whose real type
        // differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 holds the root of the layout, a NestedScrollView.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing beyond a full rebind is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so a reset by executeBindings on another
            // thread is seen.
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
        // The switch has no cases, so this method returns false for every field and never triggers
        // a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because the method sets nothing on the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
