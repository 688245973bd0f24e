/*
 * Fills the view fields of IctNewsSingleItemBinding from an inflated ict_news_single_item tree and
 * runs the binding lifecycle with nothing to bind. mapBindings collects the root in slot 0 and the
 * eight views with ids in slots 1 to 8. The private constructor casts them into the parent. A
 * shared dirty flag records whether executeBindings has run since the last invalidateAll.
 */
package com.mitavel.mdabali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitavel.mdabali.R;

/**
 * Concrete binding for ict_news_single_item. The layout has no variables, so it only maps views
 * into the fields of the parent.
 */
public class IctNewsSingleItemBindingImpl extends IctNewsSingleItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // firstItem and its image, title and date take slots 1 to 4, and regularItem and its three
        // views take 5 to 8. The size 9 given to mapBindings is one past the highest slot.
        sViewsWithIds.put(R.id.firstItem, 1);
        sViewsWithIds.put(R.id.firstItemImage, 2);
        sViewsWithIds.put(R.id.firstItemTitle, 3);
        sViewsWithIds.put(R.id.firstItemDate, 4);
        sViewsWithIds.put(R.id.regularItem, 5);
        sViewsWithIds.put(R.id.newsEventsItemImage, 6);
        sViewsWithIds.put(R.id.newsEventsItemTitle, 7);
        sViewsWithIds.put(R.id.newsEventsItemDate, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IctNewsSingleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IctNewsSingleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the parent's field order, so slots are not passed in sequence. For
        // example, firstItemDate is slot 4 but goes second, and firstItemImage is slot 2 but goes
        // third.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag once mapping is done, and setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending rebind, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is enough because the whole binding is the only thing that can
                // be dirty.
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
        // Ignores both arguments and returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so any change callback is answered with false.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clears the flag under the same lock invalidateAll uses. There are no expressions, so no
        // view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
