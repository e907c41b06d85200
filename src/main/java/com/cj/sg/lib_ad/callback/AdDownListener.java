package com.cj.sg.lib_ad.callback;

import android.util.Log;

import com.bykv.vk.openvk.TTAppDownloadListener;

/**
 * Download callbacks for ads that install an app, for both CSJ flavours (vk and openadsdk). Each
 * event is only logged, so progress and failures are reported nowhere else.
 */
public class AdDownListener implements TTAppDownloadListener, com.bytedance.sdk.openadsdk.TTAppDownloadListener {
    private static final String TAG = "AdDownListener";

    @Override
    public void onIdle() {
        Log.i(TAG, "onIdle: ");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        Log.i(TAG, "onDownloadActive: ");
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Log.i(TAG, "onDownloadPaused: ");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Log.i(TAG, "onDownloadFailed: ");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.i(TAG, "onDownloadFinished: ");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Log.i(TAG, "onInstalled: ");
    }
}
