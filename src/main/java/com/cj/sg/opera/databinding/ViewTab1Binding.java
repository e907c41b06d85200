/*
 * Wraps the view_tab1 layout, whose root is itself an SgTextView. bind has no children to look up,
 * and rootView and textView hold the same object.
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

public final class ViewTab1Binding implements ViewBinding {
  @NonNull
  public final SgTextView rootView;

  @NonNull
  public final SgTextView textView;

  public ViewTab1Binding(@NonNull SgTextView rootView, @NonNull SgTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public SgTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTab1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching happens by hand below.
    View root = inflater.inflate(R.layout.view_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTab1Binding bind(@NonNull View rootView) {
    // Only null is rejected here; a root that is not an SgTextView fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SgTextView textView = (SgTextView) rootView;

    return new ViewTab1Binding((SgTextView) rootView, textView);
  }
}
