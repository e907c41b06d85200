/*
 * Wraps the activity_gold_list layout, exposing only its LinearLayout root. inflate builds the
 * tree and optionally attaches it to the parent. bind then null-checks and casts the root without
 * looking up any children.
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

public final class ActivityGoldListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ActivityGoldListBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGoldListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches it only when requested, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_gold_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldListBinding bind(@NonNull View rootView) {
    // With no child views to resolve, the only failure case is a null root, reported under the
    // name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
    return new ActivityGoldListBinding((LinearLayout) rootView);
  }
}
