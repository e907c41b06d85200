/*
 * String key names for stored preferences, grouped by feature. FreeLookKeys holds the day,
 * ad-count, free-VIP-count and last-ad-time keys.
 */
package app.config;

public class SpKeys {

    /**
     * 免费看
     */
    public static class FreeLookKeys{
        public static final String freeLookDayKey = "SP_FREE_LOOK_DAY";
        public static final String freeLookAdTimesKey = "SP_FREE_LOOK_DAY_AD_TIMES";
        public static final String freeVipTimesKey = "SP_FREE_VIP_TIMES";
        public static final String freeLookAdLastTimeKey = "SP_FREE_LOOK_AD_LAST_TIME";
    }


}
