/*
 * Drives an endless rotation of one ImageView from a single ValueAnimator. setView stores the view
 * and builds the animator once. onCreate and onResume start, resume or pause it according to the
 * caller's play and pause flags, and onDestroy cancels it. The update listener computes the angle
 * from elapsed play time and applies it to the stored view, so setView must run before the
 * animator starts.
 */
package com.cj.sg.opera.manager;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;

public class DiskManager implements ValueAnimator.AnimatorUpdateListener {
    // //////////////////////////////////ImageView唱片旋转相关
    private ValueAnimator mValueAnimator;
    private ImageView mCurrentView;
    private boolean isDebug = false;
    private static final String TAG = "DiskView";

    private void init() {
        initAvatarRotate(mCurrentView);
    }

    /**
     * Only the first call builds the animator; later calls keep the first target and listener.
     * Rotation still follows whatever view setView last stored, because onAnimationUpdate writes
     * to mCurrentView.
     */
    public void initAvatarRotate(View view) {
        if (mValueAnimator == null) {
            mValueAnimator = ValueAnimator.ofInt(0, 360);
            mValueAnimator.setStartDelay(200);
            mValueAnimator.setObjectValues("rotation");
            mValueAnimator.setTarget(view);
            // With the update listener's formula, this 50,000 ms duration gives two full turns per
            // cycle.
            mValueAnimator.setDuration(50000);
            // 一直旋转
            mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mValueAnimator.addUpdateListener(this);
        }
    }

    /**
     * 恢复时按播放状态继续或暂停唱片旋转
     *
     * @param canResumeAnimator 是否在播放状态
     * @param isPause           是否在暂停状态
     */
    public void onResume(boolean canResumeAnimator, boolean isPause) {
        if (isDebug) {
            LogUtils.i(TAG, "onResume: inPlayState = " + canResumeAnimator + " ,, inPauseState = " + isPause);
        }

        // Paused state wins: pause() runs whenever isPause is true. Playing alone only resumes an
        // animator that has already been started; it never starts one here.
        if (!canResumeAnimator || isPause) {
            if (isPause) {
                pause();
            }
        } else {
            if (mValueAnimator.isStarted()) {
                play();
            }
        }
    }

    /**
     * 清除旋转动画
     */
    private void clearRotate(ImageView view) {
        if (view == null) {
            return;
        }

        if (mValueAnimator == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }

        pause();
        mValueAnimator.end();
        mValueAnimator.cancel();
        mValueAnimator.removeUpdateListener(this);
    }


    /**
     * ui重置播放
     */
    private void rePlay() {
        if (isDebug) {
            LogUtils.i(TAG, "rePlay: ");
        }
        if (mValueAnimator == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        mValueAnimator.addUpdateListener(this);
        mValueAnimator.start();
    }

    public boolean play() {
        if (isDebug) {
            LogUtils.i(TAG, "play: ");
        }
        if (mValueAnimator == null) {
            return false;
        }
        // Animator pause and resume exist only from API 19 (KITKAT), so older devices return
        // before using them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }
        // resume() continues a paused run from its current point; an animator never started is
        // started from the beginning.
        if (mValueAnimator.isStarted()) {
            mValueAnimator.resume();
        } else {
            mValueAnimator.start();
        }
        return false;
    }

    /**
     * ui重置暂停
     */
    public boolean pause() {
        if (mValueAnimator == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mValueAnimator.pause();
        }
        // Returns true whenever an animator exists, including below KITKAT where nothing is
        // paused.
        return true;
    }

    public void onCreate(boolean canResumeAnimator, boolean isPause) {
        if (isDebug) {
            LogUtils.i(TAG, "onCreate: inPlayState = " + canResumeAnimator + " ,, inPauseState = " + isPause);
        }
        // Replays only when playing and not paused; otherwise the animator is left as it is.
        if (canResumeAnimator && !isPause) {
            rePlay();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        long currentPlayTime = animator.getCurrentPlayTime();
        long totalDuration = mValueAnimator.getDuration();

        if (totalDuration > 0) {
            // The animated int value is ignored; the angle is elapsed time scaled to 720 degrees
            // per duration. For example, 12,500 ms of 50,000 gives 12500*720/50000 = 180 degrees.
            mCurrentView.setRotation((float) (currentPlayTime * 2 * 360) / totalDuration);
        }
    }

    /**
     * 在生命周期销毁时需要取消旋转
     */
    public void onDestroy() {
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void setView(ImageView view) {
        this.mCurrentView = view;

        initAvatarRotate(view);
    }
}
