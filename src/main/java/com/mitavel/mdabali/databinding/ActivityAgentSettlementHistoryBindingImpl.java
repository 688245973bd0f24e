/*
 * Concrete binding for activity_agent_settlement_history. It maps views by id into an array and
 * also creates the two included item bindings through an include table. Besides its own dirty
 * flag, it keeps one flag for each child and observes the children as local fields. Invalidation,
 * pending checks, lifecycle owner and binding passes are all passed on to both children, so
 * callers can treat the three bindings as one.
 */
package com.mitavel.mdabali.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.BR;
import com.mitavel.mdabali.R;

public class ActivityAgentSettlementHistoryBindingImpl extends ActivityAgentSettlementHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 20 slots. setIncludes says the view in slot 1 hosts two includes of the same
        // item_settlement_history layout, and their bindings go into slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"item_settlement_history", "item_settlement_history"},
            new int[] {3, 4},
            new int[] {R.layout.item_settlement_history,
                R.layout.item_settlement_history});
        sViewsWithIds = new SparseIntArray();
        // Views with ids fill slots 2 and 5 to 19. Slots 0, 1, 3 and 4 go to the root, the include
        // host and the two included bindings.
        sViewsWithIds.put(R.id.footer, 2);
        sViewsWithIds.put(R.id.layoutAppbar, 5);
        sViewsWithIds.put(R.id.settlement_back_btn, 6);
        sViewsWithIds.put(R.id.textView161, 7);
        sViewsWithIds.put(R.id.itemCount, 8);
        sViewsWithIds.put(R.id.buttonFilter, 9);
        sViewsWithIds.put(R.id.linearLayout17, 10);
        sViewsWithIds.put(R.id.textOpening, 11);
        sViewsWithIds.put(R.id.textOpeningAmount, 12);
        sViewsWithIds.put(R.id.textClosing, 13);
        sViewsWithIds.put(R.id.textClosingAmount, 14);
        sViewsWithIds.put(R.id.layoutNoData, 15);
        sViewsWithIds.put(R.id.imageView24, 16);
        sViewsWithIds.put(R.id.emptyHeadingTV, 17);
        sViewsWithIds.put(R.id.emptyDescriptionTV, 18);
        sViewsWithIds.put(R.id.settlement_request_rv, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The ConstraintLayout that holds both includes. No public field exposes it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityAgentSettlementHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the highest slot, 19, plus one, and matches the size of the include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityAgentSettlementHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves field ids 0 and 1, which onFieldChange maps to dummy2 and
        // dummy1. Slots 3 and 4 hold bindings, not views, because mapBindings created them from
        // sIncludes.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[9]
            , (com.mitavel.mdabali.databinding.ItemSettlementHistoryBinding) bindings[3]
            , (com.mitavel.mdabali.databinding.ItemSettlementHistoryBinding) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Both root and include host have their mapping tags cleared before setRootTag stores this
        // binding on the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is this binding's own flag. The children are invalidated too, so one
                // call refreshes all three.
                mDirtyFlags = 0x4L;
        }
        dummy1.invalidateAll();
        dummy2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when either child is, so a check for pending work covers the included rows.
        if (dummy1.hasPendingBindings()) {
            return true;
        }
        if (dummy2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so that both included bindings observe under the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        dummy1.setLifecycleOwner(lifecycleOwner);
        dummy2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is dummy2 and 1 is dummy1, matching the flag mapping below. Any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDummy2((com.mitavel.mdabali.databinding.ItemSettlementHistoryBinding) object, fieldId);
            case 1 :
                return onChangeDummy1((com.mitavel.mdabali.databinding.ItemSettlementHistoryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDummy2(com.mitavel.mdabali.databinding.ItemSettlementHistoryBinding Dummy2, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0 and reports true. Other field ids
        // return false and mark nothing dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDummy1(com.mitavel.mdabali.databinding.ItemSettlementHistoryBinding Dummy1, int fieldId) {
        // Same rule as for dummy2, but it sets bit 1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised during their pass is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        // Runs each child's pending pass now, inside this pass, instead of waiting for a separate
        // callback.
        executeBindingsOn(dummy1);
        executeBindingsOn(dummy2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dummy2
        flag 1 (0x2L): dummy1
        flag 2 (0x4L): null
    flag mapping end*/
}
