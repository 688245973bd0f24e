/*
 * Typed holder for the views of the activity_agent_settlement layout. Each view that has an id is
 * a final public field, so callers never look views up by hand. The static inflate methods build a
 * new view tree from the layout, and the bind methods wrap a tree that already exists. Every path
 * ends in ViewDataBinding, which returns the concrete implementation and fills these fields once,
 * through the protected constructor. The fields then keep the same views for the life of the
 * binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

public abstract class ActivityAgentSettlementBinding extends ViewDataBinding {
  @NonNull
  public final EditText agentBankAccEdit;

  @NonNull
  public final EditText agentBankSpinner;

  @NonNull
  public final ImageView buttonSettlementHistory;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText descriptionEdt;

  @NonNull
  public final View divider;

  @NonNull
  public final View footer;

  @NonNull
  public final EditText institutionalBankAcEdit;

  /**
   * The only AppCompatSpinner among these fields. It lists nothing until a caller gives it an
   * adapter.
   */
  @NonNull
  public final AppCompatSpinner institutionalBankSpinner;

  @NonNull
  public final MaterialCardView materialCardView18;

  @NonNull
  public final MaterialCardView materialCardView5;

  @NonNull
  public final ImageView reqMobileBankingUploadBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText settlementAcBalanceEdit;

  /**
   * Also an EditText, so the chosen account is handled as text, not as a spinner selection.
   */
  @NonNull
  public final EditText settlementAcSpinner;

  @NonNull
  public final EditText settlementAmountEdit;

  @NonNull
  public final LinearLayout settlementBackBtn;

  @NonNull
  public final MaterialCardView settlementBottomCard;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final TextView textUploadDocument;

  @NonNull
  public final TextView textView140;

  @NonNull
  public final TextView textView146;

  @NonNull
  public final TextView textView150;

  @NonNull
  public final TextView textView151;

  @NonNull
  public final TextView textView152;

  @NonNull
  public final TextView textView154;

  @NonNull
  public final TextView textView156;

  @NonNull
  public final TextView textView157;

  @NonNull
  public final TextView textView159;

  @NonNull
  public final TextView textView161;

  @NonNull
  public final ConstraintLayout uploadLayout;

  @NonNull
  public final ImageView uploadedImage;

  /**
   * Subclasses pass the views they found in the inflated tree, in parameter order.
   * _localFieldCount is the number of observable fields the subclass will track.
   */
  protected ActivityAgentSettlementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText agentBankAccEdit, EditText agentBankSpinner, ImageView buttonSettlementHistory,
      ImageView closeBtn, EditText descriptionEdt, View divider, View footer,
      EditText institutionalBankAcEdit, AppCompatSpinner institutionalBankSpinner,
      MaterialCardView materialCardView18, MaterialCardView materialCardView5,
      ImageView reqMobileBankingUploadBtn, NestedScrollView scrollView,
      EditText settlementAcBalanceEdit, EditText settlementAcSpinner,
      EditText settlementAmountEdit, LinearLayout settlementBackBtn,
      MaterialCardView settlementBottomCard, MaterialButton submitBtn, TextView textUploadDocument,
      TextView textView140, TextView textView146, TextView textView150, TextView textView151,
      TextView textView152, TextView textView154, TextView textView156, TextView textView157,
      TextView textView159, TextView textView161, ConstraintLayout uploadLayout,
      ImageView uploadedImage) {
    // The base class keeps the root view and the component, and sizes its table of field observers
    // from _localFieldCount. The implementation passes zero here.
    super(_bindingComponent, _root, _localFieldCount);
    this.agentBankAccEdit = agentBankAccEdit;
    this.agentBankSpinner = agentBankSpinner;
    this.buttonSettlementHistory = buttonSettlementHistory;
    this.closeBtn = closeBtn;
    this.descriptionEdt = descriptionEdt;
    this.divider = divider;
    this.footer = footer;
    this.institutionalBankAcEdit = institutionalBankAcEdit;
    this.institutionalBankSpinner = institutionalBankSpinner;
    this.materialCardView18 = materialCardView18;
    this.materialCardView5 = materialCardView5;
    this.reqMobileBankingUploadBtn = reqMobileBankingUploadBtn;
    this.scrollView = scrollView;
    this.settlementAcBalanceEdit = settlementAcBalanceEdit;
    this.settlementAcSpinner = settlementAcSpinner;
    this.settlementAmountEdit = settlementAmountEdit;
    this.settlementBackBtn = settlementBackBtn;
    this.settlementBottomCard = settlementBottomCard;
    this.submitBtn = submitBtn;
    this.textUploadDocument = textUploadDocument;
    this.textView140 = textView140;
    this.textView146 = textView146;
    this.textView150 = textView150;
    this.textView151 = textView151;
    this.textView152 = textView152;
    this.textView154 = textView154;
    this.textView156 = textView156;
    this.textView157 = textView157;
    this.textView159 = textView159;
    this.textView161 = textView161;
    this.uploadLayout = uploadLayout;
    this.uploadedImage = uploadedImage;
  }

  /**
   * When attachToParent is true the new root is added to parent. When it is false, parent only
   * supplies layout parameters for the root.
   */
  @NonNull
  public static ActivityAgentSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells inflateInternal which layout to inflate and which binding type to return.
   * The component is given to binding adapters that ask for one, and it may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityAgentSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityAgentSettlementBinding>inflateInternal(inflater, R.layout.activity_agent_settlement, parent, attachToParent, component);
  }

  /**
   * With no parent, the root's layout_* attributes have nothing to resolve against, and the caller
   * must attach the returned root itself.
   */
  @NonNull
  public static ActivityAgentSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with an explicit component.
   */
  @Deprecated
  @NonNull
  public static ActivityAgentSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAgentSettlementBinding>inflateInternal(inflater, R.layout.activity_agent_settlement, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_agent_settlement, using the default component,
   * instead of inflating a new tree.
   */
  public static ActivityAgentSettlementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgentSettlementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id chooses this binding type.
    return (ActivityAgentSettlementBinding)bind(component, view, R.layout.activity_agent_settlement);
  }
}
