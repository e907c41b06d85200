/*
 * Binds the fragment_banner layout, whose FrameLayout root holds one FrameLayout child reached
 * through frameLayout. With a single required view, bind checks it directly rather than through a
 * labeled block.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class FragmentBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  public FragmentBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater; passing true with a null parent
    // fails at that call.
    View root = inflater.inflate(R.layout.fragment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerBinding bind(@NonNull View rootView) {
    // A missing frame_layout throws with its resource name. The root cast below runs only once the
    // child has been found.
    FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frame_layout);
    if (frameLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.frame_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentBannerBinding((FrameLayout) rootView, frameLayout);
  }
}
