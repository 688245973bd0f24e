/*
 * Binds the second transfer screen's views onto BankFundTransfer2Activity's fields and clears them
 * again on unbind. These views are the destination bank picker, the beneficiary and remarks
 * inputs, the amount field and the two buttons. Every lookup is required, so the activity's
 * content view must already be set when the constructor runs. unbind may run only once.
 */
package com.mitavel.mdabali.ui.BankFundTransfer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class BankFundTransfer2Activity_ViewBinding implements Unbinder {
  private BankFundTransfer2Activity target;

  /**
   * Uses the window's decor view as the root, so ids anywhere in the activity's content are found.
   */
  public BankFundTransfer2Activity_ViewBinding(BankFundTransfer2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankFundTransfer2Activity_ViewBinding(BankFundTransfer2Activity target, View source) {
    this.target = target;

    // Each lookup passes a quoted field description, which ButterKnife puts in the error it throws
    // when the id is absent or the view has a different class.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.bank_fund_transfer2_back_btn, "field 'mBackBtn'", LinearLayout.class);
    target.mDestinationBankSpinner = Utils.findRequiredViewAsType(source, R.id.destination_bank_spinner, "field 'mDestinationBankSpinner'", SearchableSpinner.class);
    target.mBeneficiaryFullName = Utils.findRequiredViewAsType(source, R.id.beneficiary_full_name, "field 'mBeneficiaryFullName'", EditText.class);
    target.mBeneficiaryAccountNo = Utils.findRequiredViewAsType(source, R.id.beneficiary_account_no, "field 'mBeneficiaryAccountNo'", EditText.class);
    target.mBeneficiaryAddress = Utils.findRequiredViewAsType(source, R.id.beneficiary_address, "field 'mBeneficiaryAddress'", EditText.class);
    target.mRemarksEdt = Utils.findRequiredViewAsType(source, R.id.bank_fund_transfer_remarks, "field 'mRemarksEdt'", EditText.class);
    target.mAmountEdt = Utils.findRequiredViewAsType(source, R.id.bank_fund_transfer_amount_tv, "field 'mAmountEdt'", EditText.class);
    target.mTransferBtn = Utils.findRequiredViewAsType(source, R.id.bank_fund_transfer2_transfer_btn, "field 'mTransferBtn'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied and nulled before any field is cleared, so a second unbind call hits
    // the null check and throws rather than clearing twice.
    BankFundTransfer2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mDestinationBankSpinner = null;
    target.mBeneficiaryFullName = null;
    target.mBeneficiaryAccountNo = null;
    target.mBeneficiaryAddress = null;
    target.mRemarksEdt = null;
    target.mAmountEdt = null;
    target.mTransferBtn = null;
  }
}
