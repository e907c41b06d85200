/*
 * Gives typed access to the child views of the layout_main_item_tag_123_70_collect layout, whose
 * root is a LinearLayout. inflate turns the resource into a view tree and passes its root to bind.
 * bind finds six required children by id and builds the binding, throwing if any is missing, so a
 * returned instance never holds a null view.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;
import com.gcssloop.widget.RCRelativeLayout;

public final class LayoutMainItemTag12370CollectBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives to that class; getRoot returns
   * it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewHot;

  @NonNull
  public final RCRelativeLayout rcRlImageView;

  @NonNull
  public final TextView recentSee;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewTime;

  /**
   * Stores the given references without checks; bind is the path that verifies each view exists
   * before calling this constructor.
   */
  public LayoutMainItemTag12370CollectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView imageViewHot,
      @NonNull RCRelativeLayout rcRlImageView, @NonNull TextView recentSee,
      @NonNull TextView textViewName, @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewHot = imageViewHot;
    this.rcRlImageView = rcRlImageView;
    this.recentSee = recentSee;
    this.textViewName = textViewName;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainItemTag12370CollectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater creates no layout params for the root, so its size
    // attributes from the resource are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainItemTag12370CollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root rather than the parent;
    // attachToParent is honoured by the addView just below.
    View root = inflater.inflate(R.layout.layout_main_item_tag_123_70_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainItemTag12370CollectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. id always holds the id of the last
    // view searched, which is the missing one when a break occurs.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_hot;
      ImageView imageViewHot = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHot == null) {
        break missingId;
      }

      id = R.id.rc_rl_image_view;
      RCRelativeLayout rcRlImageView = ViewBindings.findChildViewById(rootView, id);
      if (rcRlImageView == null) {
        break missingId;
      }

      id = R.id.recent_see;
      TextView recentSee = ViewBindings.findChildViewById(rootView, id);
      if (recentSee == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_time;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind received a root of another type.
      return new LayoutMainItemTag12370CollectBinding((LinearLayout) rootView, imageView,
          imageViewHot, rcRlImageView, recentSee, textViewName, textViewTime);
    }
    // Example: with image_view, image_view_hot and rc_rl_image_view found but recent_see absent,
    // the message reports recent_see's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
