/*
 * Binds the six child views of one inflated item layout to typed fields, so callers need no
 * lookups of their own. inflate builds the view tree and hands its root to bind. bind looks each
 * view up by id in a fixed order and throws a NullPointerException naming the first one absent.
 * Otherwise it casts the root to ConstraintLayout and builds the holder that getRoot reads back.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cj.sg.opera.R;
import com.gcssloop.widget.RCRelativeLayout;

public final class LayoutMainItemTagList12370Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewHot;

  @NonNull
  public final RCRelativeLayout rcRlImageView;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final View viewObs;

  /**
   * Private, so instances come from bind, which passes each view only after its null check has
   * succeeded.
   */
  private LayoutMainItemTagList12370Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView imageViewHot,
      @NonNull RCRelativeLayout rcRlImageView, @NonNull TextView textViewName,
      @NonNull TextView textViewTime, @NonNull View viewObs) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewHot = imageViewHot;
    this.rcRlImageView = rcRlImageView;
    this.textViewName = textViewName;
    this.textViewTime = textViewTime;
    this.viewObs = viewObs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainItemTagList12370Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainItemTagList12370Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching the root, while a non-null parent still supplies
    // layout params. Attaching happens below, so the returned view is the layout's own root and
    // not the parent.
    View root = inflater.inflate(R.layout.layout_main_item_tag_list_123_70, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainItemTagList12370Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; missingId then holds its field name.
    String missingId;
    missingId: {
      missingId = "imageView";
      ImageView imageView = rootView.findViewById(R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      missingId = "imageViewHot";
      ImageView imageViewHot = rootView.findViewById(R.id.image_view_hot);
      if (imageViewHot == null) {
        break missingId;
      }

      missingId = "rcRlImageView";
      RCRelativeLayout rcRlImageView = rootView.findViewById(R.id.rc_rl_image_view);
      if (rcRlImageView == null) {
        break missingId;
      }

      missingId = "textViewName";
      TextView textViewName = rootView.findViewById(R.id.text_view_name);
      if (textViewName == null) {
        break missingId;
      }

      missingId = "textViewTime";
      TextView textViewTime = rootView.findViewById(R.id.text_view_time);
      if (textViewTime == null) {
        break missingId;
      }

      missingId = "viewObs";
      View viewObs = rootView.findViewById(R.id.view_obs);
      if (viewObs == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root of another class would still throw
      // ClassCastException here.
      return new LayoutMainItemTagList12370Binding((ConstraintLayout) rootView, imageView,
          imageViewHot, rcRlImageView, textViewName, textViewTime, viewObs);
    }
    // Reached only through a break. For example, if image_view, image_view_hot and
    // rc_rl_image_view resolve but text_view_name does not, the message ends with textViewName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
