/*
 * Binds the item_recycler_audio_list_dialog layout to typed fields for a delete icon and three
 * SgTextView labels for artist name, name and position. Both inflate overloads funnel into bind.
 * bind finds each child by id under the root in field order and throws on the first one it cannot
 * find. The root itself must be a LinearLayout for the final cast.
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

public final class ItemRecyclerAudioListDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final SgTextView artistNameText;

  @NonNull
  public final SgTextView nameText;

  @NonNull
  public final SgTextView positionText;

  public ItemRecyclerAudioListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDelete, @NonNull SgTextView artistNameText,
      @NonNull SgTextView nameText, @NonNull SgTextView positionText) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.artistNameText = artistNameText;
    this.nameText = nameText;
    this.positionText = positionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerAudioListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerAudioListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the item root; a caller passing
    // attachToParent true must pass a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_recycler_audio_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerAudioListDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path with id still
    // holding the failing resource.
    missingId: {
      id = R.id.imageDelete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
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

      id = R.id.txtPosition;
      SgTextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      // All four views were found, so the binding is built with the root cast to LinearLayout.
      return new ItemRecyclerAudioListDialogBinding((LinearLayout) rootView, imageDelete,
          artistNameText, nameText, positionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
