/*
 * Binds the activity_video_local layout, exposing its LinearLayout root and one LocalGSYViewPlayer
 * child. inflate builds the view tree and hands it to bind, which finds the player under the
 * video_player id. If the player is absent, bind throws a NullPointerException naming that id;
 * otherwise it builds the binding.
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

import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.widget.LocalGSYViewPlayer;

public final class ActivityVideoLocalBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LocalGSYViewPlayer videoPlayer;

    /**
     * No check is made here; a binding made through bind always has a non-null videoPlayer.
     */
    public ActivityVideoLocalBinding(@NonNull LinearLayout rootView,
            @NonNull LocalGSYViewPlayer videoPlayer) {
        this.root = rootView;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityVideoLocalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoLocalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here; attaching is left to the addView
        // below.
        View root = inflater.inflate(R.layout.activity_video_local, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoLocalBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // With a single lookup, the only id this error can report is video_player.
        missingId: {
            id = R.id.video_player;
            LocalGSYViewPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            // Casts the root, so a top view that is not a LinearLayout fails with
            // ClassCastException.
            return new ActivityVideoLocalBinding((LinearLayout) rootView, videoPlayer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
