/*
 * Holds the RelativeLayout root of the fragment_recycler_view_white2 layout and nothing else,
 * since bind looks up no children. inflate creates the tree, attaches it to the parent only on
 * request, and passes the root to bind.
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

public final class FragmentRecyclerViewWhite2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public FragmentRecyclerViewWhite2Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerViewWhite2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerViewWhite2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recycler_view_white2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerViewWhite2Binding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException carrying the message rootView. A
    // non-null root of any type other than RelativeLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentRecyclerViewWhite2Binding((RelativeLayout) rootView);
  }
}
