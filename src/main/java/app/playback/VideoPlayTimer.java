/*
 * Runs one countdown for video watching, starting from a stored remaining time or from
 * TaskManager's cache interval, and writes the remaining milliseconds back to TaskManager on each
 * tick. When the countdown ends, or finishTimer forces onFinish, a remaining time under one second
 * reports the VIDEO task as finished for videoId. The remaining time is then saved for the next
 * start.
 */
package app.playback;

import android.os.CountDownTimer;

import com.cj.commlib.utils.SaveDataUtil;
import com.cj.sg.opera.utils.TaskManager;

import log.Logger;

public class VideoPlayTimer {
    public static final String TAG = "VideoPlayTimer";
    public static VideoPlayTimer instance;
    public CountDownTimer timer;
    public String videoId;

    public static VideoPlayTimer getInstance() {
        if (instance == null) {
            synchronized (VideoPlayTimer.class) {
                if (instance == null) {
                    instance = new VideoPlayTimer();
                }
            }
        }
        return instance;
    }

    public final void startTimer() {
        long millisInFutureVideo = TaskManager.getInstance().getCacheInterval();
        long videoTimeMillis = SaveDataUtil.getVideoTimeMillis();
        Logger.d(TAG, "initTimer:videoTimeMillis= " + videoTimeMillis + " millisInFutureVideo= " + millisInFutureVideo);
        // A saved time over one second is resumed, e.g. 45000 counts down 45 s. A saved time of
        // 1..1000 ms starts nothing, and zero or less uses the TaskManager interval.
        if (videoTimeMillis > 1000L) {
            millisInFutureVideo = videoTimeMillis;
        } else if (videoTimeMillis > 0L) {
            return;
        }
        timer = new CountDownTimer(millisInFutureVideo, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                TaskManager.getInstance().setCacheInterval(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                long cacheInterval = TaskManager.getInstance().getCacheInterval();
                Logger.d(TAG, "onFinish: " + cacheInterval);
                if (cacheInterval < 1000) {
                    TaskManager.getInstance().onTaskFinished(TaskManager.TaskType.VIDEO.getType(),
                            videoId);
                }
                SaveDataUtil.saveVideoTimeMillis(cacheInterval);
                // Clearing the field makes later finishTimer calls do nothing once the countdown
                // has ended.
                timer.cancel();
                timer = null;
            }
        }.start();
    }

    public void finishTimer() {
        if (timer != null) {
            timer.onFinish();
        }
    }

    public void start() {
        startTimer();
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
