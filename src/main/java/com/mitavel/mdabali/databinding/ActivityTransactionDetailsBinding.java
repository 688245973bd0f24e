/*
 * Exposes the six TextViews of activity_transaction_details as final fields, filled once by the
 * constructor from views the concrete class found by id. The static inflate and bind methods only
 * choose the layout id and binding component before deferring to ViewDataBinding. The binding
 * never writes text into these views; the caller fills each one from its transaction data.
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
 * Binding for activity_transaction_details: the payment's service, account, beneficiary number,
 * amount, date and mode.
 */
public abstract class ActivityTransactionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDetailService;

  @NonNull
  public final TextView tvDetailAccountNo;

  @NonNull
  public final TextView tvDetailBeneficiaryNo;

  /**
   * Receives whatever text the caller formats; no number handling happens here.
   */
  @NonNull
  public final TextView tvDetailAmount;

  @NonNull
  public final TextView tvDetailDate;

  @NonNull
  public final TextView tvDetailMode;

  /**
   * All six parameters share the type TextView, so a wrong position compiles and runs but puts,
   * for example, the amount view in tvDetailDate. The concrete class passes them in the same order
   * as the fields, matching slots 1 to 6.
   */
  protected ActivityTransactionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDetailService, TextView tvDetailAccountNo, TextView tvDetailBeneficiaryNo, TextView tvDetailAmount, TextView tvDetailDate, TextView tvDetailMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDetailService = tvDetailService;
    this.tvDetailAccountNo = tvDetailAccountNo;
    this.tvDetailBeneficiaryNo = tvDetailBeneficiaryNo;
    this.tvDetailAmount = tvDetailAmount;
    this.tvDetailDate = tvDetailDate;
    this.tvDetailMode = tvDetailMode;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToParent true the
    // root is also added to parent.
    return ViewDataBinding.<ActivityTransactionDetailsBinding>inflateInternal(inflater, R.layout.activity_transaction_details, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false the root stands alone; the caller adds it to a hierarchy.
    return ViewDataBinding.<ActivityTransactionDetailsBinding>inflateInternal(inflater, R.layout.activity_transaction_details, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from activity_transaction_details.
   */
  public static ActivityTransactionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransactionDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning this binding type for
    // R.layout.activity_transaction_details.
    return (ActivityTransactionDetailsBinding)bind(component, view, R.layout.activity_transaction_details);
  }
}
