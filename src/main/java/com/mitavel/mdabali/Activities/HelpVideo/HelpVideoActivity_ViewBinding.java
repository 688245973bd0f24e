/*
 * Binds HelpVideoActivity's five view fields to views found by id and clears them again on unbind;
 * ButterKnife.bind(this) in that activity's onCreate creates it. The one-argument constructor
 * searches the whole window from its decor view.
 */
package com.mitavel.mdabali.Activities.HelpVideo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.youtube.player.YouTubePlayerView;
import com.mitavel.mdabali.R;

public class HelpVideoActivity_ViewBinding implements Unbinder {
  private HelpVideoActivity target;

  public HelpVideoActivity_ViewBinding(HelpVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpVideoActivity_ViewBinding(HelpVideoActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type.
    target.mYouTubePlayerView = Utils.findRequiredViewAsType(source, R.id.help_video_vv, "field 'mYouTubePlayerView'", YouTubePlayerView.class);
    target.mVideoRv = Utils.findRequiredViewAsType(source, R.id.video_rv, "field 'mVideoRv'", RecyclerView.class);
    target.mVideoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'mVideoTitle'", TextView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.backView, "field 'mBackBtn'", LinearLayout.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.videoSearchBar, "field 'mSearchBar'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    HelpVideoActivity target = this.target;
    // Nulling target below makes a second unbind fail here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYouTubePlayerView = null;
    target.mVideoRv = null;
    target.mVideoTitle = null;
    target.mBackBtn = null;
    target.mSearchBar = null;
  }
}
