/*
 * Gives typed access to the child views of the layout_artist_details_list_139_79 layout. Both
 * inflate methods turn the resource into a view tree and hand its root to bind. bind can also be
 * called on a tree inflated elsewhere. It looks up ten required children by id and passes them,
 * with the root cast to ConstraintLayout, to the constructor. A missing child makes bind throw
 * rather than return a partial binding, so every field of a returned instance refers to a real
 * view in the same tree.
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
import com.gcssloop.widget.RCRelativeLayout;

public final class LayoutArtistDetailsList13979Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewCollectCount;

  @NonNull
  public final ImageView imageViewHot;

  @NonNull
  public final ImageView imageViewPlayCount;

  @NonNull
  public final RCRelativeLayout rcRlImageView;

  @NonNull
  public final TextView textViewCollectCount;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPlayCount;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final View viewObs;

  /**
   * Only stores the references and checks nothing; the guarantee that all views exist and share
   * one tree comes from bind.
   */
  public LayoutArtistDetailsList13979Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView imageViewCollectCount,
      @NonNull ImageView imageViewHot, @NonNull ImageView imageViewPlayCount,
      @NonNull RCRelativeLayout rcRlImageView, @NonNull TextView textViewCollectCount,
      @NonNull TextView textViewName, @NonNull TextView textViewPlayCount,
      @NonNull TextView textViewTime, @NonNull View viewObs) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewCollectCount = imageViewCollectCount;
    this.imageViewHot = imageViewHot;
    this.imageViewPlayCount = imageViewPlayCount;
    this.rcRlImageView = rcRlImageView;
    this.textViewCollectCount = textViewCollectCount;
    this.textViewName = textViewName;
    this.textViewPlayCount = textViewPlayCount;
    this.textViewTime = textViewTime;
    this.viewObs = viewObs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArtistDetailsList13979Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArtistDetailsList13979Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root.
    // Attach stays false because inflating with attach true would return the parent, and bind must
    // receive the layout's own root.
    View root = inflater.inflate(R.layout.layout_artist_details_list_139_79, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArtistDetailsList13979Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break from this labelled block leaves id holding
    // the first missing view's id. Lookups run in a fixed order and stop at the first gap.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_collect_count;
      ImageView imageViewCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCollectCount == null) {
        break missingId;
      }

      id = R.id.image_view_hot;
      ImageView imageViewHot = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHot == null) {
        break missingId;
      }

      id = R.id.image_view_play_count;
      ImageView imageViewPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayCount == null) {
        break missingId;
      }

      id = R.id.rc_rl_image_view;
      RCRelativeLayout rcRlImageView = ViewBindings.findChildViewById(rootView, id);
      if (rcRlImageView == null) {
        break missingId;
      }

      id = R.id.text_view_collect_count;
      TextView textViewCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCollectCount == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_play_count;
      TextView textViewPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayCount == null) {
        break missingId;
      }

      id = R.id.text_view_time;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.view_obs;
      View viewObs = ViewBindings.findChildViewById(rootView, id);
      if (viewObs == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the view
      // passed to bind is not a ConstraintLayout.
      return new LayoutArtistDetailsList13979Binding((ConstraintLayout) rootView, imageView,
          imageViewCollectCount, imageViewHot, imageViewPlayCount, rcRlImageView,
          textViewCollectCount, textViewName, textViewPlayCount, textViewTime, viewObs);
    }
    // For example, if every lookup through text_view_play_count succeeds but text_view_time is
    // absent, id still holds the text_view_time id. The message then ends with that view's full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
