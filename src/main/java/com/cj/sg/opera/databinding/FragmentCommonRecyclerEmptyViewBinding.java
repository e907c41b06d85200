/*
 * Binds the fragment_common_recycler_empty_view layout, a RelativeLayout root that contains an
 * SgTextView. The root is exposed twice, as rootView and as emptyLayout, and both fields hold the
 * same object. Changing either one, for instance its visibility, therefore changes the whole
 * layout.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class FragmentCommonRecyclerEmptyViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final SgTextView txtNoData;

  public FragmentCommonRecyclerEmptyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyLayout, @NonNull SgTextView txtNoData) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonRecyclerEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonRecyclerEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_common_recycler_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonRecyclerEmptyViewBinding bind(@NonNull View rootView) {
    // The root itself is the empty layout.
    RelativeLayout emptyLayout = (RelativeLayout) rootView;

    // Only txtNoData is looked up. Because the cast above has already run, a root that isn't a
    // RelativeLayout fails with a ClassCastException before this check.
    int id;
    missingId: {
      id = R.id.txtNoData;
      SgTextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      return new FragmentCommonRecyclerEmptyViewBinding((RelativeLayout) rootView, emptyLayout,
          txtNoData);
    }
    // Reached only when txtNoData is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
