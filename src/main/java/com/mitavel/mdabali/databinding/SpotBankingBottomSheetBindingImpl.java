/*
 * Builds the spot banking sheet's binding from an inflated root. A static table maps each view id
 * to a slot, mapBindings fills an array of views by that table, and the private constructor hands
 * the slots to the parent's fields. A single dirty-flag long, guarded by synchronized blocks,
 * records whether a rebind is pending. executeBindings has nothing to write, so it only clears the
 * flag.
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitavel.mdabali.R;

/**
 * Concrete binding for spot_banking_bottom_sheet. The layout has no variables, so it only maps
 * views into the fields of the parent.
 */
public class SpotBankingBottomSheetBindingImpl extends SpotBankingBottomSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root LinearLayout, so the ids take slots 1 to 16. These
        // numbers must match the indices read in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.layout1, 2);
        sViewsWithIds.put(R.id.text1, 3);
        sViewsWithIds.put(R.id.image1, 4);
        sViewsWithIds.put(R.id.layout2, 5);
        sViewsWithIds.put(R.id.text2, 6);
        sViewsWithIds.put(R.id.image2, 7);
        sViewsWithIds.put(R.id.view2, 8);
        sViewsWithIds.put(R.id.layout3, 9);
        sViewsWithIds.put(R.id.text3, 10);
        sViewsWithIds.put(R.id.image3, 11);
        sViewsWithIds.put(R.id.view3, 12);
        sViewsWithIds.put(R.id.layout4, 13);
        sViewsWithIds.put(R.id.text4, 14);
        sViewsWithIds.put(R.id.image4, 15);
        sViewsWithIds.put(R.id.continue_btn, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SpotBankingBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root in slot 0 plus the 16 mapped ids. sIncludes is null
        // because the layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SpotBankingBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that the static table gave that id; for example, close_btn went
        // to 1 and continue_btn to 16. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the framework used to find the root during mapping. setRootTag then
        // stores this binding on the root, so a later bind of the same view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initialisers run before this constructor body, so mDirtyFlags starts as all ones.
        // invalidateAll narrows it to 1 and schedules a rebind.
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
            // The flag is non-zero until executeBindings runs, so right after construction this
            // reports true.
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
