/*
 * Holds typed references to the views of the activity_scan_qr_by_agent_loan layout: a ZXing
 * scanner view, a LinearLayout back control, a footer, a card and a history button. The static
 * inflate and bind methods pass that layout id to the data binding library, which builds a
 * concrete subclass and hands the views to the protected constructor. The constructor stores the
 * views once in public final fields. Its fields match ActivityScanQrByAgentBinding, but the two
 * share no supertype below ViewDataBinding, so code written for one cannot take the other.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Abstract; the concrete subclass maps the views and runs the rebind cycle for this layout.
 */
public abstract class ActivityScanQrByAgentLoanBinding extends ViewDataBinding {
  /**
   * Only a reference to the scanner widget; starting and stopping its camera is left to the
   * caller.
   */
  @NonNull
  public final ZXingScannerView agentScanner;

  @NonNull
  public final LinearLayout agentScannerBackBtn;

  @NonNull
  public final View footer;

  @NonNull
  public final MaterialCardView materialCardView5;

  @NonNull
  public final Button viewHistoryBtn;

  /**
   * Views must arrive in this alphabetical field order, and the subclass's super call has to match
   * it.
   */
  protected ActivityScanQrByAgentLoanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ZXingScannerView agentScanner, LinearLayout agentScannerBackBtn,
      View footer, MaterialCardView materialCardView5, Button viewHistoryBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentScanner = agentScanner;
    this.agentScannerBackBtn = agentScannerBackBtn;
    this.footer = footer;
    this.materialCardView5 = materialCardView5;
    this.viewHistoryBtn = viewHistoryBtn;
  }

  /**
   * Passing attachToRoot false lets root supply layout params without adding the new view to it.
   */
  @NonNull
  public static ActivityScanQrByAgentLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityScanQrByAgentLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_scan_qr_by_agent_loan through inflateInternal. This id is the
    // only thing that sets this type apart from the non-loan binding.
    return ViewDataBinding.<ActivityScanQrByAgentLoanBinding>inflateInternal(inflater, R.layout.activity_scan_qr_by_agent_loan, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attaching, ready for setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityScanQrByAgentLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityScanQrByAgentLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag give the one-argument form its parentless result.
    return ViewDataBinding.<ActivityScanQrByAgentLoanBinding>inflateInternal(inflater, R.layout.activity_scan_qr_by_agent_loan, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  public static ActivityScanQrByAgentLoanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityScanQrByAgentLoanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The parent's bind selects the binding by this layout id, and the result is cast to the loan
    // binding type.
    return (ActivityScanQrByAgentLoanBinding)bind(component, view, R.layout.activity_scan_qr_by_agent_loan);
  }
}
