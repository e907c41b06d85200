/*
 * Wraps the inflated fragment_recycler_view_white layout, whose root is a RelativeLayout, in a
 * binding object. Both inflate overloads create the view and pass it to bind, which casts the root
 * and stores it under both fields.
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

public final class FragmentRecyclerViewWhiteBinding implements ViewBinding {
  /**
   * Same object as rootLayout, because bind assigns the cast root view to both fields.
   */
  @NonNull public final RelativeLayout contentLayout;

  @NonNull public final RelativeLayout rootLayout;

  public FragmentRecyclerViewWhiteBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout contentLayout) {
    this.rootLayout = rootLayout;

    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentRecyclerViewWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerViewWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params and the view is
    // added by hand below. When attachToParent is true, parent must be non-null for that addView
    // call.
    View root = inflater.inflate(R.layout.fragment_recycler_view_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerViewWhiteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view doubles as the content layout.
    RelativeLayout contentLayout = (RelativeLayout) rootView;

    return new FragmentRecyclerViewWhiteBinding((RelativeLayout) rootView, contentLayout);
  }
}
