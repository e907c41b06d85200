/*
 * Binds item_local_video, a LinearLayout row with a logo ImageView, copy and delete TextViews, and
 * name and state SgTextViews. inflate builds the view detached, attaches it on request, and calls
 * bind. bind fetches the five children by id in order and throws with the first missing id's
 * resource name.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class ItemLocalVideoBinding implements ViewBinding {
  @NonNull public final ImageView imageLogo;

  /**
   * The copy and delete views are typed TextView, while name and state use SgTextView. Each found
   * view must be of its declared type, or the assignment in bind throws ClassCastException.
   */
  @NonNull public final TextView copyText;

  @NonNull public final TextView deleteText;

  @NonNull public final SgTextView nameText;

  @NonNull public final SgTextView stateText;

  @NonNull public final LinearLayout rootLayout;

  public ItemLocalVideoBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView imageLogo,
      @NonNull TextView copyText, @NonNull TextView deleteText, @NonNull SgTextView nameText,
      @NonNull SgTextView stateText) {
    this.rootLayout = rootLayout;
    this.imageLogo = imageLogo;
    this.copyText = copyText;
    this.deleteText = deleteText;
    this.nameText = nameText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_local_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalVideoBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up. For example, if text_view_del is absent, the
    // break leaves id at R.id.text_view_del, and the resource-name lookup after the block puts
    // that view in the message.
    int id;
    missingId: {
      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.text_view_copy;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.text_view_del;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.txtName;
      SgTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.txtState;
      SgTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // The root cast happens last, after all five children are found.
      return new ItemLocalVideoBinding((LinearLayout) rootView, imageLogo, copyText, deleteText,
          nameText, stateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
