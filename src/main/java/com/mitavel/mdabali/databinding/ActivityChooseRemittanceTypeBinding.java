/*
 * Exposes the remittance chooser's back row and its two provider cards as final typed fields, with
 * inflate and bind factories for R.layout.activity_choose_remittance_type. Every factory ends in
 * ViewDataBinding.inflateInternal or bind, which build the concrete subclass and return it cast to
 * this type. The overloads without an explicit component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

/**
 * Typed view references for the remittance type chooser: back button and one card per remittance
 * provider.
 */
public abstract class ActivityChooseRemittanceTypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final MaterialCardView cityExpressCv;

  @NonNull
  public final MaterialCardView esewaCv;

  protected ActivityChooseRemittanceTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backBtn, MaterialCardView cityExpressCv,
      MaterialCardView esewaCv) {
    // The subclass passes the views it found by id in this parameter order; each field is set once
    // here and is non-null, since the layout holds every id.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.cityExpressCv = cityExpressCv;
    this.esewaCv = esewaCv;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static ActivityChooseRemittanceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static ActivityChooseRemittanceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // As with LayoutInflater, parent supplies the root's layout params even when attachToParent is
    // false; when it is true the root is also added to parent.
    return ViewDataBinding.<ActivityChooseRemittanceTypeBinding>inflateInternal(inflater, R.layout.activity_choose_remittance_type, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static ActivityChooseRemittanceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseRemittanceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the result is never attached to any view group.
    return ViewDataBinding.<ActivityChooseRemittanceTypeBinding>inflateInternal(inflater, R.layout.activity_choose_remittance_type, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from activity_choose_remittance_type.
   */
  public static ActivityChooseRemittanceTypeBinding bind(@NonNull View view) {
    // Delegates with the default component; the deprecated overload below does the lookup and the
    // cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseRemittanceTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for this layout id as a general ViewDataBinding,
    // which is then cast to this type.
    return (ActivityChooseRemittanceTypeBinding)bind(component, view, R.layout.activity_choose_remittance_type);
  }
}
