/*
 * Wires a row holder of the offline NEA list to its views: ButterKnife.bind reaches this class by
 * the holder's binary name plus the _ViewBinding suffix, the constructor finds four views in the
 * row and stores them in the holder, and unbind clears them.
 */
package com.mitavel.mdabali.ui.utilities.NEA.nea_offline_transaction;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

public class NEAOfflineTransactionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NEAOfflineTransactionAdapter.ViewHolder target;

  @UiThread
  public NEAOfflineTransactionAdapter$ViewHolder_ViewBinding(NEAOfflineTransactionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws, and the quoted field name goes into that
    // message.
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tv_neaoffline_counter, "field 'tvCounter'", TextView.class);
    target.tvScNo = Utils.findRequiredViewAsType(source, R.id.tv_neaoffline_scno, "field 'tvScNo'", TextView.class);
    target.tvConsumerID = Utils.findRequiredViewAsType(source, R.id.tv_neaoffline_consumerid, "field 'tvConsumerID'", TextView.class);
    target.btnLoad = Utils.findRequiredViewAsType(source, R.id.btn_load_NEA, "field 'btnLoad'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    NEAOfflineTransactionAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCounter = null;
    target.tvScNo = null;
    target.tvConsumerID = null;
    target.btnLoad = null;
  }
}
