package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ/Pangle SDK entry com.bytedance.sdk.openadsdk.TTAdSdk. The stand-in needs
 * no set-up, so it always counts as initialised.
 */
public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    /**
     * Always true in this stub, unlike the real SDK, where it reflects whether init succeeded.
     */
    public static boolean isInitSuccess() {
        return true;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
