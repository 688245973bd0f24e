/*
 * Gives typed access to the two views of activity_transaction, a TabLayout and a ViewPager, as
 * final fields filled once by the constructor. The concrete class passes the views it found by id,
 * and the static inflate and bind methods only choose a layout id and binding component before
 * deferring to ViewDataBinding. Linking the tabs to the pager and giving the pager an adapter are
 * left to the caller.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mitavel.mdabali.R;

/**
 * Typed view references for the transaction history container: the tabs and the pager they drive.
 */
public abstract class ActivityTransactionBinding extends ViewDataBinding {
  /**
   * Not connected to viewPagerTransactions here; the caller links them, e.g. with
   * setupWithViewPager.
   */
  @NonNull
  public final TabLayout tabs;

  /**
   * Shows no pages until the caller sets an adapter.
   */
  @NonNull
  public final ViewPager viewPagerTransactions;

  /**
   * The two views have different types, so passing them in the wrong order fails at compile time
   * rather than silently.
   */
  protected ActivityTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabs, ViewPager viewPagerTransactions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.viewPagerTransactions = viewPagerTransactions;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToParent true the
    // root is also added to parent.
    return ViewDataBinding.<ActivityTransactionBinding>inflateInternal(inflater, R.layout.activity_transaction, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransactionBinding>inflateInternal(inflater, R.layout.activity_transaction, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from activity_transaction.
   */
  public static ActivityTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransactionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTransactionBinding)bind(component, view, R.layout.activity_transaction);
  }
}
