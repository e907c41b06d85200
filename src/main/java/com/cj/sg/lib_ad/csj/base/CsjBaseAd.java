/*
 * Declares a single no-argument init method for ad types.
 */
package com.cj.sg.lib_ad.csj.base;

public interface CsjBaseAd {

    void init();
}
