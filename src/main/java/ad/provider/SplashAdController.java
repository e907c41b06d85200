/*
 * Shows at most one splash ad per instance from the ZJ SDK into a container, and ends the splash
 * through notifyClose whenever it cannot. requestSplashAd loads at once if ZjAdManager is ready,
 * or else waits through runWhenReady, bounded by a start timeout. loadSplashAd then races the SDK
 * load callbacks against a load timeout. The flags started, adShown and loadFinished are shared by
 * all these paths, so a late callback or timeout after the outcome does nothing.
 */
package ad.provider;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import app.ads2.SplashAd;
import com.zj.zjsdk.api.v2.splash.ZJSplashAd;
import com.zj.zjsdk.api.v2.splash.ZJSplashAdInteractionListener;
import com.zj.zjsdk.api.v2.splash.ZJSplashAdLoadListener;

/**
 * Splash provider backed by ZJ SDK only.
 *
 * When the SDK is still starting or initializing, the provider waits on
 * runWhenReady (bounded by a start timeout) instead of failing right away.
 */
public class SplashAdController extends SplashAd {
    public static final String TRACE_TAG = "AD_TRACE";

    /**
     * The two waits run one after the other, so a request can take about 10 s before notifyClose
     * ends it: up to 5000 ms waiting for the SDK to start, then up to 5000 ms for the load.
     */
    public static final int START_TIMEOUT_MS = 5000;
    public static final int LOAD_TIMEOUT_MS = 5000;

    public FrameLayout adContainer;
    /**
     * Allows one attempt per instance. A second request ends the splash at once through notifyClose.
     */
    public boolean started = false;
    /**
     * Set only once an ad passes every check in onAdLoaded; after that, both timeouts and
     * onStartReady return without acting.
     */
    public boolean adShown = false;
    /**
     * Marks that the current load already has an outcome (loaded, error, exception or timeout).
     * Whichever arrives first sets it, and the others return early.
     */
    public boolean loadFinished = false;
    public ZJSplashAd splashAd;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept so that cancelStartTimeout can remove exactly this post from handler.
     */
    public Runnable startTimeoutTask;

    public SplashAdController(Activity activity) {
        super(activity);
    }

    @Override
    public void reset() {
        super.reset();
        // The runWhenReady registration is not undone here, but nulling startTimeoutTask makes its
        // later onStartReady return at once.
        cancelStartTimeout();
        // Drops the pending load timeout and any queued onStartReady. started, adShown and
        // loadFinished are not cleared, so this instance still ends any new request at once.
        handler.removeCallbacksAndMessages(null);
        splashAd = null;
    }

    @Override
    public void requestSplashAd(FrameLayout container, String codeId) {
        this.adContainer = container;
        if (started) {
            notifyClose();
            return;
        }
        if (TextUtils.isEmpty("YOUR_SPLASH_POS_ID")) {
            notifyClose();
            return;
        }
        started = true;

        if (ZjAdManager.getInstance().isReady()) {
            loadSplashAd();
        } else if (ZjAdManager.getInstance().isStarting() || ZjAdManager.getInstance().isInitializing()) {
            // The SDK is still starting or initializing; wait for it to become ready.
            AdTrace.logWithPosId("Splash|ZJ", "waiting_start", "YOUR_SPLASH_POS_ID", activity, "preIniting=" + ZjAdManager.getInstance().isInitializing());
            // onInitDone moves the ready callback onto handler, so it is ordered against the start
            // timeout on the main looper.
            ZjAdManager.getInstance().runWhenReady(this::onInitDone);
            startTimeoutTask = this::onStartTimeout;
            handler.postDelayed(startTimeoutTask, START_TIMEOUT_MS);
        } else {
            // Neither ready nor starting, so no load is tried.
            AdTrace.logWithPosId("Splash|ZJ", "fail", "YOUR_SPLASH_POS_ID", activity, "reason=unavailable");
            notifyClose();
        }
    }

    private void onInitDone() {
        // Posting runs onStartReady on the main looper, whatever thread runWhenReady calls back
        // on.
        handler.post(this::onStartReady);
    }

    private void onStartReady() {
        // A cleared start timeout means the wait already ended through the timeout or reset().
        if (adShown || startTimeoutTask == null) return;
        cancelStartTimeout();
        // The callback is not taken as proof of readiness; if the SDK is still not ready, the
        // splash ends with start_failed.
        if (ZjAdManager.getInstance().isReady()) {
            loadSplashAd();
        } else {
            AdTrace.logWithPosId("Splash|ZJ", "fail", "YOUR_SPLASH_POS_ID", activity, "reason=start_failed");
            notifyClose();
        }
    }

