/*
 * Gives typed access to upload_document_layout through the standard inflate and bind overloads.
 * Every overload funnels into inflateInternal or the static bind with
 * R.layout.upload_document_layout, and the framework returns the concrete subclass registered for
 * that id.
 */
package com.mitavel.mdabali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.R;

/**
 * Binding for upload_document_layout. No view of the layout is referenced from code, so it holds
 * no view fields.
 */
public abstract class UploadDocumentLayoutBinding extends ViewDataBinding {
  protected UploadDocumentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The concrete class passes 0 local fields, as the layout has no observable variables.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater rules.
   */
  @NonNull
  public static UploadDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  @NonNull
  public static UploadDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The default-component overload above lands here, so parent-based inflation has one path into
    // inflateInternal.
    return ViewDataBinding.<UploadDocumentLayoutBinding>inflateInternal(inflater, R.layout.upload_document_layout, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so root layout params are not applied.
   */
  @NonNull
  public static UploadDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UploadDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root stays detached and gets no layout
    // params until the caller adds it to a container.
    return ViewDataBinding.<UploadDocumentLayoutBinding>inflateInternal(inflater, R.layout.upload_document_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from upload_document_layout.
   */
  public static UploadDocumentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadDocumentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding that ViewDataBinding.bind returns. The layout id
    // decides which concrete binding is built.
    return (UploadDocumentLayoutBinding)bind(component, view, R.layout.upload_document_layout);
  }
}
