/*
 * Wraps the view tree of the dialog_share layout and holds typed references to its LinearLayout
 * root, two ImageViews and one SgTextView. A caller gets an instance from inflate, which builds
 * the tree and then hands it to bind, or from bind on a tree it already has. bind looks up every
 * child by id and throws a NullPointerException naming the first id it cannot find, so a returned
 * binding has every field filled.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imageShareFriend;

  @NonNull
  public final SgTextView txtDismiss;

  public DialogShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageShare,
      @NonNull ImageView imageShareFriend, @NonNull SgTextView txtDismiss) {
    this.rootView = rootView;
    this.imageShare = imageShare;
    this.imageShareFriend = imageShareFriend;
    this.txtDismiss = txtDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters for the root; attaching
    // happens on the next lines, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // If any lookup returns null, break leaves this block, skips the return and lands on the throw
    // below.
    missingId: {
      id = R.id.imageShare;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none carries the id.
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.imageShareFriend;
      ImageView imageShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (imageShareFriend == null) {
        break missingId;
      }

      id = R.id.txtDismiss;
      SgTextView txtDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtDismiss == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root class
      // throws ClassCastException here.
      return new DialogShareBinding((LinearLayout) rootView, imageShare, imageShareFriend,
          txtDismiss);
    }
    // Reached only through a break, so id is the lookup that failed: with imageShare found and
    // imageShareFriend missing, the message ends with the resource name for imageShareFriend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
