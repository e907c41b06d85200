/*
 * Static shortcuts onto the shared TimberImpl instance for error, warning and debug logging, plus
 * planting listeners into its forest array.
 */
package com.zj.ada.ads;

import com.zj.ada.core.logging.TimberImpl;
import com.zj.ada.stu.timber.TimberHolder;

public class LogUtils2 {

    public static void logDebug(String str, Object... args) {
        TimberImpl.Holder.instance.setWriteAll(true).e(str, args);
    }

    public static void logWarning(Throwable th) {
        TimberImpl.Holder.instance.w(th);
    }

    public static void logErrorToAll(Throwable th) {
        // Sends the throwable straight to each listener in the current forest array.
        for (TimberHolder.LogListener tree : TimberImpl.Holder.instance.setWriteAll(true).forest) {
            tree.e(th);
        }
    }

    public static void logError(Throwable th, String str, Object... args) {
        TimberImpl.Holder.instance.setWriteAll(true).e(th, str, args);
    }

    /**
     * Tags every listener in the current forest with "only_us" and returns the shared instance.
     */
    public static TimberImpl getTimberWithTag() {
        for (TimberHolder.LogListener logListener : TimberImpl.Holder.instance.forest) {
            logListener.setTag("only_us");
        }
        return TimberImpl.Holder.instance;
    }

    public static void plantTree(TimberHolder.LogListener logListener) {
        TimberImpl instance = TimberImpl.Holder.instance;
        if (logListener == instance) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        synchronized (instance.trees) {
            instance.trees.add(logListener);
            // Rebuilding forest as a new array under the trees lock lets loops over forest read a
            // stable array without locking.
            instance.forest = (TimberHolder.LogListener[]) instance.trees.toArray(new TimberHolder.LogListener[0]);
        }
    }

}
