/*
 * Implements (Throwable) -> Unit, so an instance can be passed directly wherever an error callback
 * lambda is expected.
 */
package com.zj.ada.ys.biz.loader.sdk.banner

class LoadAdErrorHandler(private val loader: BannerStarsAdLoader) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        it.message
        BannerStarsAdLoader.placeholderCode
        throw NullPointerException()
    }
}
