/*
 * Holds final references to the views of spot_banking_bottom_sheet and offers the static ways to
 * get an instance. Every inflate and bind overload ends in a ViewDataBinding call that carries
 * R.layout.spot_banking_bottom_sheet. The binding framework uses that layout id to build the
 * concrete subclass, which fills these fields through the protected constructor. Callers read the
 * fields directly, because the class has no variables or listeners of its own.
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
 * Typed view references for the spot banking chooser sheet: close button, four option rows with
 * their text and check image, the separators before the agent-only rows and the continue button.
 */
public abstract class SpotBankingBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * The parameter order is the contract with the concrete subclass, which passes views cast from
   * its mapped array. Swapping two arguments of the same type, such as image1 and image2, would
   * still compile but would bind the wrong views.
   */
  protected SpotBankingBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeBtn, MaterialButton continueBtn, ImageView image1,
      ImageView image2, ImageView image3, ImageView image4, LinearLayout layout1,
      LinearLayout layout2, LinearLayout layout3, LinearLayout layout4, TextView text1,
      TextView text2, TextView text3, TextView text4, View view2, View view3) {
    // _localFieldCount is how many observable fields the binding watches. The concrete class
    // passes 0 because the layout declares none.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.continueBtn = continueBtn;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static SpotBankingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload, so all parent-based inflation goes through a single
    // inflateInternal call.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static SpotBankingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding the framework built for
    // it. The explicit type argument fixes the return type without a cast.
    return ViewDataBinding.<SpotBankingBottomSheetBinding>inflateInternal(inflater, R.layout.spot_banking_bottom_sheet, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static SpotBankingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpotBankingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attachToParent is false, the root is never attached here, and
    // the caller must add binding.getRoot() to a container itself.
    return ViewDataBinding.<SpotBankingBottomSheetBinding>inflateInternal(inflater, R.layout.spot_banking_bottom_sheet, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from spot_banking_bottom_sheet.
   */
  public static SpotBankingBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpotBankingBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns the general binding type, hence the cast. The layout
    // id decides which concrete binding the framework creates for the view.
    return (SpotBankingBottomSheetBinding)bind(component, view, R.layout.spot_banking_bottom_sheet);
  }
}
