/*
 * Binds the fragment_bind_ali layout: a LinearLayout root and ten descendants, namely two
 * ImageViews, two RelativeLayouts, four LinearLayouts and two SgTextViews. The inflate overloads
 * build the tree and pass it to bind. bind finds each descendant by id and returns a binding only
 * if all ten are present; otherwise it throws, naming the first absent id. Every field is final
 * and set once in the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class FragmentBindAliBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView arrowImageWeChat;

  @NonNull
  public final RelativeLayout bindAli;

  @NonNull
  public final RelativeLayout bindWechat;

  @NonNull
  public final LinearLayout layoutAli;

  @NonNull
  public final LinearLayout layoutBindAli;

  @NonNull
  public final LinearLayout layoutBindWeChat;

  @NonNull
  public final LinearLayout layoutWeChat;

  @NonNull
  public final SgTextView txtSet;

  @NonNull
  public final SgTextView txtSetWeChat;

  /**
   * The parameter order matches the lookup order in bind, and views of the same type sit next to
   * each other. Swapping two such arguments would still compile but would bind the wrong view to a
   * field.
   */
  public FragmentBindAliBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImage,
      @NonNull ImageView arrowImageWeChat, @NonNull RelativeLayout bindAli,
      @NonNull RelativeLayout bindWechat, @NonNull LinearLayout layoutAli,
      @NonNull LinearLayout layoutBindAli, @NonNull LinearLayout layoutBindWeChat,
      @NonNull LinearLayout layoutWeChat, @NonNull SgTextView txtSet,
      @NonNull SgTextView txtSetWeChat) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.arrowImageWeChat = arrowImageWeChat;
    this.bindAli = bindAli;
    this.bindWechat = bindWechat;
    this.layoutAli = layoutAli;
    this.layoutBindAli = layoutBindAli;
    this.layoutBindWeChat = layoutBindWeChat;
    this.layoutWeChat = layoutWeChat;
    this.txtSet = txtSet;
    this.txtSetWeChat = txtSetWeChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindAliBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindAliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_bind_ali, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindAliBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are searched in the order below. For example, with arrowImageWeChat and txtSet both
      // missing, the block is left at arrowImageWeChat and only that name is reported.
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.arrowImageWeChat;
      ImageView arrowImageWeChat = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageWeChat == null) {
        break missingId;
      }

      id = R.id.bindAli;
      RelativeLayout bindAli = ViewBindings.findChildViewById(rootView, id);
      if (bindAli == null) {
        break missingId;
      }

      // The id is spelled bindWechat, while the ids that follow use WeChat; lookups must use each
      // id exactly as declared.
      id = R.id.bindWechat;
      RelativeLayout bindWechat = ViewBindings.findChildViewById(rootView, id);
      if (bindWechat == null) {
        break missingId;
      }

      id = R.id.layoutAli;
      LinearLayout layoutAli = ViewBindings.findChildViewById(rootView, id);
      if (layoutAli == null) {
        break missingId;
      }

      id = R.id.layoutBindAli;
      LinearLayout layoutBindAli = ViewBindings.findChildViewById(rootView, id);
      if (layoutBindAli == null) {
        break missingId;
      }

      id = R.id.layoutBindWeChat;
      LinearLayout layoutBindWeChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutBindWeChat == null) {
        break missingId;
      }

      id = R.id.layoutWeChat;
      LinearLayout layoutWeChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeChat == null) {
        break missingId;
      }

      id = R.id.txtSet;
      SgTextView txtSet = ViewBindings.findChildViewById(rootView, id);
      if (txtSet == null) {
        break missingId;
      }

      id = R.id.txtSetWeChat;
      SgTextView txtSetWeChat = ViewBindings.findChildViewById(rootView, id);
      if (txtSetWeChat == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after all ten lookups succeed.
      return new FragmentBindAliBinding((LinearLayout) rootView, arrowImage, arrowImageWeChat,
          bindAli, bindWechat, layoutAli, layoutBindAli, layoutBindWeChat, layoutWeChat, txtSet,
          txtSetWeChat);
    }
    // Reached only by a break, so id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
