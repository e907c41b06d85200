/*
 * Forwards sensor speed, angle and extra data unchanged to the splash view's detector listener,
 * and does nothing when that listener is null.
 */
package com.zj.ada.ys.biz.loader.view.template.splash

internal class ImageSplashAdViewSelectClickView2(private val view: ImageSplashAdView) :
    Function3<FloatArray, FloatArray, String, Unit> {

    override operator fun invoke(speed: FloatArray, angle: FloatArray, extra: String) {
        view.detectorListener?.onAdSensorChanged(speed, angle, extra)
    }
}
