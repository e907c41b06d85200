/*
 * Gives typed access to the item_recycler_ad layout: a RelativeLayout root with a FrameLayout, a
 * close ImageView and an inner RelativeLayout. inflate builds the tree and passes its root to
 * bind. bind finds the three children in order and constructs the binding only when all exist;
 * otherwise it throws with the first missing field's name.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cj.sg.opera.R;

public final class ItemRecyclerAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView imageAdClose;

  /**
   * A RelativeLayout like the root but a separate view; getRoot returns the outer one.
   */
  @NonNull
  public final RelativeLayout layoutAdContent;

  private ItemRecyclerAdBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView imageAdClose,
      @NonNull RelativeLayout layoutAdContent) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.imageAdClose = imageAdClose;
    this.layoutAdContent = layoutAdContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root has no container layout params and is not attached.
   */
  @NonNull
  public static ItemRecyclerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false builds layout params for that parent without adding
   * the root, leaving the add to the container. True calls parent.addView and so needs a non-null
   * parent.
   */
  @NonNull
  public static ItemRecyclerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks adContainer, imageAdClose and layoutAdContent in that order; the first absent one ends
   * the search.
   */
  @NonNull
  public static ItemRecyclerAdBinding bind(@NonNull View rootView) {
    // A missing view records its field name and breaks out to the throw below.
    int id;
    String missingId;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        missingId = "adContainer";
        break missingId;
      }

      id = R.id.imageAdClose;
      ImageView imageAdClose = rootView.findViewById(id);
      if (imageAdClose == null) {
        missingId = "imageAdClose";
        break missingId;
      }

      id = R.id.layoutAdContent;
      RelativeLayout layoutAdContent = rootView.findViewById(id);
      if (layoutAdContent == null) {
        missingId = "layoutAdContent";
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemRecyclerAdBinding((RelativeLayout) rootView, adContainer, imageAdClose,
          layoutAdContent);
    }
    // For example, a layout without imageAdClose gives "Missing required view with ID:
    // imageAdClose".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
