/*
 * Binds LoanStatementDetailsFragment's RecyclerView and account-number TextView from its layout by
 * resource id. unbind clears both fields and the target reference, and it may run only once per
 * binding.
 */
package com.mitavel.mdabali.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class LoanStatementDetailsFragment_ViewBinding implements Unbinder {
  private LoanStatementDetailsFragment target;

  @UiThread
  public LoanStatementDetailsFragment_ViewBinding(LoanStatementDetailsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_loan_detail_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mAccountNumber = Utils.findRequiredViewAsType(source, R.id.fragment_loan_statements_detail_account_number, "field 'mAccountNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanStatementDetailsFragment target = this.target;
    // The first unbind nulls target, so a later call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mAccountNumber = null;
  }
}
