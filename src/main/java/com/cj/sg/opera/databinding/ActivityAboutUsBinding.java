/*
 * Binds the activity_about_us layout by looking up four views under the root, three SelfSetLayout
 * rows and an SgTextView, and storing them as final fields. inflate inflates the layout and
 * delegates to bind. bind stops at the first id it cannot find and throws, so a binding it returns
 * never holds a null view. The root is cast to LinearLayout.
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
import com.cj.sg.opera.ui.widget.SelfSetLayout;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SelfSetLayout phoneLayout;

  @NonNull
  public final SelfSetLayout qqLayout;

  @NonNull
  public final SelfSetLayout wechatLayout;

  @NonNull
  public final SgTextView versionText;

  /**
   * Takes the views as given; only bind checks that each one exists.
   */
  public ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull SelfSetLayout phoneLayout, @NonNull SelfSetLayout qqLayout,
      @NonNull SelfSetLayout wechatLayout, @NonNull SgTextView versionText) {
    this.rootView = rootView;
    this.phoneLayout = phoneLayout;
    this.qqLayout = qqLayout;
    this.wechatLayout = wechatLayout;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params during inflation; addView does the attaching and needs parent
   * to be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, reported if that view is missing.
    int id;
    // Lookups run layoutPhone, layoutQQ, layoutWechat, then txtVersion; if layoutQQ and txtVersion
    // were both missing, the message would name layoutQQ because the block exits there.
    missingId: {
      id = R.id.layoutPhone;
      SelfSetLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.layoutQQ;
      SelfSetLayout qqLayout = ViewBindings.findChildViewById(rootView, id);
      if (qqLayout == null) {
        break missingId;
      }

      id = R.id.layoutWechat;
      SelfSetLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      SgTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a LinearLayout fails at
      // this cast.
      return new ActivityAboutUsBinding((LinearLayout) rootView, phoneLayout, qqLayout,
          wechatLayout, versionText);
    }
    // getResourceName gives the readable name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
