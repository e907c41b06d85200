/*
 * Binds the activity_drama_container layout, exposing its ConstraintLayout root and one
 * FrameLayout found by drama_container. inflate builds the tree and passes the root to bind, which
 * looks up that single child and throws if it is absent.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class ActivityDramaContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the root by R.id.drama_container; bind never stores a null here.
   */
  @NonNull
  public final FrameLayout dramaContainer;

  public ActivityDramaContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dramaContainer) {
    this.rootView = rootView;
    this.dramaContainer = dramaContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ActivityDramaContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params while addView does the attaching, so parent must
   * be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityDramaContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_drama_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDramaContainerBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, reported if that view is missing.
    int id;
    // With a single lookup, a missing view always leaves id at drama_container, whose resource
    // name then goes into the error message.
    missingId: {
      id = R.id.drama_container;
      FrameLayout dramaContainer = ViewBindings.findChildViewById(rootView, id);
      if (dramaContainer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new ActivityDramaContainerBinding((ConstraintLayout) rootView, dramaContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
