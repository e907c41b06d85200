/*
 * Gives typed access to the views of the item_recycler_video layout: a LinearLayout root with five
 * ImageViews, a LinearLayout and three SgTextViews. inflate builds the tree and passes its root to
 * bind. bind fetches the nine children by ID and builds the binding only when every one is found.
 * Otherwise it throws, naming the first field it could not find. The fields are final, so each
 * binding belongs to one inflated tree.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class ItemRecyclerVideoBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot and cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final ImageView imageSave;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imageVideo;

  /**
   * A LinearLayout, unlike the ImageView and SgTextView fields around it; its type must match the
   * class in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutLiked;

  /**
   * The three text fields are SgTextView, so their declared type must match, or be a superclass
   * of, the class used in the layout.
   */
  @NonNull
  public final SgTextView txtArtistName;

  @NonNull
  public final SgTextView txtCount;

  @NonNull
  public final SgTextView txtName;

  /**
   * Private; only bind calls it, once all nine children have been found.
   */
  private ItemRecyclerVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageMore,
      @NonNull ImageView imagePlay, @NonNull ImageView imageSave, @NonNull ImageView imageShare,
      @NonNull ImageView imageVideo, @NonNull LinearLayout layoutLiked,
      @NonNull SgTextView txtArtistName, @NonNull SgTextView txtCount, @NonNull SgTextView txtName) {
    this.rootView = rootView;
    this.imageMore = imageMore;
    this.imagePlay = imagePlay;
    this.imageSave = imageSave;
    this.imageShare = imageShare;
    this.imageVideo = imageVideo;
    this.layoutLiked = layoutLiked;
    this.txtArtistName = txtArtistName;
    this.txtCount = txtCount;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is detached and has no container layout params; the caller must add it.
   */
  @NonNull
  public static ItemRecyclerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater; with attachToParent true the root is added
   * by addView afterwards, which needs parent to be non-null.
   */
  @NonNull
  public static ItemRecyclerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up the nine children in declaration order, from imageMore to txtName. It stops at the
   * first absent one, so a layout missing both imageSave and txtName reports only imageSave.
   */
  @NonNull
  public static ItemRecyclerVideoBinding bind(@NonNull View rootView) {
    // A missing view records its field name and breaks out to the throw below.
    int id;
    String missingId;
    missingId: {
      id = R.id.imageMore;
      ImageView imageMore = rootView.findViewById(id);
      if (imageMore == null) {
        missingId = "imageMore";
        break missingId;
      }

      id = R.id.imagePlay;
      ImageView imagePlay = rootView.findViewById(id);
      if (imagePlay == null) {
        missingId = "imagePlay";
        break missingId;
      }

      id = R.id.imageSave;
      ImageView imageSave = rootView.findViewById(id);
      if (imageSave == null) {
        missingId = "imageSave";
        break missingId;
      }

      id = R.id.imageShare;
      ImageView imageShare = rootView.findViewById(id);
      if (imageShare == null) {
        missingId = "imageShare";
        break missingId;
      }

      id = R.id.imageVideo;
      ImageView imageVideo = rootView.findViewById(id);
      if (imageVideo == null) {
        missingId = "imageVideo";
        break missingId;
      }

      id = R.id.layoutLiked;
      LinearLayout layoutLiked = rootView.findViewById(id);
      if (layoutLiked == null) {
        missingId = "layoutLiked";
        break missingId;
      }

      id = R.id.txtArtistName;
      SgTextView txtArtistName = rootView.findViewById(id);
      if (txtArtistName == null) {
        missingId = "txtArtistName";
        break missingId;
      }

      id = R.id.txtCount;
      SgTextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        missingId = "txtCount";
        break missingId;
      }

      id = R.id.txtName;
      SgTextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        missingId = "txtName";
        break missingId;
      }

      // The root of item_recycler_video must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ItemRecyclerVideoBinding((LinearLayout) rootView, imageMore, imagePlay, imageSave,
          imageShare, imageVideo, layoutLiked, txtArtistName, txtCount, txtName);
    }
    // The message carries the field name, so a missing txtCount gives "Missing required view with
    // ID: txtCount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
