/*
 * Holds the five TextViews of an item_share_statement row as public final fields and provides
 * static factories to inflate or wrap the layout. Overloads without a component pass
 * DataBindingUtil's default one to their deprecated counterparts. Those counterparts give
 * R.layout.item_share_statement to ViewDataBinding and return the binding it builds for that id.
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
 * Typed view references for a share statement row: date, type, certificate number, kitta and
 * amount.
 */
public abstract class ItemShareStatementBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical order (amount, certificateNo, date, kitta, type). The constructor
   * parameters and the subclass's casts follow the same order.
   */
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView certificateNo;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView kitta;

  @NonNull
  public final TextView type;

  /**
   * Stores each view once; the fields are final and cannot be reassigned after construction.
   */
  protected ItemShareStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, TextView certificateNo, TextView date, TextView kitta, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.certificateNo = certificateNo;
    this.date = date;
    this.kitta = kitta;
    this.type = type;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static ItemShareStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static ItemShareStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The explicit type argument only sets the return type; the layout id decides which binding is
    // built.
    return ViewDataBinding.<ItemShareStatementBinding>inflateInternal(inflater, R.layout.item_share_statement, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static ItemShareStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShareStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<ItemShareStatementBinding>inflateInternal(inflater, R.layout.item_share_statement, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from item_share_statement.
   */
  public static ItemShareStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareStatementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup being keyed to item_share_statement.
    return (ItemShareStatementBinding)bind(component, view, R.layout.item_share_statement);
  }
}
