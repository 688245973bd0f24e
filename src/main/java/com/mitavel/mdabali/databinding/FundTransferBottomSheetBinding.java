/*
 * Holds typed handles to the fund_transfer_bottom_sheet views and the factories that create the
 * binding. The views are three numbered option sets of layout, text and image, a plain View, the
 * close image and the continue button. All overloads end in ViewDataBinding.inflateInternal or
 * bind with R.layout.fund_transfer_bottom_sheet. They return a concrete binding that assigns the
 * twelve final fields once through the protected constructor, and overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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
 * Typed view references for the fund transfer chooser sheet: close button, three option rows with
 * their text and check image, the separator before the third and the continue button.
 */
public abstract class FundTransferBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  /**
   * This field is a MaterialButton, so Material button methods are reachable without a cast.
   */
  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Typed as a plain View, so only View methods such as setVisibility reach it through this field.
   */
  @NonNull
  public final View view2;

  /**
   * The twelve view arguments must match the concrete binding's casts one for one, so adding a
   * view means changing this signature and that call together.
   */
  protected FundTransferBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeBtn, MaterialButton continueBtn, ImageView image1,
      ImageView image2, ImageView image3, LinearLayout layout1, LinearLayout layout2,
      LinearLayout layout3, TextView text1, TextView text2, TextView text3, View view2) {
    // The base class takes the root and the observed-field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.continueBtn = continueBtn;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.view2 = view2;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static FundTransferBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static FundTransferBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FundTransferBottomSheetBinding>inflateInternal(inflater, R.layout.fund_transfer_bottom_sheet, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static FundTransferBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the explicit-component form of the parent-less inflate; null and false leave the
   * returned root without a parent.
   */
  @Deprecated
  @NonNull
  public static FundTransferBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FundTransferBottomSheetBinding>inflateInternal(inflater, R.layout.fund_transfer_bottom_sheet, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from fund_transfer_bottom_sheet.
   */
  public static FundTransferBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found or created for the view; the cast holds only when the view came from
   * fund_transfer_bottom_sheet.
   */
  @Deprecated
  public static FundTransferBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FundTransferBottomSheetBinding)bind(component, view, R.layout.fund_transfer_bottom_sheet);
  }
}
