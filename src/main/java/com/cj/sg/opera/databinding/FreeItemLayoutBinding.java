/*
 * Binds the free_item_layout layout: a LinearLayout root holding two TextViews and a nested
 * LinearLayout, each found by id. Both inflate overloads end in bind, which looks up each required
 * child in turn. It either builds the binding or fails with the resource name of the first id it
 * could not find.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class FreeItemLayoutBinding implements ViewBinding {
  @NonNull public final TextView addVipTimes;

  @NonNull public final TextView bottomText;

  @NonNull public final LinearLayout bottomTextLayout;

  @NonNull public final LinearLayout rootLayout;

  public FreeItemLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull TextView addVipTimes,
      @NonNull TextView bottomText, @NonNull LinearLayout bottomTextLayout) {
    this.rootLayout = rootLayout;
    this.addVipTimes = addVipTimes;
    this.bottomText = bottomText;
    this.bottomTextLayout = bottomTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FreeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the view is added afterwards only when attachToParent
    // is set, so a null parent is allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.free_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it identifies the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.add_vip_times;
      TextView addVipTimes = ViewBindings.findChildViewById(rootView, id);
      if (addVipTimes == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.bottom_text_ll;
      LinearLayout bottomTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextLayout == null) {
        break missingId;
      }

      return new FreeItemLayoutBinding((LinearLayout) rootView, addVipTimes, bottomText,
          bottomTextLayout);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
