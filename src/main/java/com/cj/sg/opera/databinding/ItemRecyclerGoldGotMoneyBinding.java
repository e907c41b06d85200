/*
 * Binds the item_recycler_gold_got_money layout, whose root is a RelativeLayout, to fields for a
 * divider view and three SgTextView labels for name, description and time. inflate builds the tree
 * and passes it to bind. bind finds line, txtDesc, txtName and txtTime by id beneath the root, and
 * throws a NullPointerException naming the first one that is absent.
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

public final class ItemRecyclerGoldGotMoneyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final SgTextView descText;

  @NonNull
  public final SgTextView nameText;

  @NonNull
  public final SgTextView timeText;

  public ItemRecyclerGoldGotMoneyBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull SgTextView descText, @NonNull SgTextView nameText, @NonNull SgTextView timeText) {
    this.rootView = rootView;
    this.line = line;
    this.descText = descText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerGoldGotMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters are generated for the root from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerGoldGotMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_gold_got_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerGoldGotMoneyBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup so that a break leaves id on the failing view; if
    // only txtTime is missing, the first three lookups succeed and the message names txtTime.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      SgTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.txtName;
      SgTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.txtTime;
      SgTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemRecyclerGoldGotMoneyBinding((RelativeLayout) rootView, line, descText, nameText,
          timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
