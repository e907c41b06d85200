/*
 * Holds typed references for R.layout.layout_not_open_box, a ConstraintLayout root with four
 * ImageViews and three TextViews. The inflate overloads inflate the layout, optionally attach it,
 * and call bind. bind checks seven IDs in a fixed order and throws on the first one absent, so
 * callers get either a fully populated binding or an exception. Fields are final and set once in
 * the constructor, so a binding stays tied to the view tree it was built from.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class LayoutNotOpenBoxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewBox;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewOpen;

  @NonNull
  public final ImageView imageViewTime;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewTitle1;

  @NonNull
  public final TextView textViewTitle2;

  /**
   * The seven view arguments follow the root in field order; nothing is validated here, so bind is
   * the checked route.
   */
  public LayoutNotOpenBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewBox, @NonNull ImageView imageViewClose,
      @NonNull ImageView imageViewOpen, @NonNull ImageView imageViewTime,
      @NonNull TextView textViewTime, @NonNull TextView textViewTitle1,
      @NonNull TextView textViewTitle2) {
    this.rootView = rootView;
    this.imageViewBox = imageViewBox;
    this.imageViewClose = imageViewClose;
    this.imageViewOpen = imageViewOpen;
    this.imageViewTime = imageViewTime;
    this.textViewTime = textViewTime;
    this.textViewTitle1 = textViewTitle1;
    this.textViewTitle2 = textViewTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotOpenBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotOpenBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its LayoutParams here; the view is added afterwards, and only when
    // attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.layout_not_open_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotOpenBoxBinding bind(@NonNull View rootView) {
    int id;
    // The order box, close, open, time image, time text, title 1, title 2 decides which ID the
    // error reports when more than one is missing. For example, with both close and title 2
    // absent, only image_view_close is named.
    missingId: {
      id = R.id.image_view_box;
      ImageView imageViewBox = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBox == null) {
        break missingId;
      }

      id = R.id.image_view_close;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.image_view_open;
      ImageView imageViewOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOpen == null) {
        break missingId;
      }

      id = R.id.image_view_time;
      ImageView imageViewTime = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTime == null) {
        break missingId;
      }

      id = R.id.text_view_time;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // The IDs keep an underscore before the digit (text_view_title_1), while the fields drop it
      // (textViewTitle1).
      id = R.id.text_view_title_1;
      TextView textViewTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle1 == null) {
        break missingId;
      }

      id = R.id.text_view_title_2;
      TextView textViewTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutNotOpenBoxBinding((ConstraintLayout) rootView, imageViewBox, imageViewClose,
          imageViewOpen, imageViewTime, textViewTime, textViewTitle1, textViewTitle2);
    }
    // id still holds the failed lookup, and getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
