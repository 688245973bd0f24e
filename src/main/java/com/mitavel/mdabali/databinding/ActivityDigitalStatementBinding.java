/*
 * Exposes the tab row and the page container of activity_digital_statement as typed fields. Every
 * static inflate and bind overload ends in inflateInternal or the inherited bind with this
 * layout's id. The library then builds ActivityDigitalStatementBindingImpl, which passes the two
 * views to the protected constructor.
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
 * Binding for activity_digital_statement: the tab row and the pager of the passbook's parts.
 */
public abstract class ActivityDigitalStatementBinding extends ViewDataBinding {
  /**
   * Nothing in the binding connects this tab row to viewPager. The tabs follow the pages only if
   * the screen code links them, for example with TabLayout.setupWithViewPager.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * The binding sets no adapter on this pager, so it shows no pages until the caller supplies one.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * The concrete subclass passes 0 for _localFieldCount, because the layout observes nothing.
   */
  protected ActivityDigitalStatementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static ActivityDigitalStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil.getDefaultComponent() to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static ActivityDigitalStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent. With false, parent only sets the root's layout
    // params.
    return ViewDataBinding.<ActivityDigitalStatementBinding>inflateInternal(inflater, R.layout.activity_digital_statement, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static ActivityDigitalStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Sends the parentless case through the deprecated two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDigitalStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, so the caller must add it to a window or container.
    return ViewDataBinding.<ActivityDigitalStatementBinding>inflateInternal(inflater, R.layout.activity_digital_statement, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from activity_digital_statement.
   */
  public static ActivityDigitalStatementBinding bind(@NonNull View view) {
    // The view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDigitalStatementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind creates the binding for this layout id, and the cast returns it as this
    // class.
    return (ActivityDigitalStatementBinding)bind(component, view, R.layout.activity_digital_statement);
  }
}
