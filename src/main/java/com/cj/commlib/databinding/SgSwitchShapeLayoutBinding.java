/*
 * Wraps the sg_switch_shape_layout layout: a RelativeLayout root with three TextViews, button,
 * off_text and on_text. bind looks them up in that order and throws on the first absent id. The
 * root is exposed twice, as rootView and as root, both set from the same view.
 */
package com.cj.commlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.R;

public final class SgSwitchShapeLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView offText;

  @NonNull
  public final TextView onText;

  /**
   * Same object as rootView; it is not found by id but taken from the root itself.
   */
  @NonNull
  public final RelativeLayout root;

  public SgSwitchShapeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView button,
      @NonNull TextView offText, @NonNull TextView onText, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.button = button;
    this.offText = offText;
    this.onText = onText;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgSwitchShapeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgSwitchShapeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. addView attaches the view when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.sg_switch_shape_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgSwitchShapeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Example: if button is found and off_text is missing, the message names off_text and
      // on_text is never looked up.
      id = R.id.off_text;
      TextView offText = ViewBindings.findChildViewById(rootView, id);
      if (offText == null) {
        break missingId;
      }

      id = R.id.on_text;
      TextView onText = ViewBindings.findChildViewById(rootView, id);
      if (onText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException for a root
      // that is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      return new SgSwitchShapeLayoutBinding((RelativeLayout) rootView, button, offText, onText,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
