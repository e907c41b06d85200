package ad.provider;

/**
 * 广告配置类
 */
public class AdConfig {
    // ZJ SDK 的 appId
    public static final String appId = "YOUR_ZJ_APP_ID";

    public static final String slotIdB = "YOUR_ZJ_SLOT_ID_B";

    public static final String slotIdC = "YOUR_ZJ_SLOT_ID_C";

    public static String slotIdE = "YOUR_ZJ_SLOT_ID_E";

    public static String slotIdF = "YOUR_ZJ_SLOT_ID_F";

    // 信息流
    public static final String feedSlotId = "YOUR_ZJ_FEED_SLOT_ID";
    /**
     * Holds the same value as feedSlotId but is mutable. Changing it does not affect feedSlotId,
     * which ZjFeedAd logs.
     */
    public static String slotIdG = "YOUR_ZJ_FEED_SLOT_ID";

    public static String slotIdH = "YOUR_ZJ_SLOT_ID_H";

    public static String slotIdI = "YOUR_ZJ_SLOT_ID_F";

    // 横幅
    public static String bannerPosId = "YOUR_ZJ_BANNER_SLOT_ID";

    // 贴片（播放前视频）
    public static String patchPosId = "YOUR_ZJ_PATCH_SLOT_ID";

    // 短剧
    public static String tubePosId = "YOUR_ZJ_TUBE_SLOT_ID";

    // 短剧解锁（激励视频）
    public static String tubeUnlockPosId = "YOUR_ZJ_TUBE_UNLOCK_SLOT_ID";

    /**
     * The markWords key of the ops page that switches ads off ("<key>_n" or "<key>_<versionCode>").
     */
    public static String KeyAdSwitch = "KeyAdSwitch";

    /**
     * ZjAdManager.isReady() also requires this flag to be true.
     */
    public static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

}
