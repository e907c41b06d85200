/*
 * Runs a TimerTask on a fixed period with a java.util.Timer that each constructor creates; start
 * schedules with no initial delay, and cancel stops the timer and then the task.
 */
package scheduler;

import java.util.Timer;
import java.util.TimerTask;

public class TaskScheduler {

    public Timer timer; //线程帮助类
    public TimerTask task;
    public long period;

    public TaskScheduler(long period, TimerTask task) {
        this.task = task;
        this.period = period;

        if (timer == null) {
            timer = new Timer();
        }
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            if (this.task != null) {
                this.task.cancel();
            }
        }
    }

    /**
     * Timer.schedule throws IllegalStateException once the timer or task is cancelled or the task
     * was already scheduled, so a second start fails.
     */
    public void start() {
        if (timer != null) {
            timer.schedule(this.task, 0, period);
        }
    }

    public TaskScheduler() {

        if (timer == null) {
            timer = new Timer();
        }
    }

    public void setPeriod(long period) {
        this.period = period;
    }

    public void setTask(TimerTask task) {
        this.task = task;
    }
}
