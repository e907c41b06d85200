/*
 * Binds the dialog_audio_more layout: a LinearLayout root with three ImageViews, a nested
 * LinearLayout and an SgTextView. Both inflate overloads route through bind, which resolves the
 * five children by id. It stops with a NullPointerException at the first id it cannot find, and
 * otherwise returns a binding whose fields are all set.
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
import androidx.viewbinding.ViewBindings;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;

public final class DialogAudioMoreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView imageDownLoad;

    @NonNull
    public final ImageView imageLike;

    @NonNull
    public final ImageView imageShare;

    @NonNull
    public final LinearLayout layoutSave;

    @NonNull
    public final SgTextView txtTitle;

    /**
     * No validation happens here; callers bypassing bind are responsible for non-null views.
     */
    public DialogAudioMoreBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageDownLoad, @NonNull ImageView imageLike,
            @NonNull ImageView imageShare, @NonNull LinearLayout layoutSave,
            @NonNull SgTextView txtTitle) {
        this.root = rootView;
        this.imageDownLoad = imageDownLoad;
        this.imageLike = imageLike;
        this.imageShare = imageShare;
        this.layoutSave = layoutSave;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogAudioMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAudioMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends only layout params during inflation; the root joins parent solely
        // through the addView below.
        View root = inflater.inflate(R.layout.dialog_audio_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow the order imageDownLoad, imageLike, imageShare, layoutSave, txtTitle, so a
     * missing imageShare is reported even if txtTitle is also missing.
     */
    @NonNull
    public static DialogAudioMoreBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            id = R.id.imageDownLoad;
            ImageView imageDownLoad = ViewBindings.findChildViewById(rootView, id);
            if (imageDownLoad == null) {
                break missingId;
            }

            id = R.id.imageLike;
            ImageView imageLike = ViewBindings.findChildViewById(rootView, id);
            if (imageLike == null) {
                break missingId;
            }

            id = R.id.imageShare;
            ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
            if (imageShare == null) {
                break missingId;
            }

            id = R.id.layoutSave;
            // layoutSave is typed LinearLayout, so a view of another class under this id throws
            // ClassCastException on assignment.
            LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
            if (layoutSave == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            SgTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The top view must be a LinearLayout or this cast throws ClassCastException.
            return new DialogAudioMoreBinding((LinearLayout) rootView, imageDownLoad, imageLike,
                    imageShare, layoutSave, txtTitle);
        }
        // Builds the error from the full resource name of the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
