/*
 * Gives typed access to the three required child views of the layout_base layout, whose root is a
 * LinearLayout. inflate turns the resource into a view tree and passes its root to bind. bind
 * looks up frame_layout_base, status_view and view_navigation in that order and throws if any is
 * absent, so a returned binding never holds a null view.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class LayoutBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutBase;

  @NonNull
  public final View statusView;

  @NonNull
  public final View viewNavigation;

  public LayoutBaseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayoutBase,
      @NonNull View statusView, @NonNull View viewNavigation) {
    this.rootView = rootView;
    this.frameLayoutBase = frameLayoutBase;
    this.statusView = statusView;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that the root of the layout, not the parent, reaches
    // bind; the parent still lets the inflater build layout params for that root.
    View root = inflater.inflate(R.layout.layout_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so at a break it names the first missing view. For example,
    // with status_view absent the message ends in id/status_view, and view_navigation is never
    // searched.
    missingId: {
      id = R.id.frame_layout_base;
      FrameLayout frameLayoutBase = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBase == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      View viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      return new LayoutBaseBinding((LinearLayout) rootView, frameLayoutBase, statusView,
          viewNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
