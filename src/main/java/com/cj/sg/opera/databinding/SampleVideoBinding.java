/*
 * Binds the 21 child views of a video player layout to typed fields, including two view types from
 * the enviews library. inflate turns the layout resource into a view tree and passes its root to
 * bind. bind resolves each id in a fixed order and stops at the first absent one with a
 * NullPointerException that names it. Otherwise it casts the root to RelativeLayout and builds the
 * holder, so every field and getRoot refer to the one tree.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cj.sg.opera.R;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public final class SampleVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final TextView changeRotate;

  @NonNull
  public final TextView changeTransform;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Typed as ENDownloadView, so the layout must place that class or a subclass at R.id.loading;
   * any other view class there makes bind throw ClassCastException instead of reporting a missing
   * view.
   */
  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final TextView moreScale;

  /**
   * One of two RelativeLayout children bound besides the root; because all three share a type,
   * only their ids tell them apart.
   */
  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final ENPlayView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView switchSize;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  /**
   * Private, so instances come from bind, which passes every view only after its own null check
   * has passed.
   */
  private SampleVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgressbar,
      @NonNull TextView changeRotate, @NonNull TextView changeTransform, @NonNull TextView current,
      @NonNull ImageView fullscreen, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutTop, @NonNull ENDownloadView loading, @NonNull ImageView lockScreen,
      @NonNull TextView moreScale, @NonNull RelativeLayout previewLayout, @NonNull SeekBar progress,
      @NonNull ImageView smallClose, @NonNull ENPlayView start,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView switchSize,
      @NonNull RelativeLayout thumb, @NonNull TextView title, @NonNull TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.bottomProgressbar = bottomProgressbar;
    this.changeRotate = changeRotate;
    this.changeTransform = changeTransform;
    this.current = current;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.moreScale = moreScale;
    this.previewLayout = previewLayout;
    this.progress = progress;
    this.smallClose = smallClose;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.switchSize = switchSize;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
  }

  /**
   * Returns the same view bind received, already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, so the root gets no parent layout params and is attached nowhere.
   */
  @NonNull
  public static SampleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so it returns the layout root rather than parent, while
    // a non-null parent still provides layout params for that root.
    View root = inflater.inflate(R.layout.sample_video, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; missingId then holds its field name.
    String missingId;
    // The labelled block lets each failed lookup jump straight to the throw with a break. Control
    // cannot fall out of the block normally, because its last statement returns.
    missingId: {
      missingId = "back";
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "backTiny";
      ImageView backTiny = rootView.findViewById(R.id.back_tiny);
      if (backTiny == null) {
        break missingId;
      }

      missingId = "bottomProgressbar";
      // missingId holds the field name, not the resource name, so an absent bottom_progressbar is
      // reported as bottomProgressbar.
      ProgressBar bottomProgressbar = rootView.findViewById(R.id.bottom_progressbar);
      if (bottomProgressbar == null) {
        break missingId;
      }

      missingId = "changeRotate";
      TextView changeRotate = rootView.findViewById(R.id.change_rotate);
      if (changeRotate == null) {
        break missingId;
      }

      missingId = "changeTransform";
      TextView changeTransform = rootView.findViewById(R.id.change_transform);
      if (changeTransform == null) {
        break missingId;
      }

      missingId = "current";
      TextView current = rootView.findViewById(R.id.current);
      if (current == null) {
        break missingId;
      }

      missingId = "fullscreen";
      ImageView fullscreen = rootView.findViewById(R.id.fullscreen);
      if (fullscreen == null) {
        break missingId;
      }

      missingId = "layoutBottom";
      LinearLayout layoutBottom = rootView.findViewById(R.id.layout_bottom);
      if (layoutBottom == null) {
        break missingId;
      }

      missingId = "layoutTop";
      LinearLayout layoutTop = rootView.findViewById(R.id.layout_top);
      if (layoutTop == null) {
        break missingId;
      }

      missingId = "loading";
      ENDownloadView loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      missingId = "lockScreen";
      ImageView lockScreen = rootView.findViewById(R.id.lock_screen);
      if (lockScreen == null) {
        break missingId;
      }

      missingId = "moreScale";
      // This resource id is camelCase, unlike the snake_case ids around it. The reported name
      // matches it here only because field and id are spelled the same, as with switchSize below.
      TextView moreScale = rootView.findViewById(R.id.moreScale);
      if (moreScale == null) {
        break missingId;
      }

      missingId = "previewLayout";
      RelativeLayout previewLayout = rootView.findViewById(R.id.preview_layout);
      if (previewLayout == null) {
        break missingId;
      }

      missingId = "progress";
      SeekBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "smallClose";
      ImageView smallClose = rootView.findViewById(R.id.small_close);
      if (smallClose == null) {
        break missingId;
      }

      missingId = "start";
      // Assigning to ENPlayView inserts a cast, so a view of another class at R.id.start throws
      // ClassCastException here.
      ENPlayView start = rootView.findViewById(R.id.start);
      if (start == null) {
        break missingId;
      }

      missingId = "surfaceContainer";
      FrameLayout surfaceContainer = rootView.findViewById(R.id.surface_container);
      if (surfaceContainer == null) {
        break missingId;
      }

      missingId = "switchSize";
      TextView switchSize = rootView.findViewById(R.id.switchSize);
      if (switchSize == null) {
        break missingId;
      }

      missingId = "thumb";
      RelativeLayout thumb = rootView.findViewById(R.id.thumb);
      if (thumb == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "total";
      TextView total = rootView.findViewById(R.id.total);
      if (total == null) {
        break missingId;
      }

      // All 21 lookups succeeded. The cast means a layout whose root is not a RelativeLayout fails
      // here with ClassCastException.
      return new SampleVideoBinding((RelativeLayout) rootView, back, backTiny, bottomProgressbar,
          changeRotate, changeTransform, current, fullscreen, layoutBottom, layoutTop, loading,
          lockScreen, moreScale, previewLayout, progress, smallClose, start, surfaceContainer,
          switchSize, thumb, title, total);
    }
    // Example: if every id through layout_top resolves but loading does not, the message ends with
    // loading, and no later id is looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
