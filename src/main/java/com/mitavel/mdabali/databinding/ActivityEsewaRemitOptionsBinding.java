/*
 * Exposes the remit options layout as five typed, final view fields and offers static factories
 * that either inflate that layout or wrap a view already made from it. The overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and hand off to their component-taking
 * twins, which do the real work through inflateInternal or the inherited bind with
 * R.layout.activity_esewa_remit_options. A concrete subclass fills every field once in its
 * constructor, so callers only read them.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

/**
 * Typed view references for the remit options screen: back button, title, history icon and the
 * send and receive rows.
 */
public abstract class ActivityEsewaRemitOptionsBinding extends ViewDataBinding {
  /**
   * The back button is a LinearLayout rather than a Button, so a click listener goes on the layout
   * itself.
   */
  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final LinearLayout layoutReceiveMoney;

  @NonNull
  public final LinearLayout layoutSendMoney;

  @NonNull
  public final TextView titleText;

  /**
   * Protected, so only a subclass or this package builds it; the views must arrive in exactly this
   * parameter order, because two of them share the LinearLayout type and a swap would still
   * compile.
   */
  protected ActivityEsewaRemitOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backBtn, ImageView historyIcon,
      LinearLayout layoutReceiveMoney, LinearLayout layoutSendMoney, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.historyIcon = historyIcon;
    this.layoutReceiveMoney = layoutReceiveMoney;
    this.layoutSendMoney = layoutSendMoney;
    this.titleText = titleText;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static ActivityEsewaRemitOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static ActivityEsewaRemitOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id fixed here is what ties every inflate overload to the same layout resource.
    return ViewDataBinding.<ActivityEsewaRemitOptionsBinding>inflateInternal(inflater, R.layout.activity_esewa_remit_options, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static ActivityEsewaRemitOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless twin of the component overload: it passes null and false, so the root is neither
   * attached nor given layout params from a parent.
   */
  @Deprecated
  @NonNull
  public static ActivityEsewaRemitOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEsewaRemitOptionsBinding>inflateInternal(inflater, R.layout.activity_esewa_remit_options, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from activity_esewa_remit_options.
   */
  public static ActivityEsewaRemitOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEsewaRemitOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding, hence the cast to this type.
    return (ActivityEsewaRemitOptionsBinding)bind(component, view, R.layout.activity_esewa_remit_options);
  }
}
