package com.zj.zjsdk.api.v2.tube;

/** Stand-in for the ZJ SDK class com.zj.zjsdk.api.v2.tube.ZJTubeAdItem: one short drama of the tube panel. */
public class ZJTubeAdItem {
    public long id;
}
