/*
 * Supplies the inflate and bind factories for utility_history_list_item, with no view fields. Each
 * overload ends in a ViewDataBinding call carrying R.layout.utility_history_list_item, from which
 * the binding framework picks the concrete subclass. The overloads without a component fetch the
 * default one from DataBindingUtil and defer to the deprecated forms that take it explicitly.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

/**
 * Binding for utility_history_list_item. UtilityHistoryAdapter inflates this layout without data
 * binding and finds its views by id, so the binding holds no view fields.
 */
public abstract class UtilityHistoryListItemBinding extends ViewDataBinding {
  protected UtilityHistoryListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount arrives as 0 from the concrete class, since no observable fields are
    // declared.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static UtilityHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static UtilityHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, the parent only supplies the root's layout params, so a list
    // row keeps the size its container expects without being added to it.
    return ViewDataBinding.<UtilityHistoryListItemBinding>inflateInternal(inflater, R.layout.utility_history_list_item, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static UtilityHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UtilityHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root gets no layout params from a container and is not attached.
    return ViewDataBinding.<UtilityHistoryListItemBinding>inflateInternal(inflater, R.layout.utility_history_list_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from utility_history_list_item.
   */
  public static UtilityHistoryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UtilityHistoryListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast is needed. It relies on the layout
    // id resolving to this class.
    return (UtilityHistoryListItemBinding)bind(component, view, R.layout.utility_history_list_item);
  }
}
