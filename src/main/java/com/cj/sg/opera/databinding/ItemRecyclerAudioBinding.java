/*
 * Binds the item_recycler_audio layout to typed fields for two image views, a container layout, a
 * divider and two SgTextView labels. inflate builds the tree and hands it to bind. bind resolves
 * the six children by id beneath the root, stops at the first one that is absent, and throws a
 * NullPointerException that names it. The binding holds view references only and keeps no other
 * state.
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
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class ItemRecyclerAudioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imageSave;

  /**
   * layoutMore is assigned as a LinearLayout, so the view under R.id.layoutMore must be one or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final View line;

  /**
   * Bound from R.id.txtArtistName; the id and the field name differ.
   */
  @NonNull
  public final SgTextView artistNameText;

  @NonNull
  public final SgTextView nameText;

  public ItemRecyclerAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageMore,
      @NonNull ImageView imageSave, @NonNull LinearLayout layoutMore, @NonNull View line,
      @NonNull SgTextView artistNameText, @NonNull SgTextView nameText) {
    this.rootView = rootView;
    this.imageMore = imageMore;
    this.imageSave = imageSave;
    this.layoutMore = layoutMore;
    this.line = line;
    this.artistNameText = artistNameText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerAudioBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout missing both imageSave and txtName fails at imageSave, the second lookup,
    // and never reaches txtName.
    missingId: {
      id = R.id.imageMore;
      ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.imageSave;
      ImageView imageSave = ViewBindings.findChildViewById(rootView, id);
      if (imageSave == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txtArtistName;
      SgTextView artistNameText = ViewBindings.findChildViewById(rootView, id);
      if (artistNameText == null) {
        break missingId;
      }

      id = R.id.txtName;
      SgTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemRecyclerAudioBinding((LinearLayout) rootView, imageMore, imageSave, layoutMore,
          line, artistNameText, nameText);
    }
    // getResourceName yields the package-qualified name of id, such as the layoutMore entry when
    // that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
