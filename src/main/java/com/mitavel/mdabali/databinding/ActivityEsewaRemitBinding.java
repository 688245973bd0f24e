/*
 * Exposes the fields of the activity_esewa_remit send form as typed final fields that the screen
 * code reads and listens to. All static inflate and bind overloads end in inflateInternal or the
 * inherited bind with this layout's id. The library then builds ActivityEsewaRemitBindingImpl,
 * which casts the mapped views and passes them to the protected constructor. None of the fields
 * change after construction.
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
 * Typed view references for the eSewa remit send form: source account, receiver details, district,
 * purpose, amount, remarks and the proceed button.
 */
public abstract class ActivityEsewaRemitBinding extends ViewDataBinding {
  /**
   * Cast from slot 2 of the mapped array, so the view under ac_no_spinner must be an
   * AppCompatSpinner.
   */
  @NonNull
  public final AppCompatSpinner acNoSpinner;

  @NonNull
  public final EditText addressReceiverEdt;

  @NonNull
  public final EditText amountEdt;

  /**
   * districtSpinner, purposeOfRemitSpinner and acNoSpinner are the three spinners. The binding
   * sets no adapters on them, so their entries come from the caller or from the layout.
   */
  @NonNull
  public final AppCompatSpinner districtSpinner;

  @NonNull
  public final LinearLayout esewaRemitBackBtn;

  @NonNull
  public final EditText mobileNumReceiverEdt;

  /**
   * Slot 10 is the highest index in the Impl mapping, which is why the array there has 11 slots.
   */
  @NonNull
  public final Button proceedBtn1;

  /**
   * Filled from slot 7, where purpose_of_remit_spinner was placed.
   */
  @NonNull
  public final AppCompatSpinner purposeOfRemitSpinner;

  @NonNull
  public final EditText receiverNameEdt;

  @NonNull
  public final EditText remarksEdt;

  /**
   * Receives the ten views in alphabetical parameter order from the concrete subclass.
   * _localFieldCount is 0, because the form observes nothing.
   */
  protected ActivityEsewaRemitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSpinner acNoSpinner, EditText addressReceiverEdt, EditText amountEdt,
      AppCompatSpinner districtSpinner, LinearLayout esewaRemitBackBtn,
      EditText mobileNumReceiverEdt, Button proceedBtn1, AppCompatSpinner purposeOfRemitSpinner,
      EditText receiverNameEdt, EditText remarksEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acNoSpinner = acNoSpinner;
    this.addressReceiverEdt = addressReceiverEdt;
    this.amountEdt = amountEdt;
    this.districtSpinner = districtSpinner;
    this.esewaRemitBackBtn = esewaRemitBackBtn;
    this.mobileNumReceiverEdt = mobileNumReceiverEdt;
    this.proceedBtn1 = proceedBtn1;
    this.purposeOfRemitSpinner = purposeOfRemitSpinner;
    this.receiverNameEdt = receiverNameEdt;
    this.remarksEdt = remarksEdt;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static ActivityEsewaRemitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards DataBindingUtil.getDefaultComponent() to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static ActivityEsewaRemitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent. With false, parent only contributes the root's
    // layout params.
    return ViewDataBinding.<ActivityEsewaRemitBinding>inflateInternal(inflater, R.layout.activity_esewa_remit, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static ActivityEsewaRemitBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes the parentless case through the deprecated two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEsewaRemitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // parent is null and attachToParent is false, so getRoot() must be attached by the caller.
    return ViewDataBinding.<ActivityEsewaRemitBinding>inflateInternal(inflater, R.layout.activity_esewa_remit, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from activity_esewa_remit.
   */
  public static ActivityEsewaRemitBinding bind(@NonNull View view) {
    // The view must be the root inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEsewaRemitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind builds the binding for this layout id, and the cast narrows its type.
    return (ActivityEsewaRemitBinding)bind(component, view, R.layout.activity_esewa_remit);
  }
}
