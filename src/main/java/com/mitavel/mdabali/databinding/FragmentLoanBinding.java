/*
 * Holds typed, final references to the views of the fragment_loan layout, plus static factories
 * that produce a binding for it. The inflate overloads build the view tree from the layout
 * resource and return its binding. The bind overloads attach a binding to a tree that already
 * exists. The overloads without a component argument read DataBindingUtil's default component and
 * forward to the deprecated overloads that take one explicitly, and only those deprecated
 * overloads call into ViewDataBinding. Each field is assigned once in the constructor, so a
 * reference never changes for the life of the binding.
 */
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
 * Abstract because a layout-specific subclass locates the views and passes them to this
 * constructor. Callers read the public fields instead of calling findViewById.
 */
public abstract class FragmentLoanBinding extends ViewDataBinding {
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

  /**
   * Two separate lists are exposed, one for loan accounts and one for statement entries. Each is
   * configured independently by whoever holds the binding.
   */
  @NonNull
  public final RecyclerView recyclerViewLoanAccountList;

  @NonNull
  public final RecyclerView recyclerViewLoanAccountStatement;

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
   * Parameters come in alphabetical order of field name, from buttonFilter to textView292. A
   * subclass must pass its views in exactly this order, or a view of the same type ends up in the
   * wrong field without any error.
   */
  protected FragmentLoanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonFilter, MaterialButton buttonViewStatement,
      ConstraintLayout constraintLayout8, TextView emptyDescriptionTV, TextView emptyHeadingTV,
      ImageView imageView24, ConstraintLayout layoutNoData, LinearLayout linearLayout10,
      LinearLayout linearLayout11, MaterialCardView materialCardView13,
      RecyclerView recyclerViewLoanAccountList, RecyclerView recyclerViewLoanAccountStatement,
      CheckBox selectAllCheckBox, TextView selectedTotalAmountTV, MaterialCardView statementCv,
      TextView textView221, TextView textView222, TextView textView292) {
    // _localFieldCount is forwarded so ViewDataBinding can size its tracking of observed fields.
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
    this.recyclerViewLoanAccountList = recyclerViewLoanAccountList;
    this.recyclerViewLoanAccountStatement = recyclerViewLoanAccountStatement;
    this.selectAllCheckBox = selectAllCheckBox;
    this.selectedTotalAmountTV = selectedTotalAmountTV;
    this.statementCv = statementCv;
    this.textView221 = textView221;
    this.textView222 = textView222;
    this.textView292 = textView292;
  }

  @NonNull
  public static FragmentLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on every call, so a component set later through
    // DataBindingUtil applies to later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_loan, attaches it to root only when attachToRoot
    // is true, and returns the binding for the new tree.
    return ViewDataBinding.<FragmentLoanBinding>inflateInternal(inflater, R.layout.fragment_loan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent, instead of calling
    // inflate(inflater, null, false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, layout parameters that depend on a parent are not applied to the inflated
    // root view.
    return ViewDataBinding.<FragmentLoanBinding>inflateInternal(inflater, R.layout.fragment_loan, null, false, component);
  }

  public static FragmentLoanBinding bind(@NonNull View view) {
    // For a view tree created elsewhere from fragment_loan, where inflating a second time would
    // duplicate the views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_loan, since the base bind
    // resolves the binding by that layout id.
    return (FragmentLoanBinding)bind(component, view, R.layout.fragment_loan);
  }
}
