/*
 * Loads a single feed ad into this container once layout first gives it a positive width, and
 * hides the view when the ad is closed. If the ad manager is still starting or initializing, the
 * load is deferred with runWhenReady. Detaching resets the ad and the loader and clears loaded, so
 * a later attach and resize loads a fresh ad.
 */
package com.cj.sg.lib_ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.ads.AppAdManager;

import com.cj.sg.lib_ad.callback.AdLoadCallback;
import com.cj.sg.lib_ad.callback.AdActionCallback;

import ad.AdBaseObject;

import app.ads2.DrFeedAd;

import ad.provider.ZjAdManager;

import account.AppState;

public class DRBannerView extends FrameLayout {

    /**
     * Holds the ad shown in this view; onDetachedFromWindow resets it and sets it to null.
     */
    public AdBaseObject ad;
    public DrFeedAd adLoader;
    /**
     * Lets only the first positive-width size change start a load; onDetachedFromWindow sets it
     * back to false.
     */
    public boolean loaded = false;

    public DRBannerView(@NonNull Context context) {
        this(context, null);
    }

    public DRBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public DRBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DRBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The VIP check only hides the view; it sets no flag, and loadAd does not check VIP
        // status.
        if(AppState.getInstance().getUserInfo().isVip()){
            setVisibility(GONE);
        }

    }

    public final void loadAd(){
        // Returns silently when the manager is not ready; loaded is already true by then, so no
        // retry happens until the view is detached.
        if(!ZjAdManager.getInstance().isReady()){
            return;
        }
        // The ad host is built from the current top activity, not from this view's own context.
        adLoader = AppAdManager.getInstance().createAdHost(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
        // Requests exactly one feed ad for the fixed feedCodeId.
        adLoader.requestFeedAd(DrFeedAd.feedCodeId,1, new AdLoadCallback<AdBaseObject>() {
            @Override
            public void onSuccess(List<AdBaseObject> feedObjectList) {
                if (feedObjectList == null || feedObjectList.isEmpty()) {
                    return;
                }
                // Only the first returned object is used, so an empty or null list leaves the view
                // blank.
                ad = feedObjectList.get(0);
                ad.show(DRBannerView.this, new AdActionCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onClose() {
                       // Closing only hides the view; the ad is not reset until detach.
                       setVisibility(GONE);
                    }
                });
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(ad != null){
            ad.reset();
            ad = null;
        }
        if(adLoader != null){
            adLoader.reset();
            adLoader = null;
        }
        loaded = false;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, a first layout at w=720 sets loaded and starts a load, and a later resize
        // to 1080 is ignored. If the manager is neither ready, starting nor initializing, nothing
        // is requested and loaded still stays true.
        if(w > 0 && !loaded){
            loaded = true;
            ZjAdManager zjAdManager = ZjAdManager.getInstance();
            if(zjAdManager.isReady()){
                loadAd();
                return;
            }
            if(zjAdManager.isStarting() || zjAdManager.isInitializing()) {
                // The method reference keeps this view reachable until the manager runs it.
                zjAdManager.runWhenReady(this::loadAd);
            }
        }
    }

}
