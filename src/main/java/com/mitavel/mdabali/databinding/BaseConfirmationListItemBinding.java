/*
 * Abstract binding that exposes two TextViews, key and value, from
 * R.layout.base_confirmation_list_item. Every factory ends in ViewDataBinding.inflateInternal or
 * bind with that layout id, and the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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

import com.mitavel.mdabali.R;

public abstract class BaseConfirmationListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView key;

  @NonNull
  public final TextView value;

  /**
   * Concrete bindings call this with views already found in the layout, and each reference is
   * fixed once here.
   */
  protected BaseConfirmationListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView key, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.key = key;
    this.value = value;
  }

  @NonNull
  public static BaseConfirmationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the new view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseConfirmationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseConfirmationListItemBinding>inflateInternal(inflater, R.layout.base_confirmation_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BaseConfirmationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseConfirmationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout_ attributes are not turned into layout params.
    return ViewDataBinding.<BaseConfirmationListItemBinding>inflateInternal(inflater, R.layout.base_confirmation_list_item, null, false, component);
  }

  public static BaseConfirmationListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseConfirmationListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from this layout.
    return (BaseConfirmationListItemBinding)bind(component, view, R.layout.base_confirmation_list_item);
  }
}
