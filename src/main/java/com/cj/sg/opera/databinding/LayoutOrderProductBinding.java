/*
 * Gives typed access to R.layout.layout_order_product: a ConstraintLayout root containing a
 * LinearLayout found by ll_root and three TextViews for number, price and title. Either inflate
 * overload inflates the layout and delegates to bind. bind finds the four children in order and
 * throws NullPointerException naming the first missing ID, so every field of a returned binding
 * refers to a view from the layout.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class LayoutOrderProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * llRoot is a child found by ll_root, not the binding's root; getRoot returns the outer
   * ConstraintLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView textViewNumber;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Stores the views without checks, in field order; use bind to get a binding whose views were
   * actually found.
   */
  public LayoutOrderProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView textViewNumber,
      @NonNull TextView textViewPrice, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.textViewNumber = textViewNumber;
    this.textViewPrice = textViewPrice;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the LayoutParams; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches below rootView. For example, with ll_root present but text_view_price
      // absent, id ends as text_view_price and text_view_title is never searched.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.text_view_number;
      TextView textViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber == null) {
        break missingId;
      }

      id = R.id.text_view_price;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutOrderProductBinding((ConstraintLayout) rootView, llRoot, textViewNumber,
          textViewPrice, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
