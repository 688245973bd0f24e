/*
 * Connects the history activity's annotated fields to views in its layout. The constructor looks
 * up each id under the root view, checks the view's type and assigns it; unbind sets the same
 * fields back to null.
 */
package com.mitavel.mdabali.ui.ETeller;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ETellerPaymentRequestHistoryActivity_ViewBinding implements Unbinder {
  private ETellerPaymentRequestHistoryActivity target;

  public ETellerPaymentRequestHistoryActivity_ViewBinding(
      ETellerPaymentRequestHistoryActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ETellerPaymentRequestHistoryActivity_ViewBinding(
      ETellerPaymentRequestHistoryActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here with an error that names the quoted field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.e_teller_payment_req_rv, "field 'recyclerView'", RecyclerView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.e_teller_history_back_btn, "field 'mBackBtn'", LinearLayout.class);
    target.mFromDateEdt = Utils.findRequiredViewAsType(source, R.id.from_date_edt, "field 'mFromDateEdt'", EditText.class);
    target.mToDateEdt = Utils.findRequiredViewAsType(source, R.id.to_date_edt, "field 'mToDateEdt'", EditText.class);
    target.mFilterBtn = Utils.findRequiredViewAsType(source, R.id.filter_btn, "field 'mFilterBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ETellerPaymentRequestHistoryActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mBackBtn = null;
    target.mFromDateEdt = null;
    target.mToDateEdt = null;
    target.mFilterBtn = null;
  }
}
