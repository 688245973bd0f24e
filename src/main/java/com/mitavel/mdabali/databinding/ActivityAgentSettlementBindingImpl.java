/*
 * Concrete binding for activity_agent_settlement. It finds each view that has an id once and
 * passes it to the abstract parent's fields. A static table maps every view id to a slot in the
 * array that mapBindings fills while it walks the tree. The constructor then casts slots back into
 * arguments, so the table and the casts must stay in step. There are no layout variables and no
 * observed fields, so a binding pass only clears the dirty flags.
 */
package com.mitavel.mdabali.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

public class ActivityAgentSettlementBindingImpl extends ActivityAgentSettlementBinding {

    /**
     * No included layouts, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array slots. Slot 0 is kept for the root, so numbering
        // starts at 1. For example, footer goes into bindings[1] and reaches the parent as the
        // footer argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer, 1);
        sViewsWithIds.put(R.id.materialCardView5, 2);
        sViewsWithIds.put(R.id.settlement_back_btn, 3);
        sViewsWithIds.put(R.id.textView161, 4);
        sViewsWithIds.put(R.id.buttonSettlementHistory, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.textView140, 7);
        sViewsWithIds.put(R.id.materialCardView18, 8);
        sViewsWithIds.put(R.id.textView150, 9);
        sViewsWithIds.put(R.id.settlement_ac_spinner, 10);
        sViewsWithIds.put(R.id.textView151, 11);
        sViewsWithIds.put(R.id.settlement_ac_balance_edit, 12);
        sViewsWithIds.put(R.id.textView159, 13);
        sViewsWithIds.put(R.id.settlement_amount_edit, 14);
        sViewsWithIds.put(R.id.textView152, 15);
        sViewsWithIds.put(R.id.agent_bank_spinner, 16);
        sViewsWithIds.put(R.id.textView154, 17);
        sViewsWithIds.put(R.id.agent_bank_acc_edit, 18);
        sViewsWithIds.put(R.id.textView156, 19);
        sViewsWithIds.put(R.id.institutional_bank_spinner, 20);
        sViewsWithIds.put(R.id.textView157, 21);
        sViewsWithIds.put(R.id.institutional_bank_ac_edit, 22);
        sViewsWithIds.put(R.id.textView146, 23);
        sViewsWithIds.put(R.id.description_edt, 24);
        sViewsWithIds.put(R.id.upload_layout, 25);
        sViewsWithIds.put(R.id.req_mobile_banking_upload_btn, 26);
        sViewsWithIds.put(R.id.textUploadDocument, 27);
        sViewsWithIds.put(R.id.uploaded_image, 28);
        sViewsWithIds.put(R.id.close_btn, 29);
        sViewsWithIds.put(R.id.submit_btn, 30);
        sViewsWithIds.put(R.id.settlement_bottom_card, 31);
        sViewsWithIds.put(R.id.divider, 32);
    }
    /**
     * The layout root, taken from slot 0. It is kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAgentSettlementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array size: the root in slot 0 plus the 32 views with ids in slots 1 to 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityAgentSettlementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, because nothing is observed. Each later argument takes
        // the slot of its view; agent_bank_acc_edit maps to 18, so agentBankAccEdit receives
        // bindings[18].
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.EditText) bindings[24]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[22]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.ImageView) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[28]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag that mapping relied on, then setRootTag records this binding on the
        // root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single flag, standing for a full rebind. requestRebind then
                // schedules executeBindings instead of running it at once.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. There are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, because this binding has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags. There are no expressions to evaluate, so views keep whatever
            // state callers gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
