/*
 * Gives typed access to the gold-for-money fragment layout, whose only required child is the
 * RecyclerView list_item_recycler. inflate creates the layout detached, attaches it to the parent
 * only when asked, and calls bind. bind throws a NullPointerException naming listItemRecycler if
 * that id is absent, and casts the root to LinearLayout.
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

import com.cj.sg.opera.R;

public final class FragmentGoldForMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listItemRecycler;

  private FragmentGoldForMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listItemRecycler) {
    this.rootView = rootView;
    this.listItemRecycler = listItemRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldForMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldForMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root itself, which bind expects.
    View root = inflater.inflate(R.layout.fragment_gold_for_money, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldForMoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization pass.
    String missingId;
    missingId: {
      // With a single required view, this is the only name the thrown message can carry.
      missingId = "listItemRecycler";
      RecyclerView listItemRecycler = rootView.findViewById(R.id.list_item_recycler);
      if (listItemRecycler == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout causes a ClassCastException at this cast.
      return new FragmentGoldForMoneyBinding((LinearLayout) rootView, listItemRecycler);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
