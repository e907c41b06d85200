/*
 * Wraps the TTVf SDK for the app's screens. init hands the app id to AppADUtils. request loads
 * express ads and appends every loaded batch to one shared cache. showAdNativeExpressPlay later
 * moves a cached ad's view into a row container, picked by its index in that cache. Indices
 * therefore follow call order: the first request's ads take 0..n-1 and the next request's ads
 * follow on. The full-screen interstitial goes through AppADUtils, given the screen size in
 * pixels.
 */
package com.cj.sg.lib_ad.csj;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTVfManager;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.cj.commlib.utils.SgUILog;
import com.cj.sg.lib_ad.app.AppADUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The CSJ ("vk" flavour) manager the app screens use: SDK start, express ads loaded into a cache
 * that list rows show by position, and the main-screen full-screen interstitial.
 */
public class CsjAdManager {
    private static final String TAG = "CsjAdManager";

    /**
     * 开屏广告
     */
    public static String AD_SPLASH_ID = AppADUtils.AD_SPLASH_ID;
    /**
     * The CSJ app id (the same one lib_ad.AdManager gives TogetherAdCsj).
     */
    public static final String AD_APP_ID = "5166092";

    /**
     * The only instance, created lazily by getInstance. Every screen that calls getInstance
     * therefore shares the same expressAds cache and adCount.
     */
    private static CsjAdManager instance;

    /**
     * Numbers the ad rows of a list: each row takes the current value as its position in the
     * express cache.
     */
    public int adCount;

    /**
     * Grows with each successful load. Nothing in this class removes entries, so an index, once
     * given, keeps pointing at the same ad.
     */
    private final List<TTNtExpressObject> expressAds = new ArrayList<>();

    private CsjAdManager() {
    }

    /**
     * Checks outside the lock so that later calls skip synchronization. Checks again inside the
     * lock so that two callers arriving at the same time don't both construct an instance.
     */
    public static CsjAdManager getInstance() {
        if (instance == null) {
            synchronized (CsjAdManager.class) {
                if (instance == null) {
                    instance = new CsjAdManager();
                }
            }
        }
        return instance;
    }

    public static TTVfManager get() {
        return TTVfSdk.getVfManager();
    }

    public void init(Context context) {
        // The application context is cast to Application, so any Context can be passed as long as
        // its application context is the app's Application.
        AppADUtils.getInstance().init((Application) context.getApplicationContext(), AD_APP_ID);
    }

    /**
     * Loads count express ads for codeId, adds them to the cache and hands the result on.
     */
    public void request(Activity activity, int count, String codeId, TTVfNative.NtExpressVfListener listener) {
        // Asks for count ads as wide as the screen in dp (1080 px at density 3.0 gives 360), with
        // 0 passed as the height.
        VfSlot adSlot = new VfSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(count)
                .setDownloadType(1)
                .setExpressViewAcceptedSize(screenWidthDp(activity), 0)
                .build();
        get().createVfNative(activity).loadNtExpressVn(adSlot, new TTVfNative.NtExpressVfListener() {
            // A failed load is only logged and forwarded; the cache stays as it was.
            @Override
            public void onError(int i, String s) {
                SgUILog.d(TAG + " request onError: " + s);
                if (listener != null) {
                    listener.onError(i, s);
                }
            }

            // The ads are cached before the listener is told. A listener that shows an ad by index
            // from inside this callback therefore finds it already in the cache.
            @Override
            public void onNtExpressVnLoad(List<TTNtExpressObject> list) {
                if (list != null) {
                    expressAds.addAll(list);
                }
                if (listener != null) {
                    listener.onNtExpressVnLoad(list);
                }
            }
        });
    }

    /**
     * Shows cached ad number position in the container; a position not (yet) cached leaves the
     * container empty.
     */
    public void showAdNativeExpressPlay(Activity activity, FrameLayout container, int position) {
        if (activity == null || container == null) {
            return;
        }
        // Clearing first means a reused container never keeps a previous ad, even when the index
        // turns out to be out of range and nothing new is added.
        container.removeAllViews();
        if (position < 0 || position >= expressAds.size()) {
            return;
        }
        TTNtExpressObject ad = expressAds.get(position);
        View view = ad.getExpressNtView();
        if (view != null) {
            // A view can have only one parent, so the ad view is detached from where it was shown
            // before (for example an earlier row) before being added here.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
        }
        // render is called for every cached ad that is shown, whether or not getExpressNtView
        // returned a view.
        ad.render();
    }

    /**
     * The main screen's full-screen "new interstitial", sized to the screen.
     */
    public void requestNewInterAdMain(Activity activity) {
        // AppADUtils takes a FragmentActivity, so any other kind of activity gets no interstitial.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        AppADUtils.getInstance().reqShowNewInterAd((FragmentActivity) activity,
                AppADUtils.AD_INTER_SCREEN_GOLD_ID_MAIN, metrics.widthPixels, metrics.heightPixels);
    }

    private static float screenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixels divided by density gives dp; for example, 720 px at density 2.0 gives 360.
        return metrics.widthPixels / metrics.density;
    }
}
