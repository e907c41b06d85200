/*
 * Holds typed references to the views of the act_video layout so callers can reach them without
 * doing their own lookups. A binding is built either through inflate, which inflates
 * R.layout.act_video and hands the root to bind, or by calling bind directly on an already
 * inflated root. bind looks up ten child views by id in a fixed order and throws on the first one
 * it cannot find, so a binding it returns has every field set. The root must be a
 * ConstraintLayout, since bind casts it.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.widget.ScreenGSYViewPlayer;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public final class ActVideoBinding implements ViewBinding {
  /**
   * The root of the layout and the value getRoot returns; every other field holds a view found
   * beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adDetailAll;

  @NonNull
  public final FrameLayout touPingLayout;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView closeCollectionView;

  @NonNull
  public final ScreenGSYViewPlayer videoPlayer;

  @NonNull
  public final TextView closeSecondsText;

  @NonNull
  public final NativeAdContainer adContainer;

  @NonNull
  public final TextView downSecondsText;

  @NonNull
  public final FrameLayout patchContainer;

  /**
   * Stores the views as given without checking them; only bind makes sure each one was found under
   * the same root.
   */
  public ActVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adDetailAll,
      @NonNull FrameLayout touPingLayout, @NonNull MediaView mediaView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView closeCollectionView,
      @NonNull ScreenGSYViewPlayer videoPlayer, @NonNull TextView closeSecondsText,
      @NonNull NativeAdContainer adContainer, @NonNull TextView downSecondsText,
      @NonNull FrameLayout patchContainer) {
    this.rootView = rootView;
    this.adDetailAll = adDetailAll;
    this.touPingLayout = touPingLayout;
    this.mediaView = mediaView;
    this.recyclerView = recyclerView;
    this.closeCollectionView = closeCollectionView;
    this.videoPlayer = videoPlayer;
    this.closeSecondsText = closeSecondsText;
    this.adContainer = adContainer;
    this.downSecondsText = downSecondsText;
    this.patchContainer = patchContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root, while attaching is left to
   * addView below; when attachToParent is true, parent must be non-null because addView is called
   * on it.
   */
  @NonNull
  public static ActVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a required id fails as soon as it is
    // inflated.
    return bind(root);
  }

  /**
   * Each lookup sets id before it searches, so a break reports the first view missing in lookup
   * order; if both gdt_media_view and video_player were absent, the message would name
   * gdt_media_view because the search stops there.
   */
  @NonNull
  public static ActVideoBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ad_detail_all;
      TextView adDetailAll = ViewBindings.findChildViewById(rootView, id);
      if (adDetailAll == null) {
        break missingId;
      }

      id = R.id.fl_tou_ping;
      FrameLayout touPingLayout = ViewBindings.findChildViewById(rootView, id);
      if (touPingLayout == null) {
        break missingId;
      }

      id = R.id.gdt_media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.video_close_collection;
      ImageView closeCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (closeCollectionView == null) {
        break missingId;
      }

      id = R.id.video_player;
      ScreenGSYViewPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.ylh_ad_close_seconds;
      TextView closeSecondsText = ViewBindings.findChildViewById(rootView, id);
      if (closeSecondsText == null) {
        break missingId;
      }

      id = R.id.ylh_ad_container;
      NativeAdContainer adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ylh_ad_down_seconds;
      TextView downSecondsText = ViewBindings.findChildViewById(rootView, id);
      if (downSecondsText == null) {
        break missingId;
      }

      id = R.id.zj_patch_container;
      FrameLayout patchContainer = ViewBindings.findChildViewById(rootView, id);
      if (patchContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActVideoBinding((ConstraintLayout) rootView, adDetailAll, touPingLayout, mediaView,
          recyclerView, closeCollectionView, videoPlayer, closeSecondsText, adContainer,
          downSecondsText, patchContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error text,
    // and the failure is thrown rather than returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
