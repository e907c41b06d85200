/*
 * Provides one shared thread pool that is created lazily on first use and sized to the CPU count.
 * The core and maximum sizes are equal, and the work queue is bounded. Once the queue is full,
 * extra tasks run on the caller's thread instead of being rejected.
 */
package com.cj.sg.opera.utils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PoolUtil {
    private static ThreadPoolExecutor mPoolExecutor;

    public static ThreadPoolExecutor getPool(){
        if(mPoolExecutor==null){
            int cpuCount = Runtime.getRuntime().availableProcessors();
            int corPoolSize = cpuCount;//核心线程数
            int maxPoolSize = cpuCount;//最大线程数
            long keepAliveTime = 0L;//线程超时时间
            TimeUnit unit = TimeUnit.SECONDS; //时间单位

            // Example on 4 cores: 4 tasks run, 10 more wait in the queue, and a 15th runs
            // synchronously on the submitting thread.
            BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(10); //线程池中的任务队列
            RejectedExecutionHandler handler = new ThreadPoolExecutor.CallerRunsPolicy();//队列已满时由提交任务的线程自己执行
            mPoolExecutor  = new ThreadPoolExecutor(corPoolSize,maxPoolSize,keepAliveTime,unit,workQueue,handler);
        }
        return mPoolExecutor;
    }
}
