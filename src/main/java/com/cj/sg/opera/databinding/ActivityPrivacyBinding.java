/*
 * Exposes the activity_privacy layout through a binding whose two fields, rootLayout and
 * contentLayout, both refer to the inflated root LinearLayout. inflate loads the layout and passes
 * it to bind, which performs no child lookups.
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

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Holds the root view itself, not a child, so anything done through it also affects rootLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  public ActivityPrivacyBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only informs the layout params; the add below needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // A cast of null would pass silently in Java and leave null fields, so a null root is rejected
    // here first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout contentLayout = (LinearLayout) rootView;

    return new ActivityPrivacyBinding((LinearLayout) rootView, contentLayout);
  }
}
