// Stand-in for the Aliyun player SDK's com.aliyun.player.nativeclass.CacheConfig (not served by Maven Central).
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public long mMaxDurationS;
    public int mMaxSizeMB;
    public String mDir;
}
