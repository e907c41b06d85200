/*
 * Binds the fragment_audio_hand_pick layout, a LinearLayout root holding a RecyclerView and an
 * SgTextView, to final fields. Both inflate overloads end in bind, which finds each child by id
 * and then builds the instance. Any binding a caller gets back has therefore already been checked
 * to hold both children.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class FragmentAudioHandPickBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView listItemRecycler;

  @NonNull
  public final SgTextView title;

  public FragmentAudioHandPickBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listItemRecycler, @NonNull SgTextView title) {
    this.rootView = rootView;
    this.listItemRecycler = listItemRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioHandPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioHandPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can take the root's layout params from it.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_audio_hand_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioHandPickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so if both ids are missing the exception names
      // list_item_recycler.
      id = R.id.list_item_recycler;
      RecyclerView listItemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listItemRecycler == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      SgTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root fails here with a
      // ClassCastException instead of the missing-view message.
      return new FragmentAudioHandPickBinding((LinearLayout) rootView, listItemRecycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
