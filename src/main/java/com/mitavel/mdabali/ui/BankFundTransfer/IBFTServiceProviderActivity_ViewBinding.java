/*
 * Binds the provider screen's list and back button to their views, and nulls them on unbind. The
 * one-argument constructor searches from the window's decor view, so it covers the whole layout
 * set in onCreate. Each lookup is required and throws, naming the field, if the ID is missing or
 * the view has another type.
 */
package com.mitavel.mdabali.ui.BankFundTransfer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class IBFTServiceProviderActivity_ViewBinding implements Unbinder {
  private IBFTServiceProviderActivity target;

  @UiThread
  public IBFTServiceProviderActivity_ViewBinding(IBFTServiceProviderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IBFTServiceProviderActivity_ViewBinding(IBFTServiceProviderActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.ibft_service_provider_list_rv, "field 'mRv'", RecyclerView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.ibft_service_provider_back_btn, "field 'mBackBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IBFTServiceProviderActivity target = this.target;
    // The first unbind nulls target, so a second call on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mBackBtn = null;
  }
}
