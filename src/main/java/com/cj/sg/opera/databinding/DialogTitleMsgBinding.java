/*
 * Binds the dialog_title_msg layout to typed fields: a LinearLayout root, a close ImageView and
 * three TextViews. inflate creates the tree and passes it to bind. bind resolves four ids in order
 * and throws a NullPointerException naming the first one absent, so every field of a returned
 * instance is non-null.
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

import com.cj.sg.opera.R;

public final class DialogTitleMsgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by R.id.image_view_close, not by an id matching the field name.
   */
  @NonNull
  public final ImageView imageClose;

  /**
   * Looked up by R.id.text_view_title. txtConfirm and txtMsg use ids spelled the same as their
   * fields.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtMsg;

  public DialogTitleMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageClose,
      @NonNull TextView titleText, @NonNull TextView txtConfirm, @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.titleText = titleText;
    this.txtConfirm = txtConfirm;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's layout parameters; the caller's
    // flag decides the later addView.
    View root = inflater.inflate(R.layout.dialog_title_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleMsgBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // When a lookup returns null, break jumps here to the throw, and id is left at the failing id.
    missingId: {
      id = R.id.image_view_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtConfirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; if it is not,
      // ClassCastException is thrown after all four lookups succeed.
      return new DialogTitleMsgBinding((LinearLayout) rootView, imageClose, titleText, txtConfirm,
          txtMsg);
    }
    // If image_view_close resolves but text_view_title does not, the message carries the full
    // resource name of text_view_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
