/*
 * Exposes the views of activity_customer_details as typed final fields for the screen code. The
 * static inflate and bind overloads all lead to inflateInternal or the inherited bind with this
 * layout's id. The library then builds ActivityCustomerDetailsBindingImpl, which hands the found
 * views to the protected constructor. The fields are assigned once and never reassigned.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

/**
 * Typed view references for the customer details screen: amount, transaction type, customer name
 * and account, and the cancel and proceed buttons.
 */
public abstract class ActivityCustomerDetailsBinding extends ViewDataBinding {
  /**
   * Filled from slot 4 of the mapped array, where R.id.acc_num was placed.
   */
  @NonNull
  public final TextView accNum;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final Button buttonProceed;

  /**
   * Unlike buttonProceed, which is a plain Button, this field is a MaterialButton, so the layout's
   * cancel_btn must be a MaterialButton or a subclass of it.
   */
  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final TextView tranType;

  @NonNull
  public final TextView userName;

  /**
   * Receives the views from the concrete subclass in alphabetical parameter order.
   * _localFieldCount is 0 because nothing is observed.
   */
  protected ActivityCustomerDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accNum, TextView amountTv, Button buttonProceed,
      MaterialButton cancelBtn, TextView tranType, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accNum = accNum;
    this.amountTv = amountTv;
    this.buttonProceed = buttonProceed;
    this.cancelBtn = cancelBtn;
    this.tranType = tranType;
    this.userName = userName;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static ActivityCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hands DataBindingUtil.getDefaultComponent() to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static ActivityCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent. With false, parent still provides the root's
    // layout params.
    return ViewDataBinding.<ActivityCustomerDetailsBinding>inflateInternal(inflater, R.layout.activity_customer_details, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static ActivityCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes the parentless case through the deprecated two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // parent is null and attachToParent is false, so the caller must place getRoot() itself.
    return ViewDataBinding.<ActivityCustomerDetailsBinding>inflateInternal(inflater, R.layout.activity_customer_details, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from activity_customer_details.
   */
  public static ActivityCustomerDetailsBinding bind(@NonNull View view) {
    // The view has to be the root that was inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind creates the binding for this layout id, and the cast narrows its type.
    return (ActivityCustomerDetailsBinding)bind(component, view, R.layout.activity_customer_details);
  }
}
