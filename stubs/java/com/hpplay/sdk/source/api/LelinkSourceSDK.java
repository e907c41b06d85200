// Stand-in for the Lebo cast SDK's com.hpplay.sdk.source.api.LelinkSourceSDK (vendor SDK, not on Maven
// Central). setSdkInitInfo binds at once (the bind listener hears true); easyPush(container) shows the
// one stand-in receiver in the container: a tap casts to it (or pauses/resumes a running cast), a long
// tap stops the cast. The cast events go to the easy-cast listener (see BrowserManager).
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hpplay.sdk.source.easycast.BrowserManager;
import com.hpplay.sdk.source.easycast.IEasyCastListener;

public class LelinkSourceSDK {
    private static LelinkSourceSDK instance;
    private boolean bound;
    private IBindSdkListener bindSdkListener;

    public static synchronized LelinkSourceSDK getInstance() {
        if (instance == null) instance = new LelinkSourceSDK();
        return instance;
    }

    public LelinkSourceSDK setSdkInitInfo(Context context, String appId, String appSecret) {
        // The context, app id and secret are ignored and binding succeeds at once, whereas the
        // real SDK binds to its service asynchronously and can fail.
        bound = true;
        if (bindSdkListener != null) bindSdkListener.onBindCallback(true);
        return this;
    }

    public void setBindSdkListener(IBindSdkListener listener) {
        bindSdkListener = listener;
        if (listener != null && bound) listener.onBindCallback(true);
    }

    public void unBindSdk() {
        bound = false;
        BrowserManager.getInstance().setEasyCastListener(null);
    }

    public void easyPush(ViewGroup container) {
        if (container == null) return;
        container.removeAllViews();
        TextView receiver = new TextView(container.getContext());
        receiver.setText("Lelink receiver");
        receiver.setOnClickListener(v -> BrowserManager.getInstance().castOrToggle());
        receiver.setOnLongClickListener(v -> {
            BrowserManager.getInstance().stopCast();
            return true;
        });
        container.addView(receiver);
    }

    /** True: the listener now hears the receiver's events. */
    public boolean setEasyCastListener(IEasyCastListener listener) {
        BrowserManager.getInstance().setEasyCastListener(listener);
        return true;
    }
}
