/*
 * Binds the dialog_free_tips layout to typed, non-null view references so callers can reach its
 * buttons, texts and two nested item bindings without repeated lookups. Callers either use an
 * inflate overload, which inflates the layout and hands the new root to bind, or call bind
 * directly on a root that is already inflated. bind resolves every required id in a fixed order
 * and builds the binding only when all of them are present. Otherwise it throws with the resource
 * name of the first id it could not find.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

/**
 * All fields are final and set once in the constructor, so an instance stays tied to the view tree
 * it was bound from.
 */
public final class DialogFreeTipsBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. bind casts the passed root to ConstraintLayout, so a
   * layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView adCloseView;

  @NonNull
  public final LinearLayout adContinueLayout;

  @NonNull
  public final LinearLayout freeBtnFirst;

  @NonNull
  public final TextView freeBtnFirstText;

  @NonNull
  public final LinearLayout freeBtnSecond;

  @NonNull
  public final TextView freeBtnSecondText;

  @NonNull
  public final TextView changeOneText;

  @NonNull
  public final TextView offlineText;

  /**
   * This is the nested binding for the included item layout found under id one, not a raw View.
   */
  @NonNull
  public final FreeItemLayoutBinding itemOne;

  @NonNull
  public final TextView quitText;

  @NonNull
  public final TextView titleNameText;

  @NonNull
  public final FreeItemLayoutBinding itemTwo;

  /**
   * Stores the views exactly as given, with no lookups or checks of its own. bind is the path that
   * first verifies each view exists.
   */
  public DialogFreeTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adCloseView,
      @NonNull LinearLayout adContinueLayout, @NonNull LinearLayout freeBtnFirst,
      @NonNull TextView freeBtnFirstText, @NonNull LinearLayout freeBtnSecond,
      @NonNull TextView freeBtnSecondText, @NonNull TextView changeOneText,
      @NonNull TextView offlineText, @NonNull FreeItemLayoutBinding itemOne,
      @NonNull TextView quitText, @NonNull TextView titleNameText,
      @NonNull FreeItemLayoutBinding itemTwo) {
    this.rootView = rootView;
    this.adCloseView = adCloseView;
    this.adContinueLayout = adContinueLayout;
    this.freeBtnFirst = freeBtnFirst;
    this.freeBtnFirstText = freeBtnFirstText;
    this.freeBtnSecond = freeBtnSecond;
    this.freeBtnSecondText = freeBtnSecondText;
    this.changeOneText = changeOneText;
    this.offlineText = offlineText;
    this.itemOne = itemOne;
    this.quitText = quitText;
    this.titleNameText = titleNameText;
    this.itemTwo = itemTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed to inflate, with attach set to false, so the inflater can build
    // layout params for that parent while the add below stays under this method's control.
    View root = inflater.inflate(R.layout.dialog_free_tips, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeTipsBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing view. For example,
    // if ad_close and ad_continue_ll resolve but free_btn_first does not, the message names
    // free_btn_first.
    int id;
    missingId: {
      id = R.id.ad_close;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      ImageView adCloseView = ViewBindings.findChildViewById(rootView, id);
      if (adCloseView == null) {
        break missingId;
      }

      id = R.id.ad_continue_ll;
      LinearLayout adContinueLayout = ViewBindings.findChildViewById(rootView, id);
      if (adContinueLayout == null) {
        break missingId;
      }

      id = R.id.free_btn_first;
      LinearLayout freeBtnFirst = ViewBindings.findChildViewById(rootView, id);
      if (freeBtnFirst == null) {
        break missingId;
      }

      id = R.id.free_btn_first_tv;
      TextView freeBtnFirstText = ViewBindings.findChildViewById(rootView, id);
      if (freeBtnFirstText == null) {
        break missingId;
      }

      id = R.id.free_btn_second;
      LinearLayout freeBtnSecond = ViewBindings.findChildViewById(rootView, id);
      if (freeBtnSecond == null) {
        break missingId;
      }

      id = R.id.free_btn_second_tv;
      TextView freeBtnSecondText = ViewBindings.findChildViewById(rootView, id);
      if (freeBtnSecondText == null) {
        break missingId;
      }

      id = R.id.huanyige;
      TextView changeOneText = ViewBindings.findChildViewById(rootView, id);
      if (changeOneText == null) {
        break missingId;
      }

      id = R.id.offline;
      TextView offlineText = ViewBindings.findChildViewById(rootView, id);
      if (offlineText == null) {
        break missingId;
      }

      id = R.id.one;
      View itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }
      // This binding is built right after its lookup, so anything the nested bind throws surfaces
      // before quit, title_name and two are checked.
      FreeItemLayoutBinding binditemOne = FreeItemLayoutBinding.bind(itemOne);

      id = R.id.quit;
      TextView quitText = ViewBindings.findChildViewById(rootView, id);
      if (quitText == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleNameText = ViewBindings.findChildViewById(rootView, id);
      if (titleNameText == null) {
        break missingId;
      }

      id = R.id.two;
      View itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }
      FreeItemLayoutBinding binditemTwo = FreeItemLayoutBinding.bind(itemTwo);

      return new DialogFreeTipsBinding((ConstraintLayout) rootView, adCloseView, adContinueLayout,
          freeBtnFirst, freeBtnFirstText, freeBtnSecond, freeBtnSecondText, changeOneText,
          offlineText, binditemOne, quitText, titleNameText, binditemTwo);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
