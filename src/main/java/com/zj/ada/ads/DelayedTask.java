/*
 * Runs a task once on the main thread after a delay and lets callers cancel it before it fires.
 */
package com.zj.ada.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public class DelayedTask {
    public Handler handler;
    public Runnable pendingTask;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    public DelayedTask(long delayMillis, Runnable task) {
        this.handler = new Handler(Looper.getMainLooper());
        // After the task runs, the wrapper drops the handler and runnable references.
        this.pendingTask = () -> runTask(task); // 包装任务，执行后自动取消
        this.handler.postDelayed(pendingTask, delayMillis);
    }

    private void runTask(Runnable task) {
        task.run();
        cancel();
    }

    // 取消任务并释放资源
    public void cancel() {
        if (handler != null && pendingTask != null) {
            handler.removeCallbacks(pendingTask);
            handler = null;
            pendingTask = null;
        }
    }

    // 安全取消
    public boolean cancelOnce() {
        // Only the first caller gets true. The flag is set here and nowhere else, so an earlier
        // cancel() or a finished run does not make this return false.
        if (cancelled.compareAndSet(false, true)) {
            cancel();
            return true;
        }
        return false;
    }
}
