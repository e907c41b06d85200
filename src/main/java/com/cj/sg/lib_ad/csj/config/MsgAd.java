/*
 * Requests and shows the same express feed ad as MsgExpressAd and adds nothing beyond its
 * constructor.
 */
package com.cj.sg.lib_ad.csj.config;

import android.app.Activity;

/**
 * 模板广告2: the express (template) feed ad of MsgExpressAd, requested and shown the same way.
 */
public class MsgAd extends MsgExpressAd {

    public MsgAd(Activity activity) {
        super(activity);
    }
}
