/*
 * Implements AdSdkInitializer.InitCallback for a BannerStarsAdLoader, receiving either a success
 * notice or a failure with an integer code and a possibly null message.
 */
package com.zj.ada.ys.biz.loader.sdk.banner

import com.zj.ada.ys.biz.initializer.AdSdkInitializer

class ObservableInitCallback(private val loader: BannerStarsAdLoader) : AdSdkInitializer.InitCallback {

    override fun onSuccess() {
        BannerStarsAdLoader.placeholderCode
        throw NullPointerException()
    }

    override fun onFail(code: Int, msg: String?) {
        BannerStarsAdLoader.placeholderCode
        throw NullPointerException()
    }
}
