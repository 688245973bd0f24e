/*
 * Binds the step-based transfer screen's host views onto BankFundTransferActivity's fields and
 * nulls them on unbind. These are the progress dots and lines, the back button, the scroll view
 * and the empty-state layout. The lines and the empty layout are fetched as plain View, so any
 * view class is accepted for those ids.
 */
package com.mitavel.mdabali.ui.BankFundTransfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class BankFundTransferActivity_ViewBinding implements Unbinder {
  private BankFundTransferActivity target;

  public BankFundTransferActivity_ViewBinding(BankFundTransferActivity target) {
    // Roots the lookup at the decor view so that ids anywhere in the activity's content resolve.
    this(target, target.getWindow().getDecorView());
  }

  public BankFundTransferActivity_ViewBinding(BankFundTransferActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing or the view has a
    // different class.
    target.oneIndicator = Utils.findRequiredViewAsType(source, R.id.fund_transfer_indicator_one, "field 'oneIndicator'", TextView.class);
    target.twoIndicator = Utils.findRequiredViewAsType(source, R.id.fund_transfer_indicator_two, "field 'twoIndicator'", TextView.class);
    target.threeIndicator = Utils.findRequiredViewAsType(source, R.id.fund_transfer_indicator_three, "field 'threeIndicator'", TextView.class);
    target.oneLine = Utils.findRequiredView(source, R.id.indicator_line_one, "field 'oneLine'");
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.bank_fund_transfer_back_btn, "field 'mBackBtn'", LinearLayout.class);
    target.twoLine = Utils.findRequiredView(source, R.id.indicator_line_two, "field 'twoLine'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.ibft_scroll_view, "field 'scrollView'", ScrollView.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.emptyLayoutIBFT, "field 'emptyLayout'");
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw rather than repeat.
    BankFundTransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneIndicator = null;
    target.twoIndicator = null;
    target.threeIndicator = null;
    target.oneLine = null;
    target.mBackBtn = null;
    target.twoLine = null;
    target.scrollView = null;
    target.emptyLayout = null;
  }
}
