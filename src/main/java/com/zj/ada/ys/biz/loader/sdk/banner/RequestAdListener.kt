/*
 * Receives the SDK's banner load result for a BannerStarsAdLoader: success delivers a
 * StarsBannerAd, failure an ErrorBody whose code and message are logged.
 */
package com.zj.ada.ys.biz.loader.sdk.banner

import com.zj.ada.ads.ErrorBody
import com.zj.ada.ads.LogAppender
import com.zj.ada.open.api.StarsAdManage
import com.zj.ada.open.api.banner.StarsBannerAd
import com.zj.ada.ys.ext.AdLogger

class RequestAdListener(private val loader: BannerStarsAdLoader) : StarsAdManage.StarsBannerListener {

    override fun onBannerLoadSuccess(ad: StarsBannerAd) {
        AdLogger.info("BannerStarsAdLoader, onBannerLoadSuccess")
        BannerStarsAdLoader.placeholderCode
        throw NullPointerException()
    }

    override fun onBannerLoadFail(error: ErrorBody) {
        // Failure goes through LogAppender so that the code and the message can be joined onto one
        // prefix, while success uses a plain AdLogger line.
        LogAppender.appendAndLog(
            StringBuilder().append("BannerStarsAdLoader, onBannerLoadFail code:").append(error.code)
                .append(" msg:"), error.msg
        )
        error.code?.toIntOrNull()?.toInt()
        BannerStarsAdLoader.placeholderCode
        throw NullPointerException()
    }
}
