/*
 * Gives typed access to the act_order layout and its six required children: a close text, a
 * RecyclerView, a price text, a CheckBox, a privacy text and an order text. inflate builds the
 * layout, attaches it on request and passes the root to bind. bind looks the children up one by
 * one and wraps them all with the root, or throws a NullPointerException for the first one it
 * can't find.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class ActOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textViewClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView textViewPrivacy;

  @NonNull
  public final TextView textViewOrder;

  public ActOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewClose, @NonNull RecyclerView recyclerView, @NonNull TextView textViewPrice, @NonNull CheckBox checkBox, @NonNull TextView textViewPrivacy, @NonNull TextView textViewOrder) {
    this.rootView = rootView;
    this.textViewClose = textViewClose;
    this.recyclerView = recyclerView;
    this.textViewPrice = textViewPrice;
    this.checkBox = checkBox;
    this.textViewPrivacy = textViewPrivacy;
    this.textViewOrder = textViewOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the root view, not the parent, is returned and
    // bound; attaching is done below only when asked.
    View root = inflater.inflate(R.layout.act_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing child, so the error names only
      // that id even when later ones are missing too.
      id = R.id.text_view_close;
      TextView textViewClose = ViewBindings.findChildViewById(rootView, id);
      if (textViewClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_view_price;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.check_box;
      // The lookup's generic return type takes CheckBox from this assignment, so a view of another
      // type with this id fails here with a ClassCastException.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.text_view_privacy;
      TextView textViewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacy == null) {
        break missingId;
      }

      id = R.id.text_view_order;
      TextView textViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrder == null) {
        break missingId;
      }

      // Reached only when all six children were found; the root must be a LinearLayout.
      return new ActOrderBinding((LinearLayout) rootView, textViewClose, recyclerView, textViewPrice, checkBox, textViewPrivacy, textViewOrder);
    }
    // id still holds the lookup that failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
