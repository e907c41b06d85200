/*
 * Runs a periodic report on the main-thread poster. scheduleReport posts the static reportTask
 * after 100 ms; that posts a new ReportTask, whose run sends the common params with the current
 * ReportParams and then posts reportTask again after its 30000 ms interval.
 */
package task.schedule;

import android.content.Context;
import android.os.Handler;

import core.AppContext;

import java.util.Map;

import report.ReportParams;

import runtime.MainThreadPoster;
import runtime.ReportSender;

public class ReportTask extends DelayedTask
{
    public Context context;
    /**
     * 上报定时器
     */
    public static Runnable reportTask = new Runnable() {
        @Override
        public void run() {
            // Removing pending copies first keeps repeated triggers from building parallel loops.
            MainThreadPoster.getInstance().getHandler().removeCallbacks(this);
            MainThreadPoster.getInstance().post(new ReportTask(MainThreadPoster.getInstance().getHandler(), 0, 30000L, AppContext.getContext()));
        }
    };

    public ReportTask(Handler h, long initialDelay, long interval, Context context) {
        super(h, initialDelay, interval);
        this.context = context;
    }

    public static void scheduleReport()
    {
        MainThreadPoster.getInstance().postDelayed(reportTask, 100L);
    }

    @Override
    public void run() {
        Map<String, Object> launchParamMap = null;
        // A failure reading params passes a null map on; report errors are swallowed too, so the
        // next cycle is still posted.
        try {
            launchParamMap = AppContext.getCommonParams().getParamMap();
        } catch (Throwable e) {
        }
        try {
            ReportSender.getInstance().report(launchParamMap, ReportParams.current());
        } catch (Throwable e) {
        }
        MainThreadPoster.getInstance().postDelayed(reportTask, getInterval());
    }
}
