/*
 * Fills the transfer slip's view fields from the activity's layout and clears them on unbind; the
 * slip shows holder, account, amount, date and mobile number.
 */
package com.mitavel.mdabali.Activities.FundTransfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class InternalFtSlipActivity_ViewBinding implements Unbinder {
  private InternalFtSlipActivity target;

  public InternalFtSlipActivity_ViewBinding(InternalFtSlipActivity target) {
    // Uses the decor view as root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or mismatched view type throws IllegalStateException naming the field.
   */
  public InternalFtSlipActivity_ViewBinding(InternalFtSlipActivity target, View source) {
    this.target = target;

    target.mAcName = Utils.findRequiredViewAsType(source, R.id.ac_holder_name, "field 'mAcName'", TextView.class);
    target.mAccNum = Utils.findRequiredViewAsType(source, R.id.account_number, "field 'mAccNum'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.IVback, "field 'backView'", LinearLayout.class);
    target.mMobileNum = Utils.findRequiredViewAsType(source, R.id.mobile_num, "field 'mMobileNum'", TextView.class);
    // Bound as a plain View with no type check, so the divider may be any view type in the layout.
    target.mDivider = Utils.findRequiredView(source, R.id.view30, "field 'mDivider'");
    target.mMobileNumTv = Utils.findRequiredViewAsType(source, R.id.mobile_num_tv, "field 'mMobileNumTv'", TextView.class);
    target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.internal_ft_download_btn, "field 'downloadBtn'", ImageView.class);
    // The area named layout_for_dl is bound as a ConstraintLayout; changing its type in the layout
    // makes this lookup throw.
    target.downloadLayout = Utils.findRequiredViewAsType(source, R.id.layout_for_dl, "field 'downloadLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    InternalFtSlipActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every field is null, so touching a view after unbind throws NullPointerException.
    target.mAcName = null;
    target.mAccNum = null;
    target.mAmount = null;
    target.mDate = null;
    target.backView = null;
    target.mMobileNum = null;
    target.mDivider = null;
    target.mMobileNumTv = null;
    target.downloadBtn = null;
    target.downloadLayout = null;
  }
}
