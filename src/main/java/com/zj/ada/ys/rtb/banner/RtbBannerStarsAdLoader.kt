/*
 * Loads one Stars SDK banner as a bidder in a real-time auction, passing its load and display
 * events to an AdLoaderListener and its bid result to an RTBBiddingAdListener. loadAd starts SDK
 * init, and the init callback sends the banner request, whose callbacks deliver at most one load
 * outcome, guarded by loadFinished. The auction then calls onBiddingAdWin or onBiddingAdLoss,
 * which go through the report methods to the SDK. showRtbAd places the loaded view in a container,
 * and clear tears everything down. Boolean flags shared by all callbacks make each event fire
 * once.
 */
package com.zj.ada.ys.rtb.banner

import android.app.Activity
import android.text.TextUtils
import android.view.ViewGroup
import com.zj.ada.ads.AdSdk
import com.zj.ada.ads.AdUtils2
import com.zj.ada.ads.ErrorBody
import com.zj.ada.core.bean.AdSlot
import com.zj.ada.open.api.StarsAdManage
import com.zj.ada.open.api.banner.StarsBannerAd
import com.zj.ada.ads.toJson
import com.zj.ada.ys.base.BaseTaskManager
import com.zj.ada.ys.biz.initializer.AdSdkInitializer
import com.zj.ada.ys.biz.loader.AdLoaderListener
import com.zj.ada.ys.biz.loader.EzvizAdLoader
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager
import com.zj.ada.ys.biz.manager.SdkClientManager
import com.zj.ada.ys.biz.param.BannerSize
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.rtb.RTBBiddingAdListener
import com.zj.ada.ys.rx.AdObservable
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class RtbBannerStarsAdLoader(
    private val activity: Activity,
    private val advertisementInfo: AdvertisementInfo,//广告配置信息
    var container: ViewGroup?,
    bannerSize: BannerSize,
    rewardAmount: Int,
    private var listener: AdLoaderListener?,
    private val rtbListener: RTBBiddingAdListener?//竞价广告结果通知
) : BaseTaskManager(), EzvizAdLoader, RTBBiddingAdListener {

    /**
     * Makes loadAd run once; failure and loss reports are ignored until it is set.
     */
    private var loadStarted: Boolean = false
    /**
     * Set by the first success, failure or clear, after which later load outcomes are dropped.
     */
    private var loadFinished: Boolean = false
    /**
     * Exposure is reported once, and never after a show error.
     */
    private var exposed: Boolean = false
    private var showErrored: Boolean = false
    private var closed: Boolean = false
    /**
     * Set by onRtbLevelTimeout; it stops a request not yet sent and discards a late success.
     */
    private var totalTimedOut: Boolean = false
    private var winPrice: Double = 0.0
    /**
     * Zero means no loss recorded yet; any nonzero value blocks further loss reports.
     */
    private var lossReason: Int = 0
    /**
     * Zero means no win recorded yet, so only the first win with a nonzero price is reported.
     */
    private var bidPrice: Double = 0.0
    private var winBidder: Int = 0
    private var bannerAd: StarsBannerAd? = null

    /**
     * Writes the result back into advertisementInfo.valid. A missing banner gives false, and a
     * thrown error returns false without changing valid.
     */
    override fun isAdReady(): Boolean {
        try {
            val ready = bannerAd?.isReady == true
            advertisementInfo.valid = ready
            return ready
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return false
    }

    /**
     * A load still in flight is failed with code 2 before the listener is dropped, because
     * notifyLoadFail needs the listener. Setting loadFinished afterwards makes any late SDK
     * callback a no-op.
     */
    override fun clear() {
        if (!valid) {
            return
        }
        if (loadStarted && !loadFinished) {
            notifyLoadFail(2, "广告异常销毁")
        }
        loadFinished = true
        listener = null
        try {
            bannerAd?.destroy()
            bannerAd = null
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        release()
    }

    override fun closeAd() {
        AdLogger.log("RTB_STARS_BANNER, closeAd")
        container?.removeAllViews()
    }

    override fun loadAd() {
        if (loadStarted || !valid) {
            return
        }
        loadStarted = true
        // Start is announced before the ID check, so empty IDs still produce a start followed by
        // failure code 5.
        listener?.onRtbAdLoadStart(advertisementInfo)
        if (TextUtils.isEmpty(advertisementInfo.appId) || TextUtils.isEmpty(advertisementInfo.adId)) {
            notifyLoadFail(5, "广告ID为空")
            return
        }
        // The deferred block only starts SDK init and returns true; the real result comes later
        // through the init and banner callbacks.
        subscribeAsync(AdObservable.defer {
            SdkClientManager.initStars(advertisementInfo.appId, object : AdSdkInitializer.InitCallback {
                override fun onSuccess() {
                    try {
                        // A missing or non-numeric adId becomes slot id 0.
                        val slot = AdSlot.Builder()
                            .slotId(advertisementInfo.adId?.toLongOrNull() ?: 0L)
                            .build()
                        val reqId = advertisementInfo.reqId
                        if (!reqId.isNullOrEmpty()) {
                            slot.reqId = reqId
                        }
                        val manage = AdSdk.getAdManage()
                        if (totalTimedOut) {
                            AdLogger.log("RTB_STARS_BANNER, 触发全局超时，不再执行后续广告请求")
                        } else {
                            manage.loadBannerAd(slot, activity, object : StarsAdManage.StarsBannerListener {
                                override fun onBannerLoadFail(error: ErrorBody) {
                                    AdLogger.log("RTB_STARS_BANNER, onBannerLoadFail code:${error.code} msg:${error.msg}")
                                    // 广告Loss上报
                                    onBiddingAdLoss(3)
                                    // A numeric SDK code is offset by 200000, so "12" gives
                                    // 200012; a null or non-numeric code gives 200007.
                                    notifyLoadFail(
                                        (error.code?.toIntOrNull() ?: 7) + 200000,
                                        "stars onBannerLoadFail code:${error.code} msg:${error.msg}"
                                    )
                                }

                                override fun onBannerLoadSuccess(ad: StarsBannerAd) {
                                    AdLogger.log("RTB_STARS_BANNER, onBannerLoadSuccess loadOut:$loadFinished")
                                    // A success that arrives after a failure, a clear or the
                                    // global timeout is ignored, and the ad is not kept.
                                    if (loadFinished || totalTimedOut) {
                                        return
                                    }
                                    AdLogger.log("RTB_STARS_BANNER, onADReceive isAdReady:${ad.isReady}")
                                    loadFinished = true
                                    bannerAd = ad
                                    ad.setBidMode(0)
                                    ad.bannerAdListener = bannerAdListener
                                    // For defaultAdv 2, the first bid item's price becomes
                                    // salePrice, and thirdMediaBidPrice is salePrice times
                                    // bidRatio. For example, 500 with a ratio of 0.8 gives 400. A
                                    // price of zero or less leaves both fields unchanged.
                                    if (advertisementInfo.defaultAdv == 2) {
                                        try {
                                            var p = 0
                                            if (AdUtils2.isNotEmptyList((ad.bidResponse))) {
                                                p = ad.bidResponse.items[0].price
                                            }
                                            if (p > 0) {
                                                advertisementInfo.salePrice = p.toDouble()
                                                advertisementInfo.thirdMediaBidPrice = advertisementInfo.salePrice * EzvizAdConfigManager.bidRatio
                                            }
                                        } catch (t: Throwable) {
                                            t.printStackTrace()
                                        }
                                    }
                                    val view = ad.view
                                    listener?.onRtbAdLoadSuccess(view, advertisementInfo)
                                }
                            })
                        }
                    } catch (t: Throwable) {
                        // Any exception while building the slot or sending the request becomes
                        // load failure code 7.
                        notifyLoadFail(7, "stars rtb banner requestAd error: ${t.message}")
                    }
                }

                override fun onFail(code: Int, msg: String?) {
                    // Init failure codes get the same 200000 offset as SDK load errors.
                    notifyLoadFail(code + 200000, "stars sdk init fail: $msg")
                }
            })
            AdObservable.just(true)
        }.timeout(if (advertisementInfo.fetchTimeout < 1000L) 5000L else advertisementInfo.fetchTimeout, TimeUnit.MILLISECONDS), error = {
            notifyLoadFail(7, "stars rtb banner loadAd error: ${it.message}")
        })
    }

    /**
     * Records only the first loss after loading has started. The winner's type comes from
     * filterInfo, or is 0 when filterInfo is null.
     */
    override fun onBiddingAdLoss(lossReason: Int, winPrice: Double, filterInfo: AdvertisementInfo?) {
        if (!loadStarted || this.lossReason != 0) {
            return
        }
        AdLogger.log("RTB_STARS_BANNER, onBiddingAdLoss reason:$lossReason")
        this.lossReason = lossReason
        this.winPrice = winPrice
        this.winBidder = filterInfo?.adType ?: 0
        val map = LinkedHashMap<String, Any>()
        map["WIN_PRICE"] = winPrice
        map["LOSS_REASON"] = lossReason
        map["WIN_BIDDER"] = winBidder
        reportBiddingFailed(advertisementInfo, map.toJson())
    }

    /**
     * Resets lossReason to zero and reports salePrice and the adjusted price, both truncated to
     * Int, so 12.9 becomes 12.
     */
    override fun onBiddingAdWin(adjustedPrice: Double, bidAdInfo: AdvertisementInfo?) {
        if (bidPrice != 0.0) {
            return
        }
        lossReason = 0
        this.bidPrice = adjustedPrice
        val map = LinkedHashMap<String, Any>()
        map["COST_PRICE"] = advertisementInfo.salePrice.toInt()
        map["HIGHEST_LOSS_PRICE"] = bidPrice.toInt()
        reportBiddingSuccess(advertisementInfo, map.toJson())
    }

    /**
     * Does nothing until a banner has loaded. Clearing the container first keeps repeated shows
     * from stacking views.
     */
    override fun onRtbAdShow(activity: Activity?) {
        AdLogger.log("RTB_STARS_BANNER, onRtbAdShow")
        val result = bannerAd?.view ?: return
        container?.removeAllViews()
        container?.addView(result)
    }

    override fun onRtbLevelTimeout() {
        AdLogger.log("RTB_STARS_BANNER, onRtbLevelTimeout")
        totalTimedOut = true
        // A global auction timeout is reported as loss reason 2.
        onBiddingAdLoss(2)
    }

    /**
     * Stamps the recorded reason on adInfo before forwarding. For defaultAdv 2 the SDK gets "0"
     * when the reason is 1, otherwise "1", plus the winning price as text.
     */
    override fun reportBiddingFailed(adInfo: AdvertisementInfo, message: String?) {
        adInfo.biddingLossReason = lossReason
        rtbListener?.reportBiddingFailed(adInfo, message)
        if (advertisementInfo.defaultAdv == 2) {
            try {
                bannerAd?.reportLoss((if (lossReason == 1) 0 else 1).toString(), winPrice.toString())
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * For defaultAdv 2, the SDK win report carries adInfo's salePrice as text.
     */
    override fun reportBiddingSuccess(adInfo: AdvertisementInfo, message: String?) {
        adInfo.biddingLossReason = 0
        rtbListener?.reportBiddingSuccess(adInfo, message)
        if (advertisementInfo.defaultAdv == 2) {
            try {
                bannerAd?.reportWin(adInfo.salePrice.toString())
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    override fun showRtbAd(activity: Activity?, container: ViewGroup) {
        AdLogger.log("RTB_STARS_BANNER, showRtbAd")
        // The new container replaces any earlier one, and closeAd also clears the new one.
        this.container = container
        onRtbAdShow(activity)
    }

    /**
     * Attached to the banner only on a successful load, so these events refer to the stored
     * bannerAd.
     */
    private val bannerAdListener = object : StarsBannerAd.BannerAdListener {
        override fun onBannerAdClick() {
            AdLogger.log("RTB_STARS_BANNER, onBannerAdClick")
            listener?.onRtbAdClick(advertisementInfo)
        }

        override fun onBannerAdClose() {
            AdLogger.log("RTB_STARS_BANNER, onBannerAdClose")
            // Only the first close reaches the listener.
            if (closed) {
                return
            }
            closed = true
            listener?.onAdClose(bannerAd?.view)
        }

        override fun onBannerAdShow() {
            AdLogger.log("RTB_STARS_BANNER, onBannerAdShow")
            if (exposed || showErrored) {
                return
            }
            exposed = true
            listener?.onRtbLoadDetectExposed(bannerAd?.view, advertisementInfo)
        }

        override fun onBannerAdShowError(error: ErrorBody) {
            AdLogger.log("RTB_STARS_BANNER, onBannerAdShowError code:${error.code} msg:${error.msg}")
            // The first show error is reported with the same 200000 code offset as load errors,
            // and it also blocks any later exposure report.
            if (showErrored) {
                return
            }
            showErrored = true
            listener?.onAdRenderFail(
                advertisementInfo,
                (error.code?.toIntOrNull() ?: 7) + 200000,
                error.msg
            )
        }
    }

    /**
     * The single gate for load failures: it does nothing when the loader is not valid, has not
     * started loading, or already has an outcome.
     */
    private fun notifyLoadFail(code: Int, message: String) {
        if (!valid || !loadStarted || loadFinished) {
            return
        }
        loadFinished = true
        listener?.onRtbAdLoadFail(code, message, advertisementInfo)
    }

    companion object {
        const val RESERVED_CODE = 0
    }
}
