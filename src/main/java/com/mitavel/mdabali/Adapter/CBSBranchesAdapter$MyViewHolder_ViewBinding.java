/*
 * Finds the five text views of one CBS branch row (branch, district, mVDCMunName, email and phone)
 * inside the row view and stores them on CBSBranchesAdapter.MyViewHolder. unbind drops them again.
 */
package com.mitavel.mdabali.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class CBSBranchesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CBSBranchesAdapter.MyViewHolder target;

  /**
   * Every id must exist in the row layout as a TextView, or construction throws and the holder is
   * left partly filled, because fields before the failing id are already set.
   */
  public CBSBranchesAdapter$MyViewHolder_ViewBinding(CBSBranchesAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.branchName = Utils.findRequiredViewAsType(source, R.id.item_cbs_branches_branch_name, "field 'branchName'", TextView.class);
    target.districtName = Utils.findRequiredViewAsType(source, R.id.item_cbs_branches_district_name, "field 'districtName'", TextView.class);
    target.mVDCMunName = Utils.findRequiredViewAsType(source, R.id.item_cbs_branches_vdcmunname, "field 'mVDCMunName'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.item_cbs_branches_email, "field 'mEmail'", TextView.class);
    target.phoneNo = Utils.findRequiredViewAsType(source, R.id.item_cbs_branches_phone_no, "field 'phoneNo'", TextView.class);
  }

  @Override
  public void unbind() {
    CBSBranchesAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind each binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.branchName = null;
    target.districtName = null;
    target.mVDCMunName = null;
    target.mEmail = null;
    target.phoneNo = null;
  }
}
