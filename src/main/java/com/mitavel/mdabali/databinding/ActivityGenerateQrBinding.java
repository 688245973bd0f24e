/*
 * Exposes the QR generation layout as eleven typed, final view fields and supplies static
 * factories that inflate R.layout.activity_generate_qr or wrap a view already made from it. Inputs
 * such as the transaction type chips, account and amount fields, source-of-fund spinner and
 * description sit on the same object as outputs such as the QR image and its placeholder image and
 * text. A screen can therefore read the inputs and show the result through one binding. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to their
 * component-taking twins.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.mitavel.mdabali.R;

/**
 * Typed view references for the agent QR generator: transaction type chips, account, source of
 * fund, amount, description, the generate button and the QR image with its placeholder.
 */
public abstract class ActivityGenerateQrBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountNumEdt;

  @NonNull
  public final EditText amountEdt;

  /**
   * Kept alongside amountEdt so the amount input and its TextInputLayout can each be reached
   * directly.
   */
  @NonNull
  public final TextInputLayout amountTil;

  @NonNull
  public final EditText fieldDescription;

  @NonNull
  public final LinearLayout generateQrBackBtn;

  @NonNull
  public final MaterialButton generateQrBtn;

  /**
   * qrIv and qrPlaceHolder are both ImageView, so only the field name tells the result image from
   * the placeholder.
   */
  @NonNull
  public final ImageView qrIv;

  @NonNull
  public final ImageView qrPlaceHolder;

  @NonNull
  public final TextView qrPlaceHolderText;

  /**
   * Typed as AppCompatSpinner, so it takes an adapter and selection listener like any Spinner.
   */
  @NonNull
  public final AppCompatSpinner sourceOfFundSpinner;

  @NonNull
  public final ChipGroup tranTypeChipGroup;

  /**
   * Views arrive in alphabetical order of field name; three EditText and two ImageView parameters
   * share types, so a swapped argument compiles and binds the wrong view.
   */
  protected ActivityGenerateQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountNumEdt, EditText amountEdt, TextInputLayout amountTil,
      EditText fieldDescription, LinearLayout generateQrBackBtn, MaterialButton generateQrBtn,
      ImageView qrIv, ImageView qrPlaceHolder, TextView qrPlaceHolderText,
      AppCompatSpinner sourceOfFundSpinner, ChipGroup tranTypeChipGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumEdt = accountNumEdt;
    this.amountEdt = amountEdt;
    this.amountTil = amountTil;
    this.fieldDescription = fieldDescription;
    this.generateQrBackBtn = generateQrBackBtn;
    this.generateQrBtn = generateQrBtn;
    this.qrIv = qrIv;
    this.qrPlaceHolder = qrPlaceHolder;
    this.qrPlaceHolderText = qrPlaceHolderText;
    this.sourceOfFundSpinner = sourceOfFundSpinner;
    this.tranTypeChipGroup = tranTypeChipGroup;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static ActivityGenerateQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static ActivityGenerateQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id fixed here ties every inflate overload to activity_generate_qr.
    return ViewDataBinding.<ActivityGenerateQrBinding>inflateInternal(inflater, R.layout.activity_generate_qr, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static ActivityGenerateQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless twin of the component overload; passing null and false leaves the root unattached
   * and without parent layout params.
   */
  @Deprecated
  @NonNull
  public static ActivityGenerateQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGenerateQrBinding>inflateInternal(inflater, R.layout.activity_generate_qr, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from activity_generate_qr.
   */
  public static ActivityGenerateQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGenerateQrBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding, hence the cast.
    return (ActivityGenerateQrBinding)bind(component, view, R.layout.activity_generate_qr);
  }
}
