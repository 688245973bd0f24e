/*
 * Looks up the eight row views of an ETellerHistoryAdapter.ViewHolder by resource id and assigns
 * them to its fields, then nulls them again on unbind. ButterKnife.bind in the holder's
 * constructor runs this, so every field is set before setData reads it.
 */
package com.mitavel.mdabali.ui.ETeller.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ETellerHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder; set to null by unbind.
   */
  private ETellerHistoryAdapter.ViewHolder target;

  @UiThread
  public ETellerHistoryAdapter$ViewHolder_ViewBinding(ETellerHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at once, naming field 'mName' in the error, if the row has no view with this id or the
    // view found is not a TextView.
    target.mName = Utils.findRequiredViewAsType(source, R.id.beneficiary_name, "field 'mName'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.beneficiary_num, "field 'mNumber'", TextView.class);
    target.mAccNum = Utils.findRequiredViewAsType(source, R.id.acc_num, "field 'mAccNum'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mBranchName = Utils.findRequiredViewAsType(source, R.id.branch_name, "field 'mBranchName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ETellerHistoryAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here, because the first call set target to null on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mNumber = null;
    target.mAccNum = null;
    target.mAmount = null;
    target.mDate = null;
    target.mStatus = null;
    target.mType = null;
    target.mBranchName = null;
  }
}
