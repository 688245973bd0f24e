/*
 * Typed holder for the views of the activity_agent_settlement_history layout. It also holds two
 * nested bindings, dummy1 and dummy2, each for an included item_settlement_history layout. As with
 * the other bindings, the static inflate and bind methods go through ViewDataBinding, which
 * returns the concrete implementation and fills the fields once through the protected constructor.
 * The nested bindings are registered as contained bindings, so they are rebound together with this
 * one and not on their own schedule.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

public abstract class ActivityAgentSettlementHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonFilter;

  /**
   * A full binding for one included item_settlement_history, not a plain view. Its own fields
   * reach that include's views.
   */
  @NonNull
  public final ItemSettlementHistoryBinding dummy1;

  /**
   * A second include of the same item layout, held as a separate binding object.
   */
  @NonNull
  public final ItemSettlementHistoryBinding dummy2;

  @NonNull
  public final TextView emptyDescriptionTV;

  @NonNull
  public final TextView emptyHeadingTV;

  @NonNull
  public final View footer;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final MaterialCardView layoutAppbar;

  @NonNull
  public final ConstraintLayout layoutNoData;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout settlementBackBtn;

  /**
   * Shows nothing until a caller sets an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView settlementRequestRv;

  @NonNull
  public final TextView textClosing;

  @NonNull
  public final TextView textClosingAmount;

  @NonNull
  public final TextView textOpening;

  @NonNull
  public final TextView textOpeningAmount;

  @NonNull
  public final TextView textView161;

  /**
   * _localFieldCount reserves observer slots for the nested bindings. The implementation passes 2,
   * one for each include.
   */
  protected ActivityAgentSettlementHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonFilter, ItemSettlementHistoryBinding dummy1,
      ItemSettlementHistoryBinding dummy2, TextView emptyDescriptionTV, TextView emptyHeadingTV,
      View footer, ImageView imageView24, TextView itemCount, MaterialCardView layoutAppbar,
      ConstraintLayout layoutNoData, LinearLayout linearLayout17, LinearLayout settlementBackBtn,
      RecyclerView settlementRequestRv, TextView textClosing, TextView textClosingAmount,
      TextView textOpening, TextView textOpeningAmount, TextView textView161) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFilter = buttonFilter;
    this.dummy1 = dummy1;
    // Links dummy1 to this binding, so its rebind requests go through this one instead of being
    // scheduled by itself. dummy2 is linked the same way below.
    setContainedBinding(this.dummy1);
    this.dummy2 = dummy2;
    setContainedBinding(this.dummy2);
    this.emptyDescriptionTV = emptyDescriptionTV;
    this.emptyHeadingTV = emptyHeadingTV;
    this.footer = footer;
    this.imageView24 = imageView24;
    this.itemCount = itemCount;
    this.layoutAppbar = layoutAppbar;
    this.layoutNoData = layoutNoData;
    this.linearLayout17 = linearLayout17;
    this.settlementBackBtn = settlementBackBtn;
    this.settlementRequestRv = settlementRequestRv;
    this.textClosing = textClosing;
    this.textClosingAmount = textClosingAmount;
    this.textOpening = textOpening;
    this.textOpeningAmount = textOpeningAmount;
    this.textView161 = textView161;
  }

  /**
   * When attachToParent is false, parent only supplies layout parameters for the new root.
   */
  @NonNull
  public static ActivityAgentSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgentSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout, maps it, and also creates the two nested bindings for
    // the includes.
    return ViewDataBinding.<ActivityAgentSettlementHistoryBinding>inflateInternal(inflater, R.layout.activity_agent_settlement_history, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityAgentSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgentSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAgentSettlementHistoryBinding>inflateInternal(inflater, R.layout.activity_agent_settlement_history, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_agent_settlement_history, using the default
   * component.
   */
  public static ActivityAgentSettlementHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgentSettlementHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id chooses this binding type.
    return (ActivityAgentSettlementHistoryBinding)bind(component, view, R.layout.activity_agent_settlement_history);
  }
}
