/*
 * Binds the loan payment screen's views to fields of a LoanPaymentActivity, and can clear them
 * again later. The one-argument constructor uses the window's decor view as the root and hands it
 * to the two-argument constructor. That constructor looks up each view by resource id and stores
 * it on the target. unbind works only once: it drops the target reference and nulls every field
 * set here, and a second call throws IllegalStateException.
 */
package com.mitavel.mdabali.Activities.LoanPayment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class LoanPaymentActivity_ViewBinding implements Unbinder {
  private LoanPaymentActivity target;

  @UiThread
  public LoanPaymentActivity_ViewBinding(LoanPaymentActivity target) {
    // The decor view is the top of the activity's window, so every id in the content layout can be
    // found under it; setContentView must already have run, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanPaymentActivity_ViewBinding(LoanPaymentActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to be present and, for the typed form, the view to be of the
    // given class. The quoted field name goes into the exception message when either check fails.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.loan_payment_back_btn, "field 'mBackBtn'", LinearLayout.class);
    target.mSourceDepositAcSpinner = Utils.findRequiredViewAsType(source, R.id.source_deposit_ac_spinner, "field 'mSourceDepositAcSpinner'", AppCompatSpinner.class);
    target.mPayBtn = Utils.findRequiredViewAsType(source, R.id.pay_loan_btn, "field 'mPayBtn'", Button.class);
    target.selectAllCheckBox = Utils.findRequiredViewAsType(source, R.id.selectAllCheckBox, "field 'selectAllCheckBox'", CheckBox.class);
    target.mLoanPaymentRv = Utils.findRequiredViewAsType(source, R.id.loan_payment_rv, "field 'mLoanPaymentRv'", RecyclerView.class);
    target.mGoodBalanceTv = Utils.findRequiredViewAsType(source, R.id.good_balance_tv, "field 'mGoodBalanceTv'", TextView.class);
    target.totalAmountTV = Utils.findRequiredViewAsType(source, R.id.totalAmountTV, "field 'totalAmountTV'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // This view is found without a type check, so any View subclass is accepted for
    // emptyLayoutLoanpayment.
    target.emptyLayoutLoanpayment = Utils.findRequiredView(source, R.id.emptyLayoutLoanpayment, "field 'emptyLayoutLoanpayment'");
    target.selectedTotalAmountTV = Utils.findRequiredViewAsType(source, R.id.selectedTotalAmountTV, "field 'selectedTotalAmountTV'", TextView.class);
    target.mPaidAmtEdt = Utils.findRequiredViewAsType(source, R.id.paid_amt_editText, "field 'mPaidAmtEdt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are released. A
    // repeated call then hits the null check and throws instead of clearing twice.
    LoanPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity no longer holds references to its views after
    // unbinding.
    target.mBackBtn = null;
    target.mSourceDepositAcSpinner = null;
    target.mPayBtn = null;
    target.selectAllCheckBox = null;
    target.mLoanPaymentRv = null;
    target.mGoodBalanceTv = null;
    target.totalAmountTV = null;
    target.scrollView = null;
    target.emptyLayoutLoanpayment = null;
    target.selectedTotalAmountTV = null;
    target.mPaidAmtEdt = null;
  }
}
