/*
 * Base for Runnables posted to a Handler: schedule posts once after getDelay, and a subclass can
 * repeat itself with scheduleAfter(getInterval()).
 */
package task.schedule;

import android.os.Handler;

public abstract class DelayedTask implements Runnable
{

    public final long interval;
    public final long initialDelay;
    public Handler handler;

    public DelayedTask(Handler handler, long initialDelay, long interval)
    {
        this.handler = handler;
        this.initialDelay = initialDelay;
        this.interval = interval;
    }

    public void schedule()
    {
        long delay = getDelay();
        // A delay of zero or less posts at once instead of posting with a delay.
        if(delay > 0)
        {
            handler.postDelayed(this, getDelay());
        }
        else
        {
            handler.post(this);
        }
    }

    /**
     * Same zero-or-less rule, but with a delay the caller chooses.
     */
    public void scheduleAfter(long delayMs)
    {
        if (delayMs > 0) {
            handler.postDelayed(this, delayMs);
        } else {
            handler.post(this);
        }
    }

    public long getDelay()
    {
        return initialDelay;
    }

    public long getInterval()
    {
        return interval;
    }
}
