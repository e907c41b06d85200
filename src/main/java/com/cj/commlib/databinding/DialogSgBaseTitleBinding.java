/*
 * Wraps the dialog_sg_base_title layout and exposes its root LinearLayout twice, as rootView and
 * as container. bind checks only that the root is non-null and casts it. No child ids are looked
 * up, so no missing-id message can arise.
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

public final class DialogSgBaseTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Alias of rootView, not a child of it.
   */
  @NonNull
  public final LinearLayout container;

  public DialogSgBaseTitleBinding(@NonNull LinearLayout rootView,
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
  public static DialogSgBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSgBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only lends its layout params. addView then attaches the view when asked,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_sg_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSgBaseTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check made on the root.
    LinearLayout container = (LinearLayout) rootView;

    return new DialogSgBaseTitleBinding((LinearLayout) rootView, container);
  }
}
