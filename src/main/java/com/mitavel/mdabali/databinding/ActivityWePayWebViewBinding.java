/*
 * Gives typed access to the single WebView of activity_we_pay_web_view as a final field set once
 * by the constructor. The static inflate and bind methods choose the layout id and binding
 * component and defer to ViewDataBinding for the actual inflation or lookup. Settings, clients and
 * the page to load all come from the caller.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

/**
 * Typed view reference for the WePay payment page: the web view it loads.
 */
public abstract class ActivityWePayWebViewBinding extends ViewDataBinding {
  /**
   * Nothing is configured here, neither settings, client nor URL; the caller sets them before
   * loading.
   */
  @NonNull
  public final WebView webView;

  /**
   * The local field count says how many observable fields the subclass watches; webView is stored
   * as given.
   */
  protected ActivityWePayWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static ActivityWePayWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static ActivityWePayWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToParent true the
    // root is also added to parent.
    return ViewDataBinding.<ActivityWePayWebViewBinding>inflateInternal(inflater, R.layout.activity_we_pay_web_view, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static ActivityWePayWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWePayWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWePayWebViewBinding>inflateInternal(inflater, R.layout.activity_we_pay_web_view, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from activity_we_pay_web_view.
   */
  public static ActivityWePayWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWePayWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning this binding type for
    // R.layout.activity_we_pay_web_view.
    return (ActivityWePayWebViewBinding)bind(component, view, R.layout.activity_we_pay_web_view);
  }
}
