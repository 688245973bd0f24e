/*
 * Connects the views of WalletSlipActivity's layout to that activity's fields by resource ID, and
 * clears those fields again when unbind is called. Each field gets the view with the matching
 * R.id, cast to its declared widget type. The instance keeps the activity in target between
 * construction and unbind, and that reference is the only state it keeps.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

/**
 * One instance serves one binding of one activity. It cannot be reused after unbind, because the
 * target reference is gone by then.
 */
public class WalletSlipActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to tell that the bindings were
   * already cleared.
   */
  private WalletSlipActivity target;

  /**
   * Looks views up under the window's decor view, so the activity must already have called
   * setContentView; otherwise the required lookups below fail.
   */
  public WalletSlipActivity_ViewBinding(WalletSlipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an ID is absent from source, or the view is not of the requested
   * class, Utils.findRequiredViewAsType throws an exception naming the quoted field, so a layout
   * change must keep all these IDs.
   */
  public WalletSlipActivity_ViewBinding(WalletSlipActivity target, View source) {
    this.target = target;

    target.backView = Utils.findRequiredViewAsType(source, R.id.IVback, "field 'backView'", LinearLayout.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.wallet_slip_date, "field 'mDate'", TextView.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.wallet_slip_day, "field 'mDay'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.wallet_slip_amount, "field 'mAmount'", TextView.class);
    target.mWalletType = Utils.findRequiredViewAsType(source, R.id.wallet_slip_wallet_type, "field 'mWalletType'", TextView.class);
    target.mWalletId = Utils.findRequiredViewAsType(source, R.id.wallet_slip_wallet_id, "field 'mWalletId'", TextView.class);
    target.fromAccountNOTV = Utils.findRequiredViewAsType(source, R.id.wallet_slip_from_ac_no, "field 'fromAccountNOTV'", TextView.class);
    target.fromAccountNameTV = Utils.findRequiredViewAsType(source, R.id.wallet_slip_from_name, "field 'fromAccountNameTV'", TextView.class);
    target.fromAContactNoTV = Utils.findRequiredViewAsType(source, R.id.wallet_slip_from_contact_no, "field 'fromAContactNoTV'", TextView.class);
    target.fromAddressTV = Utils.findRequiredViewAsType(source, R.id.wallet_slip_from_address, "field 'fromAddressTV'", TextView.class);
    target.remarksTV = Utils.findRequiredViewAsType(source, R.id.wallet_slip_remarks, "field 'remarksTV'", TextView.class);
    target.serviceInfoIdTv = Utils.findRequiredViewAsType(source, R.id.wallet_slip_service_info_id, "field 'serviceInfoIdTv'", TextView.class);
    target.uniqueRequestIdTv = Utils.findRequiredViewAsType(source, R.id.wallet_slip_unique_req_id, "field 'uniqueRequestIdTv'", TextView.class);
    target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.wallet_slip_download_btn, "field 'downloadBtn'", ImageView.class);
    // The IDs IVback, layout_for_dl, receipt_title_text and logo are also bound by
    // NewTransactionDetailActivity, so they must exist in both layouts.
    target.downloadLayout = Utils.findRequiredViewAsType(source, R.id.layout_for_dl, "field 'downloadLayout'", ConstraintLayout.class);
    // The fields ending in Cr come from IDs with the wallet_slip_cr_ prefix, kept apart from the
    // group above. crCv and drCv are the two CardView containers.
    target.mWalletTypeCr = Utils.findRequiredViewAsType(source, R.id.wallet_slip_cr_wallet_type, "field 'mWalletTypeCr'", TextView.class);
    target.mWalletIdCr = Utils.findRequiredViewAsType(source, R.id.wallet_slip_cr_wallet_id, "field 'mWalletIdCr'", TextView.class);
    target.mWalletSenderNameCr = Utils.findRequiredViewAsType(source, R.id.wallet_slip_cr_sender_name, "field 'mWalletSenderNameCr'", TextView.class);
    target.mWalletAcNoCr = Utils.findRequiredViewAsType(source, R.id.wallet_slip_cr_ac_no, "field 'mWalletAcNoCr'", TextView.class);
    target.mWalletBeneficiaryNameCr = Utils.findRequiredViewAsType(source, R.id.wallet_slip_cr_beneficiary_name, "field 'mWalletBeneficiaryNameCr'", TextView.class);
    target.mWalletBeneficiaryNumberCr = Utils.findRequiredViewAsType(source, R.id.wallet_slip_cr_beneficiary_mobile_no, "field 'mWalletBeneficiaryNumberCr'", TextView.class);
    target.uniqueRequestIdCr = Utils.findRequiredViewAsType(source, R.id.wallet_slip_cr_unique_req_id, "field 'uniqueRequestIdCr'", TextView.class);
    target.serviceInfoIdCr = Utils.findRequiredViewAsType(source, R.id.wallet_slip_cr_service_info_id, "field 'serviceInfoIdCr'", TextView.class);
    target.remarksCr = Utils.findRequiredViewAsType(source, R.id.wallet_slip_cr_remarks, "field 'remarksCr'", TextView.class);
    target.crCv = Utils.findRequiredViewAsType(source, R.id.wallet_slip_cr_cv, "field 'crCv'", CardView.class);
    target.drCv = Utils.findRequiredViewAsType(source, R.id.wallet_slip_dr_cv, "field 'drCv'", CardView.class);
    target.receiptTitleText = Utils.findRequiredViewAsType(source, R.id.receipt_title_text, "field 'receiptTitleText'", TextView.class);
    target.serviceLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'serviceLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any view is released, so a second unbind
    // call hits the check and throws instead of running twice.
    WalletSlipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference set in the constructor so the binding no longer points the
    // activity at its views. Any field added to the constructor must also be nulled here.
    target.backView = null;
    target.mDate = null;
    target.mDay = null;
    target.mAmount = null;
    target.mWalletType = null;
    target.mWalletId = null;
    target.fromAccountNOTV = null;
    target.fromAccountNameTV = null;
    target.fromAContactNoTV = null;
    target.fromAddressTV = null;
    target.remarksTV = null;
    target.serviceInfoIdTv = null;
    target.uniqueRequestIdTv = null;
    target.downloadBtn = null;
    target.downloadLayout = null;
    target.mWalletTypeCr = null;
    target.mWalletIdCr = null;
    target.mWalletSenderNameCr = null;
    target.mWalletAcNoCr = null;
    target.mWalletBeneficiaryNameCr = null;
    target.mWalletBeneficiaryNumberCr = null;
    target.uniqueRequestIdCr = null;
    target.serviceInfoIdCr = null;
    target.remarksCr = null;
    target.crCv = null;
    target.drCv = null;
    target.receiptTitleText = null;
    target.serviceLogo = null;
  }
}
