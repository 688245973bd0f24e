/*
 * Looks up each widget of the payment screen in a given view tree and stores it in the matching
 * field of the activity, then clears those fields again on unbind. The constructor must run before
 * the activity touches any of these fields, and unbind can succeed only once per binding object.
 */
package com.mitavel.mdabali.ui.topup.Tv.NetTv;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.mitavel.mdabali.R;

public class NetTvPaymentActivity_ViewBinding implements Unbinder {
  private NetTvPaymentActivity target;

  /**
   * Uses the window's decor view as the search root, so any view anywhere in the activity's
   * content can be found.
   */
  public NetTvPaymentActivity_ViewBinding(NetTvPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NetTvPaymentActivity_ViewBinding(NetTvPaymentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent from the tree or the view has another type, so a layout edit that drops or retypes
    // one of these ids fails here at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_NetTVPayment_back, "field 'ivBack'", AppCompatImageView.class);
    target.spPackage = Utils.findRequiredViewAsType(source, R.id.spinner_netTVPackage, "field 'spPackage'", Spinner.class);
    target.etCustomerID = Utils.findRequiredViewAsType(source, R.id.et_netTVPayment_beneficiaryNum, "field 'etCustomerID'", AutoCompleteTextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_netTVPayment_Username, "field 'etUsername'", EditText.class);
    target.llContents = Utils.findRequiredViewAsType(source, R.id.ll_contents, "field 'llContents'", CardView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_netTV_username, "field 'tvUsername'", TextView.class);
    target.tvPurse = Utils.findRequiredViewAsType(source, R.id.tv_netTV_purse, "field 'tvPurse'", TextView.class);
    target.btnProceed = Utils.findRequiredViewAsType(source, R.id.btn_netTVPayment_proceed, "field 'btnProceed'", Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_netTVPayment_submut, "field 'btnSubmit'", Button.class);
    target.llSpinner = Utils.findRequiredViewAsType(source, R.id.ll_spinner, "field 'llSpinner'", LinearLayout.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_netTVPayment_amount, "field 'etAmount'", TextInputEditText.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_netTV_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    NetTvPaymentActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice, and the
    // field resets below let the views be released while the activity object is still alive.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.spPackage = null;
    target.etCustomerID = null;
    target.etUsername = null;
    target.llContents = null;
    target.tvUsername = null;
    target.tvPurse = null;
    target.btnProceed = null;
    target.btnSubmit = null;
    target.llSpinner = null;
    target.etAmount = null;
    target.tvDescription = null;
  }
}
