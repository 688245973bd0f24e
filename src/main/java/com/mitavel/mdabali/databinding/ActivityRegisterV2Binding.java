/*
 * Holds typed references to the views of the activity_register_v2 layout: the mobile number and
 * PIN inputs, the register button, the terms check box with its label, the login text, and the
 * decorative images. The static inflate and bind methods send the layout id to the data binding
 * library. The library returns a concrete subclass whose constructor passes each view into the
 * protected constructor here, which stores them in public final fields that never change
 * afterwards. The overloads without a component use DataBindingUtil.getDefaultComponent() and
 * otherwise act like the deprecated forms that take one explicitly.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.mitavel.mdabali.R;

/**
 * Abstract because view lookup and the rebind logic belong to the concrete subclass; this type
 * only names the views and the entry points for one layout.
 */
public abstract class ActivityRegisterV2Binding extends ViewDataBinding {
  @NonNull
  public final TextView activityRegisterAcceptTermsAndCondition;

  @NonNull
  public final ScrollView activityRegisterScrollView;

  @NonNull
  public final TextView appName;

  /**
   * Nothing here binds the checked state, so callers read isChecked() directly whenever they need
   * it.
   */
  @NonNull
  public final CheckBox cbTermsAndConditions;

  @NonNull
  public final View footer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imageView18;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * A TextView rather than a button, so any tap handling is set by the caller like any other view
   * listener.
   */
  @NonNull
  public final TextView loginTv;

  @NonNull
  public final EditText mobileNumEdt;

  @NonNull
  public final TextInputLayout mobileNumTil;

  @NonNull
  public final EditText pinEdt;

  @NonNull
  public final TextInputLayout pinTil;

  @NonNull
  public final MaterialButton registerBtn;

  @NonNull
  public final ImageView registerHelpIcon;

  @NonNull
  public final ImageView registerIV;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView71;

  /**
   * The parameters are sorted by field name, not by position in the layout. Adding a view means
   * inserting it at the matching alphabetical slot both here and in the subclass's super call, or
   * the views shift into the wrong fields.
   */
  protected ActivityRegisterV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityRegisterAcceptTermsAndCondition, ScrollView activityRegisterScrollView,
      TextView appName, CheckBox cbTermsAndConditions, View footer, FrameLayout frameLayout,
      AppCompatImageView imageView18, ImageView imageView22, LinearLayout linearLayout9,
      TextView loginTv, EditText mobileNumEdt, TextInputLayout mobileNumTil, EditText pinEdt,
      TextInputLayout pinTil, MaterialButton registerBtn, ImageView registerHelpIcon,
      ImageView registerIV, TextView textView70, TextView textView71) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRegisterAcceptTermsAndCondition = activityRegisterAcceptTermsAndCondition;
    this.activityRegisterScrollView = activityRegisterScrollView;
    this.appName = appName;
    this.cbTermsAndConditions = cbTermsAndConditions;
    this.footer = footer;
    this.frameLayout = frameLayout;
    this.imageView18 = imageView18;
    this.imageView22 = imageView22;
    this.linearLayout9 = linearLayout9;
    this.loginTv = loginTv;
    this.mobileNumEdt = mobileNumEdt;
    this.mobileNumTil = mobileNumTil;
    this.pinEdt = pinEdt;
    this.pinTil = pinTil;
    this.registerBtn = registerBtn;
    this.registerHelpIcon = registerHelpIcon;
    this.registerIV = registerIV;
    this.textView70 = textView70;
    this.textView71 = textView71;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller still adds getRoot()
   * to a parent.
   */
  @NonNull
  public static ActivityRegisterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_register_v2 through inflateInternal, which builds the binding for
    // that layout with the given component for binding adapters.
    return ViewDataBinding.<ActivityRegisterV2Binding>inflateInternal(inflater, R.layout.activity_register_v2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attaching, so getRoot() can be passed straight to setContentView.
   */
  @NonNull
  public static ActivityRegisterV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag are what make the one-argument form parentless.
    return ViewDataBinding.<ActivityRegisterV2Binding>inflateInternal(inflater, R.layout.activity_register_v2, null, false, component);
  }

  /**
   * Uses the default component to wrap an existing view of this layout without inflating it again.
   */
  public static ActivityRegisterV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityRegisterV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The parent's bind chooses the binding by this layout id, and the result is cast to this
    // abstract type.
    return (ActivityRegisterV2Binding)bind(component, view, R.layout.activity_register_v2);
  }
}
