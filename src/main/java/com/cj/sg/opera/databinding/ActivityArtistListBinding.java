/*
 * Wraps the activity_artist_list layout, binding nothing but its LinearLayout root; inflate
 * creates the view tree and bind wraps its root directly, with no child lookups that could fail.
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

public final class ActivityArtistListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityArtistListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArtistListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent while attaching is done by addView, so a true attachToParent
   * with a null parent cannot work.
   */
  @NonNull
  public static ActivityArtistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_artist_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArtistListBinding bind(@NonNull View rootView) {
    // Checks for null before the cast, so bind(null) throws a NullPointerException with the
    // message rootView; a root of another type fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityArtistListBinding((LinearLayout) rootView);
  }
}
