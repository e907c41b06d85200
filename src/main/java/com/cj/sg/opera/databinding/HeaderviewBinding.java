/*
 * Binds the headerview layout, a ConstraintLayout root with a right-hand TextView, a title
 * TextView, a back image and a bottom view. inflate creates the view without attaching it,
 * optionally adds it to the parent, then calls bind. bind casts the root and fetches the four
 * children by id, throwing with the missing id's resource name if any lookup returns null.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class HeaderviewBinding implements ViewBinding {
  /**
   * Not a separate child: bind stores the root itself here, so this is the same object as
   * rootLayout.
   */
  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final TextView textViewRight;

  @NonNull public final TextView tvTitle;

  @NonNull public final AppCompatImageView viewBack;

  @NonNull public final View viewBottom;

  @NonNull public final ConstraintLayout rootLayout;

  public HeaderviewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView textViewRight,
      @NonNull TextView tvTitle, @NonNull AppCompatImageView viewBack, @NonNull View viewBottom) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.textViewRight = textViewRight;
    this.tvTitle = tvTitle;
    this.viewBack = viewBack;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HeaderviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.headerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.text_view_right;
      // Lookups run in this order and stop at the first null. After the block, id still holds that
      // view's id for the message.
      TextView textViewRight = ViewBindings.findChildViewById(rootView, id);
      if (textViewRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_back;
      AppCompatImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new HeaderviewBinding((ConstraintLayout) rootView,
          contentLayout, textViewRight, tvTitle, viewBack, viewBottom);
    }
    // Control reaches this point only after a break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
