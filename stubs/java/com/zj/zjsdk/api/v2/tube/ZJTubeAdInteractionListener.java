package com.zj.zjsdk.api.v2.tube;

import android.app.Activity;

/** Stand-in for the ZJ SDK interface com.zj.zjsdk.api.v2.tube.ZJTubeAdInteractionListener. */
public interface ZJTubeAdInteractionListener {
    String getUnlockAdPosId(ZJTubeAdItem item);

    void showCustomUnlockDialog(Activity activity, ZJTubeAdItem item, ZJTubeAdUnlockCallback callback);

    void onUnlockSuccess();

    void onUnlockError(int code, String message);
}
