/*
 * Binds the external-messages fragment's list, refresh layout and empty-state view by id within
 * the given root view, and nulls them in unbind.
 */
package com.mitavel.mdabali.Activities.Messages.Fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ExternalMessagesFragment_ViewBinding implements Unbinder {
  private ExternalMessagesFragment target;

  public ExternalMessagesFragment_ViewBinding(ExternalMessagesFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.external_messages_rv, "field 'mRv'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.external_messages_swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Found without a cast, so any view class at that id satisfies the field; a missing id still
    // throws.
    target.emptyLayoutExternalMessage = Utils.findRequiredView(source, R.id.emptyLayoutExternalMessage, "field 'emptyLayoutExternalMessage'");
  }

  @Override
  public void unbind() {
    ExternalMessagesFragment target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSwipeRefreshLayout = null;
    target.emptyLayoutExternalMessage = null;
  }
}
