/*
 * Gives typed access to the fragment_share views: the filter button, the statement card and its
 * RecyclerView, and the empty-state layout. It also provides the factories that build the binding.
 * Each inflate or bind overload resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_share. The concrete binding returned sets the four final fields through the
 * protected constructor, and the component defaults to DataBindingUtil.getDefaultComponent() when
 * not given.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

/**
 * Typed view references for the share statement tab: filter button, the statement card with its
 * list, and the empty state.
 */
public abstract class FragmentShareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonFilter;

  @NonNull
  public final ConstraintLayout layoutNoData;

  /**
   * The RecyclerView is only a handle here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView shareStatementRv;

  @NonNull
  public final MaterialCardView statementCv;

  protected FragmentShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonFilter, ConstraintLayout layoutNoData, RecyclerView shareStatementRv,
      MaterialCardView statementCv) {
    // The base class receives the root and the observed-field count before the four view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFilter = buttonFilter;
    this.layoutNoData = layoutNoData;
    this.shareStatementRv = shareStatementRv;
    this.statementCv = statementCv;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentShareBinding>inflateInternal(inflater, R.layout.fragment_share, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the explicit-component form of the parent-less inflate; null and false leave the
   * returned root detached.
   */
  @Deprecated
  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShareBinding>inflateInternal(inflater, R.layout.fragment_share, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from fragment_share.
   */
  public static FragmentShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found or created for the view; the cast holds only for views from
   * fragment_share.
   */
  @Deprecated
  public static FragmentShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentShareBinding)bind(component, view, R.layout.fragment_share);
  }
}
