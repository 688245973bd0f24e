/*
 * Provides typed, final references to the views of the fragment_settlement_history_filter layout:
 * three chips, a chip group, two edit fields and two buttons besides a close image. It also offers
 * static factories that create or attach a binding. The overloads without a component argument
 * read DataBindingUtil's default component and forward to the deprecated overloads that take one,
 * and only those deprecated overloads reach ViewDataBinding. The constructor assigns each field
 * once.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.mitavel.mdabali.R;

/**
 * A layout-specific subclass supplies the views through the constructor. Callers then work with
 * these fields instead of looking views up by id.
 */
public abstract class FragmentSettlementHistoryFilterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnTranHistoryClear;

  @NonNull
  public final Button btnTranHistorySubmit;

  @NonNull
  public final ImageView buttonCloseDialog;

  @NonNull
  public final Chip chip0;

  @NonNull
  public final Chip chip1;

  @NonNull
  public final Chip chip2;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * The two edit fields are AppCompatEditText, so callers read their text through the EditText
   * API.
   */
  @NonNull
  public final AppCompatEditText fieldFromDate;

  @NonNull
  public final AppCompatEditText fieldToDate;

  /**
   * Parameters are in alphabetical order of field name. A subclass must match this order, since
   * chip0, chip1 and chip2 share a type and would be swapped without any error.
   */
  protected FragmentSettlementHistoryFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnTranHistoryClear, Button btnTranHistorySubmit,
      ImageView buttonCloseDialog, Chip chip0, Chip chip1, Chip chip2, ChipGroup chipGroup,
      AppCompatEditText fieldFromDate, AppCompatEditText fieldToDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTranHistoryClear = btnTranHistoryClear;
    this.btnTranHistorySubmit = btnTranHistorySubmit;
    this.buttonCloseDialog = buttonCloseDialog;
    this.chip0 = chip0;
    this.chip1 = chip1;
    this.chip2 = chip2;
    this.chipGroup = chipGroup;
    this.fieldFromDate = fieldFromDate;
    this.fieldToDate = fieldToDate;
  }

  @NonNull
  public static FragmentSettlementHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettlementHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_settlement_history_filter under root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentSettlementHistoryFilterBinding>inflateInternal(inflater, R.layout.fragment_settlement_history_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettlementHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: it goes through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettlementHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attaching returns a detached tree, and a caller adds it to a parent
    // later.
    return ViewDataBinding.<FragmentSettlementHistoryFilterBinding>inflateInternal(inflater, R.layout.fragment_settlement_history_filter, null, false, component);
  }

  public static FragmentSettlementHistoryFilterBinding bind(@NonNull View view) {
    // Binds a view tree inflated earlier instead of building a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettlementHistoryFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, because the base bind looks the
    // binding up by its layout id.
    return (FragmentSettlementHistoryFilterBinding)bind(component, view, R.layout.fragment_settlement_history_filter);
  }
}
