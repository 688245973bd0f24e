/*
 * Provides the factories for settlement_request_bottom_sheet bindings. The class holds no view
 * fields, so callers reach the layout only through the root kept by the base class. Calls without
 * a component supply DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads pass R.layout.settlement_request_bottom_sheet to ViewDataBinding, which returns
 * the concrete binding for that id.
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
 * Binding for settlement_request_bottom_sheet. No view of the layout is referenced from code, so
 * it holds no view fields.
 */
public abstract class SettlementRequestBottomSheetBinding extends ViewDataBinding {
  /**
   * Forwards the local field count to the base; the concrete binding passes 0.
   */
  protected SettlementRequestBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static SettlementRequestBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static SettlementRequestBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The explicit type argument only fixes the return type; the layout id picks the binding that
    // is built.
    return ViewDataBinding.<SettlementRequestBottomSheetBinding>inflateInternal(inflater, R.layout.settlement_request_bottom_sheet, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static SettlementRequestBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettlementRequestBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root is detached and the caller has
    // to add it.
    return ViewDataBinding.<SettlementRequestBottomSheetBinding>inflateInternal(inflater, R.layout.settlement_request_bottom_sheet, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from settlement_request_bottom_sheet.
   */
  public static SettlementRequestBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettlementRequestBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by settlement_request_bottom_sheet.
    return (SettlementRequestBottomSheetBinding)bind(component, view, R.layout.settlement_request_bottom_sheet);
  }
}
