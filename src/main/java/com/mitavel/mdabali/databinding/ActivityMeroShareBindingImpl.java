/*
 * Gives typed access to the activity_mero_share view tree, whose root is a ConstraintLayout. The
 * public constructor maps the tree into 35 slots using the id table. The private constructor casts
 * slots 1 through 34 into the superclass's fields and keeps slot 0 as the root. No variables or
 * observable fields are bound, so the dirty flag is the only state. invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it, each under the object's lock.
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitavel.mdabali.R;

public class ActivityMeroShareBindingImpl extends ActivityMeroShareBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 through 34, and slot 0 is kept for the root. For example
        // R.id.demat_amount maps to 28, so bindings[28] is the first view passed up.
        // R.id.meroshare_activity_done_btn maps to 34, the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer, 1);
        sViewsWithIds.put(R.id.materialCardView5, 2);
        sViewsWithIds.put(R.id.meroShare_backBtn, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.fund_transfer_fl, 5);
        sViewsWithIds.put(R.id.meroshare_logo, 6);
        sViewsWithIds.put(R.id.meroshare_activity_depository_participants_text, 7);
        sViewsWithIds.put(R.id.meroshare_activity_depository_participants_spinner, 8);
        sViewsWithIds.put(R.id.meroshare_activity_payment_type, 9);
        sViewsWithIds.put(R.id.meroshare_activity_payment_type_spinner, 10);
        sViewsWithIds.put(R.id.meroshare_activity_userId_text, 11);
        sViewsWithIds.put(R.id.meroshare_activity_userId_edit, 12);
        sViewsWithIds.put(R.id.meroshare_activity_proceed_btn, 13);
        sViewsWithIds.put(R.id.meroshare_activity_meroshare_details, 14);
        sViewsWithIds.put(R.id.meroshare_dp_name, 15);
        sViewsWithIds.put(R.id.meroshare_dp_name_text, 16);
        sViewsWithIds.put(R.id.meroshare_exp_date, 17);
        sViewsWithIds.put(R.id.meroshare_exp_date_text, 18);
        sViewsWithIds.put(R.id.demat_exp_date, 19);
        sViewsWithIds.put(R.id.demat_exp_date_text, 20);
        sViewsWithIds.put(R.id.meroshare_activity_user_name, 21);
        sViewsWithIds.put(R.id.meroshare_activity_user_name_text, 22);
        sViewsWithIds.put(R.id.number_of_years, 23);
        sViewsWithIds.put(R.id.number_of_years_spinner, 24);
        sViewsWithIds.put(R.id.meroShare_view, 25);
        sViewsWithIds.put(R.id.meroshare_amount, 26);
        sViewsWithIds.put(R.id.meroshare_amount_text, 27);
        sViewsWithIds.put(R.id.demat_amount, 28);
        sViewsWithIds.put(R.id.demat_amount_text, 29);
        sViewsWithIds.put(R.id.meroShare_view2, 30);
        sViewsWithIds.put(R.id.total_amount, 31);
        sViewsWithIds.put(R.id.total_amount_text, 32);
        sViewsWithIds.put(R.id.meroshare_activity_cancel_btn, 33);
        sViewsWithIds.put(R.id.meroshare_activity_done_btn, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMeroShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 35 is the highest slot, 34, plus one; if it were smaller, mapBindings would write
        // past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityMeroShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are watched. Arguments follow the superclass's parameter
        // order, so slot numbers jump around, for example 28, 29, 19, 20. Each cast must match the
        // view type found at its slot, or construction throws a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[30]
            , (android.widget.Button) bindings[33]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[34]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[24]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            );
        // The root ConstraintLayout from slot 0, kept here because the superclass has no field for
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag used to find the root during mapping, so setRootTag can then mark the
        // root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the dirty flag so one executeBindings runs on a later frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes the one dirty bit under the lock; requestRebind runs after the lock is
                // released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, and the value is discarded.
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
            // With no expressions, a batch consists only of clearing the flag.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
