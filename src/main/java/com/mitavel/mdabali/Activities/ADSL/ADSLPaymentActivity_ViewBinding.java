/*
 * Connects each @BindView field of ADSLPaymentActivity to its view. The one-argument constructor
 * searches the window's decor view and the two-argument one searches a given root.
 * findRequiredViewAsType throws if an id is absent or has a different view type. unbind nulls
 * those fields and drops the target, so it can succeed only once.
 */
package com.mitavel.mdabali.Activities.ADSL;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ADSLPaymentActivity_ViewBinding implements Unbinder {
  private ADSLPaymentActivity target;

  @UiThread
  public ADSLPaymentActivity_ViewBinding(ADSLPaymentActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted field names label the exception raised for a missing or mistyped view.
   */
  @UiThread
  public ADSLPaymentActivity_ViewBinding(ADSLPaymentActivity target, View source) {
    this.target = target;

    target.rvAccessCode = Utils.findRequiredViewAsType(source, R.id.rv_internet_accessCode, "field 'rvAccessCode'", RecyclerView.class);
    target.rvAmount = Utils.findRequiredViewAsType(source, R.id.rv_internet_amount, "field 'rvAmount'", RecyclerView.class);
    target.getContacts = Utils.findRequiredViewAsType(source, R.id.findContacts, "field 'getContacts'", ImageView.class);
    target.ivBackADSL = Utils.findRequiredViewAsType(source, R.id.iv_back_adsl, "field 'ivBackADSL'", AppCompatImageView.class);
    target.adslSpinner = Utils.findRequiredViewAsType(source, R.id.adslSpinner, "field 'adslSpinner'", Spinner.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_ADSL_submit, "field 'btnSubmit'", Button.class);
    target.etBeneficiaryNum = Utils.findRequiredViewAsType(source, R.id.et_ADSL_beneficiaryNum, "field 'etBeneficiaryNum'", AutoCompleteTextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_ADSL_amount, "field 'etAmount'", EditText.class);
    target.etPin = Utils.findRequiredViewAsType(source, R.id.et_ADSL_pin, "field 'etPin'", EditText.class);
  }

  @Override
  public void unbind() {
    ADSLPaymentActivity target = this.target;
    // target was cleared by the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAccessCode = null;
    target.rvAmount = null;
    target.getContacts = null;
    target.ivBackADSL = null;
    target.adslSpinner = null;
    target.btnSubmit = null;
    target.etBeneficiaryNum = null;
    target.etAmount = null;
    target.etPin = null;
  }
}
