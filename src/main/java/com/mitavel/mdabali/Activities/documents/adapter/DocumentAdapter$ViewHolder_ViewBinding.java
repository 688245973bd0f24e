/*
 * Connects one document row's views to the fields of DocumentAdapter.ViewHolder. The constructor
 * finds each view by id in the row, and unbind releases them by nulling the fields, which can
 * happen only once per binding.
 */
package com.mitavel.mdabali.Activities.documents.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

/**
 * Assigns each row view to its ViewHolder field by id; each is required.
 */
public class DocumentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DocumentAdapter.ViewHolder target;

  public DocumentAdapter$ViewHolder_ViewBinding(DocumentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error.
    target.uploadDate = Utils.findRequiredViewAsType(source, R.id.uploadDateTextView, "field 'uploadDate'", TextView.class);
    target.documentTitle = Utils.findRequiredViewAsType(source, R.id.documents_rv_name, "field 'documentTitle'", TextView.class);
    target.viewPDF = Utils.findRequiredViewAsType(source, R.id.documents_rv_arrow, "field 'viewPDF'", ImageView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.docuementSizeTV, "field 'size'", TextView.class);
    // The divider is looked up as a plain View, so any view type fits.
    target.divider = Utils.findRequiredView(source, R.id.documents_rv_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    DocumentAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadDate = null;
    target.documentTitle = null;
    target.viewPDF = null;
    target.size = null;
    target.divider = null;
  }
}
