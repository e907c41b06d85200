/*
 * Forwards Android activity lifecycle callbacks to listeners, except the save-instance-state
 * callback. Listeners are held through weak references, so registering with it never keeps a
 * listener alive. Callers add to the public listeners list directly and reach a shared instance
 * through InstanceHolder. dispatchEvent and removeListener both prune references whose listener
 * has been collected.
 */
package com.zj.ada.open.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {

    /**
     * CopyOnWriteArrayList lets dispatchEvent and removeListener remove entries while iterating,
     * because each loop walks a snapshot taken when it began.
     */
    public final CopyOnWriteArrayList<WeakReference<ActivityEventListener>> listeners = new CopyOnWriteArrayList<>();


    /**
     * Calls each live listener in list order. A listener added or removed during a dispatch
     * doesn't change which listeners the current pass visits.
     */
    public final void dispatchEvent(ActivityEvent event, Activity activity) {
        for (WeakReference<ActivityEventListener> p : listeners) {
            ActivityEventListener listener = p.get();
            if (listener != null) {
                listener.onActivityEvent(event, activity);
            } else {
                // WeakReference keeps identity equality, so this removes exactly this cleared
                // entry and no other.
                listeners.remove(p);
            }
        }
    }


    public void removeListener(@NonNull ActivityEventListener listener) {
        // also drops references whose listener has been collected
        for (WeakReference<ActivityEventListener> p : listeners) {
            ActivityEventListener l = p.get();
            if (l == null || l == listener) {
                listeners.remove(p);
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        dispatchEvent(ActivityEvent.CREATED, activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        dispatchEvent(ActivityEvent.STARTED, activity);

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        dispatchEvent(ActivityEvent.RESUMED, activity);

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        dispatchEvent(ActivityEvent.PAUSED, activity);

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        dispatchEvent(ActivityEvent.STOPPED, activity);

    }

    /**
     * Forwards nothing; ActivityEvent has no constant for this callback.
     */
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        dispatchEvent(ActivityEvent.DESTROYED, activity);
    }

    public static class InstanceHolder {
        public static final ActivityLifecycleManager instance = new ActivityLifecycleManager();
    }

    public enum ActivityEvent {
        CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED;
    }

    public interface ActivityEventListener {
        void onActivityEvent(ActivityEvent event, Activity activity);
    }
}
