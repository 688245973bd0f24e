/*
 * Connects the views of InternetPaymentActivity to its fields by id and releases them in unbind.
 * The fields cover beneficiary number, amount and customer id inputs, a submit button, a recycler
 * view, an image, several labels and a back container. Each lookup goes through
 * findRequiredViewAsType, so a missing id or a view of another type fails during construction with
 * the field name in the message. unbind clears the activity reference before nulling the fields,
 * and it throws IllegalStateException if called a second time.
 */
package com.mitavel.mdabali.ui.utilities.Internet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class InternetPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as already cleared.
   */
  private InternetPaymentActivity target;

  public InternetPaymentActivity_ViewBinding(InternetPaymentActivity target) {
    // Uses the window's decor view as the search root for every field below.
    this(target, target.getWindow().getDecorView());
  }

  public InternetPaymentActivity_ViewBinding(InternetPaymentActivity target, View source) {
    this.target = target;

    // The field name is spelled etBenificiaryNumber here, and it must match the activity's field
    // exactly for this assignment to compile.
    target.etBenificiaryNumber = Utils.findRequiredViewAsType(source, R.id.activity_internet_payment_beneficiary_number_edt, "field 'etBenificiaryNumber'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.activity_internet_payment_amount_edt, "field 'etAmount'", EditText.class);
    target.etCustomerId = Utils.findRequiredViewAsType(source, R.id.activity_internet_payment_customer_id_edt, "field 'etCustomerId'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.internet_payment_submit_btn, "field 'btnSubmit'", Button.class);
    target.rvAmount = Utils.findRequiredViewAsType(source, R.id.rv_internetPayment_amount, "field 'rvAmount'", RecyclerView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.activity_internet_payment_image, "field 'mImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.activity_internet_payment_name, "field 'mName'", TextView.class);
    target.mCustomerIdTv = Utils.findRequiredViewAsType(source, R.id.activity_internet_payment_customer_id_tv, "field 'mCustomerIdTv'", TextView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.activity_internet_payment_amount_tv, "field 'mAmountTv'", TextView.class);
    target.mBeneficiaryNumberTv = Utils.findRequiredViewAsType(source, R.id.activity_internet_payment_beneficiary_number_tv, "field 'mBeneficiaryNumberTv'", TextView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.internet_payment_back_btn, "field 'mBackBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InternetPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind hits the check above.
    this.target = null;

    target.etBenificiaryNumber = null;
    target.etAmount = null;
    target.etCustomerId = null;
    target.btnSubmit = null;
    target.rvAmount = null;
    target.mImage = null;
    target.mName = null;
    target.mCustomerIdTv = null;
    target.mAmountTv = null;
    target.mBeneficiaryNumberTv = null;
    target.mBackBtn = null;
  }
}
