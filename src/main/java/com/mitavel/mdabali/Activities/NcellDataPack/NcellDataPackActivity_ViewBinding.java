/*
 * Does the ButterKnife view binding for NcellDataPackActivity. The constructor looks up the four
 * views by id in the given root view and assigns them to the activity's fields, and unbind sets
 * those fields back to null. Utils.findRequiredViewAsType throws if a view is missing or has the
 * wrong type, and its message names the field.
 */
package com.mitavel.mdabali.Activities.NcellDataPack;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.mitavel.mdabali.R;

public class NcellDataPackActivity_ViewBinding implements Unbinder {
  private NcellDataPackActivity target;

  @UiThread
  public NcellDataPackActivity_ViewBinding(NcellDataPackActivity target) {
    // When no root view is given, the search runs over the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NcellDataPackActivity_ViewBinding(NcellDataPackActivity target, View source) {
    this.target = target;

    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.ncell_data_pack_back_btn, "field 'mBackBtn'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.ncell_data_pack_rv, "field 'mRv'", RecyclerView.class);
    target.mChipGroup = Utils.findRequiredViewAsType(source, R.id.chip_group_ncell_data_pack, "field 'mChipGroup'", ChipGroup.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NcellDataPackActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mRv = null;
    target.mChipGroup = null;
    target.horizontalScrollView = null;
  }
}
