/*
 * Binds item_fragment_recycler_video_player, a RelativeLayout root holding a logo ImageView and an
 * SgTextView name. inflate creates the view and optionally attaches it, then bind looks up the two
 * children by id and reuses the root as contentLayout.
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

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class ItemFragmentRecyclerVideoPlayerBinding implements ViewBinding {
  @NonNull public final ImageView imageLogo;

  /**
   * Alias of rootLayout, because bind assigns the cast root view to both fields.
   */
  @NonNull public final RelativeLayout contentLayout;

  @NonNull public final SgTextView nameText;

  @NonNull public final RelativeLayout rootLayout;

  public ItemFragmentRecyclerVideoPlayerBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView imageLogo, @NonNull RelativeLayout contentLayout,
      @NonNull SgTextView nameText) {
    this.rootLayout = rootLayout;
    this.imageLogo = imageLogo;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemFragmentRecyclerVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentRecyclerVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is done separately below, so the returned view
    // is always the layout's own root.
    View root = inflater.inflate(R.layout.item_fragment_recycler_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentRecyclerVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A missing imageLogo is reported as a missing id,
      // while a root of the wrong type throws ClassCastException before txtName is checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.txtName;
      SgTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemFragmentRecyclerVideoPlayerBinding((RelativeLayout) rootView, imageLogo,
          contentLayout, nameText);
    }
    // id is the last value assigned before the break, either imageLogo or txtName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
