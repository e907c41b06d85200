/*
 * Passes a gesture's down and up coordinates to the view's detector listener only while isVibrated
 * is false, setting the flag first so repeat calls are ignored.
 */
package com.zj.ada.ys.biz.loader.view.template.splash

internal class ImageSplashAdViewSelectClickView1(private val view: ImageSplashAdView) :
    Function2<IntArray, IntArray, Unit> {

    override operator fun invoke(downXY: IntArray, upXY: IntArray) {
        if (!view.isVibrated) {
            view.isVibrated = true
            view.detectorListener?.onAdVibrateDetect(downXY, upXY)
        }
    }
}
