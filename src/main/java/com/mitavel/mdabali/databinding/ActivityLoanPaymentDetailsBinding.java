/*
 * Exposes the loan payment details layout as thirteen typed, final view fields, among them the
 * amount, transaction type, customer name and account labels and the cancel and proceed buttons.
 * Static factories inflate R.layout.activity_loan_payment_details or wrap a view already made from
 * it; the overloads without a component pass DataBindingUtil.getDefaultComponent() to their
 * component-taking twins. A concrete subclass fills every field once in its constructor, so a
 * screen only reads them to show the details and react to the buttons.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

/**
 * Typed view references for the loan payment details screen: amount, transaction type, customer
 * name and account, and the cancel and proceed buttons.
 */
public abstract class ActivityLoanPaymentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView accNum;

  @NonNull
  public final TextView amountTv;

  /**
   * Typed as plain Button while cancelBtn is MaterialButton; both accept click listeners the same
   * way.
   */
  @NonNull
  public final Button buttonProceed;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final ImageView imageView44;

  /**
   * textView184, textView185, textView188 and textView190 are exposed as TextView, so their text
   * can be set from code like the named labels.
   */
  @NonNull
  public final TextView textView184;

  @NonNull
  public final TextView textView185;

  @NonNull
  public final TextView textView188;

  @NonNull
  public final TextView textView190;

  @NonNull
  public final TextView tranType;

  @NonNull
  public final TextView userName;

  /**
   * view42 and view43 are typed as plain View, so only View members such as visibility are
   * reachable without a cast.
   */
  @NonNull
  public final View view42;

  @NonNull
  public final View view43;

  /**
   * Eight of the thirteen parameters are TextView and two are View, so only the parameter order
   * keeps them apart; a swapped argument still compiles and binds the wrong view.
   */
  protected ActivityLoanPaymentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accNum, TextView amountTv, Button buttonProceed,
      MaterialButton cancelBtn, ImageView imageView44, TextView textView184, TextView textView185,
      TextView textView188, TextView textView190, TextView tranType, TextView userName, View view42,
      View view43) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accNum = accNum;
    this.amountTv = amountTv;
    this.buttonProceed = buttonProceed;
    this.cancelBtn = cancelBtn;
    this.imageView44 = imageView44;
    this.textView184 = textView184;
    this.textView185 = textView185;
    this.textView188 = textView188;
    this.textView190 = textView190;
    this.tranType = tranType;
    this.userName = userName;
    this.view42 = view42;
    this.view43 = view43;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static ActivityLoanPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static ActivityLoanPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id fixed here ties every inflate overload to activity_loan_payment_details.
    return ViewDataBinding.<ActivityLoanPaymentDetailsBinding>inflateInternal(inflater, R.layout.activity_loan_payment_details, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static ActivityLoanPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless twin of the component overload: passing null and false leaves the root unattached
   * and without parent layout params.
   */
  @Deprecated
  @NonNull
  public static ActivityLoanPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoanPaymentDetailsBinding>inflateInternal(inflater, R.layout.activity_loan_payment_details, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from activity_loan_payment_details.
   */
  public static ActivityLoanPaymentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoanPaymentDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding, hence the cast to this type.
    return (ActivityLoanPaymentDetailsBinding)bind(component, view, R.layout.activity_loan_payment_details);
  }
}
