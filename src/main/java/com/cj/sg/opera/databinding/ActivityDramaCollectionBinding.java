/*
 * Wraps the activity_drama_collection layout, binding only its ConstraintLayout root; inflate
 * inflates the layout and bind wraps the root directly, because there are no child views to look
 * up.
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

public final class ActivityDramaCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityDramaCollectionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDramaCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for the root's layout params during inflation; addView then attaches it,
   * so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityDramaCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_drama_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDramaCollectionBinding bind(@NonNull View rootView) {
    // bind(null) fails here with a NullPointerException whose message is rootView; a non-null root
    // that is not a ConstraintLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDramaCollectionBinding((ConstraintLayout) rootView);
  }
}
