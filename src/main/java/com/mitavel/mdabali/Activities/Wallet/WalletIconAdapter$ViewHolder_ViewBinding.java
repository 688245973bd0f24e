/*
 * Binds a wallet-icon view holder's single ImageView to wallet_icon when constructed and clears it
 * on unbind. Binding fails if wallet_icon is missing or is not an ImageView, and a second unbind
 * throws IllegalStateException.
 */
package com.mitavel.mdabali.Activities.Wallet;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class WalletIconAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WalletIconAdapter.ViewHolder target;

  public WalletIconAdapter$ViewHolder_ViewBinding(WalletIconAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.wallet_icon, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    WalletIconAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}
