/*
 * Fills the filter fragment's view fields from its layout and clears them again on unbind.
 */
package com.mitavel.mdabali.Activities.EsewaRemit;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

public class RemitHistoryFilterFragment_ViewBinding implements Unbinder {
  private RemitHistoryFilterFragment target;

  /**
   * A fragment has no window, so the caller passes its inflated root view; each lookup throws
   * IllegalStateException when the id is missing or the view has another type, naming the field in
   * the message.
   */
  public RemitHistoryFilterFragment_ViewBinding(RemitHistoryFilterFragment target, View source) {
    this.target = target;

    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.etFromDate = Utils.findRequiredViewAsType(source, R.id.et_fromDate, "field 'etFromDate'", AppCompatEditText.class);
    target.etToDate = Utils.findRequiredViewAsType(source, R.id.et_toDate, "field 'etToDate'", AppCompatEditText.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", MaterialButton.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", MaterialButton.class);
    target.spinnerTranType = Utils.findRequiredViewAsType(source, R.id.spinner_tran_type, "field 'spinnerTranType'", Spinner.class);
  }

  @Override
  public void unbind() {
    RemitHistoryFilterFragment target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's views be garbage-collected while the fragment lives
    // on.
    target.ivCancel = null;
    target.etFromDate = null;
    target.etToDate = null;
    target.btnApply = null;
    target.btnClear = null;
    target.spinnerTranType = null;
  }
}
