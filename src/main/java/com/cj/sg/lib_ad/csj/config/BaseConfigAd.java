/*
 * Shared base for the ad wrappers. It holds the Activity, the display container, an optional close
 * listener, and an SDK loader built from the Activity's application context. showAd records the
 * container, makes it visible and calls the subclass's render. The dislike callback empties and
 * hides that container, then notifies the close listener. destroyAd drops the listener and
 * Activity and hides the container.
 */
package com.cj.sg.lib_ad.csj.config;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTVfDislike;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.cj.sg.lib_ad.callback.OnAdCloseListener;

public abstract class BaseConfigAd {
    private static final String TAG = "BaseConfigAd";
    protected Activity mActivity;
    private OnAdCloseListener mOnAdCloseListener;
    protected ViewGroup mContainer;
    /**
     * Null when the constructor got a null Activity. Subclasses check it before loading.
     */
    protected TTVfNative mTtAdNative;

    public BaseConfigAd(Activity activity) {
        this.mActivity = activity;
        if (activity != null) {
            mTtAdNative = TTVfSdk.getVfManager().createVfNative(activity.getApplicationContext());
        }
    }

    /**
     * dislike 广告的监听
     */
    public void bindDislike(TTVfNative bannerView, boolean closeResId) {
        if (mActivity == null) return;
    }

    /**
     * Only TTNtExpressObject instances get a dislike callback. Null and every other type are left
     * unchanged.
     */
    public void setDislikeCallbackDefault(Object object) {
        if (object == null) {
            return;
        }

        if (object instanceof TTVfNative) {

        } else if (object instanceof TTNtExpressObject) {
            TTNtExpressObject ttAppDownloadListener = (TTNtExpressObject) object;

            ttAppDownloadListener.setDislikeCallback(mActivity, getDisLikeCallback());
        }
    }

    private TTVfDislike.DislikeInteractionCallback getDisLikeCallback() {
        return new TTVfDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // The container is null if showAd was never called. In that case only the close
                // listener is notified.
                if (mContainer != null) {
                    mContainer.removeAllViews();
                    mContainer.setVisibility(ViewGroup.GONE);
                }
                onSelectedColse();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        };
    }

    /**
     * Protected, so a subclass can override how a dislike close is reported.
     */
    protected void onSelectedColse() {
        if (mOnAdCloseListener != null) {
            mOnAdCloseListener.onClose();
        }
    }

    public void setOnAdCloseListener(OnAdCloseListener onDislikeClickListener) {
        this.mOnAdCloseListener = onDislikeClickListener;
    }

    protected abstract void render();

    /**
     * 显示 一些广告
     */
    public void showAd(ViewGroup container) {
        // A null container leaves mContainer unchanged and skips render.
        if (container == null) {
            return;
        }
        this.mContainer = container;
        container.setVisibility(View.VISIBLE);
        render();
    }

    public void showAd(ViewGroup container, OnAdCloseListener onAdCloseListener) {
        // Replaces any earlier listener before showing, even if the container then turns out to be
        // null.
        this.mOnAdCloseListener = onAdCloseListener;
        showAd(container);
    }

    /**
     * The container reference is kept but hidden. The Activity is cleared, so later dislike
     * binding passes null.
     */
    public void destroyAd() {
        mOnAdCloseListener = null;
        mActivity = null;
        if (mContainer != null) {// 目前所有广告初始状态，都让mContainer显示
            mContainer.setVisibility(View.GONE);
        }
    }
}
