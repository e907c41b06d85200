/*
 * Binds the fragment_gold_un_login layout, whose LinearLayout root has no child views referenced
 * here. bind does no ID lookups. It stores the root in both fields, so rootView and
 * layoutContainer always refer to the same view.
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

public final class FragmentGoldUnLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContainer;

  public FragmentGoldUnLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContainer) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldUnLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldUnLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gold_un_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldUnLoginBinding bind(@NonNull View rootView) {
    // The only failure check in this bind: a null root throws NullPointerException with the
    // message rootView, since there are no child IDs to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself becomes layoutContainer; a root that is not a LinearLayout fails this cast
    // with ClassCastException.
    LinearLayout layoutContainer = (LinearLayout) rootView;

    return new FragmentGoldUnLoginBinding((LinearLayout) rootView, layoutContainer);
  }
}
