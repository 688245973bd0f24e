/*
 * ButterKnife binding for BranchlistActivity: the constructor finds the RecyclerView and
 * MaterialToolbar by id, searching the decor view unless another root is given, and stores them in
 * the activity's fields; a missing or mistyped view throws. unbind clears those fields and the
 * target, and a second call throws IllegalStateException.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.mitavel.mdabali.R;

public class BranchlistActivity_ViewBinding implements Unbinder {
    private BranchlistActivity target;

    public BranchlistActivity_ViewBinding(BranchlistActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BranchlistActivity_ViewBinding(BranchlistActivity target, View source) {
        this.target = target;

        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_branchlist_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.materialToolbar = Utils.findRequiredViewAsType(source, R.id.materialToolbar, "field 'materialToolbar'", MaterialToolbar.class);
    }

    @Override
    public void unbind() {
        BranchlistActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
        target.materialToolbar = null;
    }
}
