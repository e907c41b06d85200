/*
 * Plays the landing activity's enter animation once, just before its video container is first
 * drawn.
 */
package com.zj.ada.ads;

import android.view.ViewTreeObserver;

import com.zj.ada.open.activity.LandingDownLoadActivity;

public class LandingPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final LandingDownLoadActivity activity;
    public LandingPreDrawListener(LandingDownLoadActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onPreDraw() {
        try {
            // Removing the listener first keeps later frames from replaying the animation, and
            // returning true lets the current frame draw.
            this.activity.videoContainer.getViewTreeObserver().removeOnPreDrawListener(this);
            LandingDownLoadActivity.playEnterAnimation(this.activity);
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
        return true;
    }

}
