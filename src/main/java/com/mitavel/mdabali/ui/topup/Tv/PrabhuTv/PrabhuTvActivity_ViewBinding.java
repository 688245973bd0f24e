/*
 * Finds each view that the TV payment activity declares with @BindView in a given view tree,
 * assigns it to the matching field, and sets those fields back to null on unbind.
 * ButterKnife.bind(this) in the activity's onCreate reaches the one-argument constructor, so the
 * fields are filled right after setContentView and before any listener is attached.
 */
package com.mitavel.mdabali.ui.topup.Tv.PrabhuTv;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.mitavel.mdabali.R;

public class PrabhuTvActivity_ViewBinding implements Unbinder {
  private PrabhuTvActivity target;

  /**
   * The decor view covers the whole window, so every id in the activity's layout can be reached
   * from it.
   */
  public PrabhuTvActivity_ViewBinding(PrabhuTvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrabhuTvActivity_ViewBinding(PrabhuTvActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field when the id is missing
    // or the view has another type, so a layout without one of these ids fails at bind time rather
    // than at first use.
    target.backView = Utils.findRequiredViewAsType(source, R.id.iv_back_tv, "field 'backView'", LinearLayout.class);
    target.mBeneficiaryEdt = Utils.findRequiredViewAsType(source, R.id.prabhu_tv_cas_id_edt, "field 'mBeneficiaryEdt'", TextInputEditText.class);
    target.payButton = Utils.findRequiredViewAsType(source, R.id.tv_pay_btn, "field 'payButton'", Button.class);
    target.proceedBtn = Utils.findRequiredViewAsType(source, R.id.tv_proceed_btn, "field 'proceedBtn'", Button.class);
    target.mUserDetailsCv = Utils.findRequiredViewAsType(source, R.id.user_details_cv, "field 'mUserDetailsCv'", MaterialCardView.class);
    target.rvAmount = Utils.findRequiredViewAsType(source, R.id.rv_tv_amount, "field 'rvAmount'", RecyclerView.class);
    target.mCustomerId = Utils.findRequiredViewAsType(source, R.id.prabhu_customer_id, "field 'mCustomerId'", TextView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.prabhu_customer_name, "field 'mCustomerName'", TextView.class);
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.prabhu_balance, "field 'mBalance'", TextView.class);
    target.mMobileNum = Utils.findRequiredViewAsType(source, R.id.prabhu_mobile_num, "field 'mMobileNum'", TextView.class);
    target.mPackageRv = Utils.findRequiredViewAsType(source, R.id.prabhu_package_rv, "field 'mPackageRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrabhuTvActivity target = this.target;
    // A second unbind throws because target was cleared by the first; nulling the fields lets the
    // views be collected while the activity is still referenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.mBeneficiaryEdt = null;
    target.payButton = null;
    target.proceedBtn = null;
    target.mUserDetailsCv = null;
    target.rvAmount = null;
    target.mCustomerId = null;
    target.mCustomerName = null;
    target.mBalance = null;
    target.mMobileNum = null;
    target.mPackageRv = null;
  }
}
