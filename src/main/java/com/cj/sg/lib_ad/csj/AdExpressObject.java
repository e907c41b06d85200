/*
 * Wraps one SDK express ad object so callers can get its view and render it. When the wrapped
 * object is null, getExpressAdView returns null and render does nothing.
 */
package com.cj.sg.lib_ad.csj;

import android.view.View;

import com.bykv.vk.openvk.TTNtExpressObject;

public class AdExpressObject {

    private TTNtExpressObject mTtNtExpressObject;


    public AdExpressObject(TTNtExpressObject ttNtExpressObject){
        this.mTtNtExpressObject = ttNtExpressObject;
    }

    public View getExpressAdView() {
        if (mTtNtExpressObject != null) {
            return mTtNtExpressObject.getExpressNtView();
        }
        return null;
    }

    public void render() {
        if (mTtNtExpressObject != null) {
            mTtNtExpressObject.render();
        }
    }

}
