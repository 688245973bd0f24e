/*
 * Exposes the key text, value text and divider of a base_slip_list_item row, plus static factories
 * that inflate or wrap that layout. Each factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.base_slip_list_item and returns a concrete binding, whose constructor sets the
 * three final fields once. Overloads without a component use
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

/**
 * Abstract binding for base_slip_list_item, exposing a key and a value text view and the divider
 * under them.
 */
public abstract class BaseSlipListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView baseSlipKey;

  @NonNull
  public final TextView baseSlipValue;

  /**
   * The divider is typed as a plain View, so only View methods such as setVisibility reach it
   * through this field.
   */
  @NonNull
  public final View divider;

  protected BaseSlipListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baseSlipKey, TextView baseSlipValue, View divider) {
    // Passes the local field count on to the base class; the row's concrete binding gives 0
    // because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseSlipKey = baseSlipKey;
    this.baseSlipValue = baseSlipValue;
    this.divider = divider;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static BaseSlipListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static BaseSlipListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<BaseSlipListItemBinding>inflateInternal(inflater, R.layout.base_slip_list_item, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static BaseSlipListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the explicit-component form of the parent-less inflate; a null parent and a false
   * attach flag leave the returned root detached.
   */
  @Deprecated
  @NonNull
  public static BaseSlipListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseSlipListItemBinding>inflateInternal(inflater, R.layout.base_slip_list_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from base_slip_list_item.
   */
  public static BaseSlipListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found or created for the view; the cast holds only for views inflated from
   * base_slip_list_item.
   */
  @Deprecated
  public static BaseSlipListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BaseSlipListItemBinding)bind(component, view, R.layout.base_slip_list_item);
  }
}
