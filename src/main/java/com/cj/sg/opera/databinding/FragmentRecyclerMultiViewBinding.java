/*
 * Binds the fragment_recycler_multi_view layout, whose RelativeLayout root must contain a
 * LinearLayout under the layoutPlayAll ID. inflate loads the layout and passes the root to bind.
 * bind looks up that child and either returns a holder with both views or throws a
 * NullPointerException naming layoutPlayAll when it is absent.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class FragmentRecyclerMultiViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutPlayAll;

  public FragmentRecyclerMultiViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutPlayAll) {
    this.rootView = rootView;
    this.layoutPlayAll = layoutPlayAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerMultiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerMultiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recycler_multi_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerMultiViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so that the error path after the labelled block can name
      // the ID that was not found.
      id = R.id.layoutPlayAll;
      LinearLayout layoutPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayAll == null) {
        break missingId;
      }

      // The cast requires the root element to be a RelativeLayout; any other root type raises
      // ClassCastException.
      return new FragmentRecyclerMultiViewBinding((RelativeLayout) rootView, layoutPlayAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
