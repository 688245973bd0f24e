/*
 * Holds typed handles to the e_teller_bottom_sheet views and the static factories that produce
 * them. The factories all reach ViewDataBinding.inflateInternal or bind with
 * R.layout.e_teller_bottom_sheet. The concrete binding returned fills the eight final fields
 * through the protected constructor. The fields come in numbered sets, layout1, text1 and image1,
 * then layout2, text2 and image2, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

/**
 * Typed view references for the e-teller chooser sheet: close button, two option rows with their
 * text and check image, and the continue button.
 */
public abstract class ETellerBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  /**
   * This field is a MaterialButton rather than a plain Button, so Material button methods are
   * reachable without a cast.
   */
  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  protected ETellerBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, MaterialButton continueBtn, ImageView image1, ImageView image2,
      LinearLayout layout1, LinearLayout layout2, TextView text1, TextView text2) {
    // The base class stores the root and the observed-field count, and the view fields below are
    // set only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.continueBtn = continueBtn;
    this.image1 = image1;
    this.image2 = image2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.text1 = text1;
    this.text2 = text2;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static ETellerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static ETellerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ETellerBottomSheetBinding>inflateInternal(inflater, R.layout.e_teller_bottom_sheet, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static ETellerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the explicit-component form of the parent-less inflate; passing null and false means
   * the returned root has no parent until the caller adds it.
   */
  @Deprecated
  @NonNull
  public static ETellerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ETellerBottomSheetBinding>inflateInternal(inflater, R.layout.e_teller_bottom_sheet, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from e_teller_bottom_sheet.
   */
  public static ETellerBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found or created for the view; the cast holds only when the view came from
   * e_teller_bottom_sheet.
   */
  @Deprecated
  public static ETellerBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ETellerBottomSheetBinding)bind(component, view, R.layout.e_teller_bottom_sheet);
  }
}
