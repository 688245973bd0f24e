/*
 * Ties the dashboard layout's views to typed fields. The public constructor walks the inflated
 * tree once and uses the static id-to-slot table to place each listed view in a 76-slot array. The
 * private constructor then casts each slot and passes it to the superclass fields in that class's
 * parameter order. Slot 0 holds the root NestedScrollView, which is kept privately. The layout
 * declares no binding variables or observed fields, so the cycle of invalidateAll, requestRebind
 * and executeBindings only sets and clears one dirty bit and never writes to a view.
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitavel.mdabali.R;

public class FragmentDashboardV3BindingImpl extends FragmentDashboardV3Binding {

    /**
     * Null, so mapBindings builds no nested bindings for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a fixed slot in the bindings array. Slots run from 1 to 75 with no
     * gaps, and slot 0 is reserved for the root, which is why mapBindings is given a size of 76.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number here must equal the index the private constructor reads for that view; for
        // example, guideline is read from bindings[1] and cast to Guideline.
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.constraintLayout17, 3);
        sViewsWithIds.put(R.id.textView187, 4);
        sViewsWithIds.put(R.id.notifications_iv, 5);
        sViewsWithIds.put(R.id.login_msg_iv, 6);
        // logout_btn sits in slot 7 and the constructor casts it to ImageView, not to a button
        // class, so changing its element type in the layout means changing that cast too.
        sViewsWithIds.put(R.id.logout_btn, 7);
        sViewsWithIds.put(R.id.linearLayout13, 8);
        sViewsWithIds.put(R.id.mini_statement_btn, 9);
        sViewsWithIds.put(R.id.balance_inquiry_btn, 10);
        sViewsWithIds.put(R.id.deposit_statement_btn, 11);
        sViewsWithIds.put(R.id.other_services_layout, 12);
        sViewsWithIds.put(R.id.other_services_btn, 13);
        sViewsWithIds.put(R.id.imageView46, 14);
        sViewsWithIds.put(R.id.imageView43, 15);
        sViewsWithIds.put(R.id.imageView47, 16);
        sViewsWithIds.put(R.id.textView198, 17);
        sViewsWithIds.put(R.id.user_balance_tv, 18);
        sViewsWithIds.put(R.id.view46, 19);
        sViewsWithIds.put(R.id.iv_eye, 20);
        // account_number_tv is slot 21, yet it is the first view argument in the constructor,
        // because arguments follow the superclass parameter order and not slot order.
        sViewsWithIds.put(R.id.account_number_tv, 21);
        sViewsWithIds.put(R.id.cashback_layout, 22);
        sViewsWithIds.put(R.id.textView203, 23);
        sViewsWithIds.put(R.id.cashback_tv, 24);
        sViewsWithIds.put(R.id.news_layout, 25);
        sViewsWithIds.put(R.id.textView204, 26);
        sViewsWithIds.put(R.id.news_count_tv, 27);
        sViewsWithIds.put(R.id.messages_layout, 28);
        sViewsWithIds.put(R.id.textView205, 29);
        sViewsWithIds.put(R.id.internal_messages_count_tv, 30);
        sViewsWithIds.put(R.id.external_messages_count_tv, 31);
        sViewsWithIds.put(R.id.view47, 32);
        sViewsWithIds.put(R.id.ict_news_layout, 33);
        sViewsWithIds.put(R.id.textView206, 34);
        sViewsWithIds.put(R.id.ict_news_count_tv, 35);
        sViewsWithIds.put(R.id.constraintLayout20, 36);
        sViewsWithIds.put(R.id.textView209, 37);
        sViewsWithIds.put(R.id.view_more_tv, 38);
        sViewsWithIds.put(R.id.dashboard_rv, 39);
        sViewsWithIds.put(R.id.fund_transfer_btn, 40);
        sViewsWithIds.put(R.id.ibft_btn, 41);
        sViewsWithIds.put(R.id.wallet_btn, 42);
        sViewsWithIds.put(R.id.e_payment_request_btn, 43);
        sViewsWithIds.put(R.id.spot_banking_btn, 44);
        sViewsWithIds.put(R.id.mero_share_btn, 45);
        sViewsWithIds.put(R.id.remittance_btn, 46);
        sViewsWithIds.put(R.id.digital_statement_btn, 47);
        sViewsWithIds.put(R.id.constraintLayout24, 48);
        sViewsWithIds.put(R.id.textView207, 49);
        sViewsWithIds.put(R.id.topup_btn, 50);
        sViewsWithIds.put(R.id.tv_btn, 51);
        sViewsWithIds.put(R.id.adsl_btn, 52);
        sViewsWithIds.put(R.id.landline_btn, 53);
        sViewsWithIds.put(R.id.constraintLayout23, 54);
        // imageSlider in slot 55 is cast to the slider library's SliderView, so the layout element
        // must be that class or a subclass.
        sViewsWithIds.put(R.id.imageSlider, 55);
        sViewsWithIds.put(R.id.banner_image, 56);
        sViewsWithIds.put(R.id.constraintLayout21, 57);
        sViewsWithIds.put(R.id.textView107, 58);
        sViewsWithIds.put(R.id.khanepani_btn, 59);
        sViewsWithIds.put(R.id.nea_btn, 60);
        sViewsWithIds.put(R.id.internet_btn, 61);
        sViewsWithIds.put(R.id.insurance_btn, 62);
        sViewsWithIds.put(R.id.constraintLayout22, 63);
        sViewsWithIds.put(R.id.textView108, 64);
        sViewsWithIds.put(R.id.dashboard_rv2, 65);
        sViewsWithIds.put(R.id.linearLayout19, 66);
        sViewsWithIds.put(R.id.flight_btn, 67);
        sViewsWithIds.put(R.id.school_btn, 68);
        sViewsWithIds.put(R.id.view_documents_btn, 69);
        sViewsWithIds.put(R.id.loan_payment_layout, 70);
        sViewsWithIds.put(R.id.loan_payment_btn, 71);
        sViewsWithIds.put(R.id.linearLayout20, 72);
        sViewsWithIds.put(R.id.data_pack_btn, 73);
        sViewsWithIds.put(R.id.missed_call_banking_layout, 74);
        // This is the highest slot, 75. Adding a view means adding slot 76 here, raising the 76 in
        // the public constructor, and inserting the cast at the matching superclass parameter
        // position.
        sViewsWithIds.put(R.id.missed_call_banking_btn, 75);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * Used with a root that is already inflated. mapBindings walks the tree and returns an Object
     * array in which each slot holds the view registered under that slot number in sViewsWithIds,
     * with the root at slot 0.
     */
    public FragmentDashboardV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array so that the casts can run as arguments to super, which has to be the
     * first statement.
     */
    private FragmentDashboardV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast index must agree with the id table, and a view of the wrong type at any index
        // throws ClassCastException here. The 0 is the local field count, meaning no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[52]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.ImageView) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[65]
            , (com.google.android.material.button.MaterialButton) bindings[73]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[47]
            , (com.google.android.material.button.MaterialButton) bindings[43]
            , (android.widget.TextView) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[67]
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[41]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (com.smarteist.autoimageslider.SliderView) bindings[55]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[62]
            , (android.widget.TextView) bindings[30]
            , (com.google.android.material.button.MaterialButton) bindings[61]
            , (android.widget.ImageView) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[59]
            , (com.google.android.material.button.MaterialButton) bindings[53]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[72]
            , (com.google.android.material.button.MaterialButton) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[75]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[74]
            , (com.google.android.material.button.MaterialButton) bindings[60]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[46]
            , (com.google.android.material.button.MaterialButton) bindings[68]
            , (com.google.android.material.button.MaterialButton) bindings[44]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[37]
            , (com.google.android.material.button.MaterialButton) bindings[50]
            , (com.google.android.material.button.MaterialButton) bindings[51]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[32]
            , (com.google.android.material.button.MaterialButton) bindings[69]
            , (android.widget.TextView) bindings[38]
            , (com.google.android.material.button.MaterialButton) bindings[42]
            );
        // Slot 0 is the root itself. It is not in the id table and has no public superclass field,
        // so it is held only here.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag on the root view once mapping has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later DataBindingUtil.getBinding or bind on the
        // same view returns this instance.
        setRootTag(root);
        // Must run last: it sets the dirty bit and schedules the first executeBindings only after
        // every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so the flag is read and
        // written as one unit.
        synchronized(this) {
                // Bit 0 is the only flag in use, and setting it is enough to make
                // hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. requestRebind schedules executeBindings instead of running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, because the field
            // starts with every bit set and the constructor then sets bit 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, because no variables exist to
        // receive a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind. With no variables there is nothing to push into
        // views, so the only effect is ending the pending state.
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
