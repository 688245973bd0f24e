/*
 * Fills the ten view fields of SettlementRequestItemBinding from an inflated
 * settlement_request_item tree and keeps a dirty flag for the binding lifecycle. mapBindings
 * returns an 11-slot array with the root LinearLayout in slot 0 and the id table placing the other
 * views in slots 1 to 10. The private constructor casts them into the parent. executeBindings only
 * clears the flag that invalidateAll sets.
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitavel.mdabali.R;

/**
 * Concrete binding for settlement_request_item. The layout has no variables, so it only maps views
 * into the fields of the parent.
 */
public class SettlementRequestItemBindingImpl extends SettlementRequestItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ten ids take slots 1 to 10 with the root in slot 0, so mapBindings gets size 11.
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.beneficiary_name, 2);
        sViewsWithIds.put(R.id.beneficiary_num, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.status, 5);
        sViewsWithIds.put(R.id.ic_arrow, 6);
        sViewsWithIds.put(R.id.layoutExpand, 7);
        sViewsWithIds.put(R.id.bank_name, 8);
        sViewsWithIds.put(R.id.account_number, 9);
        sViewsWithIds.put(R.id.desc, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettlementRequestItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SettlementRequestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's field order. For example, accountNumber is slot 9 but comes
        // first, amount is slot 4 and comes second, and status is slot 5 and comes last.
        // Renumbering a slot above means changing the matching index here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag after mapping, and setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the requested rebind sees all ten fields assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the whole binding dirty because there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and value and always reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so change callbacks always return false.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Only the flag is cleared; the texts, arrow and expand container are left as they are.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
