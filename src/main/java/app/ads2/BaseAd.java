/*
 * Common base for the ad types. It holds the activity and, when the SDK reports a successful init,
 * an ad loader created for that activity. showContainer makes a container visible and calls the
 * subclass's renderAd. showWithListener stores the listener first, so callbacks fired during
 * render reach it. reset drops the listener and activity and hides the container.
 */
package app.ads2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import com.cj.sg.lib_ad.callback.AdActionCallback;

public abstract class BaseAd extends BaseDislikeCallback {
    public static String TAG = "BaseOppoAd";

    public Activity activity;
    /**
     * Stays null if the activity was null or the SDK was not initialised; subclasses check it
     * before loading.
     */
    public TTAdNative adNative;

    public BaseAd(Activity activity) {
        this.activity = activity;
        if (activity != null && TTAdSdk.isInitSuccess()) {
            TTAdManager ttAdManager = TTAdSdk.getAdManager();
            adNative = ttAdManager.createAdNative(activity);
        }
    }

    /**
     * Leaves both activity and adNative null.
     */
    public BaseAd() {
    }

    public void reset() {
        this.listener = null;
        activity = null;
        if (container != null) container.setVisibility(View.GONE);
    }

    public void showContainer(ViewGroup container) {
        // A null container is ignored, and renderAd is not called.
        if (container == null) return;
        this.container = container;
        this.container.setVisibility(View.VISIBLE);
        renderAd();
    }

    public void showWithListener(ViewGroup container, AdActionCallback listener) {
        this.listener = listener;
        showContainer(container);
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public abstract void renderAd();
}
