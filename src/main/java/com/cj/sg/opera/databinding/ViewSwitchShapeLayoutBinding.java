/*
 * Binds the inflated view_switch_shape_layout to typed fields. inflate builds the view tree and
 * passes it to bind, which looks up the button and the two text views by id in order. The binding
 * wraps the RelativeLayout root, and callers read the children as public fields instead of
 * searching for them.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class ViewSwitchShapeLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView offText;

  @NonNull
  public final TextView onText;

  @NonNull
  public final RelativeLayout rootContainer;

  public ViewSwitchShapeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView button,
      @NonNull TextView offText, @NonNull TextView onText, @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.button = button;
    this.offText = offText;
    this.onText = onText;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchShapeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchShapeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the single addView below does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.view_switch_shape_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchShapeLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports the id that was last looked up.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.off_text;
      TextView offText = ViewBindings.findChildViewById(rootView, id);
      if (offText == null) {
        break missingId;
      }

      id = R.id.on_text;
      TextView onText = ViewBindings.findChildViewById(rootView, id);
      if (onText == null) {
        break missingId;
      }

      // The root itself is the container view, so rootContainer and rootView refer to the same
      // object.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new ViewSwitchShapeLayoutBinding((RelativeLayout) rootView, button, offText, onText,
          rootContainer);
    }
    // The id left in id is the first lookup that failed, turned into its resource name for the
    // error; for example, off_text when button was found but off_text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
