/*
 * Binds the big_notification layout to typed fields: a LinearLayout root, five ImageViews and two
 * TextViews. inflate builds the tree and passes it to bind, which finds each child by id in turn.
 * It throws a NullPointerException naming the first missing id, or constructs the binding once all
 * seven are found. Field names follow the ids, and image_view_close is the one id in snake case,
 * surfacing as imageViewClose.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cj.sg.opera.R;

public final class BigNotificationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView imageNext;

    @NonNull
    public final ImageView imagePlay;

    @NonNull
    public final ImageView imagePre;

    @NonNull
    public final ImageView imageSave;

    @NonNull
    public final ImageView imageViewClose;

    @NonNull
    public final TextView txtArtistName;

    @NonNull
    public final TextView txtName;

    /**
     * Stores the seven views as given; the non-null guarantee holds only for bindings produced by
     * bind.
     */
    public BigNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageNext,
            @NonNull ImageView imagePlay, @NonNull ImageView imagePre, @NonNull ImageView imageSave,
            @NonNull ImageView imageViewClose, @NonNull TextView txtArtistName,
            @NonNull TextView txtName) {
        this.root = rootView;
        this.imageNext = imageNext;
        this.imagePlay = imagePlay;
        this.imagePre = imagePre;
        this.imageSave = imageSave;
        this.imageViewClose = imageViewClose;
        this.txtArtistName = txtArtistName;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BigNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Calling this with attachToParent true and a null parent throws at addView, since the parent
     * is dereferenced there.
     */
    @NonNull
    public static BigNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.big_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run imageNext, imagePlay, imagePre, imageSave, image_view_close, txtArtistName,
     * txtName; if imagePre and txtName are both missing, the third lookup breaks and the message
     * names imagePre.
     */
    @NonNull
    public static BigNotificationBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            id = R.id.imageNext;
            ImageView imageNext = ViewBindings.findChildViewById(rootView, id);
            if (imageNext == null) {
                break missingId;
            }

            id = R.id.imagePlay;
            ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
            if (imagePlay == null) {
                break missingId;
            }

            id = R.id.imagePre;
            ImageView imagePre = ViewBindings.findChildViewById(rootView, id);
            if (imagePre == null) {
                break missingId;
            }

            id = R.id.imageSave;
            ImageView imageSave = ViewBindings.findChildViewById(rootView, id);
            if (imageSave == null) {
                break missingId;
            }

            // The id is image_view_close in snake case, while the field it fills is
            // imageViewClose.
            id = R.id.image_view_close;
            ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
            if (imageViewClose == null) {
                break missingId;
            }

            id = R.id.txtArtistName;
            TextView txtArtistName = ViewBindings.findChildViewById(rootView, id);
            if (txtArtistName == null) {
                break missingId;
            }

            id = R.id.txtName;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            // Reached only when all seven views were found; a top view that is not a LinearLayout
            // throws ClassCastException at the cast.
            return new BigNotificationBinding((LinearLayout) rootView, imageNext, imagePlay,
                    imagePre, imageSave, imageViewClose, txtArtistName, txtName);
        }
        // id keeps the value of the lookup that broke out, so the resource name in the message is
        // that view's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
