/*
 * Exposes the slip screen's views as final typed fields and offers inflate and bind factories for
 * R.layout.activity_base_slip. Every factory ends in ViewDataBinding.inflateInternal or bind,
 * which build the concrete subclass and return it cast to this type. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

/**
 * Typed view references for the slip screen: back button, title, the downloadable slip area with
 * its list, and the download button.
 */
public abstract class ActivityBaseSlipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView IVback;

  @NonNull
  public final MaterialButton baseSlipDownloadBtn;

  @NonNull
  public final LinearLayout layoutForDl;

  @NonNull
  public final TextView receiptTitleText;

  @NonNull
  public final RecyclerView slipRv;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Subclasses pass the views they located by id; each field is set exactly once here, and
   * _localFieldCount is how many observable fields the subclass tracks.
   */
  protected ActivityBaseSlipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView IVback, MaterialButton baseSlipDownloadBtn, LinearLayout layoutForDl,
      TextView receiptTitleText, RecyclerView slipRv, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.IVback = IVback;
    this.baseSlipDownloadBtn = baseSlipDownloadBtn;
    this.layoutForDl = layoutForDl;
    this.receiptTitleText = receiptTitleText;
    this.slipRv = slipRv;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static ActivityBaseSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Deferring to the deprecated overload leaves a single place that names the layout id.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static ActivityBaseSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // As with LayoutInflater, parent supplies the root's layout params even when attachToParent is
    // false; when it is true the root is also added to parent.
    return ViewDataBinding.<ActivityBaseSlipBinding>inflateInternal(inflater, R.layout.activity_base_slip, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static ActivityBaseSlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Takes the same path as the four-argument overload with no parent and false, so the result is
    // never attached.
    return ViewDataBinding.<ActivityBaseSlipBinding>inflateInternal(inflater, R.layout.activity_base_slip, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from activity_base_slip.
   */
  public static ActivityBaseSlipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseSlipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for this layout id as a general ViewDataBinding,
    // which is then cast to this type.
    return (ActivityBaseSlipBinding)bind(component, view, R.layout.activity_base_slip);
  }
}
