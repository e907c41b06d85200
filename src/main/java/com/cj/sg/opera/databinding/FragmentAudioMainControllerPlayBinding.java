/*
 * Binds the fragment_audio_main_controller_play layout's LinearLayout root and its nine
 * descendants to public final fields: two SgTextViews, five ImageViews, a LinearLayout and a
 * SeekBar. inflate creates the view tree and hands it to bind. bind finds every descendant by id
 * in a fixed order and either returns a fully filled binding or throws, so no field of a returned
 * binding is null. Callers read the fields directly, and the class keeps no other state.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class FragmentAudioMainControllerPlayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SgTextView currentTime;

  @NonNull
  public final ImageView imageAudioNext;

  @NonNull
  public final ImageView imageAudioPlay;

  @NonNull
  public final ImageView imageAudioPlayStyle;

  @NonNull
  public final ImageView imageAudioPre;

  @NonNull
  public final ImageView imagePlayListDialog;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final SgTextView total;

  /**
   * Stores the views it is given as they are and runs no checks of its own. Only bind ensures the
   * views really come from this layout.
   */
  public FragmentAudioMainControllerPlayBinding(@NonNull LinearLayout rootView,
      @NonNull SgTextView currentTime, @NonNull ImageView imageAudioNext,
      @NonNull ImageView imageAudioPlay, @NonNull ImageView imageAudioPlayStyle,
      @NonNull ImageView imageAudioPre, @NonNull ImageView imagePlayListDialog,
      @NonNull LinearLayout layoutBottom, @NonNull SeekBar progress, @NonNull SgTextView total) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.imageAudioNext = imageAudioNext;
    this.imageAudioPlay = imageAudioPlay;
    this.imageAudioPlayStyle = imageAudioPlayStyle;
    this.imageAudioPre = imageAudioPre;
    this.imagePlayListDialog = imagePlayListDialog;
    this.layoutBottom = layoutBottom;
    this.progress = progress;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioMainControllerPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioMainControllerPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than the inflater, so passing true with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_audio_main_controller_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioMainControllerPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The field currentTime is filled from the id current; the field and id names differ here,
      // so a search by field name will not find the id.
      id = R.id.current;
      SgTextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.imageAudioNext;
      ImageView imageAudioNext = ViewBindings.findChildViewById(rootView, id);
      if (imageAudioNext == null) {
        break missingId;
      }

      id = R.id.imageAudioPlay;
      ImageView imageAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageAudioPlay == null) {
        break missingId;
      }

      id = R.id.imageAudioPlayStyle;
      ImageView imageAudioPlayStyle = ViewBindings.findChildViewById(rootView, id);
      if (imageAudioPlayStyle == null) {
        break missingId;
      }

      // Worked case: if imageAudioPre, the fifth lookup, is missing, id still holds
      // R.id.imageAudioPre when the block is left. The message then names it even if later views
      // are also absent.
      id = R.id.imageAudioPre;
      ImageView imageAudioPre = ViewBindings.findChildViewById(rootView, id);
      if (imageAudioPre == null) {
        break missingId;
      }

      id = R.id.imagePlayListDialog;
      ImageView imagePlayListDialog = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayListDialog == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.total;
      SgTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root cast comes after all nine lookups, so a missing child is reported before a root
      // of the wrong type could raise a ClassCastException.
      return new FragmentAudioMainControllerPlayBinding((LinearLayout) rootView, currentTime,
          imageAudioNext, imageAudioPlay, imageAudioPlayStyle, imageAudioPre, imagePlayListDialog,
          layoutBottom, progress, total);
    }
    // getResourceName gives the full package:type/entry name of the first missing id, which the
    // exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
