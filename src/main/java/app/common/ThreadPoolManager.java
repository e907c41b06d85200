/*
 * Lazily builds one shared thread pool and hands the same instance to every caller after the first
 * call.
 */
package app.common;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    /**
     * Remains null until getExecutor first runs.
     */
    public static ThreadPoolExecutor executor;

    public static ThreadPoolExecutor getExecutor() {

        if (executor == null) {
            // Core and maximum sizes are equal, so the pool never grows beyond the processor
            // count, and keepAliveTime has no effect on core threads.
            int corePoolSize = Runtime.getRuntime().availableProcessors();
            int maximumPoolSize = Runtime.getRuntime().availableProcessors();
            long keepAliveTime = 0L;
            TimeUnit unit = TimeUnit.SECONDS;
            ArrayBlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<>(10);
            // When every thread is busy and the 10-slot queue is full, the submitting thread runs
            // the task itself. For example, on 4 processors, 4 tasks run, 10 wait, and the 15th
            // runs on the caller.
            RejectedExecutionHandler handler = new ThreadPoolExecutor.CallerRunsPolicy();

            executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize,
                    keepAliveTime, unit, workQueue, handler);
        }
        return executor;
    }
}
