/*
 * Exposes the views of activity_city_express_receive as typed final fields, so screen code can
 * reach them without findViewById. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the inherited bind, carrying this layout's id. The data
 * binding library then builds the concrete subclass ActivityCityExpressReceiveBindingImpl, whose
 * constructor passes the found views to the protected constructor here. The fields are set once,
 * during construction, and never change after that.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

/**
 * Typed view references for the City Express receive screen: source account, reference number, the
 * looked-up transaction details, remarks and the proceed, confirm and cancel buttons.
 */
public abstract class ActivityCityExpressReceiveBinding extends ViewDataBinding {
  /**
   * The cast that fills this field is in the concrete subclass, so the layout must declare an
   * AppCompatSpinner, or a subclass of it, under ac_no_spinner.
   */
  @NonNull
  public final AppCompatSpinner acNoSpinner;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final Button buttonProceed;

  /**
   * Nothing in the binding changes the visibility of layoutConfirm or layoutDetail, so what shows
   * at first is decided only by the layout's own attributes.
   */
  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final EditText referenceNoEdt;

  @NonNull
  public final EditText remarksEdt;

  @NonNull
  public final TextView textPaymentAmount;

  @NonNull
  public final TextView textReceiverAddress;

  @NonNull
  public final TextView textReceiverName;

  @NonNull
  public final TextView textReferenceNo;

  @NonNull
  public final TextView textSenderAddress;

  @NonNull
  public final TextView textSenderName;

  /**
   * The concrete subclass calls this with views in this alphabetical parameter order, after taking
   * them from the mapped array. _localFieldCount counts the observable fields the binding tracks,
   * and that subclass passes 0.
   */
  protected ActivityCityExpressReceiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatSpinner acNoSpinner, LinearLayout backBtn, Button buttonCancel,
      Button buttonConfirm, Button buttonProceed, LinearLayout layoutConfirm,
      LinearLayout layoutDetail, EditText referenceNoEdt, EditText remarksEdt,
      TextView textPaymentAmount, TextView textReceiverAddress, TextView textReceiverName,
      TextView textReferenceNo, TextView textSenderAddress, TextView textSenderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acNoSpinner = acNoSpinner;
    this.backBtn = backBtn;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.buttonProceed = buttonProceed;
    this.layoutConfirm = layoutConfirm;
    this.layoutDetail = layoutDetail;
    this.referenceNoEdt = referenceNoEdt;
    this.remarksEdt = remarksEdt;
    this.textPaymentAmount = textPaymentAmount;
    this.textReceiverAddress = textReceiverAddress;
    this.textReceiverName = textReceiverName;
    this.textReferenceNo = textReferenceNo;
    this.textSenderAddress = textSenderAddress;
    this.textSenderName = textSenderName;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static ActivityCityExpressReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form with DataBindingUtil.getDefaultComponent(), which stays null
    // unless the app has registered a default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static ActivityCityExpressReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns it typed as this
    // class. With a parent and attachToParent false, the root still gets layout params generated
    // from that parent.
    return ViewDataBinding.<ActivityCityExpressReceiveBinding>inflateInternal(inflater, R.layout.activity_city_express_receive, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static ActivityCityExpressReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated two-argument form, so only one place names the layout for the
    // parentless case.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCityExpressReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // parent is fixed to null and attachToParent to false, so the caller must add getRoot() to a
    // container or pass it to setContentView.
    return ViewDataBinding.<ActivityCityExpressReceiveBinding>inflateInternal(inflater, R.layout.activity_city_express_receive, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from activity_city_express_receive.
   */
  public static ActivityCityExpressReceiveBinding bind(@NonNull View view) {
    // Uses the default component. The view passed in must be the root inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityExpressReceiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind creates the binding registered for this layout id, and the cast narrows
    // it to this type.
    return (ActivityCityExpressReceiveBinding)bind(component, view, R.layout.activity_city_express_receive);
  }
}
