package com.zj.ada.core.logging;

import com.zj.ada.stu.log.TimberHolder;
import com.zj.ada.stu.log.TimberHolder.LogListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Fans every log call out to the planted trees. trees is the mutable list, guarded by
 * synchronizing on itself. forest is an array snapshot of that list, replaced whole after each
 * change.
 */
public class TimberImpl extends TimberHolder.LogListener {

    public static class Holder {
        public final static TimberImpl instance = new TimberImpl();
    }

    /**
     * Returns the singleton, not this; the two are the same only when called on Holder.instance.
     */
    public TimberImpl setWriteAll(boolean write) {
        for (LogListener tree : forest) {
            tree.setWrite(write);
        }
        return TimberImpl.Holder.instance;
    }

    /** Log a debug message with optional format args. */
    public void d(String message, Object... args) {
        // Reading the volatile field once gives the loop one consistent snapshot without locking,
        // even if setupLogging swaps the array meanwhile. With no trees planted, every call does
        // nothing.
        LogListener[] forest = this.forest;
        for (LogListener tree : forest) {
            tree.d(message, args);
        }
    }

    /** Log a debug exception and a message with optional format args. */
    public void d(Throwable t, String message, Object... args) {
        LogListener[] forest = this.forest;
        for (LogListener tree : forest) {
            tree.d(t, message, args);
        }
    }

    /** Log an error message with optional format args. */
    public void e(String message, Object... args) {
        LogListener[] forest = this.forest;
        for (LogListener tree : forest) {
            tree.e(message, args);
        }
    }

    /** Log an error exception and a message with optional format args. */
    public void e(Throwable t, String message, Object... args) {
        LogListener[] forest = this.forest;
        for (LogListener tree : forest) {
            tree.e(t, message, args);
        }
    }

    /** Log an info message with optional format args. */
    public void i(String message, Object... args) {
        LogListener[] forest = this.forest;
        for (LogListener tree : forest) {
            tree.i(message, args);
        }
    }

    /** Log an info exception and a message with optional format args. */
    public void i(Throwable t, String message, Object... args) {
        LogListener[] forest = this.forest;
        for (LogListener tree : forest) {
            tree.i(t, message, args);
        }
    }

    /** Log a message at the specified priority with optional format args. */
    public void log(int priority, String message, Object... args) {
        LogListener[] forest = this.forest;
        for (LogListener tree : forest) {
            tree.log(priority, message, args);
        }
    }

    /** Log an exception at the specified priority. */
    public void log(int priority, Throwable t) {
        LogListener[] forest = this.forest;
        for (LogListener tree : forest) {
            tree.log(priority, t);
        }
    }

    /** Log an exception and a message with optional format args at the specified priority. */
    public void log(int priority, Throwable t, String message, Object... args) {
        LogListener[] forest = this.forest;
        for (LogListener tree : forest) {
            tree.log(priority, t, message, args);
        }
    }

    /** Log a verbose message with optional format args. */
    public void v(String message, Object... args) {
        LogListener[] forest = this.forest;
        for (LogListener tree : forest) {
            tree.v(message, args);
        }
    }

    /** Log a verbose exception and a message with optional format args. */
    public void v(Throwable t, String message, Object... args) {
        LogListener[] forest = this.forest;
        for (LogListener tree : forest) {
            tree.v(t, message, args);
        }
    }

    /** Log a warning message with optional format args. */
    public void w(String message, Object... args) {
        LogListener[] forest = this.forest;
        for (LogListener tree : forest) {
            tree.w(message, args);
        }
    }

    /** Log a warning exception and a message with optional format args. */
    public void w(Throwable t, String message, Object... args) {
        LogListener[] forest = this.forest;
        for (LogListener tree : forest) {
            tree.w(t, message, args);
        }
    }

    /** Log an assert message with optional format args. */
    public void wtf(String message, Object... args) {
        LogListener[] forest = this.forest;
        for (LogListener tree : forest) {
            tree.wtf(message, args);
        }
    }

    /** Log an assert exception and a message with optional format args. */
    public void wtf(Throwable t, String message, Object... args) {
        LogListener[] forest = this.forest;
        for (LogListener tree : forest) {
            tree.wtf(t, message, args);
        }
    }

    /**
     * The enhanced for loop evaluates forest once, so these overrides also iterate over a single
     * snapshot.
     */
    @Override public void d(Throwable tr) {
        for (TimberHolder.LogListener tree : forest) {
            tree.d(tr);
        }
    }

    @Override public void e(Throwable tr) {
        for (TimberHolder.LogListener tree : forest) {
            tree.e(tr);
        }
    }

    @Override public void v(Throwable tr) {
        for (TimberHolder.LogListener tree : forest) {
            tree.v(tr);
        }
    }

    @Override public void i(Throwable tr) {
        for (TimberHolder.LogListener tree : forest) {
            tree.i(tr);
        }
    }

    @Override public void w(Throwable tr) {
        for (TimberHolder.LogListener tree : forest) {
            tree.w(tr);
        }
    }

    @Override public void wtf(Throwable tr) {
        for (TimberHolder.LogListener tree : forest) {
            tree.wtf(tr);
        }
    }

    /**
     * The Boolean context argument is not passed on; trees receive the four-argument log.
     */
    @Override public void log(int priority, String tag, Boolean context, String message, Throwable t) {
        for (LogListener tree : forest) {
            tree.log(priority, tag, message, t);
        }
    }

    /**
     * Change this list only inside synchronized (trees), and rebuild forest in the same block.
     * Otherwise readers could see a list change without a matching array.
     */
    public final List<TimberHolder.LogListener> trees = new ArrayList<>();
    /**
     * Declared volatile so that a new array published by setupLogging is visible to logging
     * threads at once.
     */
    public volatile LogListener[] forest = new LogListener[0];
}
