/*
 * Connects the five view fields of ViewDocumentActivity to views found by id and releases them on
 * unbind. Each lookup uses findRequiredViewAsType, which throws an exception naming the field when
 * the id is missing or the view has another type. unbind sets those fields and the stored target
 * to null, so a second call throws IllegalStateException.
 */
package com.mitavel.mdabali.Activities.viewDocument;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.mitavel.mdabali.R;

public class ViewDocumentActivity_ViewBinding implements Unbinder {
  private ViewDocumentActivity target;

  public ViewDocumentActivity_ViewBinding(ViewDocumentActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ViewDocumentActivity_ViewBinding(ViewDocumentActivity target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.backView, "field 'backView'", LinearLayout.class);
    target.documentTitle = Utils.findRequiredViewAsType(source, R.id.documentTitle, "field 'documentTitle'", TextView.class);
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", FrameLayout.class);
    target.mWebViewRl = Utils.findRequiredViewAsType(source, R.id.webview_rl, "field 'mWebViewRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ViewDocumentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.backView = null;
    target.documentTitle = null;
    target.downloadButton = null;
    target.mWebViewRl = null;
  }
}
