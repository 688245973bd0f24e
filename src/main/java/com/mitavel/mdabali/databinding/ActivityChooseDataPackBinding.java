/*
 * Exposes the data pack chooser's single card as a final typed field and offers inflate and bind
 * factories for R.layout.activity_choose_data_pack. Every path ends in
 * ViewDataBinding.inflateInternal or bind, which build the concrete subclass and return it cast to
 * this type. The overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

/**
 * Typed view reference for the data pack chooser: the Ncell card.
 */
public abstract class ActivityChooseDataPackBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView ncellDataPackCv;

  protected ActivityChooseDataPackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView ncellDataPackCv) {
    // The subclass passes the card it found by id; the field is set once here and is non-null,
    // since the layout holds that id.
    super(_bindingComponent, _root, _localFieldCount);
    this.ncellDataPackCv = ncellDataPackCv;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static ActivityChooseDataPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static ActivityChooseDataPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // As with LayoutInflater, parent supplies the root's layout params even when attachToParent is
    // false; when it is true the root is also added to parent.
    return ViewDataBinding.<ActivityChooseDataPackBinding>inflateInternal(inflater, R.layout.activity_choose_data_pack, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static ActivityChooseDataPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseDataPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the result is never attached to any view group.
    return ViewDataBinding.<ActivityChooseDataPackBinding>inflateInternal(inflater, R.layout.activity_choose_data_pack, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from activity_choose_data_pack.
   */
  public static ActivityChooseDataPackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseDataPackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for this layout id as a general ViewDataBinding,
    // which is then cast to this type.
    return (ActivityChooseDataPackBinding)bind(component, view, R.layout.activity_choose_data_pack);
  }
}
