/*
 * Loads one self-rendered native ad from the stars SDK and passes its lifecycle on to an
 * AdLoaderListener, a NativeAdLoadCallback and an RTB bidding listener. loadAd either hands the
 * request to nativeAdLoadCallback and stops there, or sets loadIn, starts SDK init inside a
 * deferred observable with a timeout, and on init success requests the ad, stores it and attaches
 * nativeAdListener. Flags such as loadOut, adExposed, adRenderFailed and startShow keep the
 * guarded callbacks from firing twice. loadOut is shared by load success, load failure and clear,
 * so whichever comes first decides the reported outcome. Showing runs through startShowing,
 * reached from showAd, onRtbAdShow, or right after load when autoShow is false.
 */
package com.zj.ada.ys.biz.loader.sdk.native_

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.zj.ada.ads.AdSdk
import com.zj.ada.ads.ErrorBody
import com.zj.ada.ads.GsonHolder
import com.zj.ada.ads.PreInitListener
import com.zj.ada.ads.SdkMarker
import com.zj.ada.ads.VideoPlaybackListener
import com.zj.ada.init.StarsNativeAdImpl
import com.zj.ada.core.bean.AdSlot
import com.zj.ada.open.api.StarsAdManage
import com.zj.ada.open.api.nativeexpress.StarsNativeAd
import com.zj.ada.ys.base.BaseTaskManager
import com.zj.ada.ys.biz.NativeAdLoadCallback
import com.zj.ada.ys.biz.initializer.AdSdkInitializer
import com.zj.ada.ys.biz.loader.AdLoaderListener
import com.zj.ada.ys.biz.loader.EzvizAdLoader
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager
import com.zj.ada.ys.biz.manager.SdkClientManager
import com.zj.ada.ys.biz.nativead.EzvizNativeAdInfo
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.data.nativead.StarsEzvizNativeAdInfo
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.rtb.RTBBiddingAdListener
import com.zj.ada.ys.rx.AdObservable
import java.util.concurrent.TimeUnit

/**
 * 星盟自渲染广告加载及相关的广告状态回调
 */
