/*
 * Gives typed access to the child views of the layout_main_genre_item_tag_list_89_89 layout.
 * Either inflate method inflates the resource and hands the root to bind, which can also take a
 * tree inflated elsewhere. bind looks up four required children by id, in field order, and
 * constructs the binding with the root cast to ConstraintLayout. A missing child makes bind throw,
 * so a returned instance holds all four.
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
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;
import com.gcssloop.widget.RCRelativeLayout;

public final class LayoutMainGenreItemTagList8989Binding implements ViewBinding {
  /**
   * Top-level view from the tree given to bind, returned unchanged by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewMark;

  @NonNull
  public final RCRelativeLayout rcRlImageView;

  @NonNull
  public final TextView textViewName;

  public LayoutMainGenreItemTagList8989Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView imageViewMark,
      @NonNull RCRelativeLayout rcRlImageView, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewMark = imageViewMark;
    this.rcRlImageView = rcRlImageView;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainGenreItemTagList8989Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainGenreItemTagList8989Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root manually keeps the returned view the
    // layout's own root, which bind needs. The parent still lets the inflater apply the root's
    // layout params.
    View root = inflater.inflate(R.layout.layout_main_genre_item_tag_list_89_89, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainGenreItemTagList8989Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break exits with id naming the missing view. For
    // example, if image_view_mark is absent, rc_rl_image_view and text_view_name are never
    // searched and the message names image_view_mark.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_mark;
      ImageView imageViewMark = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMark == null) {
        break missingId;
      }

      id = R.id.rc_rl_image_view;
      RCRelativeLayout rcRlImageView = ViewBindings.findChildViewById(rootView, id);
      if (rcRlImageView == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was called with a root that is not a
      // ConstraintLayout.
      return new LayoutMainGenreItemTagList8989Binding((ConstraintLayout) rootView, imageView,
          imageViewMark, rcRlImageView, textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
