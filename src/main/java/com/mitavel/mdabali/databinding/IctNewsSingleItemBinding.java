/*
 * Exposes the views of the ict_news_single_item layout as public final fields and offers static
 * factories that inflate or wrap that layout. Both the first-item group and the regular-item group
 * are always present as fields, and nothing here sets their visibility. Each inflate and bind
 * overload without a component fills in DataBindingUtil's default component and forwards to its
 * deprecated twin. That twin passes R.layout.ict_news_single_item to ViewDataBinding, so the
 * library builds the binding registered for that layout.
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

import com.mitavel.mdabali.R;

/**
 * Typed view references for an ICT news row, which shows either the large first-item layout or the
 * regular one.
 */
public abstract class IctNewsSingleItemBinding extends ViewDataBinding {
  /**
   * Container for the large first-item variant; its image, title and date are held in the three
   * firstItem fields below.
   */
  @NonNull
  public final LinearLayout firstItem;

  @NonNull
  public final TextView firstItemDate;

  @NonNull
  public final ImageView firstItemImage;

  @NonNull
  public final TextView firstItemTitle;

  /**
   * The newsEventsItem image, title and date fields belong to the regular variant held by
   * regularItem.
   */
  @NonNull
  public final TextView newsEventsItemDate;

  @NonNull
  public final ImageView newsEventsItemImage;

  @NonNull
  public final TextView newsEventsItemTitle;

  /**
   * Container for the regular variant; it is non-null like every field here, even when the
   * first-item variant is the one in use.
   */
  @NonNull
  public final LinearLayout regularItem;

  /**
   * Protected so the concrete binding supplies the views. They arrive in field-name order and each
   * is stored once in a final field, so the references never change for the life of the binding.
   */
  protected IctNewsSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstItem, TextView firstItemDate, ImageView firstItemImage,
      TextView firstItemTitle, TextView newsEventsItemDate, ImageView newsEventsItemImage,
      TextView newsEventsItemTitle, LinearLayout regularItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    this.firstItemDate = firstItemDate;
    this.firstItemImage = firstItemImage;
    this.firstItemTitle = firstItemTitle;
    this.newsEventsItemDate = newsEventsItemDate;
    this.newsEventsItemImage = newsEventsItemImage;
    this.newsEventsItemTitle = newsEventsItemTitle;
    this.regularItem = regularItem;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static IctNewsSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static IctNewsSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding the library maps to that id.
    // The explicit type argument only fixes the return type.
    return ViewDataBinding.<IctNewsSingleItemBinding>inflateInternal(inflater, R.layout.ict_news_single_item, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static IctNewsSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IctNewsSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A fixed null parent and false attach leave the inflated root detached, so the caller has to
    // add it to a hierarchy.
    return ViewDataBinding.<IctNewsSingleItemBinding>inflateInternal(inflater, R.layout.ict_news_single_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from ict_news_single_item.
   */
  public static IctNewsSingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IctNewsSingleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by R.layout.ict_news_single_item, which maps to
    // this class's concrete binding.
    return (IctNewsSingleItemBinding)bind(component, view, R.layout.ict_news_single_item);
  }
}
