/*
 * Exposes only the RelativeLayout root of the fragment_recycler_view_black layout, because bind
 * resolves no child views. Together, inflate and bind inflate the layout, optionally attach it and
 * cast the root.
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

public final class FragmentRecyclerViewBlackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public FragmentRecyclerViewBlackBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerViewBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerViewBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the explicit addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recycler_view_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerViewBlackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root element is not a RelativeLayout.
    return new FragmentRecyclerViewBlackBinding((RelativeLayout) rootView);
  }
}
