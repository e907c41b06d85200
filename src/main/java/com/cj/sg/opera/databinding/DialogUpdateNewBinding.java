/*
 * Binds the dialog_update_new layout to typed fields: a LinearLayout root, a nested LinearLayout,
 * two Buttons and two TextViews. inflate builds the view tree and delegates to bind. bind fetches
 * five children by id in a fixed order and stops at the first missing one with a
 * NullPointerException that names it. Field names differ from the ids they are read from, so the
 * id mapping lives only in bind.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class DialogUpdateNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by R.id.bt_update_false; updateTrueButton is paired with R.id.bt_update_true.
   */
  @NonNull
  public final Button updateFalseButton;

  @NonNull
  public final Button updateTrueButton;

  /**
   * Found by R.id.ll_bottom as a descendant of rootView. It is a LinearLayout nested inside the
   * root, not the top-level LinearLayout.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Bound to R.id.tv_apk_versions, while detailText is bound to R.id.tv_detail.
   */
  @NonNull
  public final TextView apkVersionsText;

  @NonNull
  public final TextView detailText;

  public DialogUpdateNewBinding(@NonNull LinearLayout rootView, @NonNull Button updateFalseButton,
      @NonNull Button updateTrueButton, @NonNull LinearLayout bottomLayout,
      @NonNull TextView apkVersionsText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.updateFalseButton = updateFalseButton;
    this.updateTrueButton = updateTrueButton;
    this.bottomLayout = bottomLayout;
    this.apkVersionsText = apkVersionsText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view only when attachToParent is set means
    // bind always sees the new root, never the parent.
    View root = inflater.inflate(R.layout.dialog_update_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // The five lookups go in constructor order: bt_update_false, bt_update_true, ll_bottom,
    // tv_apk_versions, tv_detail. The first null ends the search.
    missingId: {
      id = R.id.bt_update_false;
      Button updateFalseButton = ViewBindings.findChildViewById(rootView, id);
      if (updateFalseButton == null) {
        break missingId;
      }

      id = R.id.bt_update_true;
      Button updateTrueButton = ViewBindings.findChildViewById(rootView, id);
      if (updateTrueButton == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_apk_versions;
      TextView apkVersionsText = ViewBindings.findChildViewById(rootView, id);
      if (apkVersionsText == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new DialogUpdateNewBinding((LinearLayout) rootView, updateFalseButton, updateTrueButton,
          bottomLayout, apkVersionsText, detailText);
    }
    // id still holds the lookup that returned null. For example, a missing tv_detail after four
    // successes yields its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
