/*
 * Wraps the view_topbar_sg layout: a LinearLayout root with a back image, a back LinearLayout, a
 * RelativeLayout bar and two SgTextViews for back text and title. bind looks up five children in a
 * fixed order and throws on the first absent id, naming it by resource name. Each field except
 * rootView holds a view found by id.
 */
package com.cj.commlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.R;
import com.cj.commlib.ui.widget.sg.SgTextView;

public final class ViewTopbarSgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final LinearLayout layoutBack;

  /**
   * Bound from id llt_root_bar, not root_bar as in ViewTopbarSgBaseBinding.
   */
  @NonNull
  public final RelativeLayout rootBar;

  @NonNull
  public final SgTextView txtBack;

  /**
   * Found by id txtTittle, spelled as here. It must be an SgTextView, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SgTextView txtTittle;

  public ViewTopbarSgBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBack,
      @NonNull LinearLayout layoutBack, @NonNull RelativeLayout rootBar,
      @NonNull SgTextView txtBack, @NonNull SgTextView txtTittle) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.layoutBack = layoutBack;
    this.rootBar = rootBar;
    this.txtBack = txtBack;
    this.txtTittle = txtTittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopbarSgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopbarSgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; addView attaches the view when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_topbar_sg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopbarSgBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      // Example: with imageBack and layoutBack present but llt_root_bar absent, the message names
      // llt_root_bar and the two SgTextViews are not looked up.
      id = R.id.llt_root_bar;
      RelativeLayout rootBar = ViewBindings.findChildViewById(rootView, id);
      if (rootBar == null) {
        break missingId;
      }

      id = R.id.txtBack;
      SgTextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txtTittle;
      SgTextView txtTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtTittle == null) {
        break missingId;
      }

      return new ViewTopbarSgBinding((LinearLayout) rootView, imageBack, layoutBack, rootBar,
          txtBack, txtTittle);
    }
    // id still holds the failed lookup; getResourceName gives its full package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
