/*
 * Abstract binding that exposes a MaterialButton named button and a TextView named title from
 * R.layout.dashboard_icon_single_item. The inflate and bind factories all reach
 * ViewDataBinding.inflateInternal or bind with that layout id, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

public abstract class DashboardIconSingleItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView title;

  /**
   * Subclasses pass views already located in the layout; both references are final and set only
   * here.
   */
  protected DashboardIconSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.title = title;
  }

  @NonNull
  public static DashboardIconSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardIconSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new view is added to root; otherwise root only lends layout
    // params.
    return ViewDataBinding.<DashboardIconSingleItemBinding>inflateInternal(inflater, R.layout.dashboard_icon_single_item, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardIconSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardIconSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and gets no layout params from the XML.
    return ViewDataBinding.<DashboardIconSingleItemBinding>inflateInternal(inflater, R.layout.dashboard_icon_single_item, null, false, component);
  }

  public static DashboardIconSingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardIconSingleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout for the cast to succeed.
    return (DashboardIconSingleItemBinding)bind(component, view, R.layout.dashboard_icon_single_item);
  }
}
