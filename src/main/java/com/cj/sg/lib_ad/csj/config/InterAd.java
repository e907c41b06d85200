/*
 * Requests an interstitial express ad at the caller's size and shows it as soon as the SDK
 * finishes rendering. requestAd loads the slot. The load callback keeps the first object, binds
 * the dislike and interaction listeners, and calls render directly. onRenderSuccess then shows the
 * ad over mActivity. Unlike BannerAd, no showAd or container is needed, though showAd would render
 * again.
 */
package com.cj.sg.lib_ad.csj.config;

import android.app.Activity;
import android.view.View;

import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;

import java.util.List;

public class InterAd extends BaseConfigAd {
    /**
     * Null before a load returns and after destroyAd.
     */
    private TTNtExpressObject mTTVfNative;

    public InterAd(Activity activity) {
        super(activity);
    }

    @Override
    protected void render() {
        if (mTTVfNative != null) {
            mTTVfNative.render();
        }
    }

    public void requestAd(String codeId, int w, int h) {
        // Without a loader (null Activity) nothing is requested and nothing is shown.
        if (mTtAdNative == null) {
            return;
        }

        mTtAdNative.loadItExpressVi(getAdSlot(codeId, w, h), new TTVfNative.NtExpressVfListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onNtExpressVnLoad(List<TTNtExpressObject> list) {
                if (list != null && list.size() != 0) {
                    // The slot asks for a single ad, so only index 0 is used.
                    mTTVfNative = list.get(0);
                    bindListener();
                    // Rendering starts here, so the ad appears without any showAd call.
                    render();
                }
            }
        });
    }

    private void bindListener() {

        if (mTTVfNative != null) {
            setDislikeCallbackDefault(mTTVfNative);

            mTTVfNative.setExpressInteractionListener(new TTNtExpressObject.NtInteractionListener() {
                @Override
                public void onRenderSuccess(View view, float v, float v1) {
                    // This checks the field again because destroyAd may have cleared it before the
                    // render callback arrives.
                    if (mTTVfNative != null) {
                        mTTVfNative.showInteractionExpressAd(mActivity);
                    }
                }

                @Override
                public void onClicked(View view, int type) {

                }

                @Override
                public void onShow(View view, int type) {

                }

                @Override
                public void onRenderFail(View view, String s, int i) {

                }

                @Override
                public void onDismiss() {
                }
            });
        }
    }


    /**
     *
     * @param w 宽
     * @param h 高
     */
    private VfSlot getAdSlot(String codeId, int w, int h) {
        // w and h are passed as the accepted express size, so for example 300 and 450 request a
        // 300 by 450 view.
        return new VfSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1) // 单
                .setDownloadType(1)
                .setExpressViewAcceptedSize(w, h)
                .build();
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        if (mTTVfNative != null) {
            // Clearing the field after destroy makes any later render or render-success callback
            // do nothing.
            mTTVfNative.destroy();
            mTTVfNative = null;
        }
    }
}
