/*
 * Generated ButterKnife binding for DepositBodyFragment. The constructor looks up the RecyclerView
 * in the inflated view and assigns it to mListView. unbind clears both that field and the stored
 * target.
 */
package com.mitavel.mdabali.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class DepositBodyFragment_ViewBinding implements Unbinder {
  private DepositBodyFragment target;

  public DepositBodyFragment_ViewBinding(DepositBodyFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.fragment_loan_detail_recyclerview, "field 'mListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DepositBodyFragment target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
