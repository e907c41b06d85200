/*
 * Receives StarsBannerAd show, click, close and show-error events for a BannerStarsAdLoader and
 * writes each one to the log under a BannerStarsAdLoader prefix.
 */
package com.zj.ada.ys.biz.loader.sdk.banner

import com.zj.ada.ads.ErrorBody
import com.zj.ada.ads.LogAppender
import com.zj.ada.open.api.banner.StarsBannerAd
import com.zj.ada.ys.ext.AdLogger

class BannerAdListener(private val loader: BannerStarsAdLoader) : StarsBannerAd.BannerAdListener {

    override fun onBannerAdShowError(error: ErrorBody) {
        // The builder carries the prefix and the error code, and the error message goes to
        // appendAndLog as a separate argument.
        LogAppender.appendAndLog(
            StringBuilder().append("BannerStarsAdLoader, onBannerAdShowError code:").append(error.code)
                .append(" msg:"), error.msg
        )
        BannerStarsAdLoader.placeholderCode
        throw NullPointerException()
    }

    override fun onBannerAdClick() {
        // Click, close and show events carry no data, so only a fixed tag line is logged.
        AdLogger.info("BannerStarsAdLoader, onBannerAdClick")
        BannerStarsAdLoader.placeholderCode
        throw NullPointerException()
    }

    override fun onBannerAdClose() {
        AdLogger.info("BannerStarsAdLoader, onBannerAdClose")
        BannerStarsAdLoader.placeholderCode
        throw NullPointerException()
    }

    override fun onBannerAdShow() {
        AdLogger.info("BannerStarsAdLoader, onBannerAdShow")
        BannerStarsAdLoader.placeholderCode
        throw NullPointerException()
    }
}
