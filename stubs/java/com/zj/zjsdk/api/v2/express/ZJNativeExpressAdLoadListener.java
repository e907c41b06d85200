package com.zj.zjsdk.api.v2.express;

import java.util.List;

/** Stand-in for the ZJ SDK interface com.zj.zjsdk.api.v2.express.ZJNativeExpressAdLoadListener. */
public interface ZJNativeExpressAdLoadListener {
    void onAdLoaded(List<ZJNativeExpressAd> list);

    void onError(int code, String message);
}
