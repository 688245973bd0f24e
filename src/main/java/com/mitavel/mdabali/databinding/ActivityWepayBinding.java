/*
 * Declares typed view handles for the activity_wepay form and the static entry points that build
 * them. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_wepay. The concrete binding returned fills the seven final fields through the
 * protected constructor, so callers read views without findViewById. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() instead.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

/**
 * Typed view references for the WePay form: source account, payment type, account name, amount,
 * remarks and the proceed button.
 */
public abstract class ActivityWepayBinding extends ViewDataBinding {
  @NonNull
  public final EditText acNameEdt;

  @NonNull
  public final EditText accountNumEdt;

  @NonNull
  public final EditText amountEdt;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final AppCompatSpinner paymentTypeSpinner;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final EditText remarksEdt;

  protected ActivityWepayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText acNameEdt, EditText accountNumEdt, EditText amountEdt, LinearLayout backBtn,
      AppCompatSpinner paymentTypeSpinner, Button proceedBtn, EditText remarksEdt) {
    // _localFieldCount is the number of observed fields the base class tracks; the concrete
    // binding passes 0, so no field listeners exist.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final and set only here, so each handle points at the same view for the whole
    // life of the binding.
    this.acNameEdt = acNameEdt;
    this.accountNumEdt = accountNumEdt;
    this.amountEdt = amountEdt;
    this.backBtn = backBtn;
    this.paymentTypeSpinner = paymentTypeSpinner;
    this.proceedBtn = proceedBtn;
    this.remarksEdt = remarksEdt;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static ActivityWepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static ActivityWepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityWepayBinding>inflateInternal(inflater, R.layout.activity_wepay, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static ActivityWepayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the explicit-component form of the parent-less inflate; it passes null and false, so
   * the caller must add the returned root to a parent itself.
   */
  @Deprecated
  @NonNull
  public static ActivityWepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWepayBinding>inflateInternal(inflater, R.layout.activity_wepay, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from activity_wepay.
   */
  public static ActivityWepayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for a view of R.layout.activity_wepay and casts it; the cast
   * holds only when the view came from that layout.
   */
  @Deprecated
  public static ActivityWepayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWepayBinding)bind(component, view, R.layout.activity_wepay);
  }
}
