// Stand-in for the Aliyun player SDK's com.aliyun.player.nativeclass.PlayerConfig (not served by Maven Central).
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public boolean mClearFrameWhenStop;
}
