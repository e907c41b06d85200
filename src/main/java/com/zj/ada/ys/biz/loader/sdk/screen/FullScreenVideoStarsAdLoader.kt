/*
 * Loads and shows one full-screen interstitial ad through the Stars SDK, and reports load,
 * exposure, click, close and failure events to an AdLoaderListener. In RTB mode it also reports
 * bidding results to an RTBBiddingAdListener and to the ad itself. loadAd initializes the SDK for
 * the app id inside a timed async task and then requests the ad. On success the ad is kept in
 * starsAd, gets the shared interstitialListener, and can then be shown. Boolean flags shared by
 * the load, show and bidding callbacks stop repeated events from being forwarded, and clear ends
 * any pending load before it destroys the ad and releases the task manager.
 */
package com.zj.ada.ys.biz.loader.sdk.screen

import android.app.Activity
import android.text.TextUtils
import com.zj.ada.ads.AdSdk
import com.zj.ada.ads.ErrorBody
import com.zj.ada.ads.GsonHolder
import com.zj.ada.core.bean.AdSlot
import com.zj.ada.open.api.StarsAdManage
import com.zj.ada.open.api.interstitial.StarsInterstitialAd
import com.zj.ada.ys.base.BaseTaskManager
import com.zj.ada.ys.biz.initializer.AdSdkInitializer
import com.zj.ada.ys.biz.loader.AdLoaderListener
import com.zj.ada.ys.biz.loader.EzvizAdLoader
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager
import com.zj.ada.ys.biz.manager.SdkClientManager
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.rtb.RTBBiddingAdListener
import com.zj.ada.ys.rx.AdObservable
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * When autoShow is false the loader calls showAd itself right after a successful load; when it is
 * true the caller must call showAd.
 */
