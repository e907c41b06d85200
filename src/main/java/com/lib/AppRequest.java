/*
 * Keeps process-wide request configuration: the Application, a debug flag and three base URLs.
 * Every field is static, so init on the singleton sets values shared by all callers, and the
 * getters return null until init has run.
 */
package com.lib;

import android.app.Application;

public class AppRequest {
    private static Application app;

    public static boolean debug;

    private static String rop_url;
    private static String ubp_url;
    private static String gold_url;

    private static AppRequest appRequest = new AppRequest();

    /**
     * Writes through this to static fields, so a second call overwrites the values for every
     * caller.
     */
    public void init(Application app,boolean debug,String rop_url,String ubp_url,String gold_url) {
        this.app = app;
        this.debug = debug;
        this.rop_url = rop_url;
        this.ubp_url = ubp_url;
        this.gold_url = gold_url;
    }

    public static AppRequest getInstance() {
        return appRequest;
    }

    public String getGold() {
        return gold_url;
    }
    public String getRop() {
        return rop_url;
    }
    public String getUbp() {
        return ubp_url;
    }
    public static Application getApp() {
        return app;
    }
}