class FeedNativeStarsAdLoader constructor(
    val activity: Activity,
    val advertisementInfo: AdvertisementInfo,
    var adLoaderListener: AdLoaderListener?,
    var nativeAdLoadCallback: NativeAdLoadCallback?,
    private val bid: String,
    private val width: Int, private val height: Int, minCpm: Int,
    val biddingListener: RTBBiddingAdListener?,
    var autoShow: Boolean,
    private val rtb: Boolean
) : BaseTaskManager(), EzvizAdLoader,
    RTBBiddingAdListener, SdkMarker {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    //加载开始
    private var loadIn = false
    //加载结束
    private var loadOut = false
    //开始曝光
    private var adExposed = false
    //渲染失败
    private var adRenderFailed = false
    //渲染成功
    private var renderSuccess = false
    //开始展示
    private var startShow = false
    //关闭广告
    private var adClosed = false
    //加载成功
    private var loadSuccess = false
    //全局超时
    private var totalTimeout = false
    //竞价失败原因
    private var biddingLossReason = 0
    //竞价胜出价格
    private var biddingPrice: Double = 0.0
    //胜出的广告类型
    private var winType = 0
    /**
     * Set on the first accepted SDK load success and set back to null by clear and closeAd after
     * destroy. getNativeAdInfo, getAdView, startShowing and registerViews all read it and treat
     * null as "no ad".
     */
    private var starsNativeAd: StarsNativeAd? = null

    /**
     * A wrapper built lazily from starsNativeAd by getNativeAdInfo and kept once built.
     */
    private var nativeAdInfo: EzvizNativeAdInfo? = null

    override fun loadAd() {
        AdLogger.log("FeedNativeStarsAdLoader, loadAd loadIn:${this.loadIn} valid:$valid loadFlag:false")
        // loadIn is never reset, so once a load has started, later calls return here. A loader
        // that is not valid never loads.
        if (this.loadIn || !this.valid) {
            return
        }

        val listener = nativeAdLoadCallback
        if (listener != null) {
            // When a NativeAdLoadCallback is present, the request is handed over and loadIn stays
            // false. This means a later loadAd call delegates again.
            listener.requestLoad(
                this,
                advertisementInfo.appId,
                advertisementInfo.adId,
                this.bid,
                "stars",
                this.width,
                this.height
            )
            return
        }

        // This is set before any failure can be reported, so clear can tell that a load is still
        // unfinished by checking loadIn && !loadOut.
        this.loadIn = true

        if (rtb) {
            adLoaderListener?.onRtbAdLoadStart(advertisementInfo)
        } else {
            adLoaderListener?.onAdLoadStart()
        }
        val appId = advertisementInfo.appId
        val adId = advertisementInfo.adId
        // Missing IDs fail with code 5. notifyLoadFail also sets loadOut, so any callback that
        // arrives later is ignored.
        if (appId.isNullOrEmpty() || adId.isNullOrEmpty()) {
            this.notifyLoadFail(5, "广告ID为空")
            return
        }
        //初始化SDK后请求广告，统一设置超时
        val initObservable = AdObservable.defer {
            // initSdk runs only when the deferred block is subscribed, and the block then emits
            // true. The ad result comes back through these callbacks, not through the stream.
            SdkClientManager.initSdk(
                advertisementInfo.appId,
                object : AdSdkInitializer.InitCallback {
                    override fun onFail(code: Int, msg: String?) {
                        // Init failure codes are offset by 200000, so init code 3 is reported as
                        // 200003.
                        notifyLoadFail(
                            code + 200000,
                            "stars sdk init fail: $msg"
                        )
                    }

                    override fun onSuccess() {
                        try {
                            // adId is known to be non-empty at this point. A non-numeric adId
                            // still produces slot 0.
                            val adSlot = AdSlot.Builder()
                                .slotId(advertisementInfo.adId?.toLongOrNull() ?: 0L)
                                .build()
                            // reqId is copied onto the slot only when it has content.
                            if (!advertisementInfo.reqId.isNullOrEmpty()) {
                                adSlot.reqId = advertisementInfo.reqId
                            }
                            val adManage = AdSdk.getAdManage()
                            // totalTimeout is set by onRtbLevelTimeout. Checking it after init
                            // means an init that finishes too late sends no ad request.
                            if (totalTimeout) {
                                AdLogger.log("FeedNativeStarsAdLoader, 触发全局超时，不再执行后续广告请求")
                                return
                            }
                            adManage.loadNativeAd(adSlot, activity, object :
                                StarsAdManage.StarsNativeListener {
                                override fun onNativeLoadFail(error: ErrorBody) {
                                    AdLogger.log(
                                        "FeedNativeStarsAdLoader, onNativeLoadFail code:${error.code} msg:${error.msg}"
                                    )
                                    // The loss with reason 3 is reported before the failure, and
                                    // only when the guard in onBiddingAdLoss lets it through.
                                    onBiddingAdLoss(3)
                                    // A null or non-numeric SDK code becomes 7, so the result is
                                    // 200007. Code "12" gives 200012.
                                    val code = (error.code?.toIntOrNull() ?: 7) + 200000
                                    val msg = "stars onNativeLoadFail code:${error.code} msg:${error.msg}"
                                    notifyLoadFail(code, msg)
                                }

                                override fun onNativeLoadSuccess(ad: StarsNativeAd) {
                                    AdLogger.log("FeedNativeStarsAdLoader, onNativeLoadSuccess")
                                    // onAdSdkLoaded fires on the first SDK success even when
                                    // loadOut is already true, for example after a timeout has
                                    // already been reported as a failure.
                                    if (!loadSuccess) {
                                        loadSuccess = true
                                        adLoaderListener?.onAdSdkLoaded(advertisementInfo)
                                    }
                                    // If a failure or clear has already closed the load, the ad is
                                    // dropped without being stored or reported.
                                    if (loadOut) {
                                        return
                                    }
                                    loadOut = true
                                    starsNativeAd = ad
                                    (ad as StarsNativeAdImpl).adListener = nativeAdListener
                                    //客户端竞价时，使用SDK返回的eCpm作为出价，并乘以竞价系数
                                    if (rtb && advertisementInfo.defaultAdv == 2) {
                                        try {
                                            val salePrice = ad.getEcpm()
                                            if (salePrice > 0) {
                                                advertisementInfo.salePrice = salePrice
                                                advertisementInfo.thirdMediaBidPrice =
                                                    advertisementInfo.salePrice * EzvizAdConfigManager.bidRatio
                                            }
                                        } catch (e: Throwable) {
                                            e.printStackTrace()
                                        }
                                        AdLogger.log("FeedNativeStarsAdLoader, onNativeLoadSuccess: clientBidding ${advertisementInfo.salePrice}")
                                    }
                                    if (rtb) {
                                        adLoaderListener?.onRtbAdLoadSuccess(
                                            null,
                                            advertisementInfo
                                        )
                                    } else {
                                        adLoaderListener?.onAdLoadSuccess(null)
                                    }
                                    nativeAdLoadCallback?.onLoadSuccess(this@FeedNativeStarsAdLoader)
                                    // With autoShow false the ad is rendered at once. Otherwise
                                    // the loader waits for showAd or onRtbAdShow.
                                    if (!autoShow) {
                                        startShowing()
                                    }
                                }
                            })
                        } catch (e: Throwable) {
                            notifyLoadFail(
                                7,
                                "stars native requestAd error: ${e.message}"
                            )
                        }
                    }
                }
            )
            AdObservable.just(true)
        }

        // A fetchTimeout below 1000 ms, including 0, is replaced by 5000 ms. For example, 800
        // becomes 5000, while 3000 stays 3000.
        val timeout: Long = when {
            advertisementInfo.fetchTimeout < 1000L -> 5000L
            else -> advertisementInfo.fetchTimeout
        }
        // Stream errors, including the timeout, are reported with code 7. notifyLoadFail drops the
        // report if loadOut is already set.
        subscribeAsync(
            initObservable.timeout(timeout, TimeUnit.MILLISECONDS),
            error = {
                notifyLoadFail(
                    7,
                    "stars native loadAd error: ${it.message}"
                )
            }
        )
    }

    /**
     * Attached to the SDK ad when the load succeeds. Close, show and show-error each report only
     * once through their own flags, but every click is forwarded.
     */
    private val nativeAdListener = object : StarsNativeAd.NativeAdListener {
        override fun onNativeAdClick() {
            AdLogger.log("FeedNativeStarsAdLoader, onNativeAdClick")
            if (rtb) {
                adLoaderListener?.onRtbAdClick(advertisementInfo)
            } else {
                adLoaderListener?.onAdSdkClick()
            }
        }

        override fun onNativeAdClose() {
            AdLogger.log("FeedNativeStarsAdLoader, onNativeAdClose")
            // clear also sets adClosed, so a close that arrives after clear is not reported.
            if (adClosed) return
            adClosed = true

            adLoaderListener?.onAdClose(null)
        }

        override fun onNativeAdShow() {
            AdLogger.log("FeedNativeStarsAdLoader, onNativeAdShow isAdExpose:$adExposed")
            if (adExposed) return
            adExposed = true

            if (rtb) {
                adLoaderListener?.onRtbLoadDetectExposed(null, advertisementInfo)
            } else {
                adLoaderListener?.onAdSdkExpose()
            }
        }

        override fun onNativeAdShowError(error: ErrorBody) {
            AdLogger.log("FeedNativeStarsAdLoader, onNativeAdShowError code:${error.code} msg:${error.msg}")
            // This shares adRenderFailed with notifyShowError, so only the first render failure
            // from either path is reported. Its code uses the 200000 offset, with 7 as the
            // fallback.
            if (adRenderFailed) return
            adRenderFailed = true

            adLoaderListener?.onAdRenderFail(
                advertisementInfo,
                200000 + (error.code?.toIntOrNull() ?: 7),
                "stars onNativeAdShowError: ${error.msg}"
            )
        }
    }

    /**
     * Returns null until an ad has loaded. Once built, the wrapper stays cached even after closeAd
     * sets the ad back to null.
     */
    override fun getNativeAdInfo(): EzvizNativeAdInfo? {
        if (nativeAdInfo == null) {
            starsNativeAd?.let {
                nativeAdInfo = StarsEzvizNativeAdInfo(this, advertisementInfo, it, adLoaderListener)
            }
        }
        return nativeAdInfo
    }

    override fun getAdView(): View? = (starsNativeAd as StarsNativeAdImpl?)?.getView()

    /**
     * Show errors always use code 7 and share the adRenderFailed flag with
     * nativeAdListener.onNativeAdShowError.
     */
    private fun notifyShowError(msg: String?) {
        AdLogger.log("FeedNativeStarsAdLoader, onShowError isAdRenderFail:$adRenderFailed msg:$msg")
        if (!adRenderFailed) {
            adRenderFailed = true

            adLoaderListener?.onAdRenderFail(
                advertisementInfo,
                7,
                "stars native onShowError: $msg"
            )
        }
    }

    /**
     * The single exit for load failures. loadOut makes it one-shot and also makes a later
     * onNativeLoadSuccess drop its ad. Both listeners receive the failure.
     */
    private fun notifyLoadFail(code: Int, msg: String?) {
        AdLogger.log("FeedNativeStarsAdLoader, adLoadFail code:$code msg:$msg")
        if (!this.valid || this.loadOut) {
            return
        }
        this.loadOut = true

        if (rtb) {
            adLoaderListener?.onRtbAdLoadFail(code, msg, advertisementInfo)
        } else {
            this.adLoaderListener?.onAdLoadFail(code, msg)
        }
        nativeAdLoadCallback?.onError(code, msg)
    }

    /**
     * The pending failure (code 2) has to be reported before adLoaderListener is set to null, or
     * nobody would hear it. Setting loadOut and adClosed afterwards silences SDK callbacks that
     * arrive late.
     */
    override fun clear() {
        if (this.loadIn && !this.loadOut) {
            notifyLoadFail(2, "广告异常销毁")
        }

        this.loadOut = true
        this.adLoaderListener = null
        this.adClosed = true

        try {
            (this.starsNativeAd as StarsNativeAdImpl?)?.destroy()
            this.starsNativeAd = null
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        this.release()
    }

    /**
     * Unlike clear, this keeps the flags and the listener. A later startShowing or registerViews
     * sees a null ad and reports a show error.
     */
    override fun closeAd() {
        AdLogger.log("FeedNativeStarsAdLoader, closeAd")
        try {
            (this.starsNativeAd as StarsNativeAdImpl?)?.destroy()
            this.starsNativeAd = null
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun showRtbAd(activity: Activity?, group: ViewGroup) {
        super.showRtbAd(activity, group)
    }

    override fun setPreInitListener(listener: PreInitListener?) {
        super.setPreInitListener(listener)
    }

    override fun showAd(activity: Activity?) {
        AdLogger.log("FeedNativeStarsAdLoader, showAd")
        // Setting autoShow to false here also stops onBiddingAdLoss from reporting anything
        // afterwards.
        this.autoShow = false
        startShowing()
    }

    override fun showAd(activity: Activity?, group: ViewGroup) {
        super.showAd(activity, group)
    }

    override fun startShowing() {
        AdLogger.log("FeedNativeStarsAdLoader, show loadIn:${this.loadIn} loadOut:${this.loadOut} isStartShow:$startShow valid:$valid")
        // One-shot: even when the ad is null and an error is reported, startShow stays true and
        // showing is not retried. It also blocks later loss reports.
        if (this.startShow) return
        this.startShow = true

        val starsNativeAd = this.starsNativeAd
        if (starsNativeAd == null) {
            notifyShowError("ad is null")
            return
        }

        // If the SDK has no view, an empty View is used so that render success is still reported.
        // A View that has not been laid out reports 0×0.
        val nativeView = (starsNativeAd as StarsNativeAdImpl).getView() ?: View(activity)
        if (!renderSuccess) {
            renderSuccess = true

            adLoaderListener?.onAdRenderSuccess(
                advertisementInfo, nativeView,
                nativeView.width, nativeView.height
            )
        }
    }

    /**
     * The SDK receives the container, the logo views and staticView as the only clickable view.
     * Exceptions from registration are logged and then ignored.
     */
    override fun registerViews(
        activity: Activity?,
        container: ViewGroup?,
        clickViews: List<View>?,
        adLogoViews: List<View>?,
        adDislikeViews: List<View>?,
        staticView: View?
    ) {
        val starsNativeAd = this.starsNativeAd
        if (starsNativeAd == null) {
            notifyShowError("ad is null")
            return
        }

        try {
            //注册广告容器及可点击视图
            val clickableViews = if (staticView != null) listOf(staticView) else emptyList()
            (starsNativeAd as StarsNativeAdImpl).registerViews(
                container,
                adLogoViews,
                null,
                clickableViews
            )
        } catch (e: Throwable) {
            AdLogger.log("FeedNativeStarsAdLoader, registerViews error: ${e.message}")
            e.printStackTrace()
        }

        //如果当前广告是视频广告，则绑定播放器进度，播放进度监听等
        val nativeAdImpl = starsNativeAd as StarsNativeAdImpl
        // Video callbacks are bound only when the ad has a video URL. Progress is forwarded on
        // every update, and video errors are reported as render failures with code 11, without the
        // adRenderFailed guard.
        if (!TextUtils.isEmpty(nativeAdImpl.videoUrl)) {
            AdLogger.log("FeedNativeStarsAdLoader, bindAdVideo isVideo:${!TextUtils.isEmpty(nativeAdImpl.videoUrl)}")
            nativeAdImpl.videoListener = object : VideoPlaybackListener {
                override fun onVideoPause() {
                    AdLogger.log("FeedNativeStarsAdLoader, onVideoPause")
                }

                override fun onVideoProgressUpdate(current: Long, duration: Long) {
                    adLoaderListener?.onAdSdkPlayProgress(current, duration)
                }

                override fun onVideoStart() {
                    AdLogger.log("FeedNativeStarsAdLoader, onVideoStart")
                    adLoaderListener?.onAdSdkPlayStart()
                }

                override fun onVideoComplete() {
                    AdLogger.log("FeedNativeStarsAdLoader, onVideoComplete")
                    adLoaderListener?.onAdSdkPlayComplete()
                }

                override fun onVideoError(error: Int, msg: String?) {
                    AdLogger.log("FeedNativeStarsAdLoader, onVideoError code:$error msg:$msg")
                    adLoaderListener?.onAdRenderFail(advertisementInfo, 11, "stars onVideoError:$error-$msg")
                }
            }
        }
    }

    override fun isAdReady(): Boolean = super.isAdReady()

    override fun onVibrateEvent(): Boolean = super.onVibrateEvent()

    override fun hostPause() {
        super.hostPause()
    }

    override fun hostStop() {
        super.hostStop()
    }

    override fun hostDestroy() {
        super.hostDestroy()
    }

    override fun hostResume() = super.hostResume()

    override fun onTotalTimeout() = super.onTotalTimeout()

    override fun stopCountDown() = super.stopCountDown()

    override fun hostStart() = super.hostStart()

    override fun reportBiddingSuccess(info: AdvertisementInfo) = super.reportBiddingSuccess(info)

    override fun reportBiddingFailed(info: AdvertisementInfo) = super.reportBiddingFailed(info)

    override fun onRtbAdShow(activity: Activity?) {
        AdLogger.log("FeedNativeStarsAdLoader, onRtbAdShow")
        startShowing()
    }

    /**
     * Marking the total timeout stops a request that is still waiting on SDK init, and the level
     * timeout is reported as a loss with reason 2.
     */
    override fun onRtbLevelTimeout() {
        AdLogger.log("FeedNativeStarsAdLoader, onRtbLevelTimeout")
        //分层超时，按输处理
        totalTimeout = true
        onBiddingAdLoss(2)
    }

    override fun onBiddingAdLoss(
        reason: Int,
        highestLossPrice: Double,
        info: AdvertisementInfo?
    ) {
        // Reports a loss only for RTB auto-show ads whose load has started and which are not yet
        // shown, and only for the first loss, because any recorded non-zero reason blocks later
        // ones.
        if (!rtb || !autoShow || startShow || !loadIn || biddingLossReason != 0) {
            return
        }
        AdLogger.log("FeedNativeStarsAdLoader, onBiddingAdLoss reason:$reason winType:${info?.adType}")
        this.biddingLossReason = reason
        // When no winning info is given, the winner type defaults to 0. WIN_PRICE carries the
        // highest price from the bidding round.
        this.winType = info?.adType ?: 0
        val map = mutableMapOf<String, Any>()
        map["WIN_PRICE"] = highestLossPrice
        map["LOSS_REASON"] = reason
        map["WIN_BIDDER"] = this.winType
        reportBiddingFailed(advertisementInfo, GsonHolder.toJson(map))
    }

    override fun onBiddingAdWin(winSecondPrice: Double, info: AdvertisementInfo?) {
        // biddingPrice of 0.0 means no win has been recorded yet. A win at 0.0 therefore leaves
        // the next win free to report again.
        if (!rtb || this.biddingPrice != 0.0) {
            return
        }
        AdLogger.log("FeedNativeStarsAdLoader, onBiddingAdWin")
        this.biddingLossReason = 0
        this.biddingPrice = winSecondPrice
        val map = mutableMapOf<String, Any>()
        // Prices are cut down to Int, so a salePrice of 12.9 is sent as 12.
        map["COST_PRICE"] = advertisementInfo.salePrice.toInt()
        map["HIGHEST_LOSS_PRICE"] = biddingPrice.toInt()
        reportBiddingSuccess(advertisementInfo, GsonHolder.toJson(map))
    }

    override fun reportBiddingFailed(adInfo: AdvertisementInfo, json: String?) {
        AdLogger.log("FeedNativeStarsAdLoader, reportBiddingFailed reason:$biddingLossReason")
        // The loss reason is written onto the ad info before it is forwarded, so the bidding
        // listener sees it.
        adInfo.biddingLossReason = biddingLossReason
        biddingListener?.reportBiddingFailed(adInfo, json)
    }

    override fun reportBiddingSuccess(adInfo: AdvertisementInfo, json: String?) {
        AdLogger.log("FeedNativeStarsAdLoader, reportBiddingSuccess")
        // The loss reason is reset to 0 on the ad info before the success report is forwarded.
        adInfo.biddingLossReason = 0
        biddingListener?.reportBiddingSuccess(adInfo, json)
    }
}
