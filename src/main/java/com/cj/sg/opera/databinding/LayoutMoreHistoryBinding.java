/*
 * Binds R.layout.layout_more_history, whose ConstraintLayout root contains a TextView with the ID
 * more. bind looks up only that TextView. The layout field and rootView end up as the same object,
 * taken from the root rather than searched for.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class LayoutMoreHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView textViewMore;

  /**
   * Argument order differs from field order: the text view comes second and the layout third. bind
   * passes the root as both the first and the third argument.
   */
  public LayoutMoreHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewMore, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
    this.textViewMore = textViewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.layout_more_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field textViewMore is found by the ID more, not by a text_view_* ID as in the other
      // bindings.
      id = R.id.more;
      TextView textViewMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewMore == null) {
        break missingId;
      }

      // The root layout doubles as the bound layout.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      return new LayoutMoreHistoryBinding(layout, textViewMore, layout);
    }
    // Only the more lookup can cause a break, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
