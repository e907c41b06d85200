/*
 * Runs a one-second-interval CountDownTimer whose ticks do nothing, and stops it through cancle.
 * formatSeconds is a separate static helper.
 */
package com.cj.commlib.utils;

import android.os.CountDownTimer;

public class TimeUtils {
    long millisInFuture;
    private CountDownTimer timer;
    public TimeUtils(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }
    public void RunTimer()
    {
        // The timer ticks every 1000 ms until millisInFuture elapses.
        timer=new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                cancel();
            }
        }.start();
    }
    public void cancle()
    {
        if(timer!=null) {
            timer.cancel();
            timer=null;
        }
    }

    /**
     * Seconds as "HH:mm:ss" (e.g. 3725 gives "01:02:05"), for countdowns.
     */
    public static String formatSeconds(int seconds) {
        // Hours do not wrap, so 90000 gives "25:00:00". Locale.US keeps the digits ASCII.
        return String.format(java.util.Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
