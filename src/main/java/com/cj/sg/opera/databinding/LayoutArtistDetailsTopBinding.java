/*
 * Gives typed access to the child views of the layout_artist_details_top layout. Inflating through
 * either inflate method, or passing an already inflated tree to bind, ends in bind. bind finds
 * twelve required children by id in a fixed order and builds the binding from them and the root
 * cast to ConstraintLayout. The children are of several widget types, including FrameLayout,
 * LinearLayout and AppCompatImageView, and each is stored under its field's declared type. If any
 * one is missing, bind throws and no binding is created.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;
import com.gcssloop.widget.RCRelativeLayout;

public final class LayoutArtistDetailsTopBinding implements ViewBinding {
  /**
   * Top-level view of the tree passed to bind, returned by getRoot as the view to place on screen.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final LinearLayout clMore;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView imageViewMore;

  @NonNull
  public final RCRelativeLayout rcRlImageView;

  @NonNull
  public final TextView textViewCountry;

  @NonNull
  public final TextView textViewDes;

  @NonNull
  public final TextView textViewMoreDes;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewOccup;

  @NonNull
  public final TextView textViewResTitle;

  @NonNull
  public final TextView textViewTitle;

  public LayoutArtistDetailsTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull LinearLayout clMore,
      @NonNull ImageView imageView, @NonNull AppCompatImageView imageViewMore,
      @NonNull RCRelativeLayout rcRlImageView, @NonNull TextView textViewCountry,
      @NonNull TextView textViewDes, @NonNull TextView textViewMoreDes,
      @NonNull TextView textViewName, @NonNull TextView textViewOccup,
      @NonNull TextView textViewResTitle, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.clMore = clMore;
    this.imageView = imageView;
    this.imageViewMore = imageViewMore;
    this.rcRlImageView = rcRlImageView;
    this.textViewCountry = textViewCountry;
    this.textViewDes = textViewDes;
    this.textViewMoreDes = textViewMoreDes;
    this.textViewName = textViewName;
    this.textViewOccup = textViewOccup;
    this.textViewResTitle = textViewResTitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArtistDetailsTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's
    // layout_width and layout_height attributes from the resource are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArtistDetailsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, and when attachToParent is true the root is added
    // afterwards. This way inflate still returns the layout's own root and bind searches the right
    // tree.
    View root = inflater.inflate(R.layout.layout_artist_details_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArtistDetailsTopBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below; because id
    // is assigned before each search, it names the view that was not found.
    missingId: {
      id = R.id.ad_frame_layout;
      // findChildViewById is generic, so this assignment casts its result to FrameLayout. A view
      // with this id of another type throws ClassCastException instead of being reported as
      // missing.
      FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.cl_more;
      LinearLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_more;
      AppCompatImageView imageViewMore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMore == null) {
        break missingId;
      }

      id = R.id.rc_rl_image_view;
      RCRelativeLayout rcRlImageView = ViewBindings.findChildViewById(rootView, id);
      if (rcRlImageView == null) {
        break missingId;
      }

      id = R.id.text_view_country;
      TextView textViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountry == null) {
        break missingId;
      }

      id = R.id.text_view_des;
      TextView textViewDes = ViewBindings.findChildViewById(rootView, id);
      if (textViewDes == null) {
        break missingId;
      }

      id = R.id.text_view_more_des;
      TextView textViewMoreDes = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoreDes == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_occup;
      TextView textViewOccup = ViewBindings.findChildViewById(rootView, id);
      if (textViewOccup == null) {
        break missingId;
      }

      id = R.id.text_view_res_title;
      TextView textViewResTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewResTitle == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Only reached with all twelve views found; the root cast fails with ClassCastException if
      // bind was given a view that is not a ConstraintLayout.
      return new LayoutArtistDetailsTopBinding((ConstraintLayout) rootView, adFrameLayout, clMore,
          imageView, imageViewMore, rcRlImageView, textViewCountry, textViewDes, textViewMoreDes,
          textViewName, textViewOccup, textViewResTitle, textViewTitle);
    }
    // Example: if ad_frame_layout and cl_more are found but image_view is not, id is the
    // image_view id at the break. The exception message names it, ending in id/image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
