/*
 * Binds every view of a single-screen transfer layout onto BankFundTransferNewActivity's fields.
 * These include the indicator, header and empty-state views shared with the step-based screen,
 * plus the sender, beneficiary and confirmation cards with their inputs and summary text views.
 * All lookups run from one root and every one is required, so that layout must contain all three
 * cards at once. unbind nulls each field in the same order and may be called only once.
 */
package com.mitavel.mdabali.ui.BankFundTransfer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.mitavel.mdabali.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class BankFundTransferNewActivity_ViewBinding implements Unbinder {
  private BankFundTransferNewActivity target;

  public BankFundTransferNewActivity_ViewBinding(BankFundTransferNewActivity target) {
    // Uses the activity's decor view as the root, so it must run after setContentView or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BankFundTransferNewActivity_ViewBinding(BankFundTransferNewActivity target, View source) {
    this.target = target;

    // These ids match those in BankFundTransferActivity's binding, so both screens share the
    // header, indicator and empty-state markup.
    target.oneIndicator = Utils.findRequiredViewAsType(source, R.id.fund_transfer_indicator_one, "field 'oneIndicator'", TextView.class);
    target.twoIndicator = Utils.findRequiredViewAsType(source, R.id.fund_transfer_indicator_two, "field 'twoIndicator'", TextView.class);
    target.threeIndicator = Utils.findRequiredViewAsType(source, R.id.fund_transfer_indicator_three, "field 'threeIndicator'", TextView.class);
    target.oneLine = Utils.findRequiredView(source, R.id.indicator_line_one, "field 'oneLine'");
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.bank_fund_transfer_back_btn, "field 'mBackBtn'", LinearLayout.class);
    target.twoLine = Utils.findRequiredView(source, R.id.indicator_line_two, "field 'twoLine'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.ibft_scroll_view, "field 'scrollView'", ScrollView.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.emptyLayoutIBFT, "field 'emptyLayout'");
    // MaterialCardView extends CardView, so the two confirm cards bound as CardView may be either
    // class in the layout, while these two must be MaterialCardView.
    target.mSenderCv = Utils.findRequiredViewAsType(source, R.id.sender_cv, "field 'mSenderCv'", MaterialCardView.class);
    target.mBeneficiaryCv = Utils.findRequiredViewAsType(source, R.id.beneficiary_cv, "field 'mBeneficiaryCv'", MaterialCardView.class);
    target.mConfirmCv1 = Utils.findRequiredViewAsType(source, R.id.confirm_cv1, "field 'mConfirmCv1'", CardView.class);
    target.mConfirmCv2 = Utils.findRequiredViewAsType(source, R.id.confirm_cv2, "field 'mConfirmCv2'", CardView.class);
    // The amount field here uses the _edt id, not the _tv id that the two-step screen binds for
    // its amount.
    target.mAmountEdt = Utils.findRequiredViewAsType(source, R.id.bank_fund_transfer_amount_edt, "field 'mAmountEdt'", EditText.class);
    target.mAmountTil = Utils.findRequiredViewAsType(source, R.id.bank_fund_transfer_amount_til, "field 'mAmountTil'", TextInputLayout.class);
    // The source account picker is a plain AppCompatSpinner, unlike the searchable destination
    // bank spinner below.
    target.mSourceAcNoSpinner = Utils.findRequiredViewAsType(source, R.id.source_ac_no_spinner, "field 'mSourceAcNoSpinner'", AppCompatSpinner.class);
    target.mSenderFullName = Utils.findRequiredViewAsType(source, R.id.sender_full_name, "field 'mSenderFullName'", EditText.class);
    target.mSenderContactNo = Utils.findRequiredViewAsType(source, R.id.sender_contact_no, "field 'mSenderContactNo'", EditText.class);
    target.mSenderAddress = Utils.findRequiredViewAsType(source, R.id.sender_address, "field 'mSenderAddress'", EditText.class);
    target.mSenderContinueBtn = Utils.findRequiredViewAsType(source, R.id.bank_fund_transfer_continue_btn, "field 'mSenderContinueBtn'", Button.class);
    target.mServiceChargeTv = Utils.findRequiredViewAsType(source, R.id.ibft_service_charge_tv, "field 'mServiceChargeTv'", TextView.class);
    target.mServiceChargeCv = Utils.findRequiredViewAsType(source, R.id.service_charge_cv, "field 'mServiceChargeCv'", MaterialCardView.class);
    target.mDestinationBankSpinner = Utils.findRequiredViewAsType(source, R.id.destination_bank_spinner, "field 'mDestinationBankSpinner'", SearchableSpinner.class);
    target.mBeneficiaryFullName = Utils.findRequiredViewAsType(source, R.id.beneficiary_full_name, "field 'mBeneficiaryFullName'", EditText.class);
    target.mBeneficiaryAccountNo = Utils.findRequiredViewAsType(source, R.id.beneficiary_account_no, "field 'mBeneficiaryAccountNo'", EditText.class);
    target.mBeneficiaryAddress = Utils.findRequiredViewAsType(source, R.id.beneficiary_address, "field 'mBeneficiaryAddress'", EditText.class);
    target.mRemarksEdt = Utils.findRequiredViewAsType(source, R.id.bank_fund_transfer_remarks, "field 'mRemarksEdt'", EditText.class);
    // This id is bound to mTransferBtn on the second transfer screen but to mBeneficiaryConfirmBtn
    // here. mTransferBtn in this class is the confirm card's button, so the same field name refers
    // to different views in the two bindings.
    target.mBeneficiaryConfirmBtn = Utils.findRequiredViewAsType(source, R.id.bank_fund_transfer2_transfer_btn, "field 'mBeneficiaryConfirmBtn'", Button.class);
    // The views from here through remarksTv make up the confirmation summary, one text view per
    // displayed value.
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.confirm_amount_tv, "field 'mAmountTv'", TextView.class);
    target.mBankNameTv = Utils.findRequiredViewAsType(source, R.id.confirm_bank_name_tv, "field 'mBankNameTv'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.confirm_date, "field 'mDate'", TextView.class);
    target.mDayTv = Utils.findRequiredViewAsType(source, R.id.confirm_day_tv, "field 'mDayTv'", TextView.class);
    target.fromAcNoTv = Utils.findRequiredViewAsType(source, R.id.confirm_from_ac_no_tv, "field 'fromAcNoTv'", TextView.class);
    target.fromAddressTv = Utils.findRequiredViewAsType(source, R.id.confirm_from_address_tv, "field 'fromAddressTv'", TextView.class);
    target.fromContactNoTv = Utils.findRequiredViewAsType(source, R.id.confirm_from_contact_no_tv, "field 'fromContactNoTv'", TextView.class);
    target.fromNameTv = Utils.findRequiredViewAsType(source, R.id.confirm_from_name_tv, "field 'fromNameTv'", TextView.class);
    target.toAcNo = Utils.findRequiredViewAsType(source, R.id.confirm_to_ac_no, "field 'toAcNo'", TextView.class);
    target.toAdressTv = Utils.findRequiredViewAsType(source, R.id.confirm_to_address_tv, "field 'toAdressTv'", TextView.class);
    target.toNameTv = Utils.findRequiredViewAsType(source, R.id.confirm_to_name_tv, "field 'toNameTv'", TextView.class);
    target.remarksTv = Utils.findRequiredViewAsType(source, R.id.confirm_remarks_tv, "field 'remarksTv'", TextView.class);
    target.mTransferBtn = Utils.findRequiredViewAsType(source, R.id.confirm_fragment_btn, "field 'mTransferBtn'", Button.class);
    // Required like every other lookup, so removing this id from the layout makes binding fail.
    target.historyTransaction = Utils.findRequiredViewAsType(source, R.id.transaction_history, "field 'historyTransaction'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling target before clearing the fields makes any later unbind throw
    // IllegalStateException.
    BankFundTransferNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is released in binding order, so the activity keeps no view references
    // after unbind.
    target.oneIndicator = null;
    target.twoIndicator = null;
    target.threeIndicator = null;
    target.oneLine = null;
    target.mBackBtn = null;
    target.twoLine = null;
    target.scrollView = null;
    target.emptyLayout = null;
    target.mSenderCv = null;
    target.mBeneficiaryCv = null;
    target.mConfirmCv1 = null;
    target.mConfirmCv2 = null;
    target.mAmountEdt = null;
    target.mAmountTil = null;
    target.mSourceAcNoSpinner = null;
    target.mSenderFullName = null;
    target.mSenderContactNo = null;
    target.mSenderAddress = null;
    target.mSenderContinueBtn = null;
    target.mServiceChargeTv = null;
    target.mServiceChargeCv = null;
    target.mDestinationBankSpinner = null;
    target.mBeneficiaryFullName = null;
    target.mBeneficiaryAccountNo = null;
    target.mBeneficiaryAddress = null;
    target.mRemarksEdt = null;
    target.mBeneficiaryConfirmBtn = null;
    target.mAmountTv = null;
    target.mBankNameTv = null;
    target.mDate = null;
    target.mDayTv = null;
    target.fromAcNoTv = null;
    target.fromAddressTv = null;
    target.fromContactNoTv = null;
    target.fromNameTv = null;
    target.toAcNo = null;
    target.toAdressTv = null;
    target.toNameTv = null;
    target.remarksTv = null;
    target.mTransferBtn = null;
    target.historyTransaction = null;
  }
}
