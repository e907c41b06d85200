// Stand-in for the Aliyun player SDK's com.aliyun.player.nativeclass.TrackInfo (not served by Maven Central):
// only the track type enum the app compares against.
package com.aliyun.player.nativeclass;

public class TrackInfo {
    public enum Type {
        TYPE_VOD
    }
}
