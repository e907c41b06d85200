/*
 * Wraps the activity_contact_service layout, which binds only its RelativeLayout root; inflate
 * inflates the layout and bind wraps the root without looking up any children.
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

public final class ActivityContactServiceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityContactServiceBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater takes layout params from parent, but attaching happens only through addView, so
   * attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static ActivityContactServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactServiceBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView before the cast; a
    // non-null root must be a RelativeLayout or the cast throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityContactServiceBinding((RelativeLayout) rootView);
  }
}
