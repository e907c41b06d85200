/*
 * Binds the views of the layout_video_top layout to final, typed fields, so callers reach its
 * image views, their ConstraintLayout and RelativeLayout containers, and its text views without
 * repeated lookups. Either inflate overload loads the layout and hands the inflated root to bind.
 * bind resolves every child id in a fixed order and passes the results to the constructor. bind
 * can also be called directly on a tree that was inflated elsewhere. Nothing is looked up again
 * after construction, so later changes to the tree, such as removing a child, do not show in the
 * fields.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

/**
 * Each field is set once by the constructor, and bind fills each one with the child it found under
 * the matching R.id entry, so a field never comes to refer to a different view.
 */
public final class LayoutVideoTopBinding implements ViewBinding {
  /**
   * The layout's top-level view: bind casts the view it receives to ConstraintLayout and stores
   * that same object here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCollect;

  @NonNull
  public final ImageView imageViewDownload;

  @NonNull
  public final ImageView imageViewLike;

  /**
   * Declared as AppCompatImageView, unlike the other image fields, so bind's lookup for
   * image_view_more is typed to that class.
   */
  @NonNull
  public final AppCompatImageView imageViewMore;

  @NonNull
  public final ImageView imageViewProjection;

  @NonNull
  public final ImageView imageViewShare;

  @NonNull
  public final RelativeLayout llDes;

  @NonNull
  public final ConstraintLayout rlCollect;

  @NonNull
  public final ConstraintLayout rlDownload;

  /**
   * A RelativeLayout, separate from the ConstraintLayout rlDownload; the two come from the
   * distinct ids rl_download1 and rl_download.
   */
  @NonNull
  public final RelativeLayout rlDownload1;

  @NonNull
  public final ConstraintLayout rlLike;

  @NonNull
  public final ConstraintLayout rlProjection;

  @NonNull
  public final ConstraintLayout rlShare;

  @NonNull
  public final TextView textViewArt;

  @NonNull
  public final TextView textViewArtTitle;

  @NonNull
  public final TextView textViewCollect;

  @NonNull
  public final TextView textViewDes;

  @NonNull
  public final TextView textViewDesTitle;

  @NonNull
  public final TextView textViewDownload;

  @NonNull
  public final TextView textViewLikes;

  @NonNull
  public final TextView textViewPlayCount;

  @NonNull
  public final TextView textViewProjection;

  @NonNull
  public final TextView textViewShare;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Stores the views as given without checking them; only bind ensures each argument is a found,
   * non-null child, so a direct caller must ensure that itself.
   */
  public LayoutVideoTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCollect, @NonNull ImageView imageViewDownload,
      @NonNull ImageView imageViewLike, @NonNull AppCompatImageView imageViewMore,
      @NonNull ImageView imageViewProjection, @NonNull ImageView imageViewShare,
      @NonNull RelativeLayout llDes, @NonNull ConstraintLayout rlCollect,
      @NonNull ConstraintLayout rlDownload, @NonNull RelativeLayout rlDownload1,
      @NonNull ConstraintLayout rlLike, @NonNull ConstraintLayout rlProjection,
      @NonNull ConstraintLayout rlShare, @NonNull TextView textViewArt,
      @NonNull TextView textViewArtTitle, @NonNull TextView textViewCollect,
      @NonNull TextView textViewDes, @NonNull TextView textViewDesTitle,
      @NonNull TextView textViewDownload, @NonNull TextView textViewLikes,
      @NonNull TextView textViewPlayCount, @NonNull TextView textViewProjection,
      @NonNull TextView textViewShare, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewCollect = imageViewCollect;
    this.imageViewDownload = imageViewDownload;
    this.imageViewLike = imageViewLike;
    this.imageViewMore = imageViewMore;
    this.imageViewProjection = imageViewProjection;
    this.imageViewShare = imageViewShare;
    this.llDes = llDes;
    this.rlCollect = rlCollect;
    this.rlDownload = rlDownload;
    this.rlDownload1 = rlDownload1;
    this.rlLike = rlLike;
    this.rlProjection = rlProjection;
    this.rlShare = rlShare;
    this.textViewArt = textViewArt;
    this.textViewArtTitle = textViewArtTitle;
    this.textViewCollect = textViewCollect;
    this.textViewDes = textViewDes;
    this.textViewDesTitle = textViewDesTitle;
    this.textViewDownload = textViewDownload;
    this.textViewLikes = textViewLikes;
    this.textViewPlayCount = textViewPlayCount;
    this.textViewProjection = textViewProjection;
    this.textViewShare = textViewShare;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Returns the view that inflate or bind started from, which a caller must add to a parent itself
   * when it inflated without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout_ attributes on the root element have no parent to build layout
   * params from, and the root is left unattached for the caller to place.
   */
  @NonNull
  public static LayoutVideoTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static LayoutVideoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params that suit it, but attach is false
    // so the call returns the layout's own root instead of parent, and that root is what bind
    // needs.
    View root = inflater.inflate(R.layout.layout_video_top, parent, false);
    // Attaching by hand after inflating gives the same tree as inflating with attach true while
    // keeping the returned view the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required id is missing the exception comes after root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in field order and stops at the first null.
   * Example: if image_view_like is absent, id still holds R.id.image_view_like when the break
   * runs, the later lookups and the constructor are skipped, and the exception names that id.
   */
  @NonNull
  public static LayoutVideoTopBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Leaving this labeled block by break is the only way to reach the error lines below; a lookup
    // pass that finds every view returns from inside it.
    missingId: {
      id = R.id.image_view_collect;
      // findChildViewById returns null when no view under rootView carries the id, rather than
      // throwing, and the null checks rely on that.
      ImageView imageViewCollect = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCollect == null) {
        break missingId;
      }

