/*
 * Binds the item_recycler_short_drama layout: a ConstraintLayout root with two plain helper views,
 * an ImageView and two SgTextView captions. inflate creates the view tree from the layout resource
 * and calls bind. bind resolves the five children in the order auxiliary_bottom, auxiliary_right,
 * drama_ima, drama_txtDes, sub_drama_txtDes. The first null lookup ends the search and becomes a
 * NullPointerException naming that id, so a returned binding has every field set.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class ItemRecyclerShortDramaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by the auxiliary_bottom id and held as a plain View, so only View methods apply to it;
   * auxiliaryRight below is kept the same way.
   */
  @NonNull
  public final View auxiliaryBottom;

  @NonNull
  public final View auxiliaryRight;

  @NonNull
  public final ImageView dramaIma;

  @NonNull
  public final SgTextView dramaTxtDes;

  @NonNull
  public final SgTextView subDramaTxtDes;

  public ItemRecyclerShortDramaBinding(@NonNull ConstraintLayout rootView,
      @NonNull View auxiliaryBottom, @NonNull View auxiliaryRight, @NonNull ImageView dramaIma,
      @NonNull SgTextView dramaTxtDes, @NonNull SgTextView subDramaTxtDes) {
    this.rootView = rootView;
    this.auxiliaryBottom = auxiliaryBottom;
    this.auxiliaryRight = auxiliaryRight;
    this.dramaIma = dramaIma;
    this.dramaTxtDes = dramaTxtDes;
    this.subDramaTxtDes = subDramaTxtDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerShortDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so its layout
    // attributes are not applied until some container supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerShortDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_short_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerShortDramaBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.auxiliary_bottom;
      View auxiliaryBottom = ViewBindings.findChildViewById(rootView, id);
      if (auxiliaryBottom == null) {
        break missingId;
      }

      id = R.id.auxiliary_right;
      View auxiliaryRight = ViewBindings.findChildViewById(rootView, id);
      if (auxiliaryRight == null) {
        break missingId;
      }

      id = R.id.drama_ima;
      // The generic lookup result is type-checked at this assignment. A view with this id that is
      // not an ImageView raises a ClassCastException rather than the missing-view error.
      ImageView dramaIma = ViewBindings.findChildViewById(rootView, id);
      if (dramaIma == null) {
        break missingId;
      }

      id = R.id.drama_txtDes;
      SgTextView dramaTxtDes = ViewBindings.findChildViewById(rootView, id);
      if (dramaTxtDes == null) {
        break missingId;
      }

      id = R.id.sub_drama_txtDes;
      SgTextView subDramaTxtDes = ViewBindings.findChildViewById(rootView, id);
      if (subDramaTxtDes == null) {
        break missingId;
      }

      return new ItemRecyclerShortDramaBinding((ConstraintLayout) rootView, auxiliaryBottom,
          auxiliaryRight, dramaIma, dramaTxtDes, subDramaTxtDes);
    }
    // id is assigned just before each lookup, so here it names the view whose lookup returned
    // null. For example, it is R.id.drama_ima if both auxiliary views were found but the image was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
