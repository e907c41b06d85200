/*
 * Binds item_gener_class, a layout that is a single TextView. inflate creates it and optionally
 * adds it to a parent, and bind wraps it.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cj.sg.opera.R;

public final class ItemGenerClassBinding implements ViewBinding {
  /**
   * The same TextView as rootViewText, since bind looks up no child views.
   */
  @NonNull public final TextView contentText;

  @NonNull public final TextView rootViewText;

  public ItemGenerClassBinding(@NonNull TextView rootViewText, @NonNull TextView contentText) {
    this.rootViewText = rootViewText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootViewText;
  }

  @NonNull
  public static ItemGenerClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenerClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. When attachToParent is true, a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.item_gener_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenerClassBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message rootView, before the cast below runs. A root of
    // another view type fails at that cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view doubles as the content text.
    TextView contentText = (TextView) rootView;

    return new ItemGenerClassBinding((TextView) rootView, contentText);
  }
}
