/*
 * Gives typed access to the activity_login_v2 view tree, whose root is a ConstraintLayout. The
 * public constructor maps the tree into 22 slots using the id table. The private constructor casts
 * the slots into the superclass's view fields and keeps slot 0 as the root. Nothing is bound to
 * variables, so invalidateAll only raises a dirty flag, and executeBindings only lowers it, both
 * under the object's lock.
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitavel.mdabali.R;

public class ActivityLoginV2BindingImpl extends ActivityLoginV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 through 21 go to ids, and slot 0 is kept for the root. For example R.id.footer
        // maps to 1, so bindings[1] becomes the third view passed up, the footer View.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer, 1);
        sViewsWithIds.put(R.id.activity_login_scroll_view, 2);
        sViewsWithIds.put(R.id.frameLayout, 3);
        sViewsWithIds.put(R.id.loginIV, 4);
        sViewsWithIds.put(R.id.imageView18, 5);
        sViewsWithIds.put(R.id.login_help_icon, 6);
        sViewsWithIds.put(R.id.textView70, 7);
        sViewsWithIds.put(R.id.textView71, 8);
        sViewsWithIds.put(R.id.mobile_num_til, 9);
        sViewsWithIds.put(R.id.mobile_num_edt, 10);
        sViewsWithIds.put(R.id.pin_til, 11);
        sViewsWithIds.put(R.id.pin_edt, 12);
        sViewsWithIds.put(R.id.forgot_your_pin_tv, 13);
        sViewsWithIds.put(R.id.login_btn, 14);
        sViewsWithIds.put(R.id.re_register_ll, 15);
        sViewsWithIds.put(R.id.re_register_tv, 16);
        sViewsWithIds.put(R.id.loginWithFingerPrintLL, 17);
        sViewsWithIds.put(R.id.imageView30, 18);
        sViewsWithIds.put(R.id.textView92, 19);
        sViewsWithIds.put(R.id.imageView22, 20);
        sViewsWithIds.put(R.id.app_name, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 is the highest slot, 21, plus one; a smaller count would make mapBindings write
        // past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityLoginV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, hence the 0. The casts follow the superclass's parameter order,
        // not slot order, and each must match the view found at its slot.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.EditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            );
        // The root ConstraintLayout sits in slot 0; the ScrollView at slot 2 is a separate view
        // inside the tree.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag used to locate the root during mapping, before setRootTag records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the dirty flag so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit is written under the lock, and requestRebind is called after the
                // lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and ignores the value, returning true.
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
            // No expressions exist, so a batch only clears the flag.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
