/*
 * Binds the dialog_play_list layout to a play-style image, two SgTextView labels and a
 * MaxHeightRecyclerView list. A binding is created either through inflate, which hands the fresh
 * root to bind, or through bind on an existing root. bind resolves each id in turn and either
 * returns the filled binding or throws, naming the first id it did not find.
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
import com.cj.sg.opera.ui.widget.MaxHeightRecyclerView;

public final class DialogPlayListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageAudioPlayStyle;

  /**
   * Typed as MaxHeightRecyclerView, so a view of another class under play_recycler fails in bind
   * instead of being stored.
   */
  @NonNull
  public final MaxHeightRecyclerView playRecycler;

  @NonNull
  public final SgTextView txtDismiss;

  @NonNull
  public final SgTextView txtPlayStyle;

  public DialogPlayListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAudioPlayStyle, @NonNull MaxHeightRecyclerView playRecycler,
      @NonNull SgTextView txtDismiss, @NonNull SgTextView txtPlayStyle) {
    this.rootView = rootView;
    this.imageAudioPlayStyle = imageAudioPlayStyle;
    this.playRecycler = playRecycler;
    this.txtDismiss = txtDismiss;
    this.txtPlayStyle = txtPlayStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_play_list, parent, false);
    // The flag controls only this add. parent may be null only when the flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayListBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the message after the block reflects the step that failed.
    // When every view is present, it is never read after the loop of lookups.
    int id;
    missingId: {
      id = R.id.imageAudioPlayStyle;
      ImageView imageAudioPlayStyle = ViewBindings.findChildViewById(rootView, id);
      if (imageAudioPlayStyle == null) {
        break missingId;
      }

      id = R.id.play_recycler;
      MaxHeightRecyclerView playRecycler = ViewBindings.findChildViewById(rootView, id);
      if (playRecycler == null) {
        break missingId;
      }

      id = R.id.txtDismiss;
      SgTextView txtDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtDismiss == null) {
        break missingId;
      }

      id = R.id.txtPlayStyle;
      SgTextView txtPlayStyle = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayStyle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to pass.
      return new DialogPlayListBinding((LinearLayout) rootView, imageAudioPlayStyle, playRecycler,
          txtDismiss, txtPlayStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
