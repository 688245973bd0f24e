/*
 * Looks up the four views of one bank transfer history row, stores them on a
 * BankFundsTransferHistoryAdapter.ViewHolder, and clears them on unbind. Lookups run against
 * source, the row's own view, so ids resolve only inside that row.
 */
package com.mitavel.mdabali.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

public class BankFundsTransferHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BankFundsTransferHistoryAdapter.ViewHolder target;

  public BankFundsTransferHistoryAdapter$ViewHolder_ViewBinding(BankFundsTransferHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.receivername = Utils.findRequiredViewAsType(source, R.id.item_receiver_name, "field 'receivername'", TextView.class);
    target.bankname = Utils.findRequiredViewAsType(source, R.id.item_bank_name, "field 'bankname'", TextView.class);
    target.receiveraccno = Utils.findRequiredViewAsType(source, R.id.item_receiver_account, "field 'receiveraccno'", TextView.class);
    // btnLoad is cast to MaterialButton, so any other widget type under that id fails the bind.
    target.btnLoad = Utils.findRequiredViewAsType(source, R.id.btn_bankload_topUp, "field 'btnLoad'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    BankFundsTransferHistoryAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a repeated call throw rather than touch the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receivername = null;
    target.bankname = null;
    target.receiveraccno = null;
    target.btnLoad = null;
  }
}
