/*
 * Wraps the fragment_video_muti_list layout, exposing only its LinearLayout root and no child
 * views. inflate builds the tree and passes the root to bind.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cj.sg.opera.R;

public final class FragmentVideoMutiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentVideoMutiListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoMutiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoMutiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_muti_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are no child lookups, so only two inputs can fail. A null rootView throws
   * NullPointerException with the message "rootView". A root that is not a LinearLayout throws
   * ClassCastException at the cast.
   */
  @NonNull
  public static FragmentVideoMutiListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentVideoMutiListBinding((LinearLayout) rootView);
  }
}
