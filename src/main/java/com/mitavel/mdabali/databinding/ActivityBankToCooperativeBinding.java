/*
 * Typed holder for the views of the activity_bank_to_cooperative layout: a back control, two
 * ConstraintLayouts, a search field, a list and a text view. Static inflate methods build the tree
 * from that layout, and bind methods wrap an existing one. Both reach ViewDataBinding, which
 * returns the concrete implementation and fills these final fields once through the protected
 * constructor.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.R;

public abstract class ActivityBankToCooperativeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityBtcBackBtn;

  @NonNull
  public final ConstraintLayout activityInternetParent;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  /**
   * A plain EditText. Filtering the list from what is typed here is up to the caller.
   */
  @NonNull
  public final EditText fieldBtcSearch;

  /**
   * Shows nothing until a caller sets an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView recyclerViewBtc;

  @NonNull
  public final TextView textView4;

  /**
   * The implementation passes views found in the inflated tree, in parameter order.
   * _localFieldCount sizes the table of field observers.
   */
  protected ActivityBankToCooperativeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityBtcBackBtn,
      ConstraintLayout activityInternetParent, ConstraintLayout constraintLayout16,
      EditText fieldBtcSearch, RecyclerView recyclerViewBtc, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBtcBackBtn = activityBtcBackBtn;
    this.activityInternetParent = activityInternetParent;
    this.constraintLayout16 = constraintLayout16;
    this.fieldBtcSearch = fieldBtcSearch;
    this.recyclerViewBtc = recyclerViewBtc;
    this.textView4 = textView4;
  }

  @NonNull
  public static ActivityBankToCooperativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent only supplies layout parameters for the new root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankToCooperativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id chooses both the layout to inflate and the binding type returned. The
    // component may be null.
    return ViewDataBinding.<ActivityBankToCooperativeBinding>inflateInternal(inflater, R.layout.activity_bank_to_cooperative, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityBankToCooperativeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankToCooperativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBankToCooperativeBinding>inflateInternal(inflater, R.layout.activity_bank_to_cooperative, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_bank_to_cooperative, using the default component.
   */
  public static ActivityBankToCooperativeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankToCooperativeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id chooses this binding type.
    return (ActivityBankToCooperativeBinding)bind(component, view, R.layout.activity_bank_to_cooperative);
  }
}
