/*
 * Binds the item_layout_ad_345_187 layout, whose root is a NativeAdContainer holding images, a
 * bottom background view, two text labels, a CardView and a FrameLayout. Both inflate overloads
 * route through bind, which casts the root and resolves eight children by id in declaration order.
 * It builds the binding only when every lookup succeeds; a failed lookup ends in a
 * NullPointerException naming the missing id's resource.
 */
package com.cj.sg.opera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public final class ItemLayoutAd345187Binding implements ViewBinding {
  /**
   * The root itself, not a child: bind stores the same NativeAdContainer here and in
   * rootContainer.
   */
  @NonNull public final NativeAdContainer contentContainer;

  @NonNull public final AppCompatImageView imageView;

  @NonNull public final ImageView smallImageView;

  @NonNull public final View bottomBackground;

  /**
   * The id is text_view_collection but the field is an ImageView. findChildViewById returns the
   * found view cast to the declared type, so the layout's view must be an ImageView or bind throws
   * ClassCastException.
   */
  @NonNull public final ImageView collectionImage;

  @NonNull public final TextView nameText;

  @NonNull public final TextView artistNameText;

  @NonNull public final CardView cardRoot;

  @NonNull public final FrameLayout adContainer;

  @NonNull public final NativeAdContainer rootContainer;

  public ItemLayoutAd345187Binding(@NonNull NativeAdContainer rootContainer,
      @NonNull NativeAdContainer contentContainer, @NonNull AppCompatImageView imageView,
      @NonNull ImageView smallImageView, @NonNull View bottomBackground,
      @NonNull ImageView collectionImage, @NonNull TextView nameText,
      @NonNull TextView artistNameText, @NonNull CardView cardRoot,
      @NonNull FrameLayout adContainer) {
    this.rootContainer = rootContainer;
    this.contentContainer = contentContainer;
    this.imageView = imageView;
    this.smallImageView = smallImageView;
    this.bottomBackground = bottomBackground;
    this.collectionImage = collectionImage;
    this.nameText = nameText;
    this.artistNameText = artistNameText;
    this.cardRoot = cardRoot;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public NativeAdContainer getRoot() {
    return rootContainer;
  }

  @NonNull
  public static ItemLayoutAd345187Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutAd345187Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned view is the layout root. It is added to parent
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_layout_ad_345_187, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutAd345187Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before the lookups, so a wrong root type throws ClassCastException before any
      // missing-id check.
      NativeAdContainer contentContainer = (NativeAdContainer) rootView;

      id = R.id.image_view;
      // Each lookup below follows the same pattern: set id, search under the root, break on null.
      // The order decides which view is reported when several are absent; for example, with both
      // image_view_small and zj_ad_container missing, only image_view_small is named.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_small;
      ImageView smallImageView = ViewBindings.findChildViewById(rootView, id);
      if (smallImageView == null) {
        break missingId;
      }

      id = R.id.imageview_bottom_bg;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.text_view_collection;
      ImageView collectionImage = ViewBindings.findChildViewById(rootView, id);
      if (collectionImage == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.text_view_name_artist;
      TextView artistNameText = ViewBindings.findChildViewById(rootView, id);
      if (artistNameText == null) {
        break missingId;
      }

      id = R.id.ylh_card_root;
      CardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.zj_ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      return new ItemLayoutAd345187Binding((NativeAdContainer) rootView, contentContainer, imageView,
          smallImageView, bottomBackground, collectionImage, nameText, artistNameText, cardRoot,
          adContainer);
    }
    // id still holds the value set just before the failing lookup, so this yields that view's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
