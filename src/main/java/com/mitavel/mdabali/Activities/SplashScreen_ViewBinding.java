/*
 * Binds the two TextViews that SplashScreen marks with BindView. Each view is looked up by id and
 * cast, and unbind clears them. Binding fails if either view is missing from the layout. unbind
 * may run only once.
 */
package com.mitavel.mdabali.Activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class SplashScreen_ViewBinding implements Unbinder {
  private SplashScreen target;

  public SplashScreen_ViewBinding(SplashScreen target) {
    // Uses the window's decor view as the root for finding the views, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SplashScreen_ViewBinding(SplashScreen target, View source) {
    this.target = target;

    target.mSplashText = Utils.findRequiredViewAsType(source, R.id.splash_text, "field 'mSplashText'", TextView.class);
    target.mAppName = Utils.findRequiredViewAsType(source, R.id.textView68, "field 'mAppName'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashScreen target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashText = null;
    target.mAppName = null;
  }
}
