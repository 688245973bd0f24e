/*
 * Connects DocumentListActivity's annotated fields to views in its layout and clears them again on
 * unbind.
 */
package com.mitavel.mdabali.Activities.documents;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class DocumentListActivity_ViewBinding implements Unbinder {
  private DocumentListActivity target;

  public DocumentListActivity_ViewBinding(DocumentListActivity target) {
    // With no source given, lookups search the activity window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public DocumentListActivity_ViewBinding(DocumentListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.backView = Utils.findRequiredViewAsType(source, R.id.backView, "field 'backView'", LinearLayout.class);
    target.documentsRecylerView = Utils.findRequiredViewAsType(source, R.id.documentsRecylerView, "field 'documentsRecylerView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.document_list_scrollview, "field 'mScrollView'", ScrollView.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.emptyLayoutDocumentListActivity, "field 'emptyLayout'");
  }

  @Override
  public void unbind() {
    DocumentListActivity target = this.target;
    // A second unbind throws. Nulling target first and then each field lets the views be released
    // along with the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.documentsRecylerView = null;
    target.mScrollView = null;
    target.emptyLayout = null;
  }
}
