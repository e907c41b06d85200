/*
 * Binds the dialog_see_video layout, a ConstraintLayout with four images, to typed fields for
 * close, content, open-vip and unlock. bind resolves see_video_close, see_video_content,
 * see_video_openvip and see_video_unclock in that order. It returns a binding only when all four
 * exist and otherwise throws with the first missing id's resource name.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class DialogSeeVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView seeVideoClose;

  @NonNull
  public final ImageView seeVideoContent;

  @NonNull
  public final ImageView seeVideoOpenVip;

  /**
   * Looked up under see_video_unclock. The field name and the id are spelled differently, so
   * searching the layout for the field name will not find it.
   */
  @NonNull
  public final ImageView seeVideoUnlock;

  public DialogSeeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView seeVideoClose, @NonNull ImageView seeVideoContent,
      @NonNull ImageView seeVideoOpenVip, @NonNull ImageView seeVideoUnlock) {
    this.rootView = rootView;
    this.seeVideoClose = seeVideoClose;
    this.seeVideoContent = seeVideoContent;
    this.seeVideoOpenVip = seeVideoOpenVip;
    this.seeVideoUnlock = seeVideoUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means bind always sees the layout's own root, never
    // the parent.
    View root = inflater.inflate(R.layout.dialog_see_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeeVideoBinding bind(@NonNull View rootView) {
    int id;
    // These are four sequential checks. The first null exits the block with id still holding that
    // lookup's value.
    missingId: {
      id = R.id.see_video_close;
      ImageView seeVideoClose = ViewBindings.findChildViewById(rootView, id);
      if (seeVideoClose == null) {
        break missingId;
      }

      id = R.id.see_video_content;
      ImageView seeVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (seeVideoContent == null) {
        break missingId;
      }

      id = R.id.see_video_openvip;
      ImageView seeVideoOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (seeVideoOpenVip == null) {
        break missingId;
      }

      id = R.id.see_video_unclock;
      ImageView seeVideoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (seeVideoUnlock == null) {
        break missingId;
      }

      // All four views are non-null here. The cast assumes the layout's root element is a
      // ConstraintLayout.
      return new DialogSeeVideoBinding((ConstraintLayout) rootView, seeVideoClose, seeVideoContent,
          seeVideoOpenVip, seeVideoUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
