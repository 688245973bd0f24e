/*
 * Binds the transaction detail screen's views to the activity's fields, and clears them again. The
 * one-argument constructor uses the activity window's decor view as root. The two-argument
 * constructor looks up each view under whatever root it is given. unbind releases the activity and
 * nulls every bound field, and it works only once per binding.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.transactionDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class NewTransactionDetailActivity_ViewBinding implements Unbinder {
  private NewTransactionDetailActivity target;

  /**
   * The decor view contains the activity's content only after its layout is set, so construct this
   * after setContentView, or each required lookup below fails.
   */
  public NewTransactionDetailActivity_ViewBinding(NewTransactionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequiredViewAsType call finds the view with that id under source and casts it
   * to the given class. The quoted text names the field in the exception raised when the id is
   * absent or the view has another type, so one missing view stops the whole binding rather than
   * leaving a null field.
   */
  public NewTransactionDetailActivity_ViewBinding(NewTransactionDetailActivity target, View source) {
    // The target is kept so that unbind can later reach the same activity's fields.
    this.target = target;

    target.heading = Utils.findRequiredViewAsType(source, R.id.headingTextView, "field 'heading'", TextView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.IVback, "field 'backView'", LinearLayout.class);
    target.confirmedDate = Utils.findRequiredViewAsType(source, R.id.confirm_date, "field 'confirmedDate'", TextView.class);
    target.confirmedDay = Utils.findRequiredViewAsType(source, R.id.confirm_day_tv, "field 'confirmedDay'", TextView.class);
    target.confirmedAmount = Utils.findRequiredViewAsType(source, R.id.confirm_amount_tv, "field 'confirmedAmount'", TextView.class);
    target.mBankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'mBankNameTv'", TextView.class);
    target.mAcNoTv = Utils.findRequiredViewAsType(source, R.id.ac_no_tv, "field 'mAcNoTv'", TextView.class);
    target.fromAccountNOTV = Utils.findRequiredViewAsType(source, R.id.confirm_from_ac_no_tv, "field 'fromAccountNOTV'", TextView.class);
    target.fromAccountNameTV = Utils.findRequiredViewAsType(source, R.id.confirm_from_name_tv, "field 'fromAccountNameTV'", TextView.class);
    target.fromAContactNoTV = Utils.findRequiredViewAsType(source, R.id.confirm_from_contact_no_tv, "field 'fromAContactNoTV'", TextView.class);
    target.fromAddressTV = Utils.findRequiredViewAsType(source, R.id.confirm_from_address_tv, "field 'fromAddressTV'", TextView.class);
    target.toBankNameTV = Utils.findRequiredViewAsType(source, R.id.confirm_bank_name_tv, "field 'toBankNameTV'", TextView.class);
    target.toccountNOTV = Utils.findRequiredViewAsType(source, R.id.confirm_to_ac_no, "field 'toccountNOTV'", TextView.class);
    target.toAccountNameTV = Utils.findRequiredViewAsType(source, R.id.confirm_to_name_tv, "field 'toAccountNameTV'", TextView.class);
    target.toAddressTV = Utils.findRequiredViewAsType(source, R.id.confirm_to_address_tv, "field 'toAddressTV'", TextView.class);
    target.remarksTV = Utils.findRequiredViewAsType(source, R.id.confirm_remarks_tv, "field 'remarksTV'", TextView.class);
    target.serviceInfoIdTv = Utils.findRequiredViewAsType(source, R.id.confirm_service_info_id_tv, "field 'serviceInfoIdTv'", TextView.class);
    target.uniqueRequestIdTv = Utils.findRequiredViewAsType(source, R.id.confirm_unique_req_id_tv, "field 'uniqueRequestIdTv'", TextView.class);
    target.receiptTitleText = Utils.findRequiredViewAsType(source, R.id.receipt_title_text, "field 'receiptTitleText'", TextView.class);
    // The download button is bound as an ImageView, and the block it belongs to as a
    // ConstraintLayout, so the layout must use those view types for these ids.
    target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.new_tran_detail_download_btn, "field 'downloadBtn'", ImageView.class);
    target.downloadLayout = Utils.findRequiredViewAsType(source, R.id.layout_for_dl, "field 'downloadLayout'", ConstraintLayout.class);
    // serviceLogo comes from the id logo, so that id must be an ImageView in the layout.
    target.serviceLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'serviceLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the activity.
    NewTransactionDetailActivity target = this.target;
    // A second call finds the field already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views; code that reads these
    // fields after unbind gets null.
    target.heading = null;
    target.backView = null;
    target.confirmedDate = null;
    target.confirmedDay = null;
    target.confirmedAmount = null;
    target.mBankNameTv = null;
    target.mAcNoTv = null;
    target.fromAccountNOTV = null;
    target.fromAccountNameTV = null;
    target.fromAContactNoTV = null;
    target.fromAddressTV = null;
    target.toBankNameTV = null;
    target.toccountNOTV = null;
    target.toAccountNameTV = null;
    target.toAddressTV = null;
    target.remarksTV = null;
    target.serviceInfoIdTv = null;
    target.uniqueRequestIdTv = null;
    target.receiptTitleText = null;
    target.downloadBtn = null;
    target.downloadLayout = null;
    target.serviceLogo = null;
  }
}
