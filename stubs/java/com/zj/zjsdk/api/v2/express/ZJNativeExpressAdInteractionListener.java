package com.zj.zjsdk.api.v2.express;

import android.view.View;

/** Stand-in for the ZJ SDK interface com.zj.zjsdk.api.v2.express.ZJNativeExpressAdInteractionListener. */
public interface ZJNativeExpressAdInteractionListener {
    void onNativeExpressAdClick();

    void onNativeExpressAdShow();

    void onNativeExpressAdClose();

    void onNativeExpressAdRenderSuccess(View view);

    void onNativeExpressAdShowError(int code, String message);
}
