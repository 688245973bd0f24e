/*
 * Exposes the ICT news list layout as six typed, final view fields: back button, news
 * RecyclerView, empty-state layout, page label and previous and next buttons. Static factories
 * inflate R.layout.activity_ictnews or wrap a view already made from it; the overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to their component-taking twins. A subclass
 * fills every field once in its constructor.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.R;

/**
 * Typed view references for the ICT news list: back button, the news list with its empty state,
 * and the paging controls.
 */
public abstract class ActivityIctnewsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrev;

  /**
   * Separate from ictNewsRv, so a screen can toggle the list and the empty state independently.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView ictNewsRv;

  @NonNull
  public final TextView tvPage;

  /**
   * btnNext and btnPrev are both Button, and backBtn and emptyLayout both LinearLayout, so
   * swapping two of these arguments would still compile.
   */
  protected ActivityIctnewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backBtn, Button btnNext, Button btnPrev, LinearLayout emptyLayout,
      RecyclerView ictNewsRv, TextView tvPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.emptyLayout = emptyLayout;
    this.ictNewsRv = ictNewsRv;
    this.tvPage = tvPage;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static ActivityIctnewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static ActivityIctnewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id fixed here ties every inflate overload to activity_ictnews.
    return ViewDataBinding.<ActivityIctnewsBinding>inflateInternal(inflater, R.layout.activity_ictnews, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static ActivityIctnewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless twin of the component overload: null and false leave the root unattached and
   * without parent layout params.
   */
  @Deprecated
  @NonNull
  public static ActivityIctnewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIctnewsBinding>inflateInternal(inflater, R.layout.activity_ictnews, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from activity_ictnews.
   */
  public static ActivityIctnewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIctnewsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding, hence the cast.
    return (ActivityIctnewsBinding)bind(component, view, R.layout.activity_ictnews);
  }
}
