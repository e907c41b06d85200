/*
 * Typed view holder for the item_popu_item layout, the same layout that PushmailView inflates.
 * bind looks up its four child views by id and returns them with the FrameLayout root, or throws
 * with the name of the first id it cannot find.
 */
package com.prisazo.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisazo.service.R;

public final class ItemPopuItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView pushImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView mailText;

  @NonNull
  public final RelativeLayout pushTextLayout;

  public ItemPopuItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView pushImage,
      @NonNull ImageView closeImage, @NonNull TextView mailText,
      @NonNull RelativeLayout pushTextLayout) {
    this.rootView = rootView;
    this.pushImage = pushImage;
    this.closeImage = closeImage;
    this.mailText = mailText;
    this.pushTextLayout = pushTextLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attaching happens in
    // the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_popu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in order and id is set before each one, so a break leaves id on the missing view
    // for the exception message.
    missingId: {
      id = R.id.push_image;
      ImageView pushImage = ViewBindings.findChildViewById(rootView, id);
      if (pushImage == null) {
        break missingId;
      }

      // The closeImage field maps to push_mail_image_close, the same view that PushmailView wires
      // up to hide itself.
      id = R.id.push_mail_image_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.push_mail_text;
      TextView mailText = ViewBindings.findChildViewById(rootView, id);
      if (mailText == null) {
        break missingId;
      }

      id = R.id.rl_push_text;
      RelativeLayout pushTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushTextLayout == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so a layout whose root is any other type fails here with a
      // ClassCastException.
      return new ItemPopuItemBinding((FrameLayout) rootView, pushImage, closeImage, mailText,
          pushTextLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
