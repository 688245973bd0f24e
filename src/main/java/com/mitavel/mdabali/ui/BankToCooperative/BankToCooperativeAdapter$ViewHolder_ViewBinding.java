/*
 * Butter Knife binder for the adapter's ViewHolder: the constructor looks up the logo ImageView
 * and the bank name TextView in the row view and stores them in the holder, and unbind clears
 * them.
 */
package com.mitavel.mdabali.ui.BankToCooperative;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class BankToCooperativeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BankToCooperativeAdapter.ViewHolder target;

  public BankToCooperativeAdapter$ViewHolder_ViewBinding(BankToCooperativeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from the row layout or the view has the wrong type; the quoted
    // text names the field in that error.
    target.mImageBankLogo = Utils.findRequiredViewAsType(source, R.id.imageBankLogo, "field 'mImageBankLogo'", ImageView.class);
    target.mTextBankName = Utils.findRequiredViewAsType(source, R.id.textBankName, "field 'mTextBankName'", TextView.class);
  }

  @Override
  public void unbind() {
    BankToCooperativeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageBankLogo = null;
    target.mTextBankName = null;
  }
}
