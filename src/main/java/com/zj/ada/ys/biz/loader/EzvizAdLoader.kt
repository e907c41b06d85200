/*
 * Defines the contract that every ad loader returned by the SDK factories fulfils: load, show,
 * bind views, follow host lifecycle, close and clear. Only loadAd, closeAd and clear are abstract.
 * Every other member has an empty body or a fixed default, so an implementation overrides just the
 * features its ad format supports.
 */
package com.zj.ada.ys.biz.loader

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.zj.ada.ads.PreInitListener
import com.zj.ada.ys.biz.nativead.EzvizNativeAdInfo

@Keep
interface EzvizAdLoader {

    fun loadAd()
    /**
     * Defaults to true, so a loader that never overrides this reports itself ready straight after
     * creation.
     */
    fun isAdReady(): Boolean {
        return true
    }

    fun showAd(activity: Activity?) {

    }

    fun showAd(activity: Activity?, container: ViewGroup) {

    }

    fun showRtbAd(activity: Activity?, container: ViewGroup) {

    }

    fun onRtbAdShow(activity: Activity?) {

    }

    /**
     * Null by default; only loaders that expose native ad data return a value here.
     */
    fun getNativeAdInfo(): EzvizNativeAdInfo? {
        return null
    }

    fun registerViews(
        activity: Activity?,
        container: ViewGroup?,
        imageViews: List<View>?,
        clickViews: List<View>?,
        dislikeView: View?
    ) {
        // The shorter overload forwards to the full one with null creativeViews, so
        // implementations need to override only the six-argument version.
        registerViews(activity, container, imageViews, clickViews, null, dislikeView);
    }

    fun registerViews(
        activity: Activity?,
        container: ViewGroup?,
        imageViews: List<View>?,
        clickViews: List<View>?,
        creativeViews: List<View>?,
        dislikeView: View?
    ) {
    }

    fun hostResume() {

    }

    fun hostPause() {

    }

    fun hostStart() {

    }

    fun hostStop() {

    }

    fun hostDestroy() {

    }

    fun closeAd()

    fun getAdView(): View? {
        return null
    }

    fun clear()

    fun onVibrateEvent(): Boolean {
        return false
    }

    fun stopCountDown() {

    }

    fun onTotalTimeout() {

    }

    fun onRtbLevelTimeout() {

    }

    fun setPreInitListener(listener: PreInitListener?) {

    }

}
