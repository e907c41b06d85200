/*
 * Reports at runtime whether optional SDK classes are on the classpath. Each check runs
 * Class.forName only while its static status is UNKNOWN, stores CONTAINS or NOT_CONTAINS, and
 * later calls just compare the cached value.
 */
package com.cj.sg.lib_ad.utils;

public class RuntimeUtils {

    /**
     * UNKNOWN means the check has not yet produced an answer.
     */
    public enum Status {
        UNKNOWN,
        CONTAINS,
        NOT_CONTAINS,
    }

    /**
     * These fields are public and mutable; setting one back to UNKNOWN makes the next call look
     * the class up again.
     */
    public static Status liveStatus = Status.UNKNOWN;
    public static Status luckyCatStatus = Status.UNKNOWN;
    public static Status dpStatus = Status.UNKNOWN;
    public static Status gameStatus = Status.UNKNOWN;

    // 判断是否包含直播sdk
    public static Boolean hasLiveService() {
        if (liveStatus == Status.UNKNOWN) {
            try {
                Class.forName("com.bytedance.android.livesdkapi.TTLiveService");
                liveStatus = Status.CONTAINS;
            } catch (ClassNotFoundException e) {
                // Only ClassNotFoundException is caught here, while the other checks catch
                // Exception; any other failure propagates and leaves liveStatus UNKNOWN, so the
                // next call tries again.
                e.printStackTrace();
                liveStatus = Status.NOT_CONTAINS;
            }
        }
        return liveStatus == Status.CONTAINS;
    }

    // 判断是否有luckyCat
    public static Boolean hasLuckyCatService() {
        if (luckyCatStatus == Status.UNKNOWN) {
            try {
                // Class.forName with one argument also initializes the class, so its static
                // initializer runs on the first check.
                Class.forName("com.pangrowth.business.luckycat.LuckyCatServiceImpl");
                luckyCatStatus = Status.CONTAINS;
            } catch (Exception e) {
                luckyCatStatus = Status.NOT_CONTAINS;
            }
        }
        return luckyCatStatus == Status.CONTAINS;
    }

    // 判断是否有短剧sdk
    public static Boolean hasDpSdk() {
        if (dpStatus == Status.UNKNOWN) {
            try {
                Class.forName("com.bytedance.sdk.dp.DPSdk");
                dpStatus = Status.CONTAINS;
            } catch (Exception e) {
                dpStatus = Status.NOT_CONTAINS;
            }
        }
        return dpStatus == Status.CONTAINS;
    }

    // 判断是否有游戏sdk
    public static Boolean hasPangrowthGameSdk() {
        if (gameStatus == Status.UNKNOWN) {
            try {
                Class.forName("com.bytedance.pangolin.game.PangrowthGameSDK");
                gameStatus = Status.CONTAINS;
            } catch (Exception e) {
                gameStatus = Status.NOT_CONTAINS;
            }
        }
        return gameStatus == Status.CONTAINS;
    }
}
