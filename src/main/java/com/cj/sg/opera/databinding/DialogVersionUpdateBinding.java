/*
 * Binds the dialog_version_update layout to typed fields: a RelativeLayout root and three
 * ImageViews. inflate builds the view tree and passes it to bind. bind resolves each image by id
 * and throws a NullPointerException naming the first id it cannot find, so a returned binding has
 * all three images set.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class DialogVersionUpdateBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, and getRoot narrows the ViewBinding return type to match, so callers
   * get the root without casting.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageLater;

  @NonNull
  public final ImageView imageNow;

  public DialogVersionUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageClose, @NonNull ImageView imageLater, @NonNull ImageView imageNow) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageLater = imageLater;
    this.imageNow = imageNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes resolve; attachment follows
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // Lookups run in the order imageClose, imageLater, imageNow, so with several missing the
    // message names the earliest.
    missingId: {
      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageLater;
      ImageView imageLater = ViewBindings.findChildViewById(rootView, id);
      if (imageLater == null) {
        break missingId;
      }

      id = R.id.imageNow;
      ImageView imageNow = ViewBindings.findChildViewById(rootView, id);
      if (imageNow == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this cast requires the layout's root element to
      // be a RelativeLayout; any other root throws ClassCastException.
      return new DialogVersionUpdateBinding((RelativeLayout) rootView, imageClose, imageLater,
          imageNow);
    }
    // Reached only by break, so id is the id whose lookup returned null; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
