/*
 * Binds the activity_more_tag layout to typed fields: a RelativeLayout root, a close image, a
 * RelativeLayout named layoutTop and a RecyclerView. inflate loads the layout and forwards it to
 * bind. bind resolves the three children by ID in order and throws naming the first one it does
 * not find.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class ActivityMoreTagBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RelativeLayout layoutTop;

  /**
   * Found under the ID list_item_recycler.
   */
  @NonNull
  public final RecyclerView listItemRecycler;

  public ActivityMoreTagBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView imageClose,
      @NonNull RelativeLayout layoutTop, @NonNull RecyclerView listItemRecycler) {
    this.rootLayout = rootLayout;
    this.imageClose = imageClose;
    this.layoutTop = layoutTop;
    this.listItemRecycler = listItemRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMoreTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if there is one, shapes only the layout params; adding is done explicitly below and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_more_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreTagBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup exits here to the throw. If imageClose and layoutTop exist but the
    // list is absent, id holds R.id.list_item_recycler and the message names it.
    missingId: {
      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.list_item_recycler;
      RecyclerView listItemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listItemRecycler == null) {
        break missingId;
      }

      // rootView itself is cast to RelativeLayout, so binding a tree with a different root type
      // throws ClassCastException.
      return new ActivityMoreTagBinding((RelativeLayout) rootView, imageClose, layoutTop,
          listItemRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
