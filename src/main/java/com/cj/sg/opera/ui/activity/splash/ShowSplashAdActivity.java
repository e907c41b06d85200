/*
 * Splash screen that shows one splash ad and then closes. initViews creates the handler and the
 * fallback runnable, then showAd posts a 10-second guard and obtains an ad native from
 * CsjAdManager, and loadSplashAd requests the ad with a 3000 ms load timeout. Every exit (load
 * error, load timeout, null ad, no view to add, skip, countdown end, or the guard) goes through
 * goToMainActivity, which only cancels the guard and calls finish. Both mIsExpress and mIsHalfSize
 * start false, so an image slot is requested and the returned view is placed in the container.
 */
package com.cj.sg.opera.ui.activity.splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bykv.vk.openvk.TTAppDownloadListener;
import com.bykv.vk.openvk.TTSphObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;
import com.cj.commlib.utils.SgUILog;
import com.cj.sg.lib_ad.csj.CsjAdManager;
import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;

public class ShowSplashAdActivity extends BaseSGActivity {

    /**
     * Milliseconds allowed for loading the ad; the separate 10-second guard also covers the time
     * the ad is on screen.
     */
    private static final int AD_TIME_OUT = 3000;

    private String TAG = "SplashActivity";

    private TTVfNative mTTAdNative;

    private FrameLayout mSplashContainer;

    private boolean mIsExpress = false;//是否请求模板广告
    private boolean mIsHalfSize = false;//为true时不把SplashView添加到容器中

    private LinearLayout layoutSplash;

    private Handler mHandle;

    private Runnable runnable;

    private Runnable runnableAd;

    protected boolean hasToolbar() {
        return false;
    }

    protected boolean setStatusBarLightMode() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies before any views are created.
        setTheme(R.style.AppTheme_Launcher);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {

        layoutSplash = (LinearLayout) findView(R.id.layoutSplash);

        // Bound to the looper of the thread that runs initViews, which also runs runnableAd.
        mHandle = new Handler();

        runnableAd = new Runnable() {
            @Override
            public void run() {
                goToMainActivity();
            }
        };

        // Must run after mHandle and runnableAd exist, because showAd posts runnableAd on mHandle.
        showAd();

    }

    /**
     * 跳转到主页面
     */
    private void goToMainActivity() {

        // Cancels the pending guard so it cannot call finish again after an ad callback has
        // already closed the page.
        mHandle.removeCallbacks(runnableAd);

        finish();

    }

    private TTSphObject mSplashAd;
    private boolean mIsSplashClickEye = false;

    private void showAd() {

        mSplashContainer = (FrameLayout) findView(R.id.adContainer);

        // 10秒后无论广告状态如何都离开此页面
        mHandle.postDelayed(runnableAd, 10 * 1000);

        mTTAdNative = CsjAdManager.get().createVfNative(this);

        //加载开屏广告
        loadSplashAd();

    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {

        VfSlot adSlot = null;
        // With mIsExpress false, the else branch runs and asks for an image ad of 1080 by 1920.
        if (mIsExpress) {
            //个性化模板广告需要传入期望广告view的宽、高
            float expressViewHeight = 1920;
            float expressViewWidth = 1080;
            // Express slots take the expected view size as width then height, here 1080 by 1920.
            adSlot = new VfSlot.Builder()
                    .setCodeId(CsjAdManager.AD_SPLASH_ID)
                    .setDownloadType(1)
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .build();
        } else {
            adSlot = new VfSlot.Builder()
                    .setCodeId(CsjAdManager.AD_SPLASH_ID)
                    .setImageAcceptedSize(1080, 1920)
                    .setDownloadType(1)
                    .build();
        }

        //加载开屏广告

        mTTAdNative.loadSphVs(adSlot, new TTVfNative.SphVfListener() {
            @Override
            public void onError(int code, String message) {
                // Appending an empty string turns a null message into the text "null", so a string
                // is always logged.
                SgUILog.d(TAG, message + "");
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                goToMainActivity();
            }

            @Override
            public void onSphVsLoad(TTSphObject sphObject) {

                SgUILog.d(TAG, "开屏广告请求成功");
                // The placeholder is hidden before the null check, so even a null result clears it
                // before the page closes.
                layoutSplash.setVisibility(View.GONE);

                if (sphObject == null) {
                    goToMainActivity();

                    return;
                }

                //获取SplashView
                mSplashAd = sphObject;
                View view = sphObject.getSplashView();


                // With mIsHalfSize true nothing is added to the container, but the interaction and
                // download listeners below are still set.
                if (!mIsHalfSize) {
                    // isFinishing guards against the 10-second runnable or another exit path
                    // having already called finish.
                    if (view != null && mSplashContainer != null && !ShowSplashAdActivity.this.isFinishing()) {
                        mSplashContainer.setVisibility(View.VISIBLE);
                        //把SplashView 添加到ViewGroup中,注意开屏广告view：width >=70%屏幕宽；height >=50%屏幕高

                        mSplashContainer.removeAllViews();
                        mSplashContainer.addView(view);

                    } else {
                        goToMainActivity();
                    }
                }

                //设置SplashView的交互监听器
                sphObject.setSplashInteractionListener(new TTSphObject.VfInteractionListener() {
                    @Override
                    public void onClicked(View view, int i) {
                        SgUILog.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onShow(View view, int i) {
                        SgUILog.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onSkip() {
                        SgUILog.d(TAG, "onAdSkip");
                        // Skip and countdown end are the normal ways out once the ad is showing,
                        // and both close the page.
                        goToMainActivity();
                    }

                    @Override
                    public void onTimeOver() {
                        SgUILog.d(TAG, "onAdTimeOver");
                        goToMainActivity();
                    }
                });

                // 4: 下载类广告
                if (sphObject.getInteractionType() == 4) {
                    sphObject.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the ad view from the container when the activity is destroyed, so the hierarchy
        // no longer holds it.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
    }
}
