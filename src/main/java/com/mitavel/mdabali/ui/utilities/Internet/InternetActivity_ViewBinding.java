/*
 * Binds each view field of InternetActivity to its view in the layout, and later clears those
 * fields, under ButterKnife's Unbinder contract. A constructor looks up every required view under
 * a source view and writes it straight into the activity's fields. unbind drops those references
 * again. The activity's content view must be set before an instance is built, and unbind can
 * succeed only once.
 */
package com.mitavel.mdabali.ui.utilities.Internet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gigamole.library.ShadowLayout;
import com.mitavel.mdabali.R;

public class InternetActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private InternetActivity target;

  /**
   * Uses the window's decor view as the search root, so every required id must already be in the
   * activity's content view or the lookups fail.
   */
  public InternetActivity_ViewBinding(InternetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InternetActivity_ViewBinding(InternetActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // text names the field in that error message.
    target.mSubisuCv = Utils.findRequiredViewAsType(source, R.id.activity_internet_subisu_cv, "field 'mSubisuCv'", ShadowLayout.class);
    target.mNtFiberCv = Utils.findRequiredViewAsType(source, R.id.activity_internet_ntfiber_cv, "field 'mNtFiberCv'", ShadowLayout.class);
    target.mNtcWimaxCv = Utils.findRequiredViewAsType(source, R.id.activity_internet_ntcwimax_cv, "field 'mNtcWimaxCv'", ShadowLayout.class);
    target.mWorldlinkCv = Utils.findRequiredViewAsType(source, R.id.activity_internet_worldlink_cv, "field 'mWorldlinkCv'", ShadowLayout.class);
    target.mVianetCv = Utils.findRequiredViewAsType(source, R.id.activity_internet_vianet_cv, "field 'mVianetCv'", ShadowLayout.class);
    target.mArrownetCv = Utils.findRequiredViewAsType(source, R.id.activity_internet_arrownet_cv, "field 'mArrownetCv'", ShadowLayout.class);
    target.mWebSurferCv = Utils.findRequiredViewAsType(source, R.id.activity_internet_websurfer_cv, "field 'mWebSurferCv'", ShadowLayout.class);
    target.mClassicTechCv = Utils.findRequiredViewAsType(source, R.id.activity_internet_classictech_cv, "field 'mClassicTechCv'", ShadowLayout.class);
    target.mTechmindCv = Utils.findRequiredViewAsType(source, R.id.activity_internet_techmind_cv, "field 'mTechmindCv'", ShadowLayout.class);
    target.pokharaInternetCV = Utils.findRequiredViewAsType(source, R.id.activity_internet_pokhara_cv, "field 'pokharaInternetCV'", ShadowLayout.class);
    target.mBroadlinkCv = Utils.findRequiredViewAsType(source, R.id.activity_internet_broadlink_cv, "field 'mBroadlinkCv'", ShadowLayout.class);
    target.mBarahiCv = Utils.findRequiredViewAsType(source, R.id.activity_internet_barahi_cv, "field 'mBarahiCv'", ShadowLayout.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.activity_internet_parent, "field 'mParent'", ConstraintLayout.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.activity_internet_back_btn, "field 'mBackBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and then nulling this.target makes a second unbind call throw
    // IllegalStateException instead of clearing again.
    InternetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity finds null.
    target.mSubisuCv = null;
    target.mNtFiberCv = null;
    target.mNtcWimaxCv = null;
    target.mWorldlinkCv = null;
    target.mVianetCv = null;
    target.mArrownetCv = null;
    target.mWebSurferCv = null;
    target.mClassicTechCv = null;
    target.mTechmindCv = null;
    target.pokharaInternetCV = null;
    target.mBroadlinkCv = null;
    target.mBarahiCv = null;
    target.mParent = null;
    target.mBackBtn = null;
  }
}
