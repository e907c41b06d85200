/*
 * Implements () -> AdObservable<Boolean>, so an instance can stand in for a no-argument lambda
 * that supplies a Boolean observable.
 */
package com.zj.ada.ys.biz.loader.sdk.banner

import com.zj.ada.ys.biz.manager.SdkClientManager
import com.zj.ada.ys.rx.AdObservable

class ObservableProvider(private val loader: BannerStarsAdLoader) : () -> AdObservable<Boolean> {

    override fun invoke(): AdObservable<Boolean> {
        SdkClientManager
        BannerStarsAdLoader.placeholderCode
        throw NullPointerException()
    }
}
