/*
 * ButterKnife binding for OnlineTopUpActivity: the constructor finds fourteen views by ID in a
 * source view and stores each in the matching activity field, and unbind sets those same fields
 * back to null. The activity only reads these fields once binding has run, so its layout must
 * contain every listed ID with the stated type.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

public class OnlineTopUpActivity_ViewBinding implements Unbinder {
  private OnlineTopUpActivity target;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must have run before this
   * constructor.
   */
  public OnlineTopUpActivity_ViewBinding(OnlineTopUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineTopUpActivity_ViewBinding(OnlineTopUpActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not of the given class; the quoted
    // field name is used only in that error message.
    target.landlineSpinner = Utils.findRequiredViewAsType(source, R.id.landlineSpinner, "field 'landlineSpinner'", Spinner.class);
    target.mValueLayout = Utils.findRequiredViewAsType(source, R.id.landline_value, "field 'mValueLayout'", LinearLayout.class);
    target.serviceImage = Utils.findRequiredViewAsType(source, R.id.serviceImage, "field 'serviceImage'", ImageView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.serviceName, "field 'serviceName'", TextView.class);
    target.serviceView = Utils.findRequiredViewAsType(source, R.id.serviceView, "field 'serviceView'", HorizontalScrollView.class);
    target.getContacts = Utils.findRequiredViewAsType(source, R.id.findContacts, "field 'getContacts'", ImageView.class);
    target.serviceContent = Utils.findRequiredViewAsType(source, R.id.serviceContent, "field 'serviceContent'", LinearLayout.class);
    target.ivTopUpBack = Utils.findRequiredViewAsType(source, R.id.iv_back_mobileTopup, "field 'ivTopUpBack'", AppCompatImageView.class);
    target.rvAmount = Utils.findRequiredViewAsType(source, R.id.rv_topUp_amount, "field 'rvAmount'", RecyclerView.class);
    target.llContents = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContents'", LinearLayout.class);
    target.llOfflineTransaction = Utils.findRequiredViewAsType(source, R.id.ll_topUp_offlineTransactions, "field 'llOfflineTransaction'", LinearLayout.class);
    // The two MaterialCardView fields are bound the same way as the plain views; their type is
    // checked when the lookup runs.
    target.mNcellDataPackCv = Utils.findRequiredViewAsType(source, R.id.ncell_data_pack_cv, "field 'mNcellDataPackCv'", MaterialCardView.class);
    target.mNtcDataPackCv = Utils.findRequiredViewAsType(source, R.id.ntcDataPackCv, "field 'mNtcDataPackCv'", MaterialCardView.class);
    target.tvRecentTransactions = Utils.findRequiredViewAsType(source, R.id.tv_getTopUpOfflineDetails, "field 'tvRecentTransactions'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineTopUpActivity target = this.target;
    // Clearing target makes a second unbind fail with this exception rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor, one for one, so the activity keeps no
    // references to these views after unbinding.
    target.landlineSpinner = null;
    target.mValueLayout = null;
    target.serviceImage = null;
    target.serviceName = null;
    target.serviceView = null;
    target.getContacts = null;
    target.serviceContent = null;
    target.ivTopUpBack = null;
    target.rvAmount = null;
    target.llContents = null;
    target.llOfflineTransaction = null;
    target.mNcellDataPackCv = null;
    target.mNtcDataPackCv = null;
    target.tvRecentTransactions = null;
  }
}
