/*
 * Binds the dialog_gold_lottery layout, whose root is a ScrollView, to a start button, two images
 * and a WheelSurfView from an external wheel library. An inflate overload inflates the layout and
 * passes the root to bind. bind looks up the four ids in order and throws, naming the first one
 * that is absent.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;
import com.cretin.www.wheelsruflibrary.view.WheelSurfView;

public final class DialogGoldLotteryBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final ImageView imageViewClose;

  /**
   * Typed as the library's WheelSurfView. The generic lookup in bind returns whatever view carries
   * this id, so a view of a different class under that id fails with a ClassCastException at the
   * assignment.
   */
  @NonNull
  public final WheelSurfView wheelSurfView;

  public DialogGoldLotteryBinding(@NonNull ScrollView rootView, @NonNull Button btnStart,
      @NonNull ImageView imageViewBg, @NonNull ImageView imageViewClose,
      @NonNull WheelSurfView wheelSurfView) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.imageViewBg = imageViewBg;
    this.imageViewClose = imageViewClose;
    this.wheelSurfView = wheelSurfView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoldLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoldLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps one code path. The caller's
    // flag decides the addView, and bind always receives the new root itself.
    View root = inflater.inflate(R.layout.dialog_gold_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoldLotteryBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, every failed lookup breaks out to the shared throw below. The only
    // normal exit is the return at its end.
    missingId: {
      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.image_view_bg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.image_view_close;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.wheelSurfView;
      WheelSurfView wheelSurfView = ViewBindings.findChildViewById(rootView, id);
      if (wheelSurfView == null) {
        break missingId;
      }

      return new DialogGoldLotteryBinding((ScrollView) rootView, btnStart, imageViewBg,
          imageViewClose, wheelSurfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
