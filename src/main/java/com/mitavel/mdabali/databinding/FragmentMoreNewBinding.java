/*
 * Exposes typed, final references to the views of the fragment_more_new layout, plus static
 * factories that yield a binding for it. Either inflate form builds the view tree and returns its
 * binding, and bind attaches a binding to a tree created earlier. The overloads without a
 * component argument read DataBindingUtil's default component and forward to the deprecated
 * overloads that take one. Only those deprecated overloads call into ViewDataBinding. The
 * constructor stores each view once, so the fields never change after creation.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mitavel.mdabali.R;

/**
 * Abstract so that a layout-specific subclass can locate the views. Callers read the public fields
 * directly instead of looking views up by id.
 */
public abstract class FragmentMoreNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout aboutInstitutionLayout;

  @NonNull
  public final ConstraintLayout aboutMdabaliLayout;

  @NonNull
  public final ConstraintLayout changePinLayout;

  @NonNull
  public final ConstraintLayout constraintLayout25;

  @NonNull
  public final TextView dateTypeTv;

  @NonNull
  public final ConstraintLayout feedbackLayout;

  @NonNull
  public final ConstraintLayout fingerPrintLayout;

  /**
   * A SwitchMaterial, so its checked state and change listener come from CompoundButton rather
   * than from a click on the surrounding layout.
   */
  @NonNull
  public final SwitchMaterial fingerprintSwitch;

  @NonNull
  public final ConstraintLayout helpVideoLayout;

  /**
   * The numbered image fields run from imageView52 to imageView69, with gaps at 60 to 63 and 67.
   * Field names track layout ids, so renaming an id in the layout renames the field and breaks
   * callers.
   */
  @NonNull
  public final ImageView imageView52;

  @NonNull
  public final ImageView imageView53;

  @NonNull
  public final ImageView imageView54;

  @NonNull
  public final ImageView imageView55;

  @NonNull
  public final ImageView imageView56;

  @NonNull
  public final ImageView imageView57;

  @NonNull
  public final ImageView imageView58;

  @NonNull
  public final ImageView imageView59;

  @NonNull
  public final ImageView imageView64;

  @NonNull
  public final ImageView imageView65;

  @NonNull
  public final ImageView imageView66;

  @NonNull
  public final ImageView imageView68;

  @NonNull
  public final ImageView imageView69;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final ConstraintLayout marketLayout;

  @NonNull
  public final ConstraintLayout merchantRegistrationLayout;

  /**
   * The layout id phone_number becomes the camel-case field phoneNumber. The same conversion
   * applies to every snake-case id in this layout.
   */
  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final ConstraintLayout securityTipsLayout;

  @NonNull
  public final ConstraintLayout selectDateTypeLayout;

  @NonNull
  public final ConstraintLayout selectLanguageLayout;

  @NonNull
  public final ConstraintLayout termsAndConditionsLayout;

  @NonNull
  public final TextView textView202;

  @NonNull
  public final TextView textView204;

  @NonNull
  public final TextView textView208;

  @NonNull
  public final TextView textView209;

  @NonNull
  public final TextView textView210;

  @NonNull
  public final TextView username;

  /**
   * view48, view49 and view50 are typed only as View, so callers get no methods beyond the base
   * View API on them.
   */
  @NonNull
  public final View view48;

  @NonNull
  public final View view49;

  @NonNull
  public final View view50;

  /**
   * Parameter order is alphabetical by field name, and fingerPrintLayout comes before
   * fingerprintSwitch because an uppercase letter sorts before a lowercase one. A subclass must
   * pass its casts in this order, or views of equal type land in the wrong fields.
   */
  protected FragmentMoreNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout aboutInstitutionLayout, ConstraintLayout aboutMdabaliLayout,
      ConstraintLayout changePinLayout, ConstraintLayout constraintLayout25, TextView dateTypeTv,
      ConstraintLayout feedbackLayout, ConstraintLayout fingerPrintLayout,
      SwitchMaterial fingerprintSwitch, ConstraintLayout helpVideoLayout, ImageView imageView52,
      ImageView imageView53, ImageView imageView54, ImageView imageView55, ImageView imageView56,
      ImageView imageView57, ImageView imageView58, ImageView imageView59, ImageView imageView64,
      ImageView imageView65, ImageView imageView66, ImageView imageView68, ImageView imageView69,
      TextView languageTv, ConstraintLayout marketLayout,
      ConstraintLayout merchantRegistrationLayout, TextView phoneNumber,
      ConstraintLayout securityTipsLayout, ConstraintLayout selectDateTypeLayout,
      ConstraintLayout selectLanguageLayout, ConstraintLayout termsAndConditionsLayout,
      TextView textView202, TextView textView204, TextView textView208, TextView textView209,
      TextView textView210, TextView username, View view48, View view49, View view50) {
    // Forwards the count of observed fields so ViewDataBinding can size its listener storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutInstitutionLayout = aboutInstitutionLayout;
    this.aboutMdabaliLayout = aboutMdabaliLayout;
    this.changePinLayout = changePinLayout;
    this.constraintLayout25 = constraintLayout25;
    this.dateTypeTv = dateTypeTv;
    this.feedbackLayout = feedbackLayout;
    this.fingerPrintLayout = fingerPrintLayout;
    this.fingerprintSwitch = fingerprintSwitch;
    this.helpVideoLayout = helpVideoLayout;
    this.imageView52 = imageView52;
    this.imageView53 = imageView53;
    this.imageView54 = imageView54;
    this.imageView55 = imageView55;
    this.imageView56 = imageView56;
    this.imageView57 = imageView57;
    this.imageView58 = imageView58;
    this.imageView59 = imageView59;
    this.imageView64 = imageView64;
    this.imageView65 = imageView65;
    this.imageView66 = imageView66;
    this.imageView68 = imageView68;
    this.imageView69 = imageView69;
    this.languageTv = languageTv;
    this.marketLayout = marketLayout;
    this.merchantRegistrationLayout = merchantRegistrationLayout;
    this.phoneNumber = phoneNumber;
    this.securityTipsLayout = securityTipsLayout;
    this.selectDateTypeLayout = selectDateTypeLayout;
    this.selectLanguageLayout = selectLanguageLayout;
    this.termsAndConditionsLayout = termsAndConditionsLayout;
    this.textView202 = textView202;
    this.textView204 = textView204;
    this.textView208 = textView208;
    this.textView209 = textView209;
    this.textView210 = textView210;
    this.username = username;
    this.view48 = view48;
    this.view49 = view49;
    this.view50 = view50;
  }

  @NonNull
  public static FragmentMoreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the default component on every call, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_more_new under root, attaches it only if attachToRoot is true,
    // and returns the binding for that tree.
    return ViewDataBinding.<FragmentMoreNewBinding>inflateInternal(inflater, R.layout.fragment_more_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by going through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false for attaching gives a detached tree whose root ignores layout
    // parameters that depend on a parent.
    return ViewDataBinding.<FragmentMoreNewBinding>inflateInternal(inflater, R.layout.fragment_more_new, null, false, component);
  }

  public static FragmentMoreNewBinding bind(@NonNull View view) {
    // Binds a tree that already exists, which avoids inflating the layout a second time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_more_new, because the base bind looks the
    // binding up by that layout id.
    return (FragmentMoreNewBinding)bind(component, view, R.layout.fragment_more_new);
  }
}
