/*
 * Loads a batch of feed express ads and hands them back through an AdLoadCallback. Each SDK object
 * is wrapped in an AdExpressObject. The raw list is also kept, so showAd can draw the first ad
 * itself. requestAd stores the callback and starts the load. onError forwards the message.
 * onNtExpressVnLoad stores the list and passes the wrappers. render then attaches the first ad's
 * view to the container, renders it and binds the dislike callback.
 */
package com.cj.sg.lib_ad.csj.config;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;
import com.cj.sg.lib_ad.callback.AdLoadCallback;
import com.cj.sg.lib_ad.csj.AdExpressObject;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 信息流广告类
 */
public class MsgExpressAd extends BaseConfigAd {
    private static final String TAG = "MsgExpressAd";
    /**
     * Replaced by each successful load. render only ever uses index 0.
     */
    private List<TTNtExpressObject> mList;
    /**
     * Stored before the loader check, so a request that cannot start still replaces the previous
     * callback.
     */
    private AdLoadCallback mAdListener;


    public MsgExpressAd(Activity activity) {
        super(activity);
    }


    /**
     * 请求广告
     *
     * @param count 请求数量
     */
    public void requestAd(String codeId, int count, AdLoadCallback listener) {
        this.mAdListener = listener;
        Log.i(TAG, "requestAd: ");
        if (mTtAdNative == null) {
            return;
        }
        // count goes straight into the slot, so the number of objects returned follows the
        // caller's request.
        mTtAdNative.loadNtExpressVn(getAdSlot(codeId, count),
                getNativeExpressListener());
    }

    private TTVfNative.NtExpressVfListener getNativeExpressListener() {
        return new TTVfNative.NtExpressVfListener() {

            @Override
            public void onError(int i, String s) {
                Log.i(TAG, "onError: " + s);
                if (mAdListener != null) {
                    mAdListener.onError(s);
                }
            }

            @Override
            public void onNtExpressVnLoad(List<TTNtExpressObject> list) {
                Log.i(TAG, "onNtExpressVnLoad: ");
                // The list is stored even without a listener, so showAd can still draw the first
                // ad.
                mList = list;
                if (mAdListener != null) {
                    // Wrappers are built in load order, so 3 loaded objects give wrappers at
                    // indexes 0 to 2 pointing to the same SDK objects.
                    ArrayList<AdExpressObject> objects = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        objects.add(new AdExpressObject(list.get(i)));
                    }
                    mAdListener.onSuccess(objects);
                }
            }
        };
    }

    private VfSlot getAdSlot(String codeId, int count) {
        // An accepted size of 0 by 0 is sent here, unlike BannerAd, which uses dimension
        // resources.
        VfSlot adSlot = new VfSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(count)
                .setDownloadType(1)
                .setExpressViewAcceptedSize(0, 0)
                .build();
        return adSlot;
    }

    @Override
    protected void render() {
        Log.i(TAG, "render: ");
        if (mList != null && mList.size() > 0) {
            TTNtExpressObject ttNtExpressObject = mList.get(0);
            if (ttNtExpressObject != null) {
                View expressNtView = ttNtExpressObject.getExpressNtView();
                if (mContainer != null) {
                    // Clearing first means a repeated showAd shows one ad view, not several.
                    mContainer.removeAllViews();
                    mContainer.addView(expressNtView);
                }
                // The view is attached before render is called, so the rendered content lands in
                // the container.
                ttNtExpressObject.render();

                // The dislike callback is bound again on every render, and a dislike choice hides
                // the container.
                setDislikeCallbackDefault(ttNtExpressObject);
            }
        }
    }


}
