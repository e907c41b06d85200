/*
 * Binds the item_recycler_audio_more layout, exposing its root LinearLayout and a single
 * SgTextView found under R.id.txtTiming. inflate creates the tree and calls bind. bind throws a
 * NullPointerException naming txtTiming if that view is absent.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class ItemRecyclerAudioMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SgTextView timingText;

  public ItemRecyclerAudioMoreBinding(@NonNull LinearLayout rootView,
      @NonNull SgTextView timingText) {
    this.rootView = rootView;
    this.timingText = timingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerAudioMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerAudioMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout parameters while the returned
    // view stays the item root.
    View root = inflater.inflate(R.layout.item_recycler_audio_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerAudioMoreBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only id this block can report as missing is txtTiming.
    missingId: {
      id = R.id.txtTiming;
      SgTextView timingText = ViewBindings.findChildViewById(rootView, id);
      if (timingText == null) {
        break missingId;
      }

      return new ItemRecyclerAudioMoreBinding((LinearLayout) rootView, timingText);
    }
    // Converts the id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
