/*
 * Binds item_fragment_recycler_video, a LinearLayout row with a logo ImageView and four SgTextView
 * labels. inflate builds the view detached, adds it to the parent when asked, and hands it to
 * bind. bind resolves the five children by id in a fixed order and returns the binding only when
 * all of them are present.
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

public final class ItemFragmentRecyclerVideoBinding implements ViewBinding {
  @NonNull public final ImageView imageLogo;

  /**
   * Looked up from the txtName id. The other text fields map the same way: numText from txtNum,
   * playerText from txtPlayer and stateText from txtState.
   */
  @NonNull public final SgTextView nameText;

  @NonNull public final SgTextView numText;

  @NonNull public final SgTextView playerText;

  @NonNull public final SgTextView stateText;

  @NonNull public final LinearLayout rootLayout;

  public ItemFragmentRecyclerVideoBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView imageLogo, @NonNull SgTextView nameText, @NonNull SgTextView numText,
      @NonNull SgTextView playerText, @NonNull SgTextView stateText) {
    this.rootLayout = rootLayout;
    this.imageLogo = imageLogo;
    this.nameText = nameText;
    this.numText = numText;
    this.playerText = playerText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemFragmentRecyclerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentRecyclerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since the addView call below
    // dereferences it.
    View root = inflater.inflate(R.layout.item_fragment_recycler_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentRecyclerVideoBinding bind(@NonNull View rootView) {
    // Updated before each lookup. For example, if imageLogo and txtName resolve but txtNum returns
    // null, the break leaves id at R.id.txtNum and the exception names that view.
    int id;
    missingId: {
      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.txtName;
      SgTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.txtNum;
      SgTextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.txtPlayer;
      SgTextView playerText = ViewBindings.findChildViewById(rootView, id);
      if (playerText == null) {
        break missingId;
      }

      id = R.id.txtState;
      SgTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // Because the root is cast here, a root that is not a LinearLayout fails with
      // ClassCastException only after all five children were found.
      return new ItemFragmentRecyclerVideoBinding((LinearLayout) rootView, imageLogo, nameText,
          numText, playerText, stateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