      id = R.id.image_view_download;
      ImageView imageViewDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDownload == null) {
        break missingId;
      }

      id = R.id.image_view_like;
      ImageView imageViewLike = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLike == null) {
        break missingId;
      }

      id = R.id.image_view_more;
      // The generic lookup casts the result to AppCompatImageView, so a view of another class
      // under this id fails here with ClassCastException, not by returning null.
      AppCompatImageView imageViewMore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMore == null) {
        break missingId;
      }

      id = R.id.image_view_projection;
      ImageView imageViewProjection = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProjection == null) {
        break missingId;
      }

      id = R.id.image_view_share;
      ImageView imageViewShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShare == null) {
        break missingId;
      }

      id = R.id.ll_des;
      RelativeLayout llDes = ViewBindings.findChildViewById(rootView, id);
      if (llDes == null) {
        break missingId;
      }

      id = R.id.rl_collect;
      ConstraintLayout rlCollect = ViewBindings.findChildViewById(rootView, id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rl_download;
      ConstraintLayout rlDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlDownload == null) {
        break missingId;
      }

      id = R.id.rl_download1;
      RelativeLayout rlDownload1 = ViewBindings.findChildViewById(rootView, id);
      if (rlDownload1 == null) {
        break missingId;
      }

      id = R.id.rl_like;
      ConstraintLayout rlLike = ViewBindings.findChildViewById(rootView, id);
      if (rlLike == null) {
        break missingId;
      }

      id = R.id.rl_projection;
      ConstraintLayout rlProjection = ViewBindings.findChildViewById(rootView, id);
      if (rlProjection == null) {
        break missingId;
      }

      id = R.id.rl_share;
      ConstraintLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.text_view_art;
      TextView textViewArt = ViewBindings.findChildViewById(rootView, id);
      if (textViewArt == null) {
        break missingId;
      }

      id = R.id.text_view_art_title;
      TextView textViewArtTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewArtTitle == null) {
        break missingId;
      }

      id = R.id.text_view_collect;
      TextView textViewCollect = ViewBindings.findChildViewById(rootView, id);
      if (textViewCollect == null) {
        break missingId;
      }

      id = R.id.text_view_des;
      TextView textViewDes = ViewBindings.findChildViewById(rootView, id);
      if (textViewDes == null) {
        break missingId;
      }

      id = R.id.text_view_des_title;
      TextView textViewDesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesTitle == null) {
        break missingId;
      }

      id = R.id.text_view_download;
      TextView textViewDownload = ViewBindings.findChildViewById(rootView, id);
      if (textViewDownload == null) {
        break missingId;
      }

      id = R.id.text_view_likes;
      TextView textViewLikes = ViewBindings.findChildViewById(rootView, id);
      if (textViewLikes == null) {
        break missingId;
      }

      id = R.id.text_view_play_count;
      TextView textViewPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayCount == null) {
        break missingId;
      }

      id = R.id.text_view_projection;
      TextView textViewProjection = ViewBindings.findChildViewById(rootView, id);
      if (textViewProjection == null) {
        break missingId;
      }

      id = R.id.text_view_share;
      TextView textViewShare = ViewBindings.findChildViewById(rootView, id);
      if (textViewShare == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new LayoutVideoTopBinding((ConstraintLayout) rootView, imageViewCollect,
          imageViewDownload, imageViewLike, imageViewMore, imageViewProjection, imageViewShare,
          llDes, rlCollect, rlDownload, rlDownload1, rlLike, rlProjection, rlShare, textViewArt,
          textViewArtTitle, textViewCollect, textViewDes, textViewDesTitle, textViewDownload,
          textViewLikes, textViewPlayCount, textViewProjection, textViewShare, textViewTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry for
    // the message, for example an id entry named text_view_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail when bind runs, instead of
    // yielding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
