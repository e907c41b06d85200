/*
 * Public static strings that name the ad platforms, the ad placement keys and the slot code IDs
 * used with the second platform listed. Most keys have an ID field that shares their name plus an
 * "_ID" suffix. None of the fields are final, so any code can reassign them at runtime, and every
 * reader then sees the new value.
 */
package com.cj.sg.lib_ad.app;

public class TogetherAdAlias {

    // ---------------------------- 广告平台 -----------------------------

    // 广点通渠道
    public static String AdProviderGDT = "gdt";

    // 穿山甲渠道
    public static String AdProviderCSJ = "csj";

    // ---------------------------- 广告BTN -----------------------------
    // 签到广告
    public static String AD_INTER_SCREEN_GOLD = "ad_inter_screen_gold";
    // 首页底部轮播
    public static String AD_BANNER_BOTTOM_GOLD = "ad_banner_bottom_gold";
    // 音视频播放顶部
    public static String AD_BANNER_AUDIO_MAIN = "ad_banner_audio_main";
    // 开屏广告
    public static String AD_SPLASH = "ad_splash";
    // 全屏视频广告
    public static String AD_FULL_VIDEO = "ad_full_video";
    // 视频播放时的广告
    public static String AD_VIDEO_PLAY = "ad_video_play";
    // 激励视频广告
    public static String AD_STIMULATE_GOLD = "ad_stimulate_gold";
    // RecycleView 列表中的广告
    public static String AD_RECYCLERVIEW = "ad_recycler_view";

    // ---------------------------- 穿山甲，广告对应的ID -----------------------------
    // APP ID
    public static String AD_APP_ID = "YOUR_CSJ_APP_ID";
    // 签到广告
    public static String AD_INTER_SCREEN_GOLD_ID = "946085459";
    /**
     * A second sign-in interstitial slot ID; unlike the other IDs, no placement key above has this
     * name without the "_ID" suffix.
     */
    public static String AD_NEW_INTER_SCREEN_GOLD_ID = "946642695";
    // 首页底部轮播
    public static String AD_BANNER_BOTTOM_GOLD_ID = "946642691";
    // 音视频播放顶部
    public static String AD_BANNER_AUDIO_MAIN_ID = "946065813";
    // 开屏广告
    public static String AD_SPLASH_ID = "887555336";
    // 全屏视频广告
    public static String AD_FULL_VIDEO_ID = "946069835";
    // 视频播放时的广告
    public static String AD_VIDEO_PLAY_ID = "946264793";
    // 激励视频广告
    public static String AD_STIMULATE_GOLD_ID = "946642718";
    // RecycleView 列表中的广告
    public static String AD_RECYCLERVIEW_ID = "946642732";
}
