/*
 * Fills the activity's mWebView field with the view whose id is web_view, searched from the
 * window's decor view when ButterKnife.bind runs; a missing view throws. unbind clears the field
 * again.
 */
package com.mitavel.mdabali.ui.BankToCooperative.webView;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class BtcWebviewActivity_ViewBinding implements Unbinder {
  private BtcWebviewActivity target;

  public BtcWebviewActivity_ViewBinding(BtcWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BtcWebviewActivity_ViewBinding(BtcWebviewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    BtcWebviewActivity target = this.target;
    // Bindings can be cleared only once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
