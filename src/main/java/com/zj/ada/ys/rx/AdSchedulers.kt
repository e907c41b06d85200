/*
 * Holds lazily created shared executors and a main-thread poster. Nothing is built until first
 * use: io is a cached thread pool, scheduled is a single-thread scheduler, and the Handler comes
 * from AdUtils.getMainHandler().
 */
package com.zj.ada.ys.rx

import android.os.Handler
import com.zj.ada.ys.util.AdUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * 统一调度器入口，内置：
 * - io: CachedThreadPool 线程池。
 * - scheduled: SingleThreadScheduledExecutor 对应的调度线程池。
 * - postToMain: 直接往主线程 Handler 投递任务。
 */
object AdSchedulers {
    @JvmField
    val io: Lazy<ExecutorService> = lazy {
        Executors.newCachedThreadPool()
    }

    private val scheduled: Lazy<ScheduledExecutorService> = lazy {
        Executors.newSingleThreadScheduledExecutor()
    }

    private val mainHandler: Lazy<Handler> = lazy {
        AdUtils.getMainHandler()
    }

    @JvmStatic
    fun postToMain(runnable: Runnable) {
        mainHandler.value.post(runnable)
    }

    /**
     * Every call returns the same single-thread executor, so scheduled tasks run one after
     * another.
     */
    fun getScheduled(): ScheduledExecutorService = scheduled.value
}
