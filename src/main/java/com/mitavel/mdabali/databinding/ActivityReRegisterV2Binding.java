/*
 * Holds typed references to the views of the activity_re_register_v2 layout: the mobile number and
 * PIN inputs with their TextInputLayout wrappers, the re-register button, the fingerprint row, and
 * the surrounding images and texts. Callers use these fields instead of calling findViewById. The
 * static inflate and bind methods pass the layout id to the data binding library, which builds a
 * concrete subclass and hands every view to the protected constructor. The constructor stores each
 * view in a public final field once, so the references stay fixed for the life of the binding.
 * Each non-deprecated overload forwards to a deprecated one with
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Abstract so that view lookup and the rebinding cycle stay in the concrete subclass; this type
 * fixes only the field set and the factory entry points for one layout.
 */
public abstract class ActivityReRegisterV2Binding extends ViewDataBinding {
  @NonNull
  public final ScrollView activityLoginScrollView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final View footer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imageView18;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView30;

  /**
   * Raw text input for the mobile number; mobileNumTil is the TextInputLayout declared alongside
   * it, and the two are kept as separate fields.
   */
  @NonNull
  public final EditText mobileNumEdt;

  @NonNull
  public final TextInputLayout mobileNumTil;

  @NonNull
  public final EditText pinEdt;

  @NonNull
  public final TextInputLayout pinTil;

  @NonNull
  public final MaterialButton reRegisterBtn;

  @NonNull
  public final ImageView reRegisterHelpIcon;

  @NonNull
  public final ImageView reRegisterIV;

  /**
   * A plain LinearLayout with no binding expression behind it, so any click handling for the
   * fingerprint path has to be attached by the caller.
   */
  @NonNull
  public final LinearLayout reregisterWithFingerPrintLL;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView92;

  /**
   * _localFieldCount is how many observable objects the binding tracks. Views arrive in
   * alphabetical order of field name, not in layout order, so a new view needs the same slot here
   * and in the subclass call.
   */
  protected ActivityReRegisterV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView activityLoginScrollView, TextView appName, View footer,
      FrameLayout frameLayout, AppCompatImageView imageView18, ImageView imageView22,
      ImageView imageView30, EditText mobileNumEdt, TextInputLayout mobileNumTil,
      EditText pinEdt, TextInputLayout pinTil, MaterialButton reRegisterBtn,
      ImageView reRegisterHelpIcon, ImageView reRegisterIV,
      LinearLayout reregisterWithFingerPrintLL, TextView textView70, TextView textView71,
      TextView textView92) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLoginScrollView = activityLoginScrollView;
    this.appName = appName;
    this.footer = footer;
    this.frameLayout = frameLayout;
    this.imageView18 = imageView18;
    this.imageView22 = imageView22;
    this.imageView30 = imageView30;
    this.mobileNumEdt = mobileNumEdt;
    this.mobileNumTil = mobileNumTil;
    this.pinEdt = pinEdt;
    this.pinTil = pinTil;
    this.reRegisterBtn = reRegisterBtn;
    this.reRegisterHelpIcon = reRegisterHelpIcon;
    this.reRegisterIV = reRegisterIV;
    this.reregisterWithFingerPrintLL = reregisterWithFingerPrintLL;
    this.textView70 = textView70;
    this.textView71 = textView71;
    this.textView92 = textView92;
  }

  /**
   * Inflates the layout with root as parent. With attachToRoot false, the root only supplies
   * layout params, and the caller must add getRoot() itself.
   */
  @NonNull
  public static ActivityReRegisterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityReRegisterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_re_register_v2 through the data binding library
    // and returns the matching binding, using component for any binding adapters.
    return ViewDataBinding.<ActivityReRegisterV2Binding>inflateInternal(inflater, R.layout.activity_re_register_v2, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the result suits passing getRoot() straight to setContentView.
   */
  @NonNull
  public static ActivityReRegisterV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityReRegisterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReRegisterV2Binding>inflateInternal(inflater, R.layout.activity_re_register_v2, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  public static ActivityReRegisterV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityReRegisterV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The parent's bind resolves the binding from this layout id, and the result is narrowed to
    // this type.
    return (ActivityReRegisterV2Binding)bind(component, view, R.layout.activity_re_register_v2);
  }
}
