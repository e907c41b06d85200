/*
 * Runs execute() and prints any Exception it throws instead of letting it reach the calling
 * thread; Errors still propagate.
 */
package com.zj.ads.common.utils;

public abstract class SafeRunnable implements Runnable {

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public abstract void execute();
}
