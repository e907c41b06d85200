/*
 * Gives typed access to the play screen's views. Either inflate overload builds the layout
 * detached, optionally adds it to the parent and passes the root to bind. bind finds activity_play
 * and video_player by id and throws a NullPointerException that names the first one absent. bind
 * casts the root to RelativeLayout, so a layout with another root type fails with a
 * ClassCastException.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.widget.ScreenGSYViewPlayer;

public final class ActivityPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityPlay;

  @NonNull
  public final ScreenGSYViewPlayer videoPlayer;

  private ActivityPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPlay, @NonNull ScreenGSYViewPlayer videoPlayer) {
    this.rootView = rootView;
    this.activityPlay = activityPlay;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root itself rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_play, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the one-argument overload passes
      // false and so never reaches this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization pass.
    String missingId;
    missingId: {
      missingId = "activityPlay";
      RelativeLayout activityPlay = rootView.findViewById(R.id.activity_play);
      if (activityPlay == null) {
        break missingId;
      }

      missingId = "videoPlayer";
      ScreenGSYViewPlayer videoPlayer = rootView.findViewById(R.id.video_player);
      if (videoPlayer == null) {
        break missingId;
      }

      return new ActivityPlayBinding((RelativeLayout) rootView, activityPlay, videoPlayer);
    }
    // Reached only through a break, so missingId names the failed lookup. For example, it is
    // videoPlayer when activity_play exists but video_player does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
