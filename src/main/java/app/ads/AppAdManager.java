/*
 * AppAdManager is a process-wide singleton that starts the ZJ ad SDK through ZjAdManager and loads
 * tube, native express feed and interstitial ads, reporting each step to AdTrace and each outcome
 * to the caller's callback. Every load path first checks its position id and ZjAdManager
 * readiness, then calls the SDK's static loadAd and attaches listeners that forward load, render,
 * show and close events. Two static AtomicBooleans hold state shared across screens:
 * rewardShowing, and interstitialAllowed, which is cleared while an interstitial shows and set
 * back on close or any failure. A feed request made while the SDK is still starting waits for
 * either the ready signal or a 3000 ms timeout, whichever comes first, and loads at most once.
 * init or preInit must have started ZjAdManager before loads, because every load path fails when
 * it is not ready.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cj.sg.lib_ad.R;
import com.zj.zjsdk.api.v2.express.ZJNativeExpressAd;
import com.zj.zjsdk.api.v2.express.ZJNativeExpressAdInteractionListener;
import com.zj.zjsdk.api.v2.express.ZJNativeExpressAdLoadListener;
import com.zj.zjsdk.api.v2.interstitial.ZJInterstitialAd;
import com.zj.zjsdk.api.v2.interstitial.ZJInterstitialAdInteractionListener;
import com.zj.zjsdk.api.v2.interstitial.ZJInterstitialAdLoadListener;
import com.zj.zjsdk.api.v2.nativead.ZJNativeAd;
import com.zj.zjsdk.api.v2.tube.ZJTubeAd;
import com.zj.zjsdk.api.v2.tube.ZJTubeAdConfig;
import com.zj.zjsdk.api.v2.tube.ZJTubeAdInteractionListener;
import com.zj.zjsdk.api.v2.tube.ZJTubeAdItem;
import com.zj.zjsdk.api.v2.tube.ZJTubeAdLoadListener;
import com.zj.zjsdk.api.v2.tube.ZJTubeAdUnlockCallback;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

import account.AppState;
import app.ads2.BannerAd;
import app.ads2.DrFeedAd;
import app.ads2.SplashAd;
import com.cj.sg.lib_ad.callback.AdActionCallback;
import com.cj.sg.lib_ad.callback.AdListener;
import ad.provider.AdConfig;
import ad.provider.AdTrace;
import ad.provider.BannerAdController;
import ad.provider.FeedAd;
import ad.provider.PatchMovieAd;
import ad.provider.RewardedAdController;
import ad.provider.SplashAdController;
import ad.provider.ZjAdManager;
import ad.SelfRenderVideoAd;

public class AppAdManager {
    public static final String TAG = "AppADUtils";

    /**
     * Written only through setRewardShowing and read through isRewardShowing; nothing else in this
     * class changes it.
     */
    public static final AtomicBoolean rewardShowing = new AtomicBoolean(false);
    public Application application;
    /**
     * Starts true. loadInterstitialAd sets it false when an interstitial shows, and true again on
     * close, show error, load error or an invalid ad; loadInterstitial also sets it true when it
     * cannot try at all.
     */
    public static final AtomicBoolean interstitialAllowed = new AtomicBoolean(true);

    /**
     * When true, loadInterstitial returns at once and calls no callback.
     */
    public boolean loadNewInterstitial;
    public boolean notLoadRewardAd;
    public int adCount;
    /**
     * Created eagerly when the class loads; getInstance returns this same object.
     */
    public static AppAdManager instance = new AppAdManager();
    /**
     * Volatile so a value written by init on one thread is seen by init on another thread.
     */
    public volatile boolean initialized;
    public boolean noAdFlag;
    public long lastTimestamp;
    /**
     * Holds the one close button currently attached to a decor view, so addCloseButton can detach
     * it before adding a new one and onCloseClicked can remove it.
     */
    public TextView closeButton;
    /**
     * Upper bound, in milliseconds, that requestFeedAd waits for a starting SDK before trying the
     * feed load anyway.
     */
    public static final int TIMEOUT_MS = 3000;

    public static void setRewardShowing(boolean rewardShowing) {
        // The previous value returned by getAndSet is discarded, so this acts as a plain atomic
        // set.
        AppAdManager.rewardShowing.getAndSet(rewardShowing);
    }

    public static void setInterstitialAllowed(boolean allowed) {
        AppAdManager.interstitialAllowed.getAndSet(allowed);
    }

    /**
     * Walks the current stack from index 3 and collects up to four frames as class.method:line,
     * skipping android., java. and androidx. frames without counting them against the limit of
     * four. A separator is appended after each frame while depth is still above 1, so with app
     * frames A.x:10 and B.y:20 followed only by framework frames the result is "A.x:10 <- B.y:20
     * <- ".
     */
    public static String getCallerTrace() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        StringBuilder builder = new StringBuilder();
        int depth = 4;
        for (int i = 3; i < trace.length && depth > 0; i++) {
            String className = trace[i].getClassName();
            if (className.startsWith("android.") || className.startsWith("java.") || className.startsWith("androidx.")) {
                continue;
            }
            builder.append(trace[i].getClassName())
                    .append('.')
                    .append(trace[i].getMethodName())
                    .append(':')
                    .append(trace[i].getLineNumber());
            if (depth > 1) {
                builder.append(" <- ");
            }
            depth--;
        }
        return builder.toString();
    }

    /**
     * Returns the literal text "null" for a null activity so log lines stay readable; otherwise
     * returns the simple class name.
     */
    public static String getActivityName(Activity activity) {
        if (activity == null) {
            return "null";
        }
        return activity.getClass().getSimpleName();
    }

    public static AppAdManager getInstance() {
        return instance;
    }


    /**
     * The initialized flag makes later calls return before any work, whatever arguments they pass,
     * so the first caller's Application is the one kept. noAdFlag is set to the negation of
     * AppState's isYingyongbao.
     */
    public void init(Application application, String string) {
        if (initialized) {
            return;
        }
        initialized = true;
        this.application = application;
        noAdFlag = !AppState.getInstance().isYingyongbao();
        ZjAdManager.getInstance().init(application);
        ZjAdManager.getInstance().start();
    }

    /**
     * Unlike init, there is no initialized check and application is not stored, so a later init
     * call still runs and calls init and start on ZjAdManager again.
     */
    public void preInit(Application application) {
        if (application == null) {
            return;
        }
        ZjAdManager.getInstance().init(application);
        ZjAdManager.getInstance().start();
        Log.i("AD_TRACE", "Init|ZJ|preInit|in_app_onCreate");
    }


    /**
     * Each call builds a new controller for the given activity; nothing is cached here.
     */
    public BannerAd createAdHelper(Activity activity) {
        return new BannerAdController(activity);
    }


    public SplashAd createAdAdapter(Activity activity) {
        return new SplashAdController(activity);
    }


    public DrFeedAd createAdHost(Activity activity) {
        return new FeedAd(activity);
    }

    public void showPanel(FragmentActivity fragmentActivity, AdListener adListener) {
        // A new RewardedAdController is created on every call, and the position id passed to it is
        // fixed.
        new RewardedAdController(fragmentActivity).requestRewardAd(adListener, "YOUR_REWARD_POS_ID");
    }

    /**
     * On close clicked.
     */
    private void onCloseClicked(CloseCallback callback, Activity activity, View view) {
        // Detaches the button first so it does not stay over the next screen, then reports the
        // close, then finishes the activity unless it is already finishing.
        if (closeButton != null && closeButton.getParent() != null) {
            ((ViewGroup) closeButton.getParent()).removeView(closeButton);
        }

        // The callback cannot be null here, because addCloseButton only attaches this click
        // handler when a callback was given.
        callback.onClose();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Add ad close button.
     */


    private void addCloseButton(Activity activity, CloseCallback callback) {
        // Detaches and drops any earlier button so repeated calls leave at most one button on
        // screen.
        if (closeButton != null) {
            if (closeButton.getParent() != null) {
                ((ViewGroup) closeButton.getParent()).removeView(closeButton);
            }
            closeButton = null;
        }

        closeButton = new TextView(activity);
        closeButton.setBackgroundResource(R.drawable.shape_ad_close);
        closeButton.setTextColor(Color.WHITE);
        closeButton.setTextSize(16f);
        closeButton.setText("关闭");
        closeButton.setPadding(20, 10, 20, 10);
        Log.d(TAG, "createCloseButton2");
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // The -2 values are WRAP_CONTENT, so the button takes its text size and sits in the top
        // end corner of the decor view.
        decorView.addView(closeButton, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.TOP));

        // Without a callback the button is still shown but does nothing on click.
        if (closeButton != null && callback != null) {
            closeButton.setOnClickListener(view -> AppAdManager.this.onCloseClicked(callback, activity, view));
        }
    }

    /**
     * Builds a fresh config on every call; it behaves the same as fetchTubeAd.
     */
    public void requestTubeAd(TubeAdCallback callback) {
        loadTubeAd(buildTubeConfig(), callback);
    }

    public void fetchTubeAd(TubeAdCallback callback) {
        loadTubeAd(buildTubeConfig(), callback);
    }

    /**
     * The user id falls back to an empty string both when the AppState lookup throws and when it
     * returns null, so the builder never gets null. All other settings are fixed values.
     */
    public final ZJTubeAdConfig buildTubeConfig() {
        String userId = "";
        try {
            userId = AppState.getInstance().getUserInfo().getUserId();
        } catch (Exception ignored) {
        }
        if (userId == null) {
            userId = "";
        }
        return new ZJTubeAdConfig.Builder()
                .isNewUser(true)
                .isOnlyICPNumber(true)
                .setUserId(userId)
                .setFreeEpisodeCount(3)
                .setUnlockEpisodeCount(2)
                .isHideTitleBar(true)
                .isDisableUnlockTipDialog(false)
                .isDisableShowTubePanelEntry(false)
                .isHideDetailTitleBar(false)
                .isHideDetailBottomTitle(false)
                .isHideDetailBottomDesc(false)
                .isHideDetailPlaySeekbar(false)
                .setProfileName("SDK_Setting_YOUR_APP_ID.json")
                .setTopTubeId(-1)
                .isHideChangeBtn(false)
                .isHideMoreBtn(false)
                .build();
    }

    /**
     * Checks run in order: position id set and not the placeholder value, then SDK ready; either
     * failure reports code -1 to the callback without calling the SDK. On load, the interaction
     * listener is attached before the fragment is handed to the callback, so unlock events from
     * the displayed fragment are logged.
     */
    public final void loadTubeAd(ZJTubeAdConfig tubeAdConfig, TubeAdCallback callback) {
        if (TextUtils.isEmpty(AdConfig.tubePosId) || "J_TODO_TUBE".equals(AdConfig.tubePosId)) {
            AdTrace.logWithPosId("Tube|ZJ", "fail", AdConfig.tubePosId, null,
                    "reason=posid_not_configured");
            if (callback != null) {
                callback.onError(-1, "短剧广告位 ID 未配置");
            }
            return;
        }
        if (!ZjAdManager.getInstance().isReady()) {
            AdTrace.logWithPosId("Tube|ZJ", "fail", AdConfig.tubePosId, null,
                    "reason=zjsdk_not_available started=" + ZjAdManager.getInstance().isStarted());
            if (callback != null) {
                callback.onError(-1, "ZJSDK 未就绪");
            }
            return;
        }
        AdTrace.logWithPosId("Tube|ZJ", "try", AdConfig.tubePosId, null, null);
        ZJTubeAd.loadAd(AdConfig.tubePosId, tubeAdConfig, new ZJTubeAdLoadListener() {
            @Override
            public void onAdLoaded(@NonNull ZJTubeAd zjTubeAd) {
                AdTrace.logWithPosId("Tube|ZJ", "loaded", AdConfig.tubePosId, null, null);
                zjTubeAd.setInteractionListener(new ZJTubeAdInteractionListener() {
                    @Override
                    public void showCustomUnlockDialog(Activity activity, @NonNull ZJTubeAdItem zjTubeAdItem, @NonNull ZJTubeAdUnlockCallback zjTubeAdUnlockCallback) {
                    }

                    @Override
                    public String getUnlockAdPosId(@NonNull ZJTubeAdItem zjTubeAdItem) {
                        AdTrace.logWithPosId("Tube|ZJ", "unlock_ad_posid", AdConfig.tubeUnlockPosId, null,
                                "item=" + zjTubeAdItem.id);
                        return AdConfig.tubeUnlockPosId;
                    }

                    @Override
                    public void onUnlockSuccess() {
                        AdTrace.logWithPosId("Tube|ZJ", "unlock_success", AdConfig.tubePosId, null, null);
                    }

                    @Override
                    public void onUnlockError(int i, @NonNull String s) {
                        AdTrace.logWithPosId("Tube|ZJ", "unlock_error", AdConfig.tubePosId, null,
                                "code=" + i + " msg=" + s);
                    }
                });
                if (callback != null) {
                    // The caller receives the SDK fragment object and is responsible for adding it
                    // to its own layout.
                    callback.onSuccess(zjTubeAd.getFragmentObject());
                }
            }

            @Override
            public void onError(int i, @NonNull String s) {
                AdTrace.logWithPosId("Tube|ZJ", "fail", AdConfig.tubePosId, null,
                        "code=" + i + " msg=" + s);
                if (callback != null) {
                    callback.onError(i, s);
                }
            }
        });
    }

    public interface TubeAdCallback {
        void onSuccess(Fragment fragment);

        void onError(int errorCode, String errorMsg);
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called from a thread
     * that has one, normally the main thread; the button appears 1000 ms later.
     */
    public void showCloseButtonDelayed(Activity activity, CloseCallback callback) {
        Log.d(TAG, "createCloseButton1");
        new Handler().postDelayed(() -> AppAdManager.this.addCloseButton(activity, callback), 1000);
    }

    public SelfRenderVideoAd createAdProvider() {
        return new PatchMovieAd();
    }

    public void setLoadNewInterstitial(boolean loadNew) {
        Log.i(TAG, "setLoadNewIAd: loadAd= " + loadNew);
        loadNewInterstitial = loadNew;
    }

    public void setNotLoadRewardAd(boolean notLoad) {
        Log.i(TAG, "setLoadReWardAd: notLoadReWardAd= " + notLoad);
        notLoadRewardAd = notLoad;
    }

    public interface CloseCallback {
        void onClose();
    }

    public interface FeedAdCallback {
        void onRendered(View view);

        void onFail();

        void onLoaded(ZJNativeAd zjNativeAd);
    }

    /**
     * Only posts to the given handler; the runnable runs on the main thread only because
     * requestFeedAd passes a main-looper handler.
     */
    public static void postToMain(Handler handler, Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Both the ready signal and the timeout call this, and compareAndSet lets only the first
     * through. Clearing the handler then removes the pending timeout. If the timeout wins while
     * the SDK is still not ready, the request fails with start_failed and the later ready signal
     * is ignored.
     */
    private void loadFeedOnce(AtomicBoolean attempted, Handler timeoutHandler, Activity activity, FeedAdCallback callback) {
        if (!attempted.compareAndSet(false, true)) {
            return;
        }
        timeoutHandler.removeCallbacksAndMessages(null);
        if (ZjAdManager.getInstance().isReady()) {
            loadFeedAd(activity, callback);
        } else {
            AdTrace.logWithPosId("FeedImg|ZJ", "fail", "YOUR_FEED_POS_ID", activity, "reason=start_failed");
            if (callback != null) {
                callback.onFail();
            }
        }
    }

    /**
     * Three outcomes: load now when the SDK is ready, wait when it is starting or initializing, or
     * fail at once when it is neither.
     */
    public void requestFeedAd(Activity activity, FeedAdCallback callback) {
        AdTrace.logWithPosId("FeedImg", "request", "YOUR_FEED_POS_ID", activity, "stack=" + getCallerTrace());
        if (TextUtils.isEmpty("YOUR_FEED_POS_ID")) {
            AdTrace.logWithPosId("FeedImg|ZJ", "fail", "YOUR_FEED_POS_ID", activity, "reason=posid_empty");
            if (callback != null) {
                callback.onFail();
            }
            return;
        }
        if (ZjAdManager.getInstance().isReady()) {
            loadFeedAd(activity, callback);
            return;
        }
        if (ZjAdManager.getInstance().isStarting() || ZjAdManager.getInstance().isInitializing()) {
            AdTrace.logWithPosId("FeedImg|ZJ", "waiting_start", "YOUR_FEED_POS_ID", activity,
                    "preIniting=" + ZjAdManager.getInstance().isInitializing());
            // Per-request state, so separate concurrent requests never block each other's single
            // load.
            AtomicBoolean attempted = new AtomicBoolean(false);
            Handler timeoutHandler = new Handler(Looper.getMainLooper());
            Runnable timeout = () -> loadFeedOnce(attempted, timeoutHandler, activity, callback);
            // The ready callback may run on another thread, so it is posted to the main handler,
            // the same thread the timeout runs on.
            ZjAdManager.getInstance().runWhenReady(() -> postToMain(timeoutHandler, timeout));
            // Example: if the SDK becomes ready after 800 ms, loadFeedOnce runs then and cancels
            // this timeout; if it is still not ready at 3000 ms, the timeout runs and reports
            // failure.
            timeoutHandler.postDelayed(timeout, TIMEOUT_MS);
            return;
        }
        AdTrace.logWithPosId("FeedImg|ZJ", "fail", "YOUR_FEED_POS_ID", activity, "reason=unavailable");
        if (callback != null) {
            callback.onFail();
        }
    }

    public final void loadFeedAd(Activity activity, FeedAdCallback callback) {
        AdTrace.logWithPosId("FeedImg|ZJ", "try", "YOUR_FEED_POS_ID", activity, null);
        // Asks the SDK for one ad; results arrive in FeedLoadListener, which keeps the activity
        // and callback for the render callbacks.
        ZJNativeExpressAd.loadAd(activity, "YOUR_FEED_POS_ID", 1, new FeedLoadListener(this, activity, callback));
    }

    /**
     * Turns SDK load results into callback calls: an empty list, a missing or invalid first ad, or
     * a load error each call onFail, and a valid ad is rendered.
     */
    public static class FeedLoadListener implements ZJNativeExpressAdLoadListener {
        public final AppAdManager owner;
        public final Activity activity;
        public final FeedAdCallback callback;

        public FeedLoadListener(AppAdManager owner, Activity activity, FeedAdCallback callback) {
            this.owner = owner;
            this.activity = activity;
            this.callback = callback;
        }

        @Override
        public void onAdLoaded(List<ZJNativeExpressAd> list) {
            boolean empty = list == null || list.isEmpty();
            if (empty) {
                AdTrace.logWithPosId("FeedImg|ZJ", "empty", "YOUR_FEED_POS_ID", this.activity, null);
                if (this.callback != null) {
                    this.callback.onFail();
                }
                return;
            }
            AdTrace.logWithPosId("FeedImg|ZJ", "loaded", "YOUR_FEED_POS_ID", this.activity, null);
            // Only the first ad is used, matching the count of 1 requested in loadFeedAd.
            ZJNativeExpressAd data = list.get(0);
            if (data == null || !data.isValid()) {
                AdTrace.logWithPosId("FeedImg|ZJ", "invalid", "YOUR_FEED_POS_ID", this.activity, null);
                if (this.callback != null) {
                    this.callback.onFail();
                }
                return;
            }
            FeedInteractionListener listener = new FeedInteractionListener(this);
            data.setInteractionListener(listener);
            // Rendering is asynchronous; the result arrives as render success or show error on
            // FeedInteractionListener.
            data.render(this.activity);
        }

        @Override
        public void onError(int code, String reason) {
            AdTrace.logWithPosId("FeedImg|ZJ", "fail", "YOUR_FEED_POS_ID", this.activity,
                    "code=" + code + " msg=" + reason);
            if (this.callback != null) {
                this.callback.onFail();
            }
        }

        public static class FeedInteractionListener implements ZJNativeExpressAdInteractionListener {
            public final FeedLoadListener loadHolder;
            /**
             * Makes sure the caller gets at most one outcome from render success and show error;
             * whichever comes first wins and later events are only logged.
             */
            public boolean reported;

            public FeedInteractionListener(FeedLoadListener holder) {
                this.loadHolder = holder;
                this.reported = false;
            }

            @Override
            public void onNativeExpressAdClick() {
            }

            @Override
            public void onNativeExpressAdShow() {
                AdTrace.logWithPosId("FeedImg|ZJ", "show_ad_callback", "YOUR_FEED_POS_ID", this.loadHolder.activity, null);
            }

            @Override
            public void onNativeExpressAdClose() {
                AdTrace.logWithPosId("FeedImg|ZJ", "close", "YOUR_FEED_POS_ID", this.loadHolder.activity, null);
            }

            @Override
            public void onNativeExpressAdShowError(int code, String reason) {
                AdTrace.logWithPosId("FeedImg|ZJ", "show_error", "YOUR_FEED_POS_ID", this.loadHolder.activity,
                        "code=" + code + " msg=" + reason);
                if (!this.reported && this.loadHolder.callback != null) {
                    this.reported = true;
                    this.loadHolder.callback.onFail();
                }
            }

            @Override
            public void onNativeExpressAdRenderSuccess(View view) {
                AdTrace.logWithPosId("FeedImg|ZJ", "render_success", "YOUR_FEED_POS_ID", this.loadHolder.activity, null);
                if (!this.reported && this.loadHolder.callback != null) {
                    this.reported = true;
                    AdTrace.logWithPosId("FeedImg|ZJ", "show", "YOUR_FEED_POS_ID", this.loadHolder.activity, null);
                    // The rendered view is passed to the caller, who must add it to a layout for
                    // it to appear.
                    this.loadHolder.callback.onRendered(view);
                }
            }
        }
    }

    /**
     * The ad is shown as soon as it loads. Every failure path, and a normal close, sets
     * interstitialAllowed back to true and calls onClose, so callers always see a closing event
     * except when a show reached onShow and the close is still pending.
     */
    private void loadInterstitialAd(Activity activity, String slotId, AdActionCallback adActionCallback) {
        ZJInterstitialAd.loadAd(activity, slotId, new ZJInterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(ZJInterstitialAd zjInterstitialAd) {
                if (zjInterstitialAd == null || !zjInterstitialAd.isValid()) {
                    AdTrace.logWithPosId("Inter|ZJ", "fail", slotId, activity, "reason=ad_invalid");
                    setInterstitialAllowed(true);
                    if (adActionCallback != null) {
                        adActionCallback.onClose();
                    }
                    return;
                }
                AdTrace.logWithPosId("Inter|ZJ", "loaded", slotId, activity, null);
                zjInterstitialAd.setAdInteractionListener(new ZJInterstitialAdInteractionListener() {
                    @Override
                    public void onInterstitialAdClick() {
                    }

                    @Override
                    public void onInterstitialAdClose() {
                        AdTrace.logWithPosId("Inter|ZJ", "close", slotId, activity, null);
                        setInterstitialAllowed(true);
                        if (adActionCallback != null) {
                            adActionCallback.onClose();
                        }
                    }

                    @Override
                    public void onInterstitialAdShow() {
                        AdTrace.logWithPosId("Inter|ZJ", "show", slotId, activity, null);
                        // Blocks further interstitials while this one is on screen;
                        // onInterstitialAdClose lifts the block.
                        setInterstitialAllowed(false);
                        if (adActionCallback != null) {
                            adActionCallback.onShow();
                        }
                    }

                    @Override
                    public void onInterstitialAdShowError(int code, String msg) {
                        AdTrace.logWithPosId("Inter|ZJ", "show_error", slotId, activity, "code=" + code + " msg=" + msg);
                        setInterstitialAllowed(true);
                        if (adActionCallback != null) {
                            adActionCallback.onClose();
                        }
                    }
                });
                zjInterstitialAd.show(activity);
            }

            @Override
            public void onError(int i, String s) {
                AdTrace.logWithPosId("Inter|ZJ", "fail", slotId, activity, "code=" + i + " msg=" + s);
                setInterstitialAllowed(true);
                if (adActionCallback != null) {
                    adActionCallback.onClose();
                }
            }
        });
    }

    /**
     * Returns silently for VIP users or when loadNewInterstitial is set; in that case no callback
     * fires and interstitialAllowed is left unchanged.
     */
    public void loadInterstitial(@NotNull Activity activity, String str, AdActionCallback adActionCallback) {
        if (loadNewInterstitial || AppState.getInstance().getUserInfo().isVip()) {
            return;
        }

        String zjsdkSlotId = "YOUR_INTERSTITIAL_POS_ID";
        // The SDK readiness check comes first; when it fails, the caller still receives onClose so
        // its flow can continue.
        if (ZjAdManager.getInstance().isReady() && !TextUtils.isEmpty(zjsdkSlotId)) {
            AdTrace.logWithPosId("Inter|ZJ", "try", zjsdkSlotId, activity, null);
            loadInterstitialAd(activity, zjsdkSlotId, adActionCallback);
        } else {
            AdTrace.logWithPosId("Inter|ZJ", "fail", zjsdkSlotId, activity, "reason=ZJ_unavailable");
            setInterstitialAllowed(true);
            if (adActionCallback != null) {
                adActionCallback.onClose();
            }
        }
    }

    public static boolean isRewardShowing() {
        return rewardShowing.get();
    }

    public static boolean isInterstitialAllowed() {
        return interstitialAllowed.get();
    }

    public boolean isLoadNewInterstitial() {
        return loadNewInterstitial;
    }

    public boolean isNotLoadRewardAd() {
        return notLoadRewardAd;
    }

    /**
     * Always returns null.
     */
    public Fragment getFragment() {
        return null;
    }

    public void recordTime() {
        // Stores wall-clock milliseconds; nothing in this class reads lastTimestamp.
        lastTimestamp = System.currentTimeMillis();
    }

    public void setAdCount(int count) {
        // Overwrites adCount with the given value; nothing in this class reads it.
        adCount = count;
    }

    public Application getApplication() {
        return application;
    }

}
