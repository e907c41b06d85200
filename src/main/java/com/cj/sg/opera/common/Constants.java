/*
 * Shared static values: withdrawal amounts, the artist and opera keys, ad switches and the home
 * recommendation page code. Fields without final, such as the ad switches, can be changed at
 * runtime by any code.
 */
package com.cj.sg.opera.common;

public class Constants {

    //不等额提现的钱数
    public static int[] golds = new int[]{
            68,
            88,
            108,
            1000,
            138,
            168,
            1000};

    public final static String artist = "artist";
    public final static String opera = "opera";

    public static boolean showSplashAd = false;
    public static boolean showGoldBannerAd = true;
    public static String PageId_Video_Main = "xqlykx_tj";  //首页,推荐
    public static final String MAIN_PAGE_CODE = "xqlykx_tj";  // 首页推荐页的页面编码 (PageId_Video_Main)
}
