/*
 * Keeps one process-wide stack of BaseCjActivity instances: activities join with attach, leave
 * with detach or removeActivity, and getTopActivity reads the most recently attached one. The
 * single instance is created lazily with double-checked locking on the class.
 */
package com.cj.commlib.app;

import java.util.Stack;

/**
 * activity的管理类
 */
public class ActivityManager {

    /**
     * Declared volatile so a thread that skips the lock in getInstance still sees a fully
     * constructed instance.
     */
    private static volatile ActivityManager mInstance;
    /**
     * Kept in attach order, so the last element is treated as the top.
     */
    private Stack<BaseCjActivity> mActivities = new Stack<>();

    // 私有构造方法
    private ActivityManager() {

    }

    // 创建单例方法
    public static ActivityManager getInstance() {
        if (mInstance == null) {
            synchronized (ActivityManager.class) {
                if (mInstance == null) {
                    mInstance = new ActivityManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 添加一个activity
     */
    public void attach(BaseCjActivity activity) {
        if (activity == null) {
            return;
        }
        mActivities.add(activity);
    }

    /**
     * 移除一个activity
     */
    public void detach(BaseCjActivity activity) {
        if (activity == null) {
            return;
        }
        mActivities.remove(activity);
    }

    /**
     * 获取栈顶的activity
     */
    public BaseCjActivity getTopActivity() {
        if (mActivities == null || mActivities.size() == 0) {
            return null;
        }
        // The last element is the newest one attached. If it is finishing, it is removed and the
        // lookup repeats, so the method returns the newest activity that is not finishing, or null
        // once the stack is empty.
        BaseCjActivity baseCjActivity = mActivities.get(mActivities.size() - 1);
        if (baseCjActivity.isFinishing()) {
            removeActivity(baseCjActivity);
            baseCjActivity = getTopActivity();
        }
        return baseCjActivity;
    }

    public void removeActivity(BaseCjActivity baseSSActivity){
        if(mActivities!=null){
            if(baseSSActivity!=null){
                mActivities.remove(baseSSActivity);
            }
        }
    }


}
