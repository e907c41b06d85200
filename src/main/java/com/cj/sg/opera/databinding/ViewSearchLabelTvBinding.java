/*
 * Holds the root of view_search_label_tv, which is itself an SgTextView and has no bound children,
 * so the binding's one field is that view. inflate loads the layout, and bind checks the root and
 * casts it.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class ViewSearchLabelTvBinding implements ViewBinding {
  @NonNull
  public final SgTextView rootView;

  public ViewSearchLabelTvBinding(@NonNull SgTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SgTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchLabelTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because the root is added with
   * parent.addView after it is inflated unattached.
   */
  @NonNull
  public static ViewSearchLabelTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_label_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchLabelTvBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSearchLabelTvBinding((SgTextView) rootView);
  }
}
