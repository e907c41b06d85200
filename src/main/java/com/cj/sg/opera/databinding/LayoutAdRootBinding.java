/*
 * Binds the layout_ad_root layout, a RelativeLayout root containing one RelativeLayout with the id
 * cl_root. bind checks that child with a single null test. If it is absent, bind throws a
 * NullPointerException naming cl_root; otherwise it pairs the child with the cast root.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class LayoutAdRootBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clRoot;

  public LayoutAdRootBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clRoot) {
    this.rootView = rootView;
    this.clRoot = clRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. The root joins parent on the next lines, and
    // only when asked.
    View root = inflater.inflate(R.layout.layout_ad_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdRootBinding bind(@NonNull View rootView) {
    RelativeLayout clRoot = ViewBindings.findChildViewById(rootView, R.id.cl_root);
    if (clRoot == null) {
      String missingId = rootView.getResources().getResourceName(R.id.cl_root);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after cl_root is found, so a missing child is reported even when the
    // root has another type.
    return new LayoutAdRootBinding((RelativeLayout) rootView, clRoot);
  }
}
