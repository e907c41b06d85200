/*
 * Binds the item_recycler_artist layout to typed fields for an arrow image, a round head image, a
 * divider view and two SgTextView labels. Callers either inflate through an overload or call bind
 * on an existing view. bind looks up all five children by id under the root in a fixed order. It
 * builds the binding only when every one is present, and otherwise throws naming the first missing
 * id.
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
import com.shehuan.niv.NiceImageView;

public final class ItemRecyclerArtistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final NiceImageView imageHead;

  @NonNull
  public final View line;

  /**
   * Bound from R.id.txtDes; the field name differs from the id, so search by id when editing the
   * layout.
   */
  @NonNull
  public final SgTextView descriptionText;

  @NonNull
  public final SgTextView nameText;

  public ItemRecyclerArtistBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImage,
      @NonNull NiceImageView imageHead, @NonNull View line, @NonNull SgTextView descriptionText,
      @NonNull SgTextView nameText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.imageHead = imageHead;
    this.line = line;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the item root; attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerArtistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run arrowImage, imageHead, line, txtDes, txtName; if both line and txtName are
      // missing, only line is reported.
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.imageHead;
      NiceImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txtDes;
      SgTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.txtName;
      SgTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new ItemRecyclerArtistBinding((LinearLayout) rootView, arrowImage, imageHead, line,
          descriptionText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
