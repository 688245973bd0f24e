/*
 * Abstract binding for R.layout.fragment_dashboard_v3 that holds final, typed references to its
 * buttons, text views, image views, layouts, two RecyclerViews, a SliderView, a Guideline and two
 * plain Views. Code that owns the screen gets an instance from one of the inflate or bind
 * factories, all of which end in ViewDataBinding.inflateInternal or bind with that layout id, and
 * then works on the public fields directly. It declares no variables, listeners or adapters of its
 * own, so text, clicks and list contents are set on these fields from outside.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;
import com.smarteist.autoimageslider.SliderView;

public abstract class FragmentDashboardV3Binding extends ViewDataBinding {
  /**
   * Fields are sorted by name, and the constructor takes its view parameters in that same order.
   */
  @NonNull
  public final TextView accountNumberTv;

  /**
   * MaterialButton extends Button, so every button field can take click listeners, icons and text
   * set from outside.
   */
  @NonNull
  public final MaterialButton adslBtn;

  @NonNull
  public final MaterialButton balanceInquiryBtn;

  @NonNull
  public final ImageView bannerImage;

  /**
   * Exposed as a ConstraintLayout, so visibility set on it applies to every child view it holds.
   */
  @NonNull
  public final ConstraintLayout cashbackLayout;

  @NonNull
  public final TextView cashbackTv;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final ConstraintLayout constraintLayout20;

  @NonNull
  public final ConstraintLayout constraintLayout21;

  @NonNull
  public final ConstraintLayout constraintLayout22;

  @NonNull
  public final ConstraintLayout constraintLayout23;

  @NonNull
  public final ConstraintLayout constraintLayout24;

  /**
   * Nothing in this class sets an adapter or layout manager on dashboardRv or dashboardRv2; that
   * is left to the code holding the binding.
   */
  @NonNull
  public final RecyclerView dashboardRv;

  @NonNull
  public final RecyclerView dashboardRv2;

  @NonNull
  public final MaterialButton dataPackBtn;

  @NonNull
  public final MaterialButton depositStatementBtn;

  @NonNull
  public final MaterialButton digitalStatementBtn;

  @NonNull
  public final MaterialButton ePaymentRequestBtn;

  /**
   * Like the other count TextViews, this one only shows what other code writes to it; nothing here
   * computes or sets a count.
   */
  @NonNull
  public final TextView externalMessagesCountTv;

  @NonNull
  public final MaterialButton flightBtn;

  /**
   * A FrameLayout stacks its children, so views placed in it from outside overlap unless they
   * position themselves.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MaterialButton fundTransferBtn;

  /**
   * A Guideline only positions other views inside its ConstraintLayout and is not drawn, so there
   * is nothing to set on it beyond its position.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialButton ibftBtn;

  @NonNull
  public final TextView ictNewsCountTv;

  @NonNull
  public final ConstraintLayout ictNewsLayout;

  /**
   * Comes from the com.smarteist.autoimageslider library, so that library must be on the classpath
   * for this layout to inflate.
   */
  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final ImageView imageView46;

  @NonNull
  public final ImageView imageView47;

  @NonNull
  public final MaterialButton insuranceBtn;

  @NonNull
  public final TextView internalMessagesCountTv;

  @NonNull
  public final MaterialButton internetBtn;

  /**
   * ImageView fields such as ivEye, logoutBtn and notificationsIv are plain images here, and any
   * click handling on them is attached from outside.
   */
  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final MaterialButton khanepaniBtn;

  @NonNull
  public final MaterialButton landlineBtn;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final LinearLayout linearLayout20;

  @NonNull
  public final MaterialButton loanPaymentBtn;

  @NonNull
  public final ConstraintLayout loanPaymentLayout;

  @NonNull
  public final ImageView loginMsgIv;

  @NonNull
  public final ImageView logoutBtn;

  @NonNull
  public final MaterialButton meroShareBtn;

  @NonNull
  public final ConstraintLayout messagesLayout;

  @NonNull
  public final MaterialButton miniStatementBtn;

  @NonNull
  public final MaterialButton missedCallBankingBtn;

  @NonNull
  public final ConstraintLayout missedCallBankingLayout;

  @NonNull
  public final MaterialButton neaBtn;

  @NonNull
  public final TextView newsCountTv;

  @NonNull
  public final ConstraintLayout newsLayout;

  @NonNull
  public final ImageView notificationsIv;

  @NonNull
  public final MaterialButton otherServicesBtn;

  @NonNull
  public final ConstraintLayout otherServicesLayout;

  @NonNull
  public final MaterialButton remittanceBtn;

  @NonNull
  public final MaterialButton schoolBtn;

  @NonNull
  public final MaterialButton spotBankingBtn;

  /**
   * Numbered fields such as textView107 or constraintLayout17 take their names from view ids in
   * the layout, so renaming an id there renames the field.
   */
  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView187;

  @NonNull
  public final TextView textView198;

  @NonNull
  public final TextView textView203;

  @NonNull
  public final TextView textView204;

  @NonNull
  public final TextView textView205;

  @NonNull
  public final TextView textView206;

  @NonNull
  public final TextView textView207;

  @NonNull
  public final TextView textView209;

  @NonNull
  public final MaterialButton topupBtn;

  @NonNull
  public final MaterialButton tvBtn;

  @NonNull
  public final TextView userBalanceTv;

  /**
   * Typed only as View, so anything beyond the base View methods needs a cast.
   */
  @NonNull
  public final View view46;

  @NonNull
  public final View view47;

  @NonNull
  public final MaterialButton viewDocumentsBtn;

  @NonNull
  public final TextView viewMoreTv;

  @NonNull
  public final MaterialButton walletBtn;

  /**
   * Every view parameter maps one to one onto a field. Many neighbours share a type, such as the
   * runs of MaterialButtons and TextViews. Two arguments passed in the wrong order therefore still
   * compile, and the mistake only shows up as the wrong view being changed at run time.
   */
  protected FragmentDashboardV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountNumberTv, MaterialButton adslBtn, MaterialButton balanceInquiryBtn,
      ImageView bannerImage, ConstraintLayout cashbackLayout, TextView cashbackTv,
      ConstraintLayout constraintLayout17, ConstraintLayout constraintLayout20,
      ConstraintLayout constraintLayout21, ConstraintLayout constraintLayout22,
      ConstraintLayout constraintLayout23, ConstraintLayout constraintLayout24,
      RecyclerView dashboardRv, RecyclerView dashboardRv2, MaterialButton dataPackBtn,
      MaterialButton depositStatementBtn, MaterialButton digitalStatementBtn,
      MaterialButton ePaymentRequestBtn, TextView externalMessagesCountTv, MaterialButton flightBtn,
      FrameLayout frameLayout, MaterialButton fundTransferBtn, Guideline guideline,
      MaterialButton ibftBtn, TextView ictNewsCountTv, ConstraintLayout ictNewsLayout,
      SliderView imageSlider, ImageView imageView43, ImageView imageView46, ImageView imageView47,
      MaterialButton insuranceBtn, TextView internalMessagesCountTv, MaterialButton internetBtn,
      ImageView ivEye, MaterialButton khanepaniBtn, MaterialButton landlineBtn,
      LinearLayout linearLayout13, LinearLayout linearLayout19, LinearLayout linearLayout20,
      MaterialButton loanPaymentBtn, ConstraintLayout loanPaymentLayout, ImageView loginMsgIv,
      ImageView logoutBtn, MaterialButton meroShareBtn, ConstraintLayout messagesLayout,
      MaterialButton miniStatementBtn, MaterialButton missedCallBankingBtn,
      ConstraintLayout missedCallBankingLayout, MaterialButton neaBtn, TextView newsCountTv,
      ConstraintLayout newsLayout, ImageView notificationsIv, MaterialButton otherServicesBtn,
      ConstraintLayout otherServicesLayout, MaterialButton remittanceBtn,
      MaterialButton schoolBtn, MaterialButton spotBankingBtn, TextView textView107,
      TextView textView108, TextView textView187, TextView textView198, TextView textView203,
      TextView textView204, TextView textView205, TextView textView206, TextView textView207,
      TextView textView209, MaterialButton topupBtn, MaterialButton tvBtn, TextView userBalanceTv,
      View view46, View view47, MaterialButton viewDocumentsBtn, TextView viewMoreTv,
      MaterialButton walletBtn) {
    // The superclass is set up first; it keeps the component and root and is told how many
    // observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // The @NonNull annotations are not checked at run time, so a null passed in would only fail
    // when that field is first used.
    this.accountNumberTv = accountNumberTv;
    this.adslBtn = adslBtn;
    this.balanceInquiryBtn = balanceInquiryBtn;
    this.bannerImage = bannerImage;
    this.cashbackLayout = cashbackLayout;
    this.cashbackTv = cashbackTv;
    this.constraintLayout17 = constraintLayout17;
    this.constraintLayout20 = constraintLayout20;
    this.constraintLayout21 = constraintLayout21;
    this.constraintLayout22 = constraintLayout22;
    this.constraintLayout23 = constraintLayout23;
    this.constraintLayout24 = constraintLayout24;
    this.dashboardRv = dashboardRv;
    this.dashboardRv2 = dashboardRv2;
    this.dataPackBtn = dataPackBtn;
    this.depositStatementBtn = depositStatementBtn;
    this.digitalStatementBtn = digitalStatementBtn;
    this.ePaymentRequestBtn = ePaymentRequestBtn;
    this.externalMessagesCountTv = externalMessagesCountTv;
    this.flightBtn = flightBtn;
    this.frameLayout = frameLayout;
    this.fundTransferBtn = fundTransferBtn;
    this.guideline = guideline;
    this.ibftBtn = ibftBtn;
    this.ictNewsCountTv = ictNewsCountTv;
    this.ictNewsLayout = ictNewsLayout;
    this.imageSlider = imageSlider;
    this.imageView43 = imageView43;
    this.imageView46 = imageView46;
    this.imageView47 = imageView47;
    this.insuranceBtn = insuranceBtn;
    this.internalMessagesCountTv = internalMessagesCountTv;
    this.internetBtn = internetBtn;
    this.ivEye = ivEye;
    this.khanepaniBtn = khanepaniBtn;
    this.landlineBtn = landlineBtn;
    this.linearLayout13 = linearLayout13;
    this.linearLayout19 = linearLayout19;
    this.linearLayout20 = linearLayout20;
    this.loanPaymentBtn = loanPaymentBtn;
    this.loanPaymentLayout = loanPaymentLayout;
    this.loginMsgIv = loginMsgIv;
    this.logoutBtn = logoutBtn;
    this.meroShareBtn = meroShareBtn;
    this.messagesLayout = messagesLayout;
    this.miniStatementBtn = miniStatementBtn;
    this.missedCallBankingBtn = missedCallBankingBtn;
    this.missedCallBankingLayout = missedCallBankingLayout;
    this.neaBtn = neaBtn;
    this.newsCountTv = newsCountTv;
    this.newsLayout = newsLayout;
    this.notificationsIv = notificationsIv;
    this.otherServicesBtn = otherServicesBtn;
    this.otherServicesLayout = otherServicesLayout;
    this.remittanceBtn = remittanceBtn;
    this.schoolBtn = schoolBtn;
    this.spotBankingBtn = spotBankingBtn;
    this.textView107 = textView107;
    this.textView108 = textView108;
    this.textView187 = textView187;
    this.textView198 = textView198;
    this.textView203 = textView203;
    this.textView204 = textView204;
    this.textView205 = textView205;
    this.textView206 = textView206;
    this.textView207 = textView207;
    this.textView209 = textView209;
    this.topupBtn = topupBtn;
    this.tvBtn = tvBtn;
    this.userBalanceTv = userBalanceTv;
    this.view46 = view46;
    this.view47 = view47;
    this.viewDocumentsBtn = viewDocumentsBtn;
    this.viewMoreTv = viewMoreTv;
    // After this last assignment every field is fixed for the binding's lifetime, since all of
    // them are final.
    this.walletBtn = walletBtn;
  }

  @NonNull
  public static FragmentDashboardV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves to the four-argument form with the default component; the parent is only used for
    // layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the overloads that take no component, which delegate here with
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through ViewDataBinding.inflateInternal and returns the binding for it;
    // component is typed Object and may be null.
    return ViewDataBinding.<FragmentDashboardV3Binding>inflateInternal(inflater, R.layout.fragment_dashboard_v3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardV3Binding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent view at hand; the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root element's layout_ attributes yield no
    // layout params.
    return ViewDataBinding.<FragmentDashboardV3Binding>inflateInternal(inflater, R.layout.fragment_dashboard_v3, null, false, component);
  }

  public static FragmentDashboardV3Binding bind(@NonNull View view) {
    // For a view already inflated from this layout by other means.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated like the other overloads that take a component; bind(view) delegates here with the
   * default component.
   */
  @Deprecated
  public static FragmentDashboardV3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view came from this layout.
    return (FragmentDashboardV3Binding)bind(component, view, R.layout.fragment_dashboard_v3);
  }
}
