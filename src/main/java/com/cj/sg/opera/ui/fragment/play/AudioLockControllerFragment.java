/*
 * Play controller for the lock-screen layout: it supplies the base controller with its layout and
 * its notification icon drawables, and shows the artist name when that view is present.
 */
package com.cj.sg.opera.ui.fragment.play;

import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.fragment.base.BasePlayControllerFragment;

public class AudioLockControllerFragment extends BasePlayControllerFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_controller_play_lock;
    }

    @Override
    public int getPlayIconRes() {
        return R.drawable.sg_image_notification_pause;
    }

    @Override
    public int getPauseIconRes() {
        return R.drawable.sg_image_notification_play;
    }

    @Override
    public void onArtistChanged(String artist) {
        // The null check skips the update when the artist view is missing.
        if (null != artistNameView) {
            artistNameView.setText(artist);
        }
    }

    public final void onLockClick() {

    }
}
