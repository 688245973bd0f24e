/*
 * Looks up the image, name, number, size and delete icon views of one image row by resource id
 * into an ETellerImageListAdapter.ViewHolder, and nulls them on unbind. ButterKnife.bind in the
 * holder's constructor runs this before setData or the delete listener use the fields.
 */
package com.mitavel.mdabali.ui.ETeller.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class ETellerImageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ETellerImageListAdapter.ViewHolder target;

  @UiThread
  public ETellerImageListAdapter$ViewHolder_ViewBinding(ETellerImageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at once, naming the field in the error, if the row lacks this id or the view found is
    // not an ImageView.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mImageName = Utils.findRequiredViewAsType(source, R.id.image_name, "field 'mImageName'", TextView.class);
    target.mImageNum = Utils.findRequiredViewAsType(source, R.id.image_number, "field 'mImageNum'", TextView.class);
    target.mImageSize = Utils.findRequiredViewAsType(source, R.id.image_size, "field 'mImageSize'", TextView.class);
    target.mDeleteIcon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'mDeleteIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ETellerImageListAdapter.ViewHolder target = this.target;
    // A second unbind throws here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mImageName = null;
    target.mImageNum = null;
    target.mImageSize = null;
    target.mDeleteIcon = null;
  }
}
