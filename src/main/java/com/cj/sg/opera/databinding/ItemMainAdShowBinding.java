/*
 * Binds item_main_ad_show, a ConstraintLayout root with a title and a subtitle TextView. inflate
 * creates the view detached, attaches it when asked, then calls bind. bind finds both labels by id
 * and throws with the missing id's resource name if either is absent.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class ItemMainAdShowBinding implements ViewBinding {
  @NonNull public final TextView subTitleText;

  @NonNull public final TextView titleText;

  @NonNull public final ConstraintLayout rootLayout;

  public ItemMainAdShowBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView subTitleText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMainAdShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainAdShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_main_ad_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainAdShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // subTitle_text is checked before title_text, so if both are missing the message names
      // subTitle_text.
      id = R.id.subTitle_text;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only here, so a non-ConstraintLayout root fails with ClassCastException
      // after both lookups succeed.
      return new ItemMainAdShowBinding((ConstraintLayout) rootView, subTitleText, titleText);
    }
    // Reached only via a break, with id holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
