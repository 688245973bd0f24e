/*
 * Ties the deposit layout's views to typed fields. mapBindings fills a 19-slot array using the
 * static id table. The private constructor then casts slots 1 to 18 into the superclass fields in
 * that class's parameter order and keeps slot 0, the root NestedScrollView, privately. With no
 * variables or observed fields, invalidateAll and executeBindings only set and clear one dirty
 * bit.
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitavel.mdabali.R;

public class FragmentDepositBindingImpl extends FragmentDepositBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indices the constructor reads: textView221 in slot 1 becomes
        // the third argument from the end.
        sViewsWithIds.put(R.id.textView221, 1);
        sViewsWithIds.put(R.id.textView222, 2);
        sViewsWithIds.put(R.id.materialCardView13, 3);
        sViewsWithIds.put(R.id.linearLayout10, 4);
        sViewsWithIds.put(R.id.selectAllCheckBox, 5);
        sViewsWithIds.put(R.id.recyclerViewDepositAccountList, 6);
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
        // The highest slot is 18, which is why the public constructor passes 19 as the array size.
        sViewsWithIds.put(R.id.recyclerViewDepositAccountStatement, 18);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentDepositBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: slot 0 for the root plus the 18 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, so buttonFilter comes first even though it
        // sits in slot 11. The 0 means no observable fields are tracked.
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
        // The root from slot 0 is the only mapped view not exposed through the superclass.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is scheduled only after every field is assigned.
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
            // Stays true until executeBindings clears the single bit that invalidateAll sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and keeps nothing, since there are no variables to hold.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit is the whole rebind; no view value is set.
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
