/*
 * Binds the layout_video_recommend_update layout, whose only bound view is its ConstraintLayout
 * root, exposed both as rootView and as content.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cj.sg.opera.R;

public final class LayoutVideoRecommendUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind assigns both from the one view and makes no child lookup.
   */
  @NonNull
  public final ConstraintLayout content;

  public LayoutVideoRecommendUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoRecommendUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoRecommendUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than the inflater keeps the inflated root, not the parent,
    // as the value passed to bind.
    View root = inflater.inflate(R.layout.layout_video_recommend_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoRecommendUpdateBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only guard, and passing null gives a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout content = (ConstraintLayout) rootView;

    return new LayoutVideoRecommendUpdateBinding((ConstraintLayout) rootView, content);
  }
}
