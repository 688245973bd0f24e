/*
 * Exposes the news details layout as five typed, final view fields for title, date, image, message
 * and link, plus static factories that inflate R.layout.activity_ictnews_details or wrap a view
 * already made from it. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to their component-taking twins. A subclass
 * fills every field once, so a screen only reads them to show one item.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

/**
 * Typed view references for one ICT news item: its title, date, image, message and link.
 */
public abstract class ActivityIctnewsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView newsDate;

  @NonNull
  public final ImageView newsImage;

  /**
   * A plain TextView, so any click or link behaviour must be set up by the screen.
   */
  @NonNull
  public final TextView newsLink;

  @NonNull
  public final TextView newsMessage;

  @NonNull
  public final TextView newsTitle;

  /**
   * Four of the five views are TextView, so only the parameter order keeps date, link, message and
   * title apart; a swap still compiles.
   */
  protected ActivityIctnewsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView newsDate, ImageView newsImage, TextView newsLink,
      TextView newsMessage, TextView newsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsDate = newsDate;
    this.newsImage = newsImage;
    this.newsLink = newsLink;
    this.newsMessage = newsMessage;
    this.newsTitle = newsTitle;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static ActivityIctnewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static ActivityIctnewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id fixed here ties every inflate overload to activity_ictnews_details.
    return ViewDataBinding.<ActivityIctnewsDetailsBinding>inflateInternal(inflater, R.layout.activity_ictnews_details, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static ActivityIctnewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless twin of the component overload: null and false mean no attaching and no parent
   * layout params.
   */
  @Deprecated
  @NonNull
  public static ActivityIctnewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIctnewsDetailsBinding>inflateInternal(inflater, R.layout.activity_ictnews_details, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from activity_ictnews_details.
   */
  public static ActivityIctnewsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIctnewsDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding, hence the cast.
    return (ActivityIctnewsDetailsBinding)bind(component, view, R.layout.activity_ictnews_details);
  }
}
