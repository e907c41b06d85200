/*
 * Gives typed access to the views of the fragment_video2 layout: a LinearLayout root holding two
 * ImageViews, three SgViewpager pagers, three material TabLayouts and one XTabLayout. inflate
 * builds the tree and passes its root to bind. bind fetches the nine children by ID and builds the
 * binding only when all of them are found. Otherwise it throws, naming the first missing field.
 * The fields are final, so the binding stays tied to the tree it was built from.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.widget.SgViewpager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentVideo2Binding implements ViewBinding {
  /**
   * Private root, reached through getRoot and cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imageSearch;

  /**
   * The three pagers and the tab layouts are independent views here; this class links no tab
   * layout to any pager, so any such pairing is left to the caller.
   */
  @NonNull
  public final SgViewpager mainViewPage1;

  @NonNull
  public final SgViewpager mainViewPage2;

  @NonNull
  public final SgViewpager mainViewPage3;

  @NonNull
  public final TabLayout tabLayoutKind;

  @NonNull
  public final TabLayout tabLayoutKind2;

  @NonNull
  public final TabLayout tabLayoutKind3;

  /**
   * An XTabLayout rather than the material TabLayout used by the three tabLayoutKind fields, so it
   * has a different API from them.
   */
  @NonNull
  public final XTabLayout tabLayoutTop;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private FragmentVideo2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imageMore,
      @NonNull ImageView imageSearch, @NonNull SgViewpager mainViewPage1,
      @NonNull SgViewpager mainViewPage2, @NonNull SgViewpager mainViewPage3,
      @NonNull TabLayout tabLayoutKind, @NonNull TabLayout tabLayoutKind2,
      @NonNull TabLayout tabLayoutKind3, @NonNull XTabLayout tabLayoutTop) {
    this.rootView = rootView;
    this.imageMore = imageMore;
    this.imageSearch = imageSearch;
    this.mainViewPage1 = mainViewPage1;
    this.mainViewPage2 = mainViewPage2;
    this.mainViewPage3 = mainViewPage3;
    this.tabLayoutKind = tabLayoutKind;
    this.tabLayoutKind2 = tabLayoutKind2;
    this.tabLayoutKind3 = tabLayoutKind3;
    this.tabLayoutTop = tabLayoutTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root gets no container layout params and stays detached until the caller
   * adds it.
   */
  @NonNull
  public static FragmentVideo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params and never attaches; a true attachToParent then
   * calls parent.addView, so it needs a non-null parent.
   */
  @NonNull
  public static FragmentVideo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks imageMore, imageSearch, the three pagers, the three tabLayoutKind fields and
   * tabLayoutTop in that order, and stops at the first view that is absent.
   */
  @NonNull
  public static FragmentVideo2Binding bind(@NonNull View rootView) {
    // A missing view records its field name and breaks out to the throw below.
    int id;
    String missingId;
    missingId: {
      id = R.id.imageMore;
      ImageView imageMore = rootView.findViewById(id);
      if (imageMore == null) {
        missingId = "imageMore";
        break missingId;
      }

      id = R.id.imageSearch;
      ImageView imageSearch = rootView.findViewById(id);
      if (imageSearch == null) {
        missingId = "imageSearch";
        break missingId;
      }

      // The resource ID is main_view_page1 but the reported name is the field name, so a missing
      // pager shows as mainViewPage1 in the error.
      id = R.id.main_view_page1;
      SgViewpager mainViewPage1 = rootView.findViewById(id);
      if (mainViewPage1 == null) {
        missingId = "mainViewPage1";
        break missingId;
      }

      id = R.id.main_view_page2;
      SgViewpager mainViewPage2 = rootView.findViewById(id);
      if (mainViewPage2 == null) {
        missingId = "mainViewPage2";
        break missingId;
      }

      id = R.id.main_view_page3;
      SgViewpager mainViewPage3 = rootView.findViewById(id);
      if (mainViewPage3 == null) {
        missingId = "mainViewPage3";
        break missingId;
      }

      id = R.id.tabLayoutKind;
      TabLayout tabLayoutKind = rootView.findViewById(id);
      if (tabLayoutKind == null) {
        missingId = "tabLayoutKind";
        break missingId;
      }

      id = R.id.tabLayoutKind2;
      TabLayout tabLayoutKind2 = rootView.findViewById(id);
      if (tabLayoutKind2 == null) {
        missingId = "tabLayoutKind2";
        break missingId;
      }

      id = R.id.tabLayoutKind3;
      TabLayout tabLayoutKind3 = rootView.findViewById(id);
      if (tabLayoutKind3 == null) {
        missingId = "tabLayoutKind3";
        break missingId;
      }

      id = R.id.tabLayoutTop;
      XTabLayout tabLayoutTop = rootView.findViewById(id);
      if (tabLayoutTop == null) {
        missingId = "tabLayoutTop";
        break missingId;
      }

      // Throws ClassCastException if the root of fragment_video2 is not a LinearLayout, even when
      // all nine children were found.
      return new FragmentVideo2Binding((LinearLayout) rootView, imageMore, imageSearch,
          mainViewPage1, mainViewPage2, mainViewPage3, tabLayoutKind, tabLayoutKind2, tabLayoutKind3,
          tabLayoutTop);
    }
    // Only the first missing view is named; later ones are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
