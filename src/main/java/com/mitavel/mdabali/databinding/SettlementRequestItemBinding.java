/*
 * Exposes the views of a settlement_request_item row as public final fields. These are the date,
 * beneficiary, amount and status texts, the icArrow image, the layoutExpand container, and the
 * bank name, account number and description texts. Nothing here changes visibility or rotation, so
 * expanding a row is left to the code that holds the binding. Factories without a component supply
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * pass R.layout.settlement_request_item to ViewDataBinding.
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

import com.mitavel.mdabali.R;

/**
 * Typed view references for a settlement request row: the summary line, the status badge, the
 * expand arrow and the expandable bank details.
 */
public abstract class SettlementRequestItemBinding extends ViewDataBinding {
  /**
   * Fields are alphabetical, which fixes the order of the constructor parameters and of the casts
   * in the concrete binding.
   */
  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView beneficiaryName;

  @NonNull
  public final TextView beneficiaryNum;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView desc;

  /**
   * The only ImageView in the row; apart from the layoutExpand container, every other field is a
   * TextView.
   */
  @NonNull
  public final ImageView icArrow;

  /**
   * Kept as a typed field so callers can show or hide it; it is non-null like every view here.
   */
  @NonNull
  public final LinearLayout layoutExpand;

  @NonNull
  public final TextView status;

  /**
   * Each view is stored once in a final field, so the references stay fixed for the life of the
   * binding.
   */
  protected SettlementRequestItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountNumber, TextView amount, TextView bankName, TextView beneficiaryName,
      TextView beneficiaryNum, TextView date, TextView desc, ImageView icArrow,
      LinearLayout layoutExpand, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumber = accountNumber;
    this.amount = amount;
    this.bankName = bankName;
    this.beneficiaryName = beneficiaryName;
    this.beneficiaryNum = beneficiaryNum;
    this.date = date;
    this.desc = desc;
    this.icArrow = icArrow;
    this.layoutExpand = layoutExpand;
    this.status = status;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static SettlementRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static SettlementRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal looks up the binding by layout id; the type argument only sets the return
    // type.
    return ViewDataBinding.<SettlementRequestItemBinding>inflateInternal(inflater, R.layout.settlement_request_item, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static SettlementRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettlementRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attach leaves the root detached, so the caller has to add it to a
    // list or container.
    return ViewDataBinding.<SettlementRequestItemBinding>inflateInternal(inflater, R.layout.settlement_request_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from settlement_request_item.
   */
  public static SettlementRequestItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettlementRequestItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup being keyed by settlement_request_item.
    return (SettlementRequestItemBinding)bind(component, view, R.layout.settlement_request_item);
  }
}
