/*
 * Gives typed access to the act_tag_res_list layout, whose one required child is the RecyclerView
 * recycler_view_title. inflate builds the layout, attaches it on request and binds it. bind wraps
 * the root and that child, or throws a NullPointerException naming the missing id.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class ActTagResListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTitle;

  public ActTagResListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerViewTitle) {
    this.rootView = rootView;
    this.recyclerViewTitle = recyclerViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTagResListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTagResListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that the returned view is the layout's root; the optional
    // attach happens by hand just below.
    View root = inflater.inflate(R.layout.act_tag_res_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTagResListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view_title;
      // The id is searched among the root's descendants, and the first match is used.
      RecyclerView recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; a root of a type other than LinearLayout fails the
      // cast.
      return new ActTagResListBinding((LinearLayout) rootView, recyclerViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
