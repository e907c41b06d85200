/*
 * Combines the account's paid VIP flag with a stored end time for the free window. Every isActive
 * call rereads the store through refresh, so isFreeTime and isVip reflect the stored value at the
 * moment they are asked.
 */
package vip;

import com.cj.commlib.utils.MmkvStore;

import account.AppState;

/**
 * Whether the user may watch as a VIP: a paid VIP (UserBean.isVip) or a free VIP window earned by
 * watching reward ads. FreeTipsFragmentDialog.onAdRewardVerify keeps the window's end (epoch
 * milliseconds) in SP_FREE_VIP_TIMES; the window is active until then.
 */
public class VipStatus {
    public static final String KEY_FREE_VIP_TIMES = "SP_FREE_VIP_TIMES";
    /**
     * End of the free VIP window as last read by refresh; 0 when none was earned.
     */
    public static long freeVipUntil;

    /**
     * Reads the free VIP window again from the store.
     */
    public static void refresh() {
        freeVipUntil = MmkvStore.getLongWithDefault(KEY_FREE_VIP_TIMES, 0);
    }

    /**
     * True while the free VIP window earned by reward ads lasts.
     */
    public static boolean isActive() {
        refresh();
        // The comparison is strict, so the window is over at its exact end millisecond; a stored 0
        // is always in the past.
        return System.currentTimeMillis() < freeVipUntil;
    }

    /**
     * True when a user who has not paid watches in the free VIP window.
     */
    public static boolean isFreeTime() {
        // Excludes paid VIPs, who would also pass isActive but are not watching for free.
        return !AppState.getInstance().getUserInfo().isVip() && isActive();
    }

    /**
     * A paid VIP, or inside the free VIP window.
     */
    public static boolean isVip() {
        return AppState.getInstance().getUserInfo().isVip() || isActive();
    }
}
