/*
 * Gives typed access to the fragment_recycler_view2 layout, which exposes no child views, only its
 * RelativeLayout root. inflate creates the layout detached, attaches it when asked and wraps it
 * through bind.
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

public final class FragmentRecyclerView2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentRecyclerView2Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recycler_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerView2Binding bind(@NonNull View rootView) {
    // With no child lookups that could fail, the only check is that the root was supplied; a null
    // root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout fails with a ClassCastException.
    return new FragmentRecyclerView2Binding((RelativeLayout) rootView);
  }
}