    private void onStartTimeout() {
        // Cleared first, so that a later onStartReady sees the wait as over and returns.
        startTimeoutTask = null;
        if (adShown) return;
        AdTrace.logWithPosId("Splash|ZJ", "fail", "YOUR_SPLASH_POS_ID", activity, "reason=start_timeout");
        notifyClose();
    }

    public final void cancelStartTimeout() {
        if (startTimeoutTask != null) {
            handler.removeCallbacks(startTimeoutTask);
            startTimeoutTask = null;
        }
    }

    public final void loadSplashAd() {
        AdTrace.logWithPosId("Splash|ZJ", "try", "YOUR_SPLASH_POS_ID", activity, "started=" + ZjAdManager.getInstance().isStarted() + "|init=" + ZjAdManager.getInstance().isInitialized());
        // Reset for this load. The timeout below is a new Runnable on each call, and only reset()
        // removes it.
        loadFinished = false;
        // Example: if the SDK answers after 5000 ms, onLoadTimeout has already set loadFinished
        // and closed the splash, so onAdLoaded returns at its first check.
        handler.postDelayed(this::onLoadTimeout, LOAD_TIMEOUT_MS);

        try {
            ZJSplashAd.loadAd(activity, "YOUR_SPLASH_POS_ID", new ZJSplashAdLoadListener() {
                @Override
                public void onAdLoaded(ZJSplashAd ad) {
                    if (loadFinished) return;
                    loadFinished = true;
                    if (adShown) {
                        AdTrace.logWithPosId("Splash|ZJ", "loaded_but_already_shown", "YOUR_SPLASH_POS_ID", activity, null);
                        return;
                    }
                    if (ad == null || !ad.isValid()) {
                        AdTrace.logWithPosId("Splash|ZJ", "fail", "YOUR_SPLASH_POS_ID", activity, "reason=invalid");
                        notifyClose();
                        return;
                    }

                    // The ad is shown only into a live activity and a visible container; otherwise
                    // the loaded ad is dropped and the splash ends.
                    if (activity == null
                            || activity.isFinishing()
                            || adContainer == null
                            || adContainer.getVisibility() != View.VISIBLE) {
                        AdTrace.logWithPosId("Splash|ZJ", "show_skipped", "YOUR_SPLASH_POS_ID", activity, "reason=container_unavailable");
                        notifyClose();
                        return;
                    }

                    adShown = true;
                    splashAd = ad;
                    AdTrace.logWithPosId("Splash|ZJ", "loaded", "YOUR_SPLASH_POS_ID", activity, null);

                    // Attached before show(adContainer) so that events from this show reach it. A
                    // show error and a close both end the splash through notifyClose.
                    ad.setAdInteractionListener(new ZJSplashAdInteractionListener() {
                        @Override
                        public void onSplashAdClick() {
                            // clicks are not tracked
                        }

                        @Override
                        public void onSplashAdShow() {
                            AdTrace.logWithPosId("Splash|ZJ", "show", "YOUR_SPLASH_POS_ID", activity, null);
                            notifyShow();
                        }

                        @Override
                        public void onSplashAdShowError(int code, String message) {
                            AdTrace.logWithPosId("Splash|ZJ", "show_error", "YOUR_SPLASH_POS_ID", activity, "code=" + code + " msg=" + message);
                            notifyClose();
                        }

                        @Override
                        public void onSplashAdClose() {
                            AdTrace.logWithPosId("Splash|ZJ", "close", "YOUR_SPLASH_POS_ID", activity, null);
                            notifyClose();
                        }
                    });

                    ad.show(adContainer);
                }

                @Override
                public void onError(int code, String message) {
                    if (loadFinished) return;
                    loadFinished = true;
                    AdTrace.logWithPosId("Splash|ZJ", "fail", "YOUR_SPLASH_POS_ID", activity, "code=" + code + " msg=" + message);
                    notifyClose();
                }
            });
        } catch (Exception e) {
            // loadAd threw before any callback. The load timeout that is still pending then finds
            // loadFinished set and does nothing.
            if (!loadFinished) {
                loadFinished = true;
                AdTrace.logWithPosId("Splash|ZJ", "fail", "YOUR_SPLASH_POS_ID", activity, "reason=exception|" + e.getClass().getSimpleName() + ":" + e.getMessage());
                notifyClose();
            }
        }
    }

    private void onLoadTimeout() {
        if (!loadFinished && !adShown) {
            loadFinished = true;
            AdTrace.logWithPosId("Splash|ZJ", "fail", "YOUR_SPLASH_POS_ID", activity, "reason=load_timeout");
            notifyClose();
        }
    }
}
