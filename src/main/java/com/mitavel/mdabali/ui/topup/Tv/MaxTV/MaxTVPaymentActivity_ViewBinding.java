/*
 * Connects MaxTVPaymentActivity's annotated view fields to the views in its layout, and releases
 * them again. The one-argument constructor searches from the activity window's decor view. unbind
 * then nulls every field, so the activity no longer holds its views.
 */
package com.mitavel.mdabali.ui.topup.Tv.MaxTV;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class MaxTVPaymentActivity_ViewBinding implements Unbinder {
  private MaxTVPaymentActivity target;

  @UiThread
  public MaxTVPaymentActivity_ViewBinding(MaxTVPaymentActivity target) {
    // The decor view spans the content set by setContentView, so this must run after the layout is
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaxTVPaymentActivity_ViewBinding(MaxTVPaymentActivity target, View source) {
    this.target = target;

    // Each lookup uses the required form: a missing id or a wrong view class fails here instead of
    // leaving a null field, and the quoted field name labels that error.
    target.backView = Utils.findRequiredViewAsType(source, R.id.iv_maxTVPayment_back, "field 'backView'", AppCompatImageView.class);
    target.customerIDET = Utils.findRequiredViewAsType(source, R.id.maxTVCustomerID, "field 'customerIDET'", EditText.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customerName, "field 'customerName'", TextView.class);
    target.smartCardNumber = Utils.findRequiredViewAsType(source, R.id.smartCardNumber, "field 'smartCardNumber'", TextView.class);
    target.stbNumber = Utils.findRequiredViewAsType(source, R.id.stbNumber, "field 'stbNumber'", TextView.class);
    target.amountTV = Utils.findRequiredViewAsType(source, R.id.amountTV, "field 'amountTV'", TextView.class);
    target.accountDetailLL = Utils.findRequiredViewAsType(source, R.id.accoutnDetailLL, "field 'accountDetailLL'", CardView.class);
    target.payButton = Utils.findRequiredViewAsType(source, R.id.btnPayMAxTV, "field 'payButton'", Button.class);
    target.proceed = Utils.findRequiredViewAsType(source, R.id.btn_maxTVPayment_proceed, "field 'proceed'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaxTVPaymentActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of nulling everything
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.customerIDET = null;
    target.customerName = null;
    target.smartCardNumber = null;
    target.stbNumber = null;
    target.amountTV = null;
    target.accountDetailLL = null;
    target.payButton = null;
    target.proceed = null;
  }
}
