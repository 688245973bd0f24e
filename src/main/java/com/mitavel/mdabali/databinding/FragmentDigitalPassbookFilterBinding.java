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
 * Binding for the passbook filter layout: it exposes the date fields, the chips and the action
 * buttons as final view references.
 */
public abstract class FragmentDigitalPassbookFilterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnTranHistoryClear;

  @NonNull
  public final Button buttonApply;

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

  @NonNull
  public final AppCompatEditText fieldFromDate;

  @NonNull
  public final AppCompatEditText fieldToDate;

  /**
   * Parameter order is fixed by the subclass's super call; reordering these parameters without
   * changing that call would assign the wrong views.
   */
  protected FragmentDigitalPassbookFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnTranHistoryClear, Button buttonApply,
      ImageView buttonCloseDialog, Chip chip0, Chip chip1, Chip chip2, ChipGroup chipGroup,
      AppCompatEditText fieldFromDate, AppCompatEditText fieldToDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTranHistoryClear = btnTranHistoryClear;
    this.buttonApply = buttonApply;
    this.buttonCloseDialog = buttonCloseDialog;
    this.chip0 = chip0;
    this.chip1 = chip1;
    this.chip2 = chip2;
    this.chipGroup = chipGroup;
    this.fieldFromDate = fieldFromDate;
    this.fieldToDate = fieldToDate;
  }

  @NonNull
  public static FragmentDigitalPassbookFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This passes the global default component, so custom binding adapters apply only if that
    // component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. @param inflater The
   * LayoutInflater used to inflate the View. @param root The root ViewGroup to attach to. @param
   * attachToRoot True to attach to root, False otherwise. @param component The
   * DataBindingComponent used by Data Binding @return The instance of the Binding for the View.
   */
  @Deprecated
  @NonNull
  public static FragmentDigitalPassbookFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned root stays
    // detached.
    return ViewDataBinding.<FragmentDigitalPassbookFilterBinding>inflateInternal(inflater, R.layout.fragment_digital_passbook_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDigitalPassbookFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root's layout_ attributes are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. @param inflater The
   * LayoutInflater used to inflate the View. @param component The DataBindingComponent used by
   * Data Binding @return The instance of the Binding for the View.
   */
  @Deprecated
  @NonNull
  public static FragmentDigitalPassbookFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller has to attach the returned root view; nothing is added to any hierarchy here.
    return ViewDataBinding.<FragmentDigitalPassbookFilterBinding>inflateInternal(inflater, R.layout.fragment_digital_passbook_filter, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object. @param view The view
   * elements. @param component The DataBindingComponent used by Data Binding @return The instance
   * of the Binding for the View.
   */
  @Deprecated
  public static FragmentDigitalPassbookFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of fragment_digital_passbook_filter; any other layout gives a
    // wrong binding or an error.
    return (FragmentDigitalPassbookFilterBinding)bind(component, view, R.layout.fragment_digital_passbook_filter);
  }

  public static FragmentDigitalPassbookFilterBinding bind(@NonNull View view) {
    // This delegates to the component overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