class FullScreenVideoStarsAdLoader(
    private val activity: Activity,
    private val advertisementInfo: AdvertisementInfo,
    private var listener: AdLoaderListener?,
    private val rtbListener: RTBBiddingAdListener?,
    private var autoShow: Boolean,
    private val isRtb: Boolean,
) : BaseTaskManager(), EzvizAdLoader, RTBBiddingAdListener {
    companion object {
        const val placeholder = 0
    }

    /**
     * Set once by loadAd, so later loadAd calls return early and failLoad can tell that a load has
     * begun.
     */
    private var loadStarted = false//加载广告是否启动
    /**
     * Set by the first success, the first failure or clear, so any later load result or failure is
     * ignored.
     */
    private var loadFinished = false//加载广告是否结束
    /**
     * Makes onAdSdkLoaded fire at most once even if the SDK repeats its success callback.
     */
    private var sdkLoaded = false//是否已回调onAdSdkLoaded
    private var showRequested = false//屏蔽多次展示
    /**
     * Set on the first exposure; onAdSdkPlayStart is also reported only with that first exposure.
     */
    private var exposed = false//屏蔽重复的onInterstitialAdShow回调
    /**
     * Shared by SDK show errors and local show errors, so one render failure at most is reported
     * and exposure after a failure is dropped.
     */
    private var renderFailed = false
    /**
     * Also set by clear, so a close callback that arrives after clearing is not forwarded.
     */
    private var closed = false
    /**
     * Set by onRtbLevelTimeout; it is checked only after SDK init succeeds, and the ad request is
     * then skipped.
     */
    private var timedOut = false

    //竞价
    private var lossReason = 0
    private var winPrice = 0.0
    /**
     * Stays 0.0 until the first win, so a win is reported at most once unless a win price of 0.0
     * is passed.
     */
    private var highestLossPrice = 0.0
    private var winType: Int = 0

    private var starsAd: StarsInterstitialAd? = null

    /**
     * One lazily created listener instance is attached to whichever ad the load succeeds with.
     */
    private val interstitialListener: StarsInterstitialAd.InterstitialAdListener by lazy {
        object : StarsInterstitialAd.InterstitialAdListener {
            override fun onInterstitialAdShow() {
                AdLogger.log("FullScreenVideoStarsAdLoader, onInterstitialAdShow")
                // Exposure is dropped when valid is false or after a render failure, so a failed
                // render is never also counted as shown.
                if (exposed || renderFailed || !valid) {
                    return
                }
                exposed = true
                if (isRtb) {
                    listener?.onRtbLoadDetectExposed(null, advertisementInfo)
                } else {
                    listener?.onAdSdkExpose()
                }
                listener?.onAdSdkPlayStart()
            }

            override fun onInterstitialAdShowError(error: ErrorBody) {
                AdLogger.log("FullScreenVideoStarsAdLoader, onInterstitialAdShowError code:${error.code} msg:${error.msg}")
                if (renderFailed) {
                    return
                }
                renderFailed = true
                // The SDK code is offset into the 200000 range, so "12" becomes 200012, and a null
                // or non-numeric code becomes 200007.
                listener?.onAdRenderFail(advertisementInfo, 200000 + (error.code?.toIntOrNull() ?: 7), error.msg)
            }

            override fun onInterstitialAdClose() {
                AdLogger.log("FullScreenVideoStarsAdLoader, onInterstitialAdClose")
                if (closed) {
                    return
                }
                closed = true
                listener?.onAdClose(null)
            }

            override fun onInterstitialAdClick() {
                AdLogger.log("FullScreenVideoStarsAdLoader, onInterstitialAdClick")
                if (isRtb) {
                    listener?.onRtbAdClick(advertisementInfo)
                } else {
                    listener?.onAdSdkClick()
                }
            }
        }
    }

    /**
     * Ignores calls made before loadAd, after the load has finished, or while invalid, so only the
     * first failure of a load reaches the listener.
     */
    private fun failLoad(code: Int, msg: String) {
        AdLogger.log("FullScreenVideoStarsAdLoader, adLoadFail code:$code msg:$msg")
        if (!valid || !loadStarted || loadFinished) {
            return
        }
        loadFinished = true
        if (isRtb) {
            listener?.onRtbAdLoadFail(code, msg, advertisementInfo)
        } else {
            listener?.onAdLoadFail(code, msg)
        }
    }

    /**
     * Reports local show problems with code 7, and shares the renderFailed guard with the SDK's
     * own show-error callback.
     */
    private fun showError(msg: String?) {
        AdLogger.log("FullScreenVideoStarsAdLoader, onShowError isAdRenderFail:$renderFailed msg:$msg")
        if (renderFailed) {
            return
        }
        renderFailed = true
        listener?.onAdRenderFail(advertisementInfo, 7, "stars screen onShowError: $msg")
    }

    /**
     * failLoad must run before loadFinished is set, since failLoad returns early once the load is
     * finished; a pending load is therefore reported as failure code 2.
     */
    override fun clear() {
        if (!valid) {
            return
        }
        AdLogger.log("FullScreenVideoStarsAdLoader, clear loadIn:$loadStarted loadOut:$loadFinished")
        if (loadStarted && !loadFinished) {
            failLoad(2, "广告异常销毁")
        }
        loadFinished = true
        closed = true
        //销毁
        try {
            starsAd?.destroy()
            starsAd = null
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        release()
    }

    override fun loadAd() {
        AdLogger.log("FullScreenVideoStarsAdLoader, loadAd loadIn:$loadStarted valid:$valid")
        if (loadStarted || !valid) {
            return
        }
        loadStarted = true
        if (isRtb) {
            listener?.onRtbAdLoadStart(advertisementInfo)
        } else {
            listener?.onAdLoadStart()
        }
        // A missing app id or ad id fails the load with code 5 before any SDK work starts.
        if (TextUtils.isEmpty(advertisementInfo.appId) || TextUtils.isEmpty(advertisementInfo.adId)) {
            failLoad(5, "广告ID为空")
            return
        }
        // The deferred block starts SDK init and then emits true; the init callbacks report
        // success or failure on their own, and an error from the observable becomes failure code
        // 7.
        subscribeAsync(
            AdObservable.defer {
                SdkClientManager.instance.initSdk(advertisementInfo.appId, object : AdSdkInitializer.InitCallback {
                    override fun onSuccess() {
                        try {
                            // A non-numeric or missing ad id becomes slot id 0.
                            val adSlot = AdSlot.Builder().slotId(advertisementInfo.adId?.toLongOrNull() ?: 0).build()
                            // The request id is copied only when it is non-empty, which leaves the
                            // slot's own value otherwise.
                            advertisementInfo.reqId?.run {
                                if (isNotEmpty()) {
                                    adSlot.reqId = this
                                }
                            }
                            val adManage = AdSdk.getAdManage()
                            // A global RTB timeout that arrives during SDK init stops the ad
                            // request here, and no load result is reported.
                            if (timedOut) {
                                AdLogger.log("FullScreenVideoStarsAdLoader, 触发全局超时，不再执行后续广告请求")
                            } else {
                                adManage.loadInterstitialAd(activity, adSlot, object : StarsAdManage.StarsInterstitialListener {
                                    override fun onInterstitialLoadSuccess(ad: StarsInterstitialAd) {
                                        AdLogger.log("FullScreenVideoStarsAdLoader, onInterstitialLoadSuccess")
                                        // onAdSdkLoaded is sent before the loadFinished check, so
                                        // it still fires for an ad that arrives after a failure or
                                        // a clear.
                                        if (!sdkLoaded) {
                                            sdkLoaded = true
                                            listener?.onAdSdkLoaded(advertisementInfo)
                                        }
                                        if (loadFinished) {
                                            return
                                        }
                                        loadFinished = true
                                        starsAd = ad
                                        ad.setAdListener(interstitialListener)
                                        // Client-side bidding reads the price from the first bid;
                                        // for example, a price of 500 with bidRatio 0.8 gives
                                        // salePrice 500.0 and thirdMediaBidPrice 400.0, while an
                                        // empty bid list or a price of 0 keeps the existing
                                        // salePrice.
                                        if (isRtb && advertisementInfo.defaultAdv == 2) {
                                            try {
                                                val bid = ad.getBidResponse()?.bids
                                                //价格就是bid中price
                                                val price = if (bid.isNullOrEmpty()) 0 else bid[0].price
                                                if (price > 0) {
                                                    advertisementInfo.salePrice = price.toDouble()
                                                    advertisementInfo.thirdMediaBidPrice = advertisementInfo.salePrice * EzvizAdConfigManager.bidRatio
                                                }
                                            } catch (e: Throwable) {
                                                e.printStackTrace()
                                            }
                                            AdLogger.log("FullScreenVideoStarsAdLoader, onInterstitialLoadSuccess: clientBidding ${advertisementInfo.salePrice}")
                                        }
                                        if (isRtb) {
                                            listener?.onRtbAdLoadSuccess(null, advertisementInfo)
                                        } else {
                                            listener?.onAdLoadSuccess(null)
                                        }
                                        // Non-autoShow loaders display the ad at once, after the
                                        // success callback has been delivered.
                                        if (!autoShow) {
                                            showAd(activity)
                                        }
                                    }

                                    override fun onInterstitialLoadFail(error: ErrorBody) {
                                        AdLogger.log("FullScreenVideoStarsAdLoader, onInterstitialLoadFail code:${error.code} msg:${error.msg}")
                                        // The loss (reason 3) is reported before the failure; it
                                        // only goes out under the RTB and autoShow conditions in
                                        // onBiddingAdLoss.
                                        onBiddingAdLoss(3)
                                        failLoad(200000 + (error.code?.toIntOrNull() ?: 7), "stars onInterstitialLoadFail code:${error.code} msg:${error.msg}")
                                    }

                                    override fun onInterstitialVideoCached(ad: StarsInterstitialAd) {
                                        AdLogger.log("FullScreenVideoStarsAdLoader, onInterstitialVideoCached")
                                    }
                                })
                            }

                        } catch (e: Throwable) {
                            failLoad(7, "stars screen requestAd error: ${e.message}")
                        }
                    }

                    override fun onFail(code: Int, msg: String?) {
                        // Init failure codes use the same 200000 offset as load errors.
                        failLoad(200000 + code, "stars sdk init fail: $msg")
                    }
                })
                AdObservable.just(true)
            }.withTimeout(if (advertisementInfo.fetchTimeout < 1000) 5000 else advertisementInfo.fetchTimeout, TimeUnit.MILLISECONDS),
            onError = {
                failLoad(7, "stars screen loadAd error: ${it.message}")
            }
        )
    }

    /**
     * The null checks report a render failure even before the validity and load checks, which
     * return silently instead.
     */
    override fun showAd(activity: Activity?) {
        if (activity == null) {
            showError("activity is null")
            return
        }
        if (starsAd == null) {
            showError("ad is null")
            return
        }
        // Reading isAdReady here also writes the ready state into advertisementInfo through
        // setValid.
        AdLogger.log("FullScreenVideoStarsAdLoader showAd isReady:${isAdReady}")
        AdLogger.log("FullScreenVideoStarsAdLoader, showAd loadIn:$loadStarted loadOut:$loadFinished valid:$valid")
        if (!valid || !loadFinished || showRequested) {
            return
        }
        // Set before calling show, so a second showAd call, even one made during show, is ignored.
        showRequested = true
        try {
            starsAd?.show()
        } catch (e: Throwable) {
            showError(e.message)
        }
    }

    /**
     * Destroys the ad without touching any flags; a later showAd therefore reports "ad is null".
     */
    override fun closeAd() {
        AdLogger.log("FullScreenVideoStarsAdLoader, closeAd")
        //销毁
        try {
            starsAd?.destroy()
            starsAd = null
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * True only when an ad exists and the SDK reports it ready; any exception gives false, and the
     * result is also stored into advertisementInfo.
     */
    override val isAdReady: Boolean
        get() {
            return try {
                ((starsAd != null) && starsAd!!.isReady).also {
                    advertisementInfo.setValid(it)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
        }

    override fun onBiddingAdLoss(reason: Int, price: Double, info: AdvertisementInfo?) {
        // Only the first loss is recorded, and only for RTB ads that are set to autoShow, have
        // started loading and were not yet asked to show.
        if (isRtb && autoShow && !showRequested && loadStarted && lossReason == 0) {
            AdLogger.log("FullScreenVideoStarsAdLoader, onBiddingAdLoss reason:$reason winType:${info?.adType}")
            lossReason = reason
            winPrice = price
            winType = info?.adType ?: 0
            // LinkedHashMap keeps the keys in insertion order in the JSON sent to
            // reportBiddingFailed.
            val map = LinkedHashMap<String, Any>()
            map["WIN_PRICE"] = winPrice
            map["LOSS_REASON"] = reason
            map["WIN_BIDDER"] = winType
            reportBiddingFailed(advertisementInfo, GsonHolder.toJson(map))
        }
    }

    override fun onBiddingAdWin(price: Double, info: AdvertisementInfo?) {
        // Clears any recorded loss reason, so a later loss can be recorded again; the prices are
        // truncated, so a salePrice of 123.9 is reported as 123.
        if (isRtb && highestLossPrice == 0.0) {
            //多次竞价，成功的不重复上报
            lossReason = 0
            highestLossPrice = price
            val map = LinkedHashMap<String, Any>()
            map["COST_PRICE"] = advertisementInfo.salePrice.toInt()
            map["HIGHEST_LOSS_PRICE"] = highestLossPrice.toInt()
            reportBiddingSuccess(advertisementInfo, GsonHolder.toJson(map))
        }
    }

    override fun onRtbLevelTimeout() {
        AdLogger.log("FullScreenVideoStarsAdLoader, onRtbLevelTimeout")
        // The flag is set before the loss is reported, so an init that is still pending will not
        // request the ad.
        timedOut = true
        onBiddingAdLoss(2)
    }

    override fun reportBiddingFailed(adInfo: AdvertisementInfo, s: String?) {
        AdLogger.log("FullScreenVideoStarsAdLoader, reportBiddingFailed reason:$lossReason")
        adInfo.biddingLossReason = lossReason
        rtbListener?.reportBiddingFailed(adInfo, s)
        if (advertisementInfo.defaultAdv == 2) {
            try {
                // For client bidding, loss reason 1 is sent to the SDK as "0" and any other reason
                // as "1", together with the winning price as a string.
                starsAd?.sendLoss(if (lossReason == 1) "0" else "1", winPrice.toString())
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun reportBiddingSuccess(adInfo: AdvertisementInfo, s: String?) {
        // Resets the loss reason on the shared info before forwarding, so a success never carries
        // an earlier loss reason.
        adInfo.biddingLossReason = 0
        rtbListener?.reportBiddingSuccess(adInfo, s)
        if (advertisementInfo.defaultAdv == 2) {
            try {
                starsAd?.sendWin(adInfo.salePrice.toString())
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

}
