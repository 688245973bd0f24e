/*
 * Exposes seven views of activity_remittance_history as final fields, so screen code reaches them
 * without findViewById. The fields are set once in the constructor, which the concrete class calls
 * with views it found by id. The static inflate and bind methods only choose the layout id and
 * binding component and defer to ViewDataBinding. Nothing here reads or changes the views, so
 * their contents and listeners are up to the caller.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.R;

/**
 * Typed view references for the remittance history screen: back, refresh and filter buttons, the
 * date range, the history list and its empty state.
 */
public abstract class ActivityRemittanceHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView filterBtn;

  @NonNull
  public final TextView fromDateTv;

  @NonNull
  public final ImageView refreshBtn;

  /**
   * No adapter or layout manager is set here; both come from the caller.
   */
  @NonNull
  public final RecyclerView remittanceRv;

  @NonNull
  public final TextView toDateTv;

  /**
   * Parameters are in alphabetical order of field name, not layout order. The concrete class must
   * pass each view in the matching position: pairs of the same type (backBtn and emptyLayout,
   * filterBtn and refreshBtn, fromDateTv and toDateTv) would swap without any error.
   */
  protected ActivityRemittanceHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backBtn, LinearLayout emptyLayout, ImageView filterBtn,
      TextView fromDateTv, ImageView refreshBtn, RecyclerView remittanceRv, TextView toDateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.emptyLayout = emptyLayout;
    this.filterBtn = filterBtn;
    this.fromDateTv = fromDateTv;
    this.refreshBtn = refreshBtn;
    this.remittanceRv = remittanceRv;
    this.toDateTv = toDateTv;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static ActivityRemittanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static ActivityRemittanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToParent true the
    // root is also added to parent.
    return ViewDataBinding.<ActivityRemittanceHistoryBinding>inflateInternal(inflater, R.layout.activity_remittance_history, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static ActivityRemittanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemittanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRemittanceHistoryBinding>inflateInternal(inflater, R.layout.activity_remittance_history, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from activity_remittance_history.
   */
  public static ActivityRemittanceHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemittanceHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning this binding type for
    // R.layout.activity_remittance_history.
    return (ActivityRemittanceHistoryBinding)bind(component, view, R.layout.activity_remittance_history);
  }
}
