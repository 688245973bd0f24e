/*
 * Sets and clears the activity's ivBack field for ButterKnife: the constructors look up the back
 * image view by id in the window's decor view or in a given root, and unbind nulls both that field
 * and the stored target.
 */
package com.mitavel.mdabali.Activities.My_AC_Info;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class MyAcInfoActivity_ViewBinding implements Unbinder {
  private MyAcInfoActivity target;

  @UiThread
  public MyAcInfoActivity_ViewBinding(MyAcInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAcInfoActivity_ViewBinding(MyAcInfoActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_acInfo_back, "field 'ivBack'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAcInfoActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
  }
}
