/*
 * Gives typed access to the two required child views of the layout_error layout, whose root is a
 * ConstraintLayout. inflate passes the inflated root to bind, which finds image_view_ran and
 * text_view_refresh. It throws NullPointerException naming the first one missing, so a returned
 * binding holds both.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView imageViewRan;

  @NonNull
  public final TextView textViewRefresh;

  public LayoutErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView imageViewRan,
      @NonNull TextView textViewRefresh) {
    this.rootView = rootView;
    this.imageViewRan = imageViewRan;
    this.textViewRefresh = textViewRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while attach stays
    // false so bind gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_ran;
      // This lookup assigns its result to TextView, so the view under image_view_ran must be a
      // TextView or subclass; any other type throws ClassCastException here instead of reaching
      // the missing-view path.
      TextView imageViewRan = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRan == null) {
        break missingId;
      }

      id = R.id.text_view_refresh;
      TextView textViewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefresh == null) {
        break missingId;
      }

      return new LayoutErrorBinding((ConstraintLayout) rootView, imageViewRan, textViewRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
