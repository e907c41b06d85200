/*
 * Holds typed references to the views of R.layout.layout_mine_his: a ConstraintLayout root with
 * two ImageViews, an RCRelativeLayout, two TextViews and a plain View kept as viewObs. Both
 * inflate overloads funnel into bind. bind resolves the six children in field order and throws
 * NullPointerException naming the first absent ID, so a returned binding never has a null field.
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

public final class LayoutMineHisBinding implements ViewBinding {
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

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final View viewObs;

  /**
   * Parameters are stored without checks, and their order matches the field order, with viewObs
   * last.
   */
  public LayoutMineHisBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageViewMark, @NonNull RCRelativeLayout rcRlImageView,
      @NonNull TextView textViewName, @NonNull TextView textViewTime, @NonNull View viewObs) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewMark = imageViewMark;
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
  public static LayoutMineHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToRoot false, so the parent only supplies LayoutParams; attachToParent
    // true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_mine_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineHisBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image_view, image_view_mark, rc_rl_image_view, text_view_name, text_view_time,
    // view_obs. If both text views are missing, only text_view_name is reported, because the block
    // exits at the first gap.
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

      id = R.id.text_view_time;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.view_obs;
      // viewObs is typed as plain View, so a view of any type that carries view_obs in the layout
      // satisfies this lookup.
      View viewObs = ViewBindings.findChildViewById(rootView, id);
      if (viewObs == null) {
        break missingId;
      }

      return new LayoutMineHisBinding((ConstraintLayout) rootView, imageView, imageViewMark,
          rcRlImageView, textViewName, textViewTime, viewObs);
    }
    // Reached only through a break, when id still holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
