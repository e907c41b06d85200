/*
 * Counts down a video task's time and reports the task finished when it runs out, saving what is
 * left across pauses. onResume builds and starts a CountDownTimer that ticks once a second.
 * onPause ends it early through onFinish, so the remaining time is saved for the next onResume.
 */
package com.cj.sg.opera.manager;

import android.os.CountDownTimer;
import android.util.Log;

import com.cj.commlib.utils.SaveDataUtil;
import com.cj.sg.opera.utils.TaskManager;

public class VideoPlayTimer {
    private static VideoPlayTimer videoPlayTimer;
    private CountDownTimer timer;
    private String mCode;

    private static final String TAG = "VideoPlayTimer";
    public static VideoPlayTimer getInstance(){
        if(videoPlayTimer == null){
            synchronized (VideoPlayTimer.class){
                if(videoPlayTimer == null){
                    videoPlayTimer = new VideoPlayTimer();
                }
            }
        }

        return videoPlayTimer;
    }

    public void onResume(){
        initTimer();
    }

    private void initTimer() {
        long millisInFutureVideo = TaskManager.getInstance().getMillisInFutureVideo();
        long videoTimeMillis = SaveDataUtil.getVideoTimeMillis();

        Log.i(TAG, "initTimer:videoTimeMillis= " + videoTimeMillis + " millisInFutureVideo= " + millisInFutureVideo);
        // A saved remainder above one second resumes the earlier countdown. One from 1 to 1000 ms
        // starts nothing, and 0 or less uses the TaskManager value.
        if (videoTimeMillis > 1000) { // 说明上次没有倒计时完
            millisInFutureVideo = videoTimeMillis;
        }else if(videoTimeMillis > 0){ // 剩余不足一秒，不再计时
            return;
        }
        timer = new CountDownTimer(millisInFutureVideo, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                TaskManager.getInstance().setMillisInFutureVideo(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                long millisInFutureVideo2 = TaskManager.getInstance().getMillisInFutureVideo();
                Log.i(TAG, "onFinish: " + millisInFutureVideo2);

                // Under one second left counts as completed. After an early stop from onPause
                // with, for example, 30,000 ms left, the task is not finished and 30,000 is saved
                // for the next start.
                if (millisInFutureVideo2 < 1000) {
                    TaskManager.getInstance().taskFinish(TaskManager.TaskType.VIDEO.getType(), mCode);
                }

                SaveDataUtil.saveVideoTimeMillis(millisInFutureVideo2);

                timer.cancel();
                timer = null;
            }
        };
        timer.start();
    }

    public void onPause(){
        if(timer != null){
            timer.onFinish();
        }
    }

    public void setResCode(String code) {
        mCode = code;
    }
}
