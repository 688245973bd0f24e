package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

/**
 * Base binding for fragment_deposit: it holds final references to every view with an id and offers
 * the static inflate and bind entry points.
 */
public abstract class FragmentDepositBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonFilter;

  @NonNull
  public final MaterialButton buttonViewStatement;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final TextView emptyDescriptionTV;

  @NonNull
  public final TextView emptyHeadingTV;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ConstraintLayout layoutNoData;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final MaterialCardView materialCardView13;

  @NonNull
  public final RecyclerView recyclerViewDepositAccountList;

  @NonNull
  public final RecyclerView recyclerViewDepositAccountStatement;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final TextView selectedTotalAmountTV;

  @NonNull
  public final MaterialCardView statementCv;

  @NonNull
  public final TextView textView221;

  @NonNull
  public final TextView textView222;

  @NonNull
  public final TextView textView292;

  /**
   * Each view is passed in by a subclass already cast to its type; the order here has to match the
   * subclass's super call exactly.
   */
  protected FragmentDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonFilter, MaterialButton buttonViewStatement,
      ConstraintLayout constraintLayout8, TextView emptyDescriptionTV, TextView emptyHeadingTV,
      ImageView imageView24, ConstraintLayout layoutNoData, LinearLayout linearLayout10,
      LinearLayout linearLayout11, MaterialCardView materialCardView13,
      RecyclerView recyclerViewDepositAccountList,
      RecyclerView recyclerViewDepositAccountStatement, CheckBox selectAllCheckBox,
      TextView selectedTotalAmountTV, MaterialCardView statementCv, TextView textView221,
      TextView textView222, TextView textView292) {
    // _localFieldCount sets how many observable fields the base class tracks; the subclass passes
    // 0 for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFilter = buttonFilter;
    this.buttonViewStatement = buttonViewStatement;
    this.constraintLayout8 = constraintLayout8;
    this.emptyDescriptionTV = emptyDescriptionTV;
    this.emptyHeadingTV = emptyHeadingTV;
    this.imageView24 = imageView24;
    this.layoutNoData = layoutNoData;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.materialCardView13 = materialCardView13;
    this.recyclerViewDepositAccountList = recyclerViewDepositAccountList;
    this.recyclerViewDepositAccountStatement = recyclerViewDepositAccountStatement;
    this.selectAllCheckBox = selectAllCheckBox;
    this.selectedTotalAmountTV = selectedTotalAmountTV;
    this.statementCv = statementCv;
    this.textView221 = textView221;
    this.textView222 = textView222;
    this.textView292 = textView292;
  }

  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which can be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. @param inflater The
   * LayoutInflater used to inflate the View. @param root The root ViewGroup to attach to. @param
   * attachToRoot True to attach to root, False otherwise. @param component The
   * DataBindingComponent used by Data Binding @return The instance of the Binding for the View.
   */
  @Deprecated
  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class is created; attachToRoot follows LayoutInflater, so
    // with a null root nothing gets attached.
    return ViewDataBinding.<FragmentDepositBinding>inflateInternal(inflater, R.layout.fragment_deposit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent to measure against, layout params from the root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. @param inflater The
   * LayoutInflater used to inflate the View. @param component The DataBindingComponent used by
   * Data Binding @return The instance of the Binding for the View.
   */
  @Deprecated
  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller has to add the returned root
    // view to a container itself.
    return ViewDataBinding.<FragmentDepositBinding>inflateInternal(inflater, R.layout.fragment_deposit, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object. @param view The view
   * elements. @param component The DataBindingComponent used by Data Binding @return The instance
   * of the Binding for the View.
   */
  @Deprecated
  public static FragmentDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_deposit layout; a view from another layout makes the
    // cast or the lookup fail.
    return (FragmentDepositBinding)bind(component, view, R.layout.fragment_deposit);
  }

  public static FragmentDepositBinding bind(@NonNull View view) {
    // Binding an already-tagged root returns its existing binding instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
