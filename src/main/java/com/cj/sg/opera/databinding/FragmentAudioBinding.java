/*
 * Binds the fragment_audio layout to typed fields: a LinearLayout root, three ImageViews, four
 * RelativeLayouts, a NestedScrollView and three SgTextViews. inflate builds the view tree and
 * delegates to bind. bind resolves eleven ids in constructor order and throws a
 * NullPointerException naming the first one missing, so a returned binding never holds a null
 * view. Several fields are named differently from their ids, and bind is the only place that links
 * the two.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class FragmentAudioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to R.id.image_ad_top. imageMsg and imageSearch use ids spelled like their fields.
   */
  @NonNull
  public final ImageView imageAdTop;

  @NonNull
  public final ImageView imageMsg;

  @NonNull
  public final ImageView imageSearch;

  /**
   * The four RelativeLayout fields map to ids with other names: downloadLayout to
   * layoutMyDownload, myLikeLayout to layoutMyLike, recentPlayLayout to layoutRecentPlay and
   * searchLayout to layoutSearch.
   */
  @NonNull
  public final RelativeLayout downloadLayout;

  @NonNull
  public final RelativeLayout myLikeLayout;

  @NonNull
  public final RelativeLayout recentPlayLayout;

  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * Bound to R.id.menu_scrollView. It is found as a descendant of rootView, so it sits inside the
   * LinearLayout root and is not the root.
   */
  @NonNull
  public final NestedScrollView menuScrollView;

  /**
   * The three SgTextView fields use ids written with underscores: txtDownload reads txt_download,
   * txtMyLove reads txt_my_love and txtRecent reads txt_recent.
   */
  @NonNull
  public final SgTextView txtDownload;

  @NonNull
  public final SgTextView txtMyLove;

  @NonNull
  public final SgTextView txtRecent;

  /**
   * Stores the twelve views as passed, with no checks. The non-null guarantee comes from bind,
   * which is the only shown caller.
   */
  public FragmentAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAdTop,
      @NonNull ImageView imageMsg, @NonNull ImageView imageSearch,
      @NonNull RelativeLayout downloadLayout, @NonNull RelativeLayout myLikeLayout,
      @NonNull RelativeLayout recentPlayLayout, @NonNull RelativeLayout searchLayout,
      @NonNull NestedScrollView menuScrollView, @NonNull SgTextView txtDownload,
      @NonNull SgTextView txtMyLove, @NonNull SgTextView txtRecent) {
    this.rootView = rootView;
    this.imageAdTop = imageAdTop;
    this.imageMsg = imageMsg;
    this.imageSearch = imageSearch;
    this.downloadLayout = downloadLayout;
    this.myLikeLayout = myLikeLayout;
    this.recentPlayLayout = recentPlayLayout;
    this.searchLayout = searchLayout;
    this.menuScrollView = menuScrollView;
    this.txtDownload = txtDownload;
    this.txtMyLove = txtMyLove;
    this.txtRecent = txtRecent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters; the root is added to
    // parent below when attachToParent is true, then bound.
    View root = inflater.inflate(R.layout.fragment_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with a null parent and no attach, so the root's layout_
    // attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // Eleven lookups, each followed by a null check that breaks to the throw. Reordering them
    // changes which id is reported when several are absent.
    missingId: {
      id = R.id.image_ad_top;
      ImageView imageAdTop = ViewBindings.findChildViewById(rootView, id);
      if (imageAdTop == null) {
        break missingId;
      }

      id = R.id.imageMsg;
      ImageView imageMsg = ViewBindings.findChildViewById(rootView, id);
      if (imageMsg == null) {
        break missingId;
      }

      id = R.id.imageSearch;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.layoutMyDownload;
      RelativeLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.layoutMyLike;
      RelativeLayout myLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLikeLayout == null) {
        break missingId;
      }

      id = R.id.layoutRecentPlay;
      RelativeLayout recentPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentPlayLayout == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.menu_scrollView;
      NestedScrollView menuScrollView = ViewBindings.findChildViewById(rootView, id);
      if (menuScrollView == null) {
        break missingId;
      }

      id = R.id.txt_download;
      SgTextView txtDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtDownload == null) {
        break missingId;
      }

      id = R.id.txt_my_love;
      SgTextView txtMyLove = ViewBindings.findChildViewById(rootView, id);
      if (txtMyLove == null) {
        break missingId;
      }

      id = R.id.txt_recent;
      SgTextView txtRecent = ViewBindings.findChildViewById(rootView, id);
      if (txtRecent == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, and it runs only after
      // all eleven lookups have succeeded.
      return new FragmentAudioBinding((LinearLayout) rootView, imageAdTop, imageMsg, imageSearch,
          downloadLayout, myLikeLayout, recentPlayLayout, searchLayout, menuScrollView,
          txtDownload, txtMyLove, txtRecent);
    }
    // id holds the failed lookup. If everything up to menu_scrollView resolves but txt_download
    // does not, the message carries the full resource name of txt_download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
