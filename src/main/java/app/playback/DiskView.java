/*
 * Spins a disk image while playback runs, driven by an endlessly repeating 50-second ValueAnimator
 * that this class listens to. bindImage must run first to create the animator. The lifecycle calls
 * then start, resume, pause or cancel it according to the play and pause flags they are given.
 */
package app.playback;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import log.Logger;

public class DiskView implements ValueAnimator.AnimatorUpdateListener {
    private static final String TAG = "DiskView";
    private ImageView diskImage;
    private ValueAnimator animator;
    private boolean debug = false;

    /**
     * Stops the animator and detaches this listener, but only when a non-null view is passed; the
     * view is not used otherwise. rePlay adds the listener back before restarting.
     */
    public void release(ImageView imageView) {
        if (imageView != null) {
            if (animator != null) {
                pause();
                animator.end();
                animator.cancel();
                animator.removeUpdateListener(this);
            }
        }
    }

    /**
     * Builds the animator only once, so later calls keep the original target. onAnimationUpdate
     * rotates whichever image bindImage stored last.
     */
    public void setupAnimator(View diskImage) {
        if (animator == null) {
            animator = ValueAnimator.ofInt(0, 360);
            animator.setStartDelay(200);
            animator.setObjectValues("rotation");
            animator.setTarget(diskImage);
            animator.setDuration(50 * 1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(this);
        }
    }

    public void onCreate(boolean isPlaying, boolean currentIsPause) {
        if (debug) {
            Logger.d(TAG, "onCreate: inPlayState = " + isPlaying + " ,, inPauseState = " + currentIsPause);
        }
        if (isPlaying && !currentIsPause) {
            rePlay();
        }
    }

    private void rePlay() {
        if (debug) {
            Logger.d(TAG, "rePlay: ");
        }
        if (animator != null) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    public void onResume(boolean isPlaying, boolean currentIsPause) {
        if (debug) {
            Logger.d(TAG, "onResume: inPlayState = " + isPlaying + " ,, inPauseState = " + currentIsPause);
        }
        if (isPlaying && !currentIsPause) {
            // Uses animator without a null check, so bindImage must have run before onResume is
            // called.
            if (animator.isStarted()) {
                play();
            }
        } else {
            if (currentIsPause) {
                pause();
            }

        }
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public boolean pause() {
        if (animator != null) {
            animator.pause();
            return true;
        }
        return false;
    }

    public boolean play() {
        if (debug) {
            Logger.d(TAG, "play: ");
        }
        if (animator != null) {
            // Resumes an animator that has already started, possibly paused, and otherwise starts
            // it; the method returns false in every case.
            if (animator.isStarted()) {
                animator.resume();
            } else {
                animator.start();
            }
        }
        return false;
    }

    public void onDestroy() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public void bindImage(ImageView diskImage) {
        this.diskImage = diskImage;
        setupAnimator(diskImage);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        long currentPlayTime = animator.getCurrentPlayTime();
        long duration = this.animator.getDuration();
        // Guards the division below against a zero duration.
        if (duration <= 0) {
            return;
        }
        // Ignores the animated value and derives the angle from elapsed time, giving two full
        // turns per duration. For example, 25,000 ms into the 50,000 ms duration gives
        // 2*360*25000/50000 = 360 degrees.
        float rotation = (float) (2 * 360 * currentPlayTime) / duration;
        diskImage.setRotation(rotation);
    }

    private void resetAnimator() {
        setupAnimator(diskImage);
    }
}
