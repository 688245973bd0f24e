/*
 * Binds the messages screen's back button, tab strip and non-swipeable pager by id and nulls them
 * in unbind; a missing id or a wrong type throws with the field name.
 */
package com.mitavel.mdabali.Activities.Messages;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mitavel.mdabali.Activities.Messages.Adapter.NonSwipeableViewPager;
import com.mitavel.mdabali.R;

public class MessagesActivity_ViewBinding implements Unbinder {
  private MessagesActivity target;

  public MessagesActivity_ViewBinding(MessagesActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessagesActivity_ViewBinding(MessagesActivity target, View source) {
    this.target = target;

    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.messages_back_btn, "field 'mBackBtn'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.messages_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.messages_view_pager, "field 'mViewPager'", NonSwipeableViewPager.class);
  }

  @Override
  public void unbind() {
    MessagesActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
