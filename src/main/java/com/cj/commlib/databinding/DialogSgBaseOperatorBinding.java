/*
 * Wraps the dialog_sg_base_operator layout, whose root LinearLayout is itself the only exposed
 * view. Unlike the bindings that look up children, bind does no lookup, so it can only fail on a
 * null root or one that is not a LinearLayout.
 */
package com.cj.commlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cj.commlib.R;

public final class DialogSgBaseOperatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout container;

  public DialogSgBaseOperatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSgBaseOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSgBaseOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sg_base_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSgBaseOperatorBinding bind(@NonNull View rootView) {
    // Explicit null check, since there is no child lookup that would otherwise fail on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException here if the layout's root is not a LinearLayout.
    LinearLayout container = (LinearLayout) rootView;

    return new DialogSgBaseOperatorBinding((LinearLayout) rootView, container);
  }
}
