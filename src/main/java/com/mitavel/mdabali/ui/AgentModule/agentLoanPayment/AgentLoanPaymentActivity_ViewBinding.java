/*
 * Binds the loan payment screen's views onto the activity's fields by looking each one up by
 * resource id under a root view, and clears those fields again on unbind. Each lookup is required,
 * so a view that is missing or of the wrong type fails at bind time, with the quoted field name in
 * the error message. A binding can be unbound only once: unbind clears the stored target, and a
 * second call throws.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class AgentLoanPaymentActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. Unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private AgentLoanPaymentActivity target;

  public AgentLoanPaymentActivity_ViewBinding(AgentLoanPaymentActivity target) {
    // Binds against the whole window's decor view, so every id below must exist somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public AgentLoanPaymentActivity_ViewBinding(AgentLoanPaymentActivity target, View source) {
    this.target = target;

    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.loan_payment_back_btn, "field 'mBackBtn'", LinearLayout.class);
    target.mSourceDepositAcSpinner = Utils.findRequiredViewAsType(source, R.id.source_deposit_ac_spinner, "field 'mSourceDepositAcSpinner'", AppCompatSpinner.class);
    target.mGenerateQrBtn = Utils.findRequiredViewAsType(source, R.id.generate_qr_btn, "field 'mGenerateQrBtn'", Button.class);
    target.selectAllCheckBox = Utils.findRequiredViewAsType(source, R.id.selectAllCheckBox, "field 'selectAllCheckBox'", CheckBox.class);
    target.mLoanPaymentRv = Utils.findRequiredViewAsType(source, R.id.loan_payment_rv, "field 'mLoanPaymentRv'", RecyclerView.class);
    target.mGoodBalanceTv = Utils.findRequiredViewAsType(source, R.id.good_balance_tv, "field 'mGoodBalanceTv'", TextView.class);
    target.totalAmountTV = Utils.findRequiredViewAsType(source, R.id.totalAmountTV, "field 'totalAmountTV'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // This is the only lookup without a type check, so the empty-state field accepts any kind of
    // View.
    target.emptyLayoutLoanpayment = Utils.findRequiredView(source, R.id.emptyLayoutLoanpayment, "field 'emptyLayoutLoanpayment'");
    target.selectedTotalAmountTV = Utils.findRequiredViewAsType(source, R.id.selectedTotalAmountTV, "field 'selectedTotalAmountTV'", TextView.class);
    target.mPaidAmtEdt = Utils.findRequiredViewAsType(source, R.id.paid_amt_editText, "field 'mPaidAmtEdt'", EditText.class);
    target.imageQr = Utils.findRequiredViewAsType(source, R.id.qr_iv, "field 'imageQr'", ImageView.class);
    target.imageQrPlaceholder = Utils.findRequiredViewAsType(source, R.id.qr_place_holder, "field 'imageQrPlaceholder'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local before the field is cleared, so the nulling below still reaches the
    // activity.
    AgentLoanPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. Any field bound in the
    // constructor needs a matching line here.
    target.mBackBtn = null;
    target.mSourceDepositAcSpinner = null;
    target.mGenerateQrBtn = null;
    target.selectAllCheckBox = null;
    target.mLoanPaymentRv = null;
    target.mGoodBalanceTv = null;
    target.totalAmountTV = null;
    target.scrollView = null;
    target.emptyLayoutLoanpayment = null;
    target.selectedTotalAmountTV = null;
    target.mPaidAmtEdt = null;
    target.imageQr = null;
    target.imageQrPlaceholder = null;
  }
}
