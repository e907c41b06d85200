/*
 * Loads a batch of ZJ native express feed ads and hands them to an AdLoadCallback, each wrapped in
 * a ZjFeedAd. requestFeedAd is the entry point. It rejects the request once loadStarted is set,
 * and loads at once when ZjAdManager is ready. While the manager is starting or initializing it
 * waits for it; otherwise it reports ZJ_unavailable. requestAd does the actual SDK load and sets
 * loadStarted.
 */
package ad.provider;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zj.zjsdk.api.v2.express.ZJNativeExpressAd;
import com.zj.zjsdk.api.v2.express.ZJNativeExpressAdLoadListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads2.DrFeedAd;
import util.DisplayUtils;
import com.cj.sg.lib_ad.callback.AdLoadCallback;

public class FeedAd extends DrFeedAd {

    /**
     * Longest time requestFeedAd waits for the manager before tryStartOnce runs from the timeout
     * instead of from the ready notification.
     */
    public static final int TIMEOUT_MS = 3000;
    public static final String TAG = "AD_TRACE";

    /**
     * Set by requestAd before the SDK load is issued; requestFeedAd answers ZJ_tried whenever this
     * is true.
     */
    public boolean loadStarted = false;

    public FeedAd(Activity activity1) {
        super(activity1);
    }

    public static void postToHandler(Handler handler, Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Runs from whichever fires first, the manager's ready notification or the timeout, and
     * compareAndSet lets only that first run through. Clearing the handler drops the still-pending
     * timeout, since this handler exists only for one wait. If the manager is still not ready,
     * which is the timeout case, the callback gets start_failed.
     */
    private void tryStartOnce(final java.util.concurrent.atomic.AtomicBoolean started, final Handler handler,
                              final String posID, final int count, final AdLoadCallback callback) {
        if (!started.compareAndSet(false, true)) {
            return;
        }

        handler.removeCallbacksAndMessages(null);
        if (ZjAdManager.getInstance().isReady()) {
            requestAd(posID, count, callback);
            return;
        }

        AdTrace.logWithPosId("Feed|ZJ", "fail", "YOUR_FEED_POS_ID", activity, "reason=start_failed");
        if (callback != null) {
            callback.onError("start_failed");
        }
    }

    /**
     * Initializes DisplayUtils with the activity before loading count ads. A null or empty list is
     * reported as the error ZJ_empty_list, not as an empty success. SDK error codes are only
     * logged; the callback just sees ZJ_load_fail.
     */
    public final void requestAd(String posID, int count, AdLoadCallback callback) {
        loadStarted = true;
        AdTrace.logWithPosId("Feed|ZJ", "try", "YOUR_FEED_POS_ID", activity, null);
        DisplayUtils.init(activity);

        ZJNativeExpressAd.loadAd(activity, "YOUR_FEED_POS_ID", count, new ZJNativeExpressAdLoadListener() {
            @Override
            public void onAdLoaded(List<ZJNativeExpressAd> list) {
                if (list == null || list.isEmpty()) {
                    AdTrace.logWithPosId("Feed|ZJ", "fail", "YOUR_FEED_POS_ID", activity, "reason=empty_list");
                    if (callback != null) {
                        callback.onError("ZJ_empty_list");
                    }
                    return;
                }

                AdTrace.logWithPosId("Feed|ZJ", "loaded", "YOUR_FEED_POS_ID", activity, "size=" + list.size());
                List result = new ArrayList<>();
                // Wraps each SDK ad in a ZjFeedAd, keeping the SDK's order.
                for (ZJNativeExpressAd ad : list) {
                    result.add(new ZjFeedAd(ad));
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                AdTrace.logWithPosId("Feed|ZJ", "fail", "YOUR_FEED_POS_ID", activity, "code=" + errorCode + " msg=" + errorInfo);
                if (callback != null) {
                    callback.onError("ZJ_load_fail");
                }
            }
        });
    }

    @Override
    public void requestFeedAd(String posID, int count, AdLoadCallback callback) {
        if (loadStarted) {
            if (callback != null) {
                callback.onError("ZJ_tried");
            }
            return;
        }

        if (TextUtils.isEmpty("YOUR_FEED_POS_ID")) {
            if (callback != null) {
                callback.onError("posid_empty");
            }
            return;
        }

        if (ZjAdManager.getInstance().isReady()) {
            requestAd(posID, count, callback);
            return;
        }

        // Both routes post the same fallback to the main looper: runWhenReady once the manager is
        // ready, and postDelayed after TIMEOUT_MS. If the manager is ready after 1 s, the fallback
        // requests the ad and cancels the 3 s timeout. If it is not ready by 3 s, the timeout
        // reports start_failed, and the later ready post is ignored by the AtomicBoolean.
        if (ZjAdManager.getInstance().isStarting() || ZjAdManager.getInstance().isInitializing()) {
            AdTrace.logWithPosId("Feed|ZJ", "waiting_start", "YOUR_FEED_POS_ID", activity, "preIniting=" + ZjAdManager.getInstance().isInitializing());
            final java.util.concurrent.atomic.AtomicBoolean started = new java.util.concurrent.atomic.AtomicBoolean(false);
            final Handler handler = new Handler(Looper.getMainLooper());

            final Runnable fallback = () -> tryStartOnce(started, handler, posID, count, callback);

            ZjAdManager.getInstance().runWhenReady(() -> postToHandler(handler, fallback));
            handler.postDelayed(fallback, TIMEOUT_MS);
            return;
        }

        // The manager is neither ready nor starting, so there is nothing to wait for.
        AdTrace.logWithPosId("Feed|ZJ", "fail", "YOUR_FEED_POS_ID", activity, "reason=ZJ_unavailable");
        if (callback != null) {
            callback.onError("ZJ_unavailable");
        }
    }
}
