/*
 * Fills the fund-transfer form's view fields from the activity's layout and clears them on unbind.
 * Each input comes as a TextInputLayout with its EditText, and mobile number, account number and
 * holder's name also have a TextView next to them.
 */
package com.mitavel.mdabali.Activities.FundTransfer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.mitavel.mdabali.R;

public class FundTransfer2Activity_ViewBinding implements Unbinder {
  private FundTransfer2Activity target;

  public FundTransfer2Activity_ViewBinding(FundTransfer2Activity target) {
    // The decor view is the window's root, so every id in the activity's content layout is found
    // under it; call this after setContentView, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the fields in this order from the given root; a failure part way leaves the earlier
   * fields set.
   */
  public FundTransfer2Activity_ViewBinding(FundTransfer2Activity target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception a missing or wrongly typed view
    // throws.
    target.mMobileNumTil = Utils.findRequiredViewAsType(source, R.id.mobile_num_til, "field 'mMobileNumTil'", TextInputLayout.class);
    target.mMobileNumEdt = Utils.findRequiredViewAsType(source, R.id.mobile_num_edt, "field 'mMobileNumEdt'", EditText.class);
    target.mMobileNumTv = Utils.findRequiredViewAsType(source, R.id.mobile_num_tv, "field 'mMobileNumTv'", TextView.class);
    target.mAcNoTil = Utils.findRequiredViewAsType(source, R.id.ac_num_til, "field 'mAcNoTil'", TextInputLayout.class);
    target.mAcNoEdt = Utils.findRequiredViewAsType(source, R.id.ac_num_edt, "field 'mAcNoEdt'", EditText.class);
    target.mAcNoTv = Utils.findRequiredViewAsType(source, R.id.ac_num_tv, "field 'mAcNoTv'", TextView.class);
    target.mFtTypeChipGroup = Utils.findRequiredViewAsType(source, R.id.ft_type_chip_group, "field 'mFtTypeChipGroup'", ChipGroup.class);
    target.mAcHolderNameTil = Utils.findRequiredViewAsType(source, R.id.ac_holder_name_til, "field 'mAcHolderNameTil'", TextInputLayout.class);
    target.mAcHolderNameEdt = Utils.findRequiredViewAsType(source, R.id.ac_holder_name_edt, "field 'mAcHolderNameEdt'", EditText.class);
    target.mAcHolderNameTv = Utils.findRequiredViewAsType(source, R.id.ac_holder_name_tv, "field 'mAcHolderNameTv'", TextView.class);
    target.mAmountTil = Utils.findRequiredViewAsType(source, R.id.amount_til, "field 'mAmountTil'", TextInputLayout.class);
    target.mAmountEdt = Utils.findRequiredViewAsType(source, R.id.amount_edt, "field 'mAmountEdt'", EditText.class);
    target.mDescriptionTil = Utils.findRequiredViewAsType(source, R.id.description_til, "field 'mDescriptionTil'", TextInputLayout.class);
    target.mDescriptionEdt = Utils.findRequiredViewAsType(source, R.id.description_edt, "field 'mDescriptionEdt'", EditText.class);
    target.mContinueBtn = Utils.findRequiredViewAsType(source, R.id.ft_new_continue_btn, "field 'mContinueBtn'", Button.class);
    // The lookup casts to LinearLayout, so changing the back control to another view type in the
    // layout makes it throw.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.fund_transfer_new_back_btn, "field 'mBackBtn'", LinearLayout.class);
    // The response card and its text are bound like the inputs, so the layout must contain them
    // even while they are hidden.
    target.mResponseCv = Utils.findRequiredViewAsType(source, R.id.response_cv, "field 'mResponseCv'", MaterialCardView.class);
    target.mResponseTv = Utils.findRequiredViewAsType(source, R.id.response_tv, "field 'mResponseTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FundTransfer2Activity target = this.target;
    // Throws on a second unbind, so pair each binding with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the views; using any of them after unbind throws
    // NullPointerException.
    target.mMobileNumTil = null;
    target.mMobileNumEdt = null;
    target.mMobileNumTv = null;
    target.mAcNoTil = null;
    target.mAcNoEdt = null;
    target.mAcNoTv = null;
    target.mFtTypeChipGroup = null;
    target.mAcHolderNameTil = null;
    target.mAcHolderNameEdt = null;
    target.mAcHolderNameTv = null;
    target.mAmountTil = null;
    target.mAmountEdt = null;
    target.mDescriptionTil = null;
    target.mDescriptionEdt = null;
    target.mContinueBtn = null;
    target.mBackBtn = null;
    target.mResponseCv = null;
    target.mResponseTv = null;
  }
}
