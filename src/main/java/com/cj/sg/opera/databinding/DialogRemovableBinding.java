/*
 * Binds the dialog_removable layout to a close image and to title and helper texts under a
 * ConstraintLayout root. Callers use inflate for a new tree or bind for an existing one. bind
 * checks imageClose, text_view_helper and text_view_title in order and throws on the first that is
 * missing.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class DialogRemovableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView textViewHelper;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Does no lookup or check of its own. bind is what guarantees each argument was found.
   */
  public DialogRemovableBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageClose,
      @NonNull TextView textViewHelper, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.textViewHelper = textViewHelper;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemovableBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout attributes have no container from which to produce
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemovableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_removable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemovableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If imageClose is found but both helper and title are missing, the message names
      // text_view_helper, because it is checked first.
      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.text_view_helper;
      TextView textViewHelper = ViewBindings.findChildViewById(rootView, id);
      if (textViewHelper == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new DialogRemovableBinding((ConstraintLayout) rootView, imageClose, textViewHelper,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
