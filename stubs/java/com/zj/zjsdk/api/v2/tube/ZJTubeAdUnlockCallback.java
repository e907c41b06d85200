package com.zj.zjsdk.api.v2.tube;

/** Stand-in for the ZJ SDK interface com.zj.zjsdk.api.v2.tube.ZJTubeAdUnlockCallback (the callers only pass it through). */
public interface ZJTubeAdUnlockCallback {
}
