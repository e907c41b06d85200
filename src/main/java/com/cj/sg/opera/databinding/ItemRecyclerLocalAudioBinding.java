/*
 * Gives typed access to the four views of the item_recycler_local_audio row: a divider view and
 * three SgTextView labels under a LinearLayout root. Inflation goes through the three-argument
 * inflate, which calls bind. bind resolves the children in the order line, txtArtistName, txtName,
 * txtState, and constructs the binding only if all are present. Fields are final, so a row with
 * different views needs a new binding from bind.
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

public final class ItemRecyclerLocalAudioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from the id line and kept as a plain View, so no widget-specific methods are available
   * through it.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final SgTextView txtArtistName;

  @NonNull
  public final SgTextView txtName;

  @NonNull
  public final SgTextView txtState;

  public ItemRecyclerLocalAudioBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull SgTextView txtArtistName, @NonNull SgTextView txtName,
      @NonNull SgTextView txtState) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.txtArtistName = txtArtistName;
    this.txtName = txtName;
    this.txtState = txtState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerLocalAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root is created without a parent, so it is
    // neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerLocalAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_local_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerLocalAudioBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.txtArtistName;
      SgTextView txtArtistName = ViewBindings.findChildViewById(rootView, id);
      if (txtArtistName == null) {
        break missingId;
      }

      id = R.id.txtName;
      SgTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtState;
      SgTextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      return new ItemRecyclerLocalAudioBinding((LinearLayout) rootView, lineView, txtArtistName,
          txtName, txtState);
    }
    // If both txtName and txtState are missing, only txtName is reported, because the lookup
    // sequence stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
